/*
 * Describes the criteria for looking up attachments, combining Messageable and the paged, audited
 * request fields of AuditablePagedRequestTerms with attachment-level filters.
 */
package com.valrivik.api.terms.attachment;

import com.velterio.message.Messageable;
import com.valrivik.api.terms.AuditablePagedRequestTerms;

public interface AttachmentFilterTerms extends Messageable, AuditablePagedRequestTerms {

    String getAttachmentId();

    void setAttachmentId(String attachmentId);

    String getText();

    void setText(String text);

    String getType();

    void setType(String type);

    String getTransactionId();

    void setTransactionId(String transactionId);

    /**
     * Suppress and ack are Boolean wrappers, so each may also be null, which is distinct from true
     * or false.
     */
    Boolean getSuppress();

    void setSuppress(Boolean suppress);

    void setAck(Boolean ack);

    Boolean getAck();

    String getSubmissionId();

    void setSubmissionId(String submissionId);
}
