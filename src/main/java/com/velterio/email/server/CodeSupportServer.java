/*
 * On initialize it registers itself with the ServerMessenger together with a CodeSupportMessage,
 * and uninitialize removes it. Each message it is given is turned into one labelled, multi-line
 * body and passed to MessageSender under the default subject, which in this build only writes it
 * to the log.
 */
package com.velterio.email.server;

import com.velterio.email.message.CodeSupportMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerInitializable;
import com.velterio.realtime.server.ServerMessenger;

/**
 * Takes the clients' code-support reports (CodeSupportMessage, sent by
 * Messenger.sendCodeSupportMessage) and mails each one to code support through MessageSender.
 */
public class CodeSupportServer implements MessageListener, ServerInitializable {

	public void initialize() {
		ServerMessenger.getInstance().addMessageListener(new CodeSupportMessage(), this);
	}

	public void uninitialize() {
		ServerMessenger.getInstance().removeMessageListener(this);
	}

	public void processMessage(CodeSupportMessage message, RealTimeSession rts) {
		// Fields appear in a fixed order, one labelled line each, and a null field shows as
		// "null". The exception line joins type and location with " at ". The session is not used.
		MessageSender.sendCodeSupportEmail("User: " + message.getUserName()
				+ "\nApplication: " + message.getApplicationInfo()
				+ "\nTime: " + message.getTime()
				+ "\nReporting class: " + message.getReportingClass()
				+ "\nDescription: " + message.getDescription()
				+ "\nException: " + message.getExceptionType() + " at " + message.getExceptionLocation()
				+ "\nData: " + message.getData()
				+ "\nStack trace:\n" + message.getStackTrace()
				+ "\nSystem info:\n" + message.getSystemInfo());
	}
}
