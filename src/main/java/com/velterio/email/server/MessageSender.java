package com.velterio.email.server;

import com.velterio.realtime.server.configuration.ServerConfiguration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends the server's support and alert mails.
 * <p>
 * No mail server is available to this build: every mail is written to the log (logger
 * "com.velterio.email.server.MessageSender") with its recipients, subject and body, and nothing is
 * sent.
 */
public final class MessageSender {

	private static final Logger log = LoggerFactory.getLogger(MessageSender.class);

	private MessageSender() {
	}

	/**
	 * Mails a message to code support.
	 */
	public static void sendCodeSupportEmail(String body) {
		sendCodeSupportEmail("Code support", body);
	}

	/**
	 * Mails a message to code support.
	 */
	public static void sendCodeSupportEmail(String subject, String body) {
		sendEmail(getCodeSupportAddress(), subject, body, getCodeSupportAddress(), null);
	}

	/**
	 * Mails a message to code support under a category, which becomes the subject.
	 */
	public static void sendCategoryCodeSupportEmail(String category, String body) {
		sendCodeSupportEmail(category, body);
	}

	/**
	 * Mails a message.
	 *
	 * @param to      the recipients
	 * @param subject the subject
	 * @param body    the text
	 * @param from    the sender
	 * @param cc      the copy recipients, may be null
	 */
	public static void sendEmail(String to, String subject, String body, String from, String cc) {
		log.warn("Mail not sent (no mail server): to=" + to + ", cc=" + cc + ", from=" + from + ", subject=" + subject
				+ "\n" + body);
	}

	private static String getCodeSupportAddress() {
		return ServerConfiguration.getInstance().getSupportConfigurator().getCodeEmailAddress();
	}
}
