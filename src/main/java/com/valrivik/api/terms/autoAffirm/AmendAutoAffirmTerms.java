/*
 * Extends the shared AutoAffirmTerms fields with a single AmendTerms value.
 */
package com.valrivik.api.terms.autoAffirm;

import com.valrivik.api.terms.AmendTerms;

public interface AmendAutoAffirmTerms extends AutoAffirmTerms{
    AmendTerms getAmendTerms();

    void setAmendTerms(AmendTerms amendTerms);
}
