/*
 * Mutable regulatory reporting attributes of one trade: USI and its namespace, execution time,
 * jurisdictions, collateralization, event processing id and a large-notional flag. Party-level
 * detail sits in four RegReportingTradePartyTerms slots (buyer, seller, and FCM-facing buyer and
 * seller), so each side's reporting data lives in its own object.
 */
package com.valrivik.api.terms.regreporting;

import com.valrivik.shared.enumtype.CollateralizationTypeEnum;
import com.valrivik.shared.enumtype.JurisdictionEnum;

import java.util.Collection;
import java.util.Date;

public interface RegReportingTerms {

  public void setUsiNamespace(String usiNamespace);

  public String getUsiNamespace();

  public void setUsi(String usi);

  public String getUsi();

  public void setTradeExecutionTime(Date tradeExecutionTime);

  public Date getTradeExecutionTime();

  public void setJurisdiction(Collection<JurisdictionEnum> jurisdiction);

  public Collection<JurisdictionEnum> getJurisdiction();

  /**
   * Collateralization also appears on each RegReportingTradePartyTerms; this interface does not
   * say which value applies when both are set.
   */
  public CollateralizationTypeEnum getCollateralization();

  public void setCollateralization(CollateralizationTypeEnum collateralization);

  public String getEventProcessingId();

  public void setEventProcessingId(String eventProcessingId);

  /**
   * Boxed Boolean, so the flag has three states: true, false, or null when unset.
   */
  public Boolean getIsLargeNotional();

  public void setIsLargeNotional(Boolean isLargeNotional);

  public RegReportingTradePartyTerms getBuyerRegReportingTradePartyTerms();

  public void setBuyerRegReportingTradePartyTerms(RegReportingTradePartyTerms buyerRegReportingTradePartyTerms);

  public RegReportingTradePartyTerms getSellerRegReportingTradePartyTerms();

  public void setSellerRegReportingTradePartyTerms(RegReportingTradePartyTerms sellerRegReportingTradePartyTerms);

  public RegReportingTradePartyTerms getFcmFacingBuyerRegReportingTradePartyTerms();

  public void setFcmFacingBuyerRegReportingTradePartyTerms(RegReportingTradePartyTerms fcmFacingBuyerRegReportingTradePartyTerms);

  public RegReportingTradePartyTerms getFcmFacingSellerRegReportingTradePartyTerms();

  public void setFcmFacingSellerRegReportingTradePartyTerms(RegReportingTradePartyTerms fcmFacingSellerRegReportingTradePartyTerms);

}
