/*
 * Describes one leg as an amount, a buyer and a seller, with two EnrichDealData properties named
 * DcmIa and FcmIa, and TrustedSourceTerms holds these legs in collections.
 */
package com.valrivik.api.terms;

import java.math.BigDecimal;

public interface TrustedSourceLegTerms {
    void setAmount(BigDecimal amount);

    void setBuyer(String buyer);

    void setSeller(String seller);

    void setDcmIaEnrichDealData(EnrichDealData enrichDealData);

    BigDecimal getAmount();

    String getBuyer();

    String getSeller();

    EnrichDealData getDcmIaEnrichDealData();

    public EnrichDealData getFcmIaEnrichDealData();

    public void setFcmIaEnrichDealData(EnrichDealData fcmIaEnrichDealData);

}
