/*
 * Carries a submission id, a list of attachment participants and an acknowledgement flag, and
 * moves them to and from a message under three keys. populate and toMessageAdapter touch the same
 * three keys, so one undoes the other. The plain getters and setters expose the same fields for
 * code that builds or reads the terms directly.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.attachment.AttachmentParticipant;
import com.valrivik.api.terms.autoAffirm.AffirmAttachmentTerms;

import java.util.List;

public class AffirmAttachmentTermsImpl implements AffirmAttachmentTerms, Messageable {

    public static final String SUBMISSION_ID = "submissionId";
    public static final String PARTICIPANTS = "participants";
    private static final String ISACK = "isAck";

    private String submissionId;
    /**
     * Has no access modifier, so classes in the same package can read or replace this list without
     * going through the setter.
     */
    List<AttachmentParticipant> participants;
    /**
     * Boxed Boolean, so null is a third state besides true and false, and a caller that unboxes
     * getAck() when nothing was set gets a NullPointerException.
     */
    private Boolean isAck;

    public String getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    public List<AttachmentParticipant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<AttachmentParticipant> participants) {
        this.participants = participants;
    }

    public Boolean getAck() {
        return isAck;
    }

    public void setAck(Boolean ack) {
        isAck = ack;
    }

    public void populate(MessageableReader ma) {
        submissionId = ma.getString(SUBMISSION_ID);
        // The reader's list is assigned directly to the typed field, so its elements are taken to
        // be AttachmentParticipant without any per-element check.
        participants = ma.getMessageableList(PARTICIPANTS);
        isAck = ma.getBoolean(ISACK);
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(SUBMISSION_ID, submissionId);
        ma.setMessageableList(PARTICIPANTS, participants);
        ma.setBoolean(ISACK, isAck);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("\nAffirmAttachmentTerms:\n");
        result.append("----------------\n");
        result.append("\nsubmissionId: ");
        result.append(submissionId);
        result.append("\nAttachmentParticipants: ");
        result.append(participants);
        result.append("\nIsAck: ");
        result.append(isAck);
        return result.toString();
    }
}
