/*
 * Holds one outgoing message (sender, four address lists, subject, body, attachments and content
 * type) and exposes it through the Sendable accessors and as a Messageable. populate copies fields
 * in from a MessageableReader, and toMessageAdapter writes them out under the same string keys, so
 * an Email can make a round trip through a message. Address lists travel as one comma-joined
 * string from EmailAddressList.toString and are parsed back by EmailAddressList.set. The list
 * getters return the live lists, so adding to a returned list changes this email.
 */
package com.velterio.email;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class Email implements Sendable, Messageable {
	private static final long serialVersionUID = -5700332488897331869L;

	private EmailAddress fromAddress;
	
	private EmailAddressList toAddresses = new EmailAddressList();
	
	private EmailAddressList ccAddresses = new EmailAddressList();
	
	private EmailAddressList bccAddresses = new EmailAddressList();
	
	private EmailAddressList replyToAddresses = new EmailAddressList();
	
	private String subject;
	
	private String body;

	/**
	 * Stays null until setAttachments or addAttachment is called; toMessageAdapter omits the
	 * ATTACHMENTS key while it is null.
	 */
	private Vector attachments;
	
	// May be set to text/html for an html email
	private String contentType;

	/**
	 * Keys shared by populate and toMessageAdapter; both must use the same key for a field, or a
	 * written email cannot be read back.
	 */
	private static final String FROM_ADDRESS = "FROM_ADDRESS";

	private static final String TO_ADDRESSES = "TO_ADDRESSES";

	private static final String CC_ADDRESSES = "CC_ADDRESSES";

	private static final String BCC_ADDRESSES = "BCC_ADDRESSES";

	private static final String REPLY_TO_ADDRESS = "REPLY_TO_ADDRESS";

	private static final String SUBJECT = "SUBJECT";

	private static final String BODY = "BODY";

	private static final String ATTACHMENTS = "ATTACHMENTS";

	private static final String CONTENT_TYPE = "CONTENT_TYPE";

	public static final String CONTENT_TYPE_HTML = "text/html";

	public EmailAddress getFromAddress() {
		return this.fromAddress;
	}

	public void setFromAddress(EmailAddress fromAddress) {
		this.fromAddress = fromAddress;
	}

	public EmailAddressList getToAddresses() {
		return this.toAddresses;
	}

	public void addToAddress(EmailAddress toAddress) {
		this.toAddresses.add(toAddress);
	}

	/**
	 * Replaces the current list instead of appending to it, because set clears before parsing;
	 * setTo does exactly the same.
	 */
	public void setToAddresses(String toAddresses) {
		this.toAddresses.set(toAddresses);
	}

	/**
	 * Joins with semicolons, unlike the list's own toString, which uses commas; for example, a@x
	 * and b@y give a@x;b@y.
	 */
	public String getTo() {
		return getEmailString(this.toAddresses);
	}

	public void setTo(String toAddresses) {
		this.toAddresses.set(toAddresses);
	}

	public String getCc() {
		return getEmailString(this.ccAddresses);
	}

	public void setCc(String ccAddresses) {
		this.ccAddresses.set(ccAddresses);
	}

	public String getBcc() {
		return getEmailString(this.bccAddresses);
	}

	public void setBcc(String bccAddresses) {
		this.bccAddresses.set(bccAddresses);
	}

	public EmailAddressList getCcAddresses() {
		return this.ccAddresses;
	}

	public void addCcAddress(EmailAddress ccAddress) {
		this.ccAddresses.add(ccAddress);
	}

	public void setCcAddresses(String ccAddresses) {
		this.ccAddresses.set(ccAddresses);
	}

	public EmailAddressList getBccAddresses() {
		return this.bccAddresses;
	}

	public void addBccAddress(EmailAddress bccAddress) {
		this.bccAddresses.add(bccAddress);
	}

	public void setBccAddresses(String bccAddresses) {
		this.bccAddresses.set(bccAddresses);
	}

	public EmailAddressList getReplyToAddresses() {
		return this.replyToAddresses;
	}

	public void addReplyToAddress(EmailAddress replyToAddress) {
		this.replyToAddresses.add(replyToAddress);
	}

	public void setReplyToAddress(String replyToAddresses) {
		this.replyToAddresses.set(replyToAddresses);
	}

	public String getSubject() {
		return this.subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return this.body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public Vector getAttachments() {
		return this.attachments;
	}

	public void setAttachments(Vector attachments) {
		this.attachments = attachments;
	}

	/**
	 * Creates the vector on first use, so an email that never gets an attachment keeps a null
	 * attachments field.
	 */
	public void addAttachment(SimpleAttachment attachment) {
		if (this.attachments == null) {
			this.attachments = new Vector();
		}

		this.attachments.add(attachment);
	}

	public String getContentType() {
		return this.contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setContentTypeHtml() {
		setHtml(true);
	}

	/**
	 * Exact, case-sensitive String.equals against text/html, so a value such as TEXT/HTML or
	 * text/html with a charset parameter reports false.
	 */
	public boolean isHtml() {
		return CONTENT_TYPE_HTML.equals(this.contentType);
	}

	/**
	 * Passing false sets contentType to null, which also discards any non-HTML type set earlier
	 * through setContentType.
	 */
	public void setHtml(boolean html) {
		this.contentType = (html ? CONTENT_TYPE_HTML : null);
	}

	/**
	 * Each field changes only when its key is present, so absent keys leave the values already on
	 * this object; the address keys go through the list setters, which clear the list before
	 * parsing.
	 */
	public void populate(MessageableReader reader) {
		// Only the address string is written by toMessageAdapter, so that one string fills both
		// constructor arguments.
		if (reader.containsKey(FROM_ADDRESS))
			setFromAddress(new EmailAddress(reader.getString(FROM_ADDRESS),
					reader.getString(FROM_ADDRESS)));

		if (reader.containsKey(TO_ADDRESSES))
			setToAddresses(reader.getString(TO_ADDRESSES));

		if (reader.containsKey(CC_ADDRESSES))
			setCcAddresses(reader.getString(CC_ADDRESSES));

		if (reader.containsKey(BCC_ADDRESSES))
			setBccAddresses(reader.getString(BCC_ADDRESSES));

		if (reader.containsKey(REPLY_TO_ADDRESS))
			setReplyToAddress(reader.getString(REPLY_TO_ADDRESS));
		
		if (reader.containsKey(SUBJECT))
			setSubject(reader.getString(SUBJECT));

		if (reader.containsKey(BODY))
			setBody(reader.getString(BODY));

		// Existing attachments are replaced only when the key is present.
		if (reader.containsKey(ATTACHMENTS))
			setAttachments(reader.getMessageableList(ATTACHMENTS));
		
		if (reader.containsKey(CONTENT_TYPE))
			setContentType(reader.getString(CONTENT_TYPE));
	}

	/**
	 * Writes only fields that are set: null values and empty address lists produce no key, and
	 * populate then leaves those fields alone.
	 */
	public void toMessageAdapter(MessageableWriter writer) {
		if (getFromAddress() != null)
			writer.setString(FROM_ADDRESS, getFromAddress().getAddress());

		// The list's toString joins with commas, which EmailAddressList.set splits on when reading
		// back.
		if (!getToAddresses().isEmpty())
			writer.setString(TO_ADDRESSES, getToAddresses().toString());

		if (!getCcAddresses().isEmpty())
			writer.setString(CC_ADDRESSES, getCcAddresses().toString());

		if (!getBccAddresses().isEmpty())
			writer.setString(BCC_ADDRESSES, getBccAddresses().toString());

		if (!getReplyToAddresses().isEmpty())
			writer
					.setString(REPLY_TO_ADDRESS, getReplyToAddresses()
							.toString());

		if (getSubject() != null)
			writer.setString(SUBJECT, getSubject());
		
		if (getBody() != null)
			writer.setString(BODY, getBody());
		
		if (getAttachments() != null)
			writer.setMessageableList(ATTACHMENTS, attachments);

		if (getContentType() != null)
			writer.setString(CONTENT_TYPE, getContentType());

	}

	/**
	 * Returns an empty string for an empty list; each element is cast to EmailAddress, so an
	 * element of any other type throws ClassCastException.
	 */
	private String getEmailString(List list) {
		StringBuffer buf = new StringBuffer();
		EmailAddress emailAddress;
		int i = 0;

		Iterator it = list.iterator();

		while (it.hasNext()) {

			emailAddress = (EmailAddress) it.next();

			if (i > 0)
				buf.append(";");

			buf.append(emailAddress.getAddress());
			i++;
		}

		return new String(buf.toString());
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Email[");
		buffer.append("fromAddress = ").append(fromAddress);
		buffer.append(", toAddresses = ").append(toAddresses);
		buffer.append(", ccAddresses = ").append(ccAddresses);
		buffer.append(", bccAddresses = ").append(bccAddresses);
		buffer.append(", replyToAddress = ").append(replyToAddresses);
		buffer.append(", subject = ").append(subject);
		buffer.append(", body = ").append(body);
		buffer.append(", attachments = ").append(attachments);
		buffer.append(", contentType = ").append(contentType);
		buffer.append("]");

		return buffer.toString();
	}
}
