/*
 * Holds what a caller supplies to add an attachment, and moves it to and from a message with
 * populate and toMessageAdapter. Both methods use the same public key constants, so a field
 * written under one key is read back under that key. toString gives a short summary that shows the
 * byte payload only by its length.
 */
package com.valrivik.api.java.attachment;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.attachment.AttachmentAddTerms;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.core.style.ToStringCreator;
import org.springframework.util.StringUtils;

public class AttachmentAddTermsImpl implements Messageable,
		AttachmentAddTerms {

	/**
	 * populate, toMessageAdapter and toString all use these constants as keys, so renaming one
	 * changes the key on both the read and the write side.
	 */
	public static final String TRANSACTION_ID = "transactionId";
	public static final String TEXT = "text";
	public static final String TYPE = "type";
	public static final String SUPPRESS = "suppress";
	public static final String PARTICIPANTS = "participants";
	public static final String DATA = "data";
	public static final String SUBMISSION_ID = "submissionId";

	private String transactionId;
	private String text;
	private String type;
	/**
	 * A Boolean rather than boolean, so null (never set) stays apart from false and is passed
	 * through as null.
	 */
	private Boolean suppress;
	/**
	 * May be null; toMessageAdapter then leaves the DATA key out of the message.
	 */
	private byte data[];
	private String submissionId;
	private Collection<String> participants;

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getText() {
		return text;
	}

	public void setText(String comment) {
		this.text = comment;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Boolean getSuppress() {
		return suppress;
	}

	public void setSuppress(Boolean supressComment) {
		this.suppress = supressComment;
	}

	public Collection<String> getParticipants() {
		return participants;
	}

	public void setParticipants(Collection<String> participants) {
		this.participants = participants;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getSubmissionId() {
		return submissionId;
	}

	public void setSubmissionId(String submissionId) {
		this.submissionId = submissionId;
	}

	@Override
	public String toString() {
		ToStringCreator buf = new ToStringCreator(this);
		buf.append(TRANSACTION_ID, transactionId);
		buf.append(TYPE, type);
		buf.append(SUPPRESS, suppress);
		// Only the length is printed, so a 2048-byte payload shows as "2048" and a null payload as
		// an empty string; the bytes never reach the text.
		buf.append(DATA, data == null ? "" : Integer.toString(data.length));
		// A null collection leaves the participants entry out, while an empty one shows with an
		// empty string value.
		if (participants != null) {
			buf.append(PARTICIPANTS, StringUtils
					.collectionToCommaDelimitedString(participants));
		}
		buf.append(TEXT, text);
		buf.append(SUBMISSION_ID, submissionId);
		return buf.toString();
	}

	public void populate(MessageableReader ma) {
		transactionId = ma.getString(TRANSACTION_ID);
		text = ma.getString(TEXT);
		type = ma.getString(TYPE);
		suppress = ma.getBoolean(SUPPRESS);
		// Whatever Collection type was set, this reads the participants back as a list of strings.
		participants = ma.getObjectList(PARTICIPANTS, String.class);
		data = ma.getBytes(DATA);
		submissionId = ma.getString(SUBMISSION_ID);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(TRANSACTION_ID, transactionId);
		ma.setString(TEXT, text);
		ma.setString(TYPE, type);
		ma.setBoolean(SUPPRESS, suppress);
		// A List is written as is. Any other Collection is copied into a List first.
		ma.setObjectList(PARTICIPANTS, participants == null
				|| participants instanceof List ? (List) participants
				: new ArrayList<String>(participants));
		// A null payload writes no DATA entry at all rather than a null one.
		if (data != null) {
			ma.setBytes(DATA, data);
		}
		ma.setString(SUBMISSION_ID, submissionId);
	}

}
