/*
 * Declares the bean-style accessor pairs an add-attachment request carries: transaction and
 * submission identifiers, text, type, a suppress flag, participant strings and the attachment
 * content as raw bytes.
 */
package com.valrivik.api.terms.attachment;

import java.util.Collection;

public interface AttachmentAddTerms {

    String getTransactionId();

    void setTransactionId(String transactionId);

    String getText();

    void setText(String text);

    String getType();

    void setType(String type);

    Boolean getSuppress();

    void setSuppress(Boolean suppress);

    Collection<String> getParticipants();

    void setParticipants(Collection<String> participants);

    byte[] getData();

    void setData(byte[] data);

    String getSubmissionId();

    void setSubmissionId(String submissionId);
}
