/*
 * Carries one attachment with the request id it relates to, written under "attachment" and
 * "requestId". populate casts the nested value to Attachment, and toMessageAdapter casts the
 * attachment to Messageable. The attachment therefore has to implement both interfaces, as
 * AttachmentImpl does, or the cast throws ClassCastException.
 */
package com.valrivik.api.java.attachment;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.attachment.Attachment;
import com.valrivik.api.attachment.AttachmentEvent;

public class AttachmentEventImpl implements AttachmentEvent, Messageable {

	private static final String ATTACHMENT = "attachment";
	private static final String REQUEST_ID = "requestId";

	protected Attachment attachment;
	protected Integer requestId;

	public Attachment getAttachment() {
		return attachment;
	}

	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}

	public Integer getRequestId() {
		return requestId;
	}

	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	public void populate(MessageableReader ma) {
		attachment = (Attachment) ma.getMessageable(ATTACHMENT);
		requestId = ma.getInteger(REQUEST_ID);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setMessageable(ATTACHMENT, (Messageable) attachment);
		ma.setInteger(REQUEST_ID, requestId);
	}

}
