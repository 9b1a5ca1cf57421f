/*
 * Buyer- or seller-side party. It adds sector, EEA and EU status, clearing-threshold flags,
 * trading capacity, beneficiary, portfolio code and jurisdiction-based disclosure and reporting
 * settings.
 */
package com.valrivik.api.regreporting;

import com.valrivik.shared.enumtype.CollateralizationTypeEnum;
import com.valrivik.shared.enumtype.CorporateSectorEnum;
import com.valrivik.shared.enumtype.JurisdictionEnum;
import com.valrivik.shared.enumtype.TradingCapacityEnum;

import java.util.Collection;

/**
 * All fields required to do any regulatory reporting
 */
public interface RegReportingTradeParty extends RegReportingParty {
    CorporateSectorEnum getCorporateSector();
    Boolean getIsEea();
    Boolean getIsClearingThresholdApplicable();
    Boolean getIsLinkedToCommercialOrTreasury();
    Boolean getIsEuFinancialEntity();
    String getBeneficiary();
    TradingCapacityEnum getTradingCapacity();
    /**
     * Both collections hold jurisdictions, so a party can have non-disclosure or a reporting
     * obligation in several at once.
     */
    Collection<JurisdictionEnum> getCounterpartyNonDisclosure();
    Collection<JurisdictionEnum> getReportingObligation();
    String getPortfolioCode();
    CollateralizationTypeEnum getCollateralization();
}
