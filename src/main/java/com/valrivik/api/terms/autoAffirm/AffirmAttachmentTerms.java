/*
 * Holds what an affirm step needs for attachments: a submission identifier, a typed list of
 * AttachmentParticipant entries and a Boolean ack flag that may be null.
 */
package com.valrivik.api.terms.autoAffirm;

import com.valrivik.api.attachment.AttachmentParticipant;

import java.util.List;

public interface AffirmAttachmentTerms {
    String getSubmissionId();

    void setSubmissionId(String submissionId);

    List<AttachmentParticipant> getParticipants();

    void setParticipants(List<AttachmentParticipant> participants);

    Boolean getAck();

    void setAck(Boolean ack);
}
