package com.valrivik.api.attachment;

/**
 * Attachment content callback interface.
 *
 */
public interface AttachmentContentCallback
{
	/**
	 * Called when the attachment content (file) has been received.
	 *
	 * @param attachment The updated attachment.
	 */
	void attachmentContentCallback(Attachment attachment);
}
