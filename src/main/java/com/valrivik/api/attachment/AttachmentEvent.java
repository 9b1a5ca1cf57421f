package com.valrivik.api.attachment;

/**
 * Attachment event.
 *
 */
public interface AttachmentEvent
{
	/**
	 * Get the attachment.
	 *
	 * @return the attachment.
	 */
	Attachment getAttachment();

	/**
	 * Get the request id.
	 *
	 * @return the request id.  If the transaction did not originate from a request id, this is null.
	 */
	Integer getRequestId();
}
