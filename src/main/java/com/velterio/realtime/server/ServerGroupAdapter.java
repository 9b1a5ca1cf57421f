package com.velterio.realtime.server;

import com.velterio.message.AbstractMessage;

import java.lang.management.ManagementFactory;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The group of servers this server belongs to. This server runs alone: it is the only member of
 * its group and so its coordinator. Messages for the other members are dropped, since there are
 * none; messages for a session or for this member are delivered here.
 */
public class ServerGroupAdapter {

	private static final Logger log = LoggerFactory.getLogger(ServerGroupAdapter.class);

	private static final ServerGroupAdapter instance = new ServerGroupAdapter();

	private final String memberName;

	private ServerGroupAdapter() {
		memberName = "server-" + ManagementFactory.getRuntimeMXBean().getName();
	}

	public static ServerGroupAdapter getInstance() {
		return instance;
	}

	/**
	 * @return the name of this server in the group
	 */
	public String getMemberName() {
		return memberName;
	}

	/**
	 * @return true if the name is this server's
	 */
	public boolean isMembername(String member) {
		return memberName.equals(member);
	}

	/**
	 * @return true: the only member is the coordinator
	 */
	public boolean isCoordinator() {
		return true;
	}

	/**
	 * @return the address of a member, or null for an unknown one
	 */
	public String getAddress(String member) {
		return isMembername(member) ? memberName : null;
	}

	/**
	 * Sends a message to the session, or with a null session to the other members of the group.
	 */
	public void sendMessage(AbstractMessage msg, RealTimeSession rts) {
		if (rts == null) {
			if (log.isDebugEnabled()) {
				log.debug("no other group member for " + msg.toLogString());
			}
		} else {
			deliver(msg, rts);
		}
	}

	/**
	 * Sends a message to one member of the group.
	 */
	public void sendMessage(AbstractMessage msg, String member) {
		if (isMembername(member)) {
			ServerMessenger.getInstance().processMessage(msg, null);
		} else {
			log.warn("unknown group member " + member + ", dropped " + msg.toLogString());
		}
	}

	/**
	 * Sends a message to a session held by the member at the address.
	 */
	public void sendMessage(AbstractMessage msg, RealTimeSession rts, String address, String sessionId) {
		if (address != null && !memberName.equals(address)) {
			log.warn("unknown group address " + address + ", dropped " + msg.toLogString());
			return;
		}
		RealTimeSession target = rts;
		if (target == null && sessionId != null) {
			target = SessionManager.getInstance().getSessionById(sessionId);
		}
		if (target != null) {
			deliver(msg, target);
		}
	}

	/**
	 * Sends messages to the session.
	 */
	public void sendMessage(List messages, RealTimeSession rts) {
		if (rts != null && rts.getMessageQueue() != null) {
			rts.getMessageQueue().addMessages(messages);
		}
	}

	private void deliver(AbstractMessage msg, RealTimeSession rts) {
		if (rts.getMessageQueue() != null) {
			rts.getMessageQueue().addMessage(msg);
		}
	}
}
