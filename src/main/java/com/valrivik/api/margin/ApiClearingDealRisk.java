/*
 * One deal inside a clearing position, with its id, amount and CDS terms.
 */
package com.valrivik.api.margin;

import com.valrivik.api.terms.CDSTerms;

import java.math.BigDecimal;

public interface ApiClearingDealRisk {
    String getDealId();
    BigDecimal getAmount();
    CDSTerms getDealTerms();
}
