package com.valrivik.api.attachment;

import com.valrivik.api.terms.attachment.AttachmentAddTerms;
import com.valrivik.api.terms.attachment.AttachmentFilterTerms;
import com.valrivik.api.util.PagedResultsListener;

/**
 * The attachment manager.
 *
 */
public interface AttachmentManager
{
	/**
	 * Get the attachment for a transaction.
	 *
 	 * @param filterTerms the filter terms.
	 * @param attachmentsCallback the attachments callback.
	 *
	 * @return the request id.
	 */
	Integer getAttachments(AttachmentFilterTerms filterTerms, PagedResultsListener attachmentsCallback);

	/**
	 * Add an attachment for a transaction.
	 *
	 * @param addTerms the add terms.
	 * @return the request id.
	 */
	Integer addAttachment(AttachmentAddTerms addTerms);

    /**
     * Update the acknowledgement time on an internal attachment.
     *
     * @param filterTerms the filter terms.
     * @return the request id.
     */
    Integer ackAttachment(AttachmentFilterTerms filterTerms);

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
	void addAttachmentListener(AttachmentListener listener);

	/**
	 * Remove an attachment listener.
	 *
 	 * @param listener the listener.
	 */
	void removeAttachmentListener(AttachmentListener listener);
}
