package com.valrivik.api.attachment;

import com.valrivik.api.terms.attachment.AttachmentAddTerms;
import com.valrivik.api.terms.attachment.AttachmentFilterTerms;
import com.valrivik.api.util.PagedResultsListener;

/**
 * The bulk attachment manager.
 *
 */
public interface BulkAttachmentManager
{
	/**
	 * Get the attachment for a transaction.
	 *
     * @param id the transaction id.
 	 * @param filterTerms the filter terms.
	 * @param attachmentsCallback the attachments callback.
	 *
	 * @return the request id.
	 */
    Integer getAttachment(String id, AttachmentFilterTerms filterTerms, PagedResultsListener attachmentsCallback);

	/**
	 * Add an attachment for a transaction.
	 *
     * @param id the transaction id.
	 * @param addTerms the add terms.
	 * @return the request id.
	 */
    Integer addAttachment(String id, AttachmentAddTerms addTerms);

    /**
     * Update the acknowledgement time on an internal attachment.
     *
     * @param id the transaction id.
     * @param filterTerms the filter terms.
     * @return the request id.
     */
    Integer ackAttachment(String id, AttachmentFilterTerms filterTerms);

	/**
	 * Create empty add terms.
	 *
	 * @return the add terms.
	 */
	AttachmentAddTerms createAttachmentAddTerms();

	/**
	 * Create emtpy filter terms.
	 *
	 * @return the filter terms.
	 */
	AttachmentFilterTerms createAttachmentFilterTerms();

	/**
	 * Add an attachment listener.
	 *
 	 * @param listener the listener.
	 */
	void addAttachmentListener(BulkAttachmentListener listener);

	/**
	 * Remove an attachment listener.
	 *
 	 * @param listener the listener.
	 */
	void removeAttachmentListener(BulkAttachmentListener listener);
}
