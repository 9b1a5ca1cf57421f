/*
 * Defines the fields that the extending auto-affirm types share: a submission reference, DealTerms
 * and OverrideTerms.
 */
package com.valrivik.api.terms.autoAffirm;

import com.valrivik.api.terms.DealTerms;

public interface AutoAffirmTerms {

    String getSubmissionRefId();

    void setSubmissionRefId(String submissionRefId);

    DealTerms getDealTerms();

    void setDealTerms(DealTerms dealTerms);

    OverrideTerms getOverrideTerms();

    void setOverrideTerms(OverrideTerms overrideTerms);
}
