/*
 * Registers one listener with the ServerMessenger for six message classes, and one processMessage
 * overload handles each class for the session that sent it. initialize has to run before these
 * messages arrive, and uninitialize undoes every registration with a single call. What is learned
 * here is stored on the RealTimeSession: the versions and the login-complete flag. Completing
 * startup and logging out both recount the active clients through SessionManager and send each of
 * them the new total.
 */
package com.velterio.realtime.server.web;

import com.valrivik.shared.message.api.ActiveClientCountMessage;
import com.velterio.authentication.message.ClientApplicationInfoMessage;
import com.velterio.authentication.message.LogoutMessage;
import com.velterio.message.ClientStartupCompleteMessage;
import com.velterio.message.InitCompleteMessage;
import com.velterio.message.MessagingAuditClientTimesMessage;
import com.velterio.message.RoundTripTimeMessage;
import com.velterio.message.server.MessagingAuditPersistenceDelegate;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.ServerRequestSupport;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerInitializable;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.realtime.server.SessionManager;

import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The server's side of a client session's own messages: the client's application info, the
 * startup handshake after login (InitCompleteMessage, then ClientStartupCompleteMessage
 * ALLMESSAGESSENTBYCLIENT answered with ALLMESSAGESPROCESSEDBYSERVER), the heartbeat
 * (RoundTripTimeMessage, echoed), the client's audit times and the active client count, sent to
 * all logged-in clients when a client completes its startup or logs out.
 */
public class ClientSessionServer implements MessageListener, ServerInitializable {

	private static final Logger log = LoggerFactory.getLogger(ClientSessionServer.class);

	/**
	 * Registers this object once for each message class, passing a new instance of that class.
	 */
	public void initialize() {
		ServerMessenger messenger = ServerMessenger.getInstance();
		messenger.addMessageListener(new ClientApplicationInfoMessage(), this);
		messenger.addMessageListener(new InitCompleteMessage(), this);
		messenger.addMessageListener(new ClientStartupCompleteMessage(), this);
		messenger.addMessageListener(new RoundTripTimeMessage(), this);
		messenger.addMessageListener(new MessagingAuditClientTimesMessage(), this);
		messenger.addMessageListener(new LogoutMessage(), this);
	}

	/**
	 * A single removal covers all six registrations, since the listener is removed rather than
	 * each message class.
	 */
	public void uninitialize() {
		ServerMessenger.getInstance().removeMessageListener(this);
	}

	public void processMessage(ClientApplicationInfoMessage message, RealTimeSession rts) {
		rts.setJavaVersion(message.getJavaVersion());
		rts.setApplicationVersion(message.getVersionInfo());
		log.info("client " + message.getClientName() + " " + message.getVersionInfo() + " java " + message.getJavaVersion()
				+ " on " + rts);
	}

	public void processMessage(InitCompleteMessage message, RealTimeSession rts) {
		rts.sendMessage(new InitCompleteMessage());
	}

	public void processMessage(ClientStartupCompleteMessage message, RealTimeSession rts) {
		// Only the ALLMESSAGESSENTBYCLIENT stage marks the login complete and gets an answer; any
		// other stage is ignored.
		if (ClientStartupCompleteMessage.ALLMESSAGESSENTBYCLIENT.equals(message.getStage())) {
			rts.setLoginComplete(true);
			rts.sendMessage(new ClientStartupCompleteMessage(ClientStartupCompleteMessage.ALLMESSAGESPROCESSEDBYSERVER));
			// Passing null leaves no session out, either of the count or of the sending.
			sendActiveClientCount(null);
		}
	}

	public void processMessage(RoundTripTimeMessage message, RealTimeSession rts) {
		// The processed time is the time elapsed since the received time: received at 1000 and
		// handled at 1003 gives 3.
		message.setMessageProcessedTime(System.currentTimeMillis() - message.getMessageReceivedTime());
		ServerRequestSupport.setPossitiveResponse(rts, message);
	}

	public void processMessage(MessagingAuditClientTimesMessage message, RealTimeSession rts) {
		MessagingAuditPersistenceDelegate.getInstance().updateAuditedOutgoingMessagesWithClientTimes(message.getClientAuditTimes(), rts);
	}

	public void processMessage(LogoutMessage message, RealTimeSession rts) {
		// The session that logs out is passed in, so it is neither counted nor sent the new total.
		sendActiveClientCount(rts);
	}

	/**
	 * Sends the number of logged-in clients, not counting the one leaving, to each of them.
	 */
	private void sendActiveClientCount(RealTimeSession leaving) {
		// There are two passes over the active clients: the first counts them and the second
		// sends. With sessions A, B and C and B leaving, the count is 2, and A and C each receive
		// 2.
		int count = 0;
		for (Enumeration e = SessionManager.getInstance().getAllActiveClients(); e.hasMoreElements();) {
			if (e.nextElement() != leaving) {
				count++;
			}
		}
		for (Enumeration e = SessionManager.getInstance().getAllActiveClients(); e.hasMoreElements();) {
			RealTimeSession client = (RealTimeSession) e.nextElement();
			if (client != leaving) {
				// Each client is sent its own message object holding the same count.
				ActiveClientCountMessage countMessage = new ActiveClientCountMessage();
				countMessage.setActiveClientCount(Integer.valueOf(count));
				client.sendMessage(countMessage);
			}
		}
	}
}
