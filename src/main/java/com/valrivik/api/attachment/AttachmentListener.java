package com.valrivik.api.attachment;

/**
 * Listener interface for getting Attachment changes.
 *
 */
public interface AttachmentListener
{
	/**
	 * Called when a Attachment changes.
	 *
 	 * @param attachmentEvent The AttachmentEvent.
	 */
	void attachmentChanged(AttachmentEvent attachmentEvent);
}
