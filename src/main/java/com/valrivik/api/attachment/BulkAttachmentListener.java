package com.valrivik.api.attachment;

/**
 * Listener interface for getting bulk attachment changes.
 *
 */
public interface BulkAttachmentListener
{
	/**
	 * Called when a attachment changes.
	 *
     * @param id the id for the transaction that the attachment belongs to.
 	 * @param attachmentEvent The AttachmentEvent.
	 */
	void attachmentChanged(String id, AttachmentEvent attachmentEvent);
}
