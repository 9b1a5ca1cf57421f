/*
 * Wraps a full NovationTerms object on top of the shared AutoAffirmTerms fields for the IA
 * variant.
 */
package com.valrivik.api.terms.autoAffirm;

import com.valrivik.api.terms.NovationTerms;

public interface NovationIAAutoAffirmTerms extends AutoAffirmTerms {

    NovationTerms getNovationTerms();

    void setNovationTerms(NovationTerms novationTerms);
}
