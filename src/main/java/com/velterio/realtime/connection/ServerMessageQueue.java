/*
 * Queues outbound messages for one real-time session: addMessage either processes each message
 * inline or, when the session message executor is enabled, passes it to a single-thread executor
 * so messages are processed one at a time in submission order. Processing numbers, stamps and
 * censors the message before storing it in the message array. updateMessageQueue later reports
 * acknowledged messages to the acknowledge observer and the persistent message service and frees
 * their slots. cleanup and queue overflow both mark the queue invalid so nothing more is added.
 */
package com.velterio.realtime.connection;

import com.velterio.email.server.MessageSender;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.PersistentMessageService;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.SessionManager;
import com.velterio.realtime.server.configuration.ServerConfiguration;
import com.velterio.util.Helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the queue for all messages sent to clients.  Messages are acknowledged
 * by the clients and, when a persistent message service exists, also reported to it.
 */
public class ServerMessageQueue extends MessageQueue {

    private final static Logger log = LoggerFactory.getLogger(ServerMessageQueue.class);
	protected RealTimeSession rts = null;

    /**
	 * Indictates if this queue has been cleaned up and should not be used
	 */
    protected boolean validQueue = true;
    protected final MessageAcknowledgeObserver messageObserver = MessageAcknowledgeObserver.getInstance();

	/**
	 * Null unless configuration enables it at construction; addMessage uses that null check to
	 * choose between queued and inline processing.
	 */
	protected ExecutorService messageExecutor;

	public ServerMessageQueue(String id, RealTimeSession rts) {

		super(id, true, true);
		this.rts = rts;
		if(ServerConfiguration.getInstance().isSessionMessageExecutorEnabled()) {
			this.messageExecutor = Executors.newSingleThreadExecutor();
		}
	}

	/**
	 * Adds a message to the queue. If a session message executor is enabled the
	 * message is processed on it, otherwise it is processed directly. Nothing is
	 * added once the queue has been cleaned up.
	 * @param message is AbstractMessage
	 * @param targetUser String
	 * @param notify boolean
	 */
	@Override
    public synchronized void addMessage(AbstractMessage message, String targetUser,  boolean notify) {
		// This check runs under the queue lock, but a submitted task may run after cleanup, which
		// is why processMessage checks validQueue again.
		if (this.validQueue) {
			if(messageExecutor != null) {
				messageExecutor.execute(new ServerMessageQueueTask(message, targetUser, notify));
			} else {
				processMessage(message, notify, targetUser);
			}
		}
	}

	protected void processMessage(AbstractMessage message, boolean notify, String targetUser) {
		if (this.validQueue) {
			if (message != null) {
				RealTimeSession censorRTS = getCensorRealTimeSession(message);
				message.setMessageQueuedTime(System.currentTimeMillis());
				AbstractMessage copy = message;
				if(isCloneOn()) {
					try {
						copy = (AbstractMessage) message.clone();
					} catch(Exception e) {
						Helper.printTrace(e);
					}
				}
				int size = getMessageCount();
				copy.setMessageId(new Integer(size));
				copy.setSessionId(this.rts.getSessionId());
				if(targetUser != null) {
					copy.setTargetUsername(targetUser);
				}
				// Censoring is tied to cloning being on; marketer sessions get censorMarketer
				// instead of censor.
				if ((isCloneOn() && !censorRTS.isMarketer())) {
					copy.censor(censorRTS.getLegalEntity(), censorRTS.getUser()==null ? null : censorRTS.getUser().getInstitutionId(), censorRTS.getUser());
				}
				else if ((isCloneOn() && censorRTS.isMarketer())) {
					copy.censorMarketer(censorRTS.getLegalEntity(), censorRTS.getUser()==null ? null : censorRTS.getUser().getInstitutionId(), censorRTS.getUser());
				}

				addToMessageArray(copy, notify);
			}
		} else if (!this.validQueue) {
			log.warn("unable to add messages after cleanup for " + getDisplayName());
		}
	}


	/**
	 * The log line is built only at debug level, and the size accounting, including the session's
	 * download totals and its login download size while login is incomplete, runs only when
	 * message-size logging is also configured.
	 */
	protected void logOutMessage(AbstractMessage copy) {
		if (log.isDebugEnabled()) {
			StringBuilder sinfo = new StringBuilder(256);
			sinfo.append("<-OUT-").append(getDisplayName());
			sinfo.append("-").append(copy.toLogString());
			if (ServerConfiguration.getInstance().getLogConfigurator().getLogMessageSize()) {
				int len = (int)copy.size();
				sinfo.append("-SIZE-").append(len).append("-ENCRYPT-").append(copy.isEncrypted()).append("-QUEUESIZE-").append(getActiveMessageCount());
				if(rts != null) {
					checkMessageSize(copy);
					rts.updateDownloadSize(len);
					if(rts.isLoggedIn() && !rts.isLoginComplete()) {
						rts.updateLoginDownloadSize(len);
					}
				}
			}
			log.debug(sinfo.toString());
		}
	}


	public void updateMessageQueue(int first) {
		// Walks every message number from the current first up to, but not including, the new
		// first; masking with 0x1FFF maps numbers onto 8192 slots, so 8195 lands in slot 3.
		for(int i = getFirst(); i < first; i++) {
			// map the running message number onto the circular message array
			int index = i & 0x1FFF;
			if((index < getVectorSize()) && (index >= 0)) {
				AbstractMessage message = getElementAt(index);
				try {
					if(message != null && rts != null) {
						// For bulk account connections the acknowledgement is credited to the
						// message's target user, otherwise to the session's user.
						if (rts.isBulkAccountConnection()) {
							messageObserver.messageAcknowledged(message, message.getTargetUsername());
						} else {
							messageObserver.messageAcknowledged(message, rts.getUsername());
						}
						if(PersistentMessageService.hasInstance()) {
							if (rts.isBulkAccountConnection()) {
								PersistentMessageService.getInstance().persistentMessageAcknowledged(message, message.getTargetUsername());
							} else if (PersistentMessageService.hasInstance()) {
								PersistentMessageService.getInstance().persistentMessageAcknowledged(message, rts.getUsername());
							}
						}
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
				unsetElement(index);
			}
		}
		setFirst(first);
	}

	public boolean isValid() {
		return validQueue;
	}

	public synchronized void cleanup() {
		log.info("clean up queue for " + getDisplayName() + " with " +  getActiveMessageCount() + " messages");
		super.cleanup();

		this.validQueue = false;
		// shutdownNow attempts to interrupt the running task and discards tasks not yet started,
		// so messages still waiting on the executor are never added.
		if(messageExecutor != null) {
			messageExecutor.shutdownNow();
		}

	}

	protected void checkMessageSize(AbstractMessage message) {
		long size = message.size();
		// The size is narrowed to int for the configured threshold check; a match sends a support
		// email with the session, user, message and size.
		if(ServerConfiguration.getInstance().getSessionManagerConfigurator().shouldAlertMessageSize((int)size)) {
			StringBuilder sb = new StringBuilder("\nSession: ");
			sb.append(this.rts.getSessionId()).append("\nUser: ").append(this.rts.getUsername()).append("\nMessage: ").append(message.toLogString()).append("\nsize: ").append(size);
			MessageSender.sendCodeSupportEmail("Message Size Alert", sb.toString());
		}
	}

	/**
	 * Carries one addMessage call's arguments to the executor thread, where run takes the same
	 * processing path as the inline case.
	 */
	private class ServerMessageQueueTask implements Runnable {
		private AbstractMessage message;
		private String targetUser;
		private boolean notify;

		protected ServerMessageQueueTask(AbstractMessage message, String targetUser, boolean notify) {
			this.message = message;
			this.targetUser =  targetUser;
			this.notify = notify;
		}

		public void run() {
			processMessage(this.message, this.notify, this.targetUser);
		}
	}

	protected void queueOverflow() {
		super.queueOverflow();
		// Overflow removes the whole session from the session manager and marks the queue invalid
		// so nothing more is added.
		SessionManager.getInstance().removeSession(this.rts);
		this.validQueue = false;
	}

    /**
     * Returns the session of the message's target user, or this queue's session
     * if the message has no target user or that user has no session.
     */
    protected RealTimeSession getCensorRealTimeSession(AbstractMessage message) {
        RealTimeSession censorRts = rts;

        String targetUser = message.getTargetUsername();
        if (targetUser != null) {
            censorRts = SessionManager.getInstance().getSession(message.getTargetUsername());
            if (censorRts == null) {
                censorRts = rts;
                log.warn("Target censor session missing " + targetUser);
            }
        }
        return censorRts;
    }

}
