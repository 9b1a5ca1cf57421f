package com.velterio.realtime.server;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ResponseMessage;
import com.velterio.message.server.MessagingAuditPersistenceDelegate;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Processes the inbound messages of one session, in the order the client sent them, on a thread of
 * its own. Each message goes to ServerMessenger.processMessage and is then acknowledged to the
 * client with ResponseMessage(messageId, "OK"); a message the client sends again (an id already
 * processed) is acknowledged but not processed again.
 */
public class PersistentMessageProcessor extends Thread {

	protected static final Logger log = LoggerFactory.getLogger(PersistentMessageProcessor.class);

	protected RealTimeSession rts;

	private final LinkedBlockingQueue<AbstractMessage[]> packets = new LinkedBlockingQueue<AbstractMessage[]>();
	private volatile boolean running = true;
	private boolean started = false;

	public PersistentMessageProcessor() {
		setDaemon(true);
	}

	public PersistentMessageProcessor(RealTimeSession rts) {
		this();
		this.rts = rts;
		setName("PM-" + rts.getId());
	}

	/**
	 * Hands a packet of inbound messages of the session to this processor.
	 *
	 * @param packet the messages in the order the client sent them
	 * @param rts    the session they came from
	 */
	public void process(AbstractMessage[] packet, RealTimeSession rts) {
		if (packet == null) {
			return;
		}
		if (this.rts == null) {
			this.rts = rts;
		}
		long now = System.currentTimeMillis();
		for (AbstractMessage m : packet) {
			if (m != null) {
				m.setMessageReceivedTime(now);
			}
		}
		dispatchPacket(packet);
	}

	/**
	 * Queues the packet as a whole for this processor's thread, starting it on first use.
	 */
	protected void dispatchPacket(AbstractMessage[] messages) {
		synchronized (this) {
			if (!running) {
				return;
			}
			if (!started) {
				started = true;
				start();
			}
		}
		packets.add(messages);
	}

	@Override
	public void run() {
		while (running) {
			AbstractMessage[] packet;
			try {
				packet = packets.poll(1, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				break;
			}
			if (packet == null) {
				// a processor the session has replaced ends once its queue is empty
				if (rts != null && rts.getMessageProcessor() != this) {
					break;
				}
				continue;
			}
			for (AbstractMessage message : packet) {
				if (!running) {
					break;
				}
				try {
					dispatchMessage(message);
				} catch (Exception e) {
					log.error("processing " + message + " of " + rts, e);
				}
			}
		}
	}

	/**
	 * Processes one inbound message and acknowledges it.
	 */
	public void dispatchMessage(AbstractMessage message) {
		if (message == null) {
			return;
		}
		Integer id = message.getMessageId();
		Integer last = rts.getLastMessageIdReceived();
		if (id != null && last != null && id.intValue() <= last.intValue()) {
			log.info("ignored resent message " + id + " of " + rts);
		} else {
			ServerMessenger.getInstance().processMessage(message, rts);
			MessagingAuditPersistenceDelegate.getInstance().auditIncomingMessage(message, rts);
			if (id != null) {
				rts.setLastMessageIdReceived(id);
			}
		}
		if (id != null) {
			rts.sendMessage(new ResponseMessage(id, ResponseMessage.STATUS_OK));
		}
	}

	/**
	 * Stops this processor; packets not yet processed are dropped.
	 */
	public void cleanup() {
		running = false;
		packets.clear();
		if (Thread.currentThread() != this) {
			interrupt();
		}
	}
}
