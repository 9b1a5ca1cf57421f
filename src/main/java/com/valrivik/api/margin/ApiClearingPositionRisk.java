/*
 * Risk for one position inside a clearing risk factor. It lists the deals that make it up and the
 * CDS instrument held, with PV, notional, loss-given-default and up/down spread-response figures.
 */
package com.valrivik.api.margin;

import com.valrivik.api.terms.CDSTerms;

import java.math.BigDecimal;
import java.util.List;

public interface ApiClearingPositionRisk {
    List<ApiClearingDealRisk> getDeals();
    BigDecimal getRiskyPV01();
    BigDecimal getPremiumLegPV();
    BigDecimal getPosition();
    String getPositionName();
    BigDecimal getSpreadResponseUpPreDecomp();
    BigDecimal getSpreadResponseDownPreDecomp();
    BigDecimal getSpreadResponseUpPostDecomp();
    BigDecimal getSpreadResponseDownPostDecomp();
    BigDecimal getLossGivenDefault();
    BigDecimal getNotionalNet();
    BigDecimal getNotionalNetOTR();
    String getClearingEligibleCreditId();
    CDSTerms getInstrument();
    BigDecimal getCleanPriceMarkToMarket();
}
