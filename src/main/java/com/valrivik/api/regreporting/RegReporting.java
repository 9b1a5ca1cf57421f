/*
 * Regulatory-reporting fields shared by a trade: identifiers, jurisdictions, collateralization,
 * flags, and the buyer, seller, FCM-facing and submitting parties. RegReportingDetails extends it
 * with report and deal data.
 */
package com.valrivik.api.regreporting;

import com.valrivik.shared.enumtype.CollateralizationTypeEnum;
import com.valrivik.shared.enumtype.JurisdictionEnum;

import java.util.Collection;
import java.util.Date;

/**
 * All fields required to do any regulatory reporting
 */
public interface RegReporting {
    Usi getUsi();
    Usi getFcmClientUsi();
    /**
     * Prior identifiers form a collection, so one trade can carry several earlier ones.
     */
    Collection<Usi> getPriorUsi();
    String getReportingCounterparty();
    Date getTradeExecutionTime();
    String getEventProcessingId();
    Collection<JurisdictionEnum> getJurisdiction();
    CollateralizationTypeEnum getCollateralization();
    @Deprecated
    Boolean getIsSefOrDcmTraded();
    Boolean getIsLargeNotional();
    /**
     * Buyer and seller use the richer RegReportingTradeParty, while the SDR submitter is a plain
     * RegReportingParty.
     */
    RegReportingTradeParty getBuyerParty();
    RegReportingTradeParty getSellerParty();
    RegReportingTradeParty getFcmFacingBuyerParty();
    RegReportingTradeParty getFcmFacingSellerParty();
    RegReportingParty getSdrSubmitter();
    Boolean getIsAtfReporter();
    Boolean getIsAtfTraded();
}
