/*
 * Mutable reporting attributes for one side of a trade. RegReportingTerms holds these in its
 * buyer, seller and FCM-facing slots, so one interface serves all four roles.
 */
package com.valrivik.api.terms.regreporting;

import com.valrivik.shared.enumtype.CollateralizationTypeEnum;
import com.valrivik.shared.enumtype.JurisdictionEnum;
import com.valrivik.shared.enumtype.TradingCapacityEnum;

import java.util.Collection;

public interface RegReportingTradePartyTerms {

  public void setBeneficiary(String beneficiary);

  public String getBeneficiary();

  public void setTradingCapacity(TradingCapacityEnum tradingCapacity);

  public TradingCapacityEnum getTradingCapacity();

  /**
   * Non-disclosure and reporting obligation are both collections of JurisdictionEnum, so a party
   * can carry a different set of jurisdictions for each.
   */
  public void setCounterpartyNonDisclosure(Collection<JurisdictionEnum> counterpartyNonDisclosure);

  public Collection<JurisdictionEnum> getCounterpartyNonDisclosure();

  /**
   * Boxed Boolean, so null is possible alongside true and false.
   */
  public void setIsLinkedToCommercialOrTreasury(Boolean isLinkedToCommercialOrTreasury);

  public Boolean getIsLinkedToCommercialOrTreasury();

  public void setReportingObligation(Collection<JurisdictionEnum> reportingObligation);

  public Collection<JurisdictionEnum> getReportingObligation();

  public void setPortfolioCode(String portfolioCode);

  public String getPortfolioCode();

  public CollateralizationTypeEnum getCollateralization();

  public void setCollateralization(CollateralizationTypeEnum collateralization);

}
