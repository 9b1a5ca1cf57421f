/*
 * Selects attachments for a lookup or an acknowledgement, adding attachment fields to the paging
 * and audit terms it inherits. toMessageAdapter and populate first let the superclass handle its
 * own values and then handle the fields declared here, using matching keys, so one message carries
 * both. Null fields pass through as null.
 */
package com.valrivik.api.java.attachment;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.terms.AuditablePagedRequestTermsImpl;
import com.valrivik.api.terms.attachment.AttachmentFilterTerms;

import org.springframework.core.style.ToStringCreator;

public class AttachmentFilterTermsImpl extends AuditablePagedRequestTermsImpl implements AttachmentFilterTerms, Messageable {

	/**
	 * Only this key is a constant; the others are literal strings repeated in toMessageAdapter,
	 * populate and toString, so renaming one means changing all three places.
	 */
	public static final String ACK = "ack";

	/**
	 * These fields are public, so they can be set either directly or through the accessors.
	 */
	public String attachmentId;
	public String text;
	public String type;
	public String transactionId;
	public Boolean suppress;
	public Boolean ack;
	public String submissionId;
	
	@Override
	public String getAttachmentId() {
		return attachmentId;
	}

	@Override
	public void setAttachmentId(String commentId) {
		attachmentId = commentId;		
	}

	@Override
	public String getTransactionId() {
		return transactionId;
	}

	@Override
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	@Override
	public Boolean getSuppress() {
		return suppress;
	}

	@Override
	public void setSuppress(Boolean supress) {
		this.suppress = supress;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Boolean getAck() {
		return ack;
	}

	public void setAck(Boolean ack) {
		this.ack = ack;
	}

	public String getSubmissionId() {
		return submissionId;
	}

	public void setSubmissionId(String submissionId) {
		this.submissionId = submissionId;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		// Writing the inherited paging and audit values first puts them in the same message as the
		// fields below.
		super.toMessageAdapter(ma);
		// The attachment id goes under "id", not "attachmentId", and populate reads it back from
		// "id".
		ma.setString("id", attachmentId);
		ma.setString("transactionId", transactionId);
		ma.setString("submissionId", submissionId);
		ma.setString("text", text);
		ma.setString("type", type);
		ma.setBoolean("suppress", suppress);
		ma.setBoolean(ACK, ack);
	}

	@Override
	public void populate(MessageableReader ma) {
		super.populate(ma);
		attachmentId = ma.getString("id");
		transactionId = ma.getString("transactionId");
		submissionId = ma.getString("submissionId");
		text = ma.getString("text");
		type = ma.getString("type");
		suppress = ma.getBoolean("suppress");
		ack = ma.getBoolean(ACK);
	}

    @Override
    public String toString() {
    	// Appends only the fields declared in this class, with the same names as the message keys.
    	ToStringCreator buf = new ToStringCreator(this);
   		buf.append("id", attachmentId);
   		buf.append("transactionId", transactionId);
   		buf.append("submissionId", submissionId);
   		buf.append("text", text);
   		buf.append("type", type);
   		buf.append("suppress", suppress);
   		buf.append(ACK, ack);
    	return buf.toString();
    }	
}
