/*
 * Extends AutoAffirmTerms with a BlockTerms value for new-deal auto-affirm requests.
 */
package com.valrivik.api.terms.autoAffirm;

import com.valrivik.api.terms.BlockTerms;

public interface NewDealAutoAffirmTerms extends AutoAffirmTerms {

    BlockTerms getBlockTerms();

    void setBlockTerms(BlockTerms blockTerms);

}
