package com.valrivik.api.attachment;

import com.valrivik.api.businessObjects.Trader;

import java.util.Collection;
import java.util.Date;

/**
 * Attachment interface. 
 *
 */
public interface Attachment
{
	/**
	 * Get the id for the attachment.
	 *
	 * @return the id for the attachment.
	 */
	String getId();

    /**
     * Get the id of the transaction that this attachment is attached to.
     *
     * @return the id for the transaction.
     */
	String getTransactionId();

	/**
	 * Get the note text for the attachment.
	 *
	 * @return the attachment note.
	 */
	String getText();

	/**
	 * Get the type for the attachment.
	 *
	 * @return The type.
	 */
	String getType();

	/**
	 * Get the initiator of the attachment.
	 *
	 * @return the initiator.
	 */
	Trader getInitiator();

	/**
	 * Get the time the attachment was created.
	 * Optional.
	 *
	 * @return the created time for the attachment.
	 */
	Date getCreatedTime();

	/**
	 * Get the time the attachment was last modified.
	 *
	 * @return the last modification time.
	 */
	Date getModifiedTime();

	/**
	 * Get whether the note/attachment should be suppressed.  This is used
	 * to publish show/hide notes to users or in this case contract parties.
	 *
	 * @return True to suppress.
	 */
	Boolean getSuppress();

	/**
	 * Get the binary contents of the attachment.  For html attachments this is the html text.
	 * For file attachments this is the binary content of the file.
	 * @return the binary data for the attachment.
	 */
	byte[] getData();

	/**
	 * Get the collection of attachment participants.
	 *
	 * @return the attachment participants.
	 */
	Collection<AttachmentParticipant> getParticipants();

	/**
	 * Get the submission id for the attachment.  Can be null.
	 *
	 * @return the submission id.
	 */
	String getSubmissionId();

	/**
	 * Set the submission id for the attachment.
	 *
	 * @param submissionId the submission id.
	 */
	void setSubmissionId(String submissionId);
}
