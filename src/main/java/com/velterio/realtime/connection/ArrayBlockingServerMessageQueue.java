/*
 * Queues messages for one server session, with cloning and censoring turned on. Each copy gets the
 * owning session's id and is censored from the point of view of the target user's session, or of
 * the owner when there is no target or it cannot be found; each copy is logged as it is queued.
 * Both overflow and cleanup mark the queue invalid, and from then on addMessage silently drops
 * input. Overflow also removes the session from SessionManager.
 */
package com.velterio.realtime.connection;

import com.velterio.authentication.MessagingUser;
import com.velterio.email.server.MessageSender;
import com.velterio.message.AbstractMessage;
import com.velterio.message.WrappedMessage;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.SessionManager;
import com.velterio.realtime.server.configuration.ServerConfiguration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArrayBlockingServerMessageQueue extends ArrayBlockingMessageQueue {

	private static final Logger log = LoggerFactory.getLogger(ArrayBlockingServerMessageQueue.class);

	protected RealTimeSession rts = null;
	/**
	 * Starts true and is set false by cleanup or overflow; nothing here sets it back.
	 */
	protected boolean validQueue = true;

	public ArrayBlockingServerMessageQueue(String id, RealTimeSession rts) {
		super(id, true, true);
		this.rts = rts;
	}

	public void addMessage(AbstractMessage message, String targetUser, boolean notify) {
		if (validQueue && message != null) {
			super.addMessage(message, targetUser, notify);
		}
	}

	protected boolean isServerMessageQueue() {
		return true;
	}

	protected void doCensor(RealTimeSession censorRTS, MessagingUser censorUser, AbstractMessage message) {
		// Censoring runs only with cloning on, so it changes the queue's own copy rather than the
		// caller's message. Marketer sessions use censorMarketer and others use censor; both get
		// the legal entity, the user's institution id (null when the session has no user) and the
		// user.
		if (isCloneOn() && !censorRTS.isMarketer()) {
			message.censor(censorRTS.getLegalEntity(), censorRTS.getUser() == null ? null : censorRTS.getUser().getInstitutionId(), censorRTS.getUser());
		} else if (isCloneOn() && censorRTS.isMarketer()) {
			message.censorMarketer(censorRTS.getLegalEntity(), censorRTS.getUser() == null ? null : censorRTS.getUser().getInstitutionId(), censorRTS
					.getUser());

		}
	}

	protected void setSessionId(AbstractMessage message) {
		message.setSessionId(rts.getSessionId());
	}

	protected void logOutMessage(AbstractMessage copy) {
		final StringBuilder sinfo = new StringBuilder(1024);
		sinfo.append("<-OUT-");
		sinfo.append(getDisplayName());
		sinfo.append("-");
		sinfo.append(copy.toLogString());
		if (copy instanceof WrappedMessage) {
			// Only wrapped messages add their byte size to the log line; the long size is cast to
			// int.
			int len = (int) copy.size();
			sinfo.append("-SIZE-");
			sinfo.append(len);
		}
		log.info(sinfo.toString());
	}

	public void updateMessageQueue(int first) {
	}

	public boolean isValid() {
		return validQueue;
	}

	public synchronized void cleanup() {
		super.cleanup();
		validQueue = false;
	}

	/**
	 * Sends a code-support email with the session id, username, message summary and byte size when
	 * the session manager configuration flags that size.
	 */
	protected void checkMessageSize(AbstractMessage message) {
		long size = message.size();
		if (ServerConfiguration.getInstance().getSessionManagerConfigurator().shouldAlertMessageSize((int) size)) {
			final StringBuilder sb = new StringBuilder("\nSession: ");
			sb.append(rts.getSessionId());
			sb.append("\nUser: ");
			sb.append(rts.getUsername());
			sb.append("\nMessage: ");
			sb.append(message.toLogString());
			sb.append("\nsize: ");
			sb.append(size);
			MessageSender.sendCodeSupportEmail("Message Size Alert", sb.toString());
		}
	}

	/**
	 * Besides the base handling, the owning session is dropped and the queue stops accepting
	 * messages.
	 */
	protected void queueOverflow() {
		super.queueOverflow();
		SessionManager.getInstance().removeSession(rts);
		validQueue = false;
	}

	/**
	 * Returns the session of the message's target user when one is set and found, and otherwise
	 * this queue's own session, so doCensor receives a non-null session whenever rts is non-null.
	 */
	protected RealTimeSession getCensorRealTimeSession(AbstractMessage message) {
		RealTimeSession censorRts = rts;
		String targetUser = message.getTargetUsername();
		if (targetUser != null) {
			censorRts = SessionManager.getInstance().getSession(message.getTargetUsername());
			if (censorRts == null) {
				censorRts = rts;
				// target may no longer exist so just use censor on user
				log.warn("Target censor session missing " + targetUser);
			}
		}
		return censorRts;
	}
	
}
