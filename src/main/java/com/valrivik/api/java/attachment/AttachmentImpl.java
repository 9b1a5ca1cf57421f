/*
 * Represents a stored attachment: ids, text, type, the initiating trader, creation and
 * modification times, a suppress flag, raw bytes and per-participant entries. populate and
 * toMessageAdapter map each field to a key constant. The initiator and the participants travel as
 * nested Messageable values, so their implementations have to be Messageable for the casts to
 * work. toString builds a readable summary, printing the payload by length and each participant on
 * its own entry.
 */
package com.valrivik.api.java.attachment;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.attachment.Attachment;
import com.valrivik.api.attachment.AttachmentParticipant;
import com.valrivik.api.businessObjects.Trader;

import java.util.Collection;
import java.util.Date;

import org.springframework.core.style.ToStringCreator;
import org.springframework.util.CollectionUtils;

public class AttachmentImpl implements Messageable, Attachment {

	public static final String ID = "id";
	public static final String TRANSACTION_ID = "transactionId";
	public static final String TEXT = "text";
	public static final String TYPE = "type";
	public static final String INITIATOR = "initiator";
	public static final String CREATED_TIME = "createdTime";
	public static final String MODIFIED_TIME = "modifiedTime";
	public static final String SUPPRESS = "suppress";
	public static final String PARTICIPANTS = "participants";
	public static final String DATA = "data";
	/**
	 * populate, toMessageAdapter and toString share these keys, so a rename affects both reading
	 * and writing.
	 */
	public static final String SUBMISSION_ID = "submissionId";

	private String id;
	private String transactionId;
	private String text;
	private String type;
	private Trader initiator;
	private Date createdTime;
	private Date modifiedTime;
	private Boolean suppress;
	private byte data[];
	private String submissionId;
	/**
	 * Entries such as AttachmentParticipantImpl, each recording one trader and how that trader
	 * acknowledged the attachment.
	 */
	private Collection<AttachmentParticipant> participants;

	public String getText() {
		return text;
	}

	public void setText(String comment) {
		this.text = comment;
	}

	public Trader getInitiator() {
		return initiator;
	}

	public void setInitiator(Trader initiator) {
		this.initiator = initiator;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Boolean getSuppress() {
		return suppress;
	}

	public void setSuppress(Boolean suppress) {
		this.suppress = suppress;
	}

	public Collection<AttachmentParticipant> getParticipants() {
		return participants;
	}

	public void setParticipants(Collection<AttachmentParticipant> participants) {
		this.participants = participants;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Date getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(Date modifiedTime) {
		this.modifiedTime = modifiedTime;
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
		buf.append(ID, id);
		buf.append(TRANSACTION_ID, transactionId);
		buf.append(TYPE, type);
		buf.append(SUPPRESS, suppress);
		buf.append(TEXT, text);
		// Prints the payload length, for example "512" for 512 bytes, or an empty string when
		// there is no payload, never the bytes themselves.
		buf.append(DATA, data == null ? "" : Integer.toString(data.length));
		buf.append(CREATED_TIME, createdTime);
		buf.append(MODIFIED_TIME, modifiedTime);
		// The participants entry holds only ":" as a marker. It is followed by one entry per
		// participant, named by that participant's toString, with a newline as its value.
		buf.append(PARTICIPANTS, ":");

		// isEmpty is true for both null and empty collections, so neither case adds participant
		// entries.
		if (!CollectionUtils.isEmpty(participants)) {
			for (AttachmentParticipant participant : participants) {
				buf.append(participant.toString(), "\n");
			}
		}
		buf.append(SUBMISSION_ID, submissionId);
		return buf.toString();
	}

	public void populate(MessageableReader ma) {
		id = ma.getString(ID);
		transactionId = ma.getString(TRANSACTION_ID);
		text = ma.getString(TEXT);
		type = ma.getString(TYPE);
		// The nested value is cast to Trader, so the reader must produce a Trader-implementing
		// object under this key.
		initiator = (Trader) ma.getMessageable(INITIATOR);
		createdTime = ma.getDate(CREATED_TIME);
		modifiedTime = ma.getDate(MODIFIED_TIME);
		suppress = ma.getBoolean(SUPPRESS);
		participants = ma.getMessageableList(PARTICIPANTS);
		data = ma.getBytes(DATA);
		submissionId = ma.getString(SUBMISSION_ID);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(ID, id);
		ma.setString(TRANSACTION_ID, transactionId);
		ma.setString(SUBMISSION_ID, submissionId);
		ma.setString(TEXT, text);
		ma.setString(TYPE, type);
		// A null initiator passes the cast unchanged; a Trader that is not Messageable throws
		// ClassCastException here.
		ma.setMessageable(INITIATOR, (Messageable) initiator);
		ma.setDate(CREATED_TIME, createdTime);
		ma.setDate(MODIFIED_TIME, modifiedTime);
		ma.setBoolean(SUPPRESS, suppress);
		// The collection is handed over as is, without being copied.
		ma.setMessageableList(PARTICIPANTS, participants);
		// Without a payload no DATA entry is written, so a message carries the bytes only when
		// there are some.
		if (data != null) {
			ma.setBytes(DATA, data);
		}
	}
}
