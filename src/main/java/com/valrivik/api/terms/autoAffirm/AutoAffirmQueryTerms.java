package com.valrivik.api.terms.autoAffirm;

public interface AutoAffirmQueryTerms {

    String getAutoAffirmId();

    void setAutoAffirmId(String autoAffirmId);

    String getSubmissionRefId();

    /**
     * Pairs an auto-affirm id with a submission reference id for querying one auto-affirm record.
     */
    void setSubmissionRefId(String submissionRefId);
}
