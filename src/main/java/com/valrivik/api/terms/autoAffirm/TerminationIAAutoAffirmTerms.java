/*
 * Wraps a full TerminationTerms object on top of the shared AutoAffirmTerms fields for the IA
 * variant.
 */
package com.valrivik.api.terms.autoAffirm;

import com.valrivik.api.terms.TerminationTerms;

public interface TerminationIAAutoAffirmTerms extends AutoAffirmTerms {

    TerminationTerms getTerminationTerms();

    void setTerminationTerms(TerminationTerms terminationTerms);
}
