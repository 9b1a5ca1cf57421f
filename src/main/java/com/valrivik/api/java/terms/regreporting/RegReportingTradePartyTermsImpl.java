/*
 * Holds one trade party's regulatory reporting data: beneficiary, trading capacity, non-disclosure
 * and reporting-obligation jurisdictions, the commercial-or-treasury flag, portfolio code, UTI
 * with its namespace, and collateralization. RegReportingTermsImpl nests up to four of these and
 * writes and reads them through toMessageAdapter and populate, which must use matching keys. Its
 * reporting obligations also feed the combined jurisdiction set built by the trade-level terms.
 */
package com.valrivik.api.java.terms.regreporting;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.regreporting.RegReportingTradePartyTerms;
import com.valrivik.shared.enumtype.CollateralizationTypeEnum;
import com.valrivik.shared.enumtype.JurisdictionEnum;
import com.valrivik.shared.enumtype.TradingCapacityEnum;

import java.util.Collection;
import java.util.HashSet;

import org.springframework.core.style.ToStringCreator;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/*
 * Implementation class for <code>RegReportingTradePartyTerms</code>.
 */
public class RegReportingTradePartyTermsImpl implements RegReportingTradePartyTerms, Messageable {

  /**
   * These are the message field names for this party object, and writer and reader share them. The
   * upper-case and camel-case spellings must stay exactly as they are for written messages to read
   * back.
   */
  private static final String TRADING_CAPACITY = "TRADING_CAPACITY";
  private static final String BENEFICIARY = "BENEFICIARY";
  private static final String COUNTERPARTY_NON_DISCLOSURE = "counterpartyNonDisclosure";
  private static final String IS_LINKED_TO_COMMERCIAL_OR_TREASURY = "IS_LINKED_TO_COMMERCIAL_OR_TREASURY";
  private static final String REPORTING_OBLIGATION = "reportingObligation";
  private static final String PORTFOLIO_CODE = "portfolioCode";
  private static final String UTI = "uti";
  private static final String UTI_NAMESPACE = "utiNamespace";
  private static final String COLLATERALIZATION = "collateralization";
   
  private String beneficiary;
  private TradingCapacityEnum tradingCapacityType;
  /**
   * Null or a collection; after populate reads a non-empty list, it is a HashSet without repeats.
   */
  private Collection<JurisdictionEnum> counterpartyNonDisclosure;
  private Boolean isLinkedToCommercialOrTreasury;
  /**
   * Read by the trade-level terms when merging jurisdictions; null and empty are both treated
   * there as having no obligations.
   */
  private Collection<JurisdictionEnum> reportingObligation;
  private String portfolioCode;
  private String uti;
  private String utiNamespace;
  private CollateralizationTypeEnum collateralization;
  
  @Override
  public String getBeneficiary() {
      return beneficiary;
  }
  
  public void setBeneficiary(String beneficiary) {
      this.beneficiary = beneficiary;
  }
  
  public TradingCapacityEnum getTradingCapacity() {
      return tradingCapacityType;
  }
  
  public void setTradingCapacity(TradingCapacityEnum tradingCapacityType) {
      this.tradingCapacityType = tradingCapacityType;
  }
  
  public Collection<JurisdictionEnum> getCounterpartyNonDisclosure() {
    return counterpartyNonDisclosure;
  }
  public void setCounterpartyNonDisclosure(
      Collection<JurisdictionEnum> counterpartyNonDisclosure) {
    this.counterpartyNonDisclosure = counterpartyNonDisclosure;
  }
  
  public Boolean getIsLinkedToCommercialOrTreasury() {
      return isLinkedToCommercialOrTreasury;
  }
  
  public void setIsLinkedToCommercialOrTreasury(Boolean isLinkedToCommercialOrTreasury) {
      this.isLinkedToCommercialOrTreasury = isLinkedToCommercialOrTreasury;
  }
  
  public Collection<JurisdictionEnum> getReportingObligation() {
    return reportingObligation;
  }
  
  public void setReportingObligation(Collection<JurisdictionEnum> reportingObligation) {
    this.reportingObligation = reportingObligation;
  }

  public String getUti() {
    return uti;
  }

  public void setUti(String uti) {
    this.uti = uti;
  }
  
  public String getUtiNamespace() {
    return utiNamespace;
  }

  public void setUtiNamespace(String utiNamespace) {
    this.utiNamespace = utiNamespace;
  }

  public String getPortfolioCode() {
    return portfolioCode;
  }

  public void setPortfolioCode(String portfolioCode) {
    this.portfolioCode = portfolioCode;
  }
  
  public CollateralizationTypeEnum getCollateralization() {
      return collateralization;
  }

  public void setCollateralization(CollateralizationTypeEnum collateralization) {
      this.collateralization = collateralization;
  }
  
  /**
   * Writes the scalar fields unconditionally and the two jurisdiction lists only when they have
   * entries, so an empty collection is never written.
   */
  @Override
  public void toMessageAdapter(MessageableWriter ma) {
      ma.setString(BENEFICIARY, this.beneficiary);
      ma.setLabeledEnum(TRADING_CAPACITY, this.tradingCapacityType);
      // Leaving out an empty list means the reader finds nothing under this key, and populate then
      // does not set the field.
      if (!CollectionUtils.isEmpty(this.counterpartyNonDisclosure)) {
        ma.setLabeledEnumList(COUNTERPARTY_NON_DISCLOSURE, this.counterpartyNonDisclosure);
      }
      if (!CollectionUtils.isEmpty(this.reportingObligation)) {
        ma.setLabeledEnumList(REPORTING_OBLIGATION, this.reportingObligation);
      }
      ma.setBoolean(IS_LINKED_TO_COMMERCIAL_OR_TREASURY, this.isLinkedToCommercialOrTreasury);
      ma.setString(PORTFOLIO_CODE, this.portfolioCode);
      ma.setString(UTI, this.uti);
      ma.setString(UTI_NAMESPACE, this.utiNamespace);
      ma.setLabeledEnum(COLLATERALIZATION, collateralization);
  }

  /**
   * Reads with the same keys toMessageAdapter writes. Unlike the trade-level terms, the two
   * jurisdiction fields are set only when the message has entries; otherwise they keep whatever
   * value they held before the call, while every other field is overwritten.
   */
  @Override
  public void populate(MessageableReader ma) {
      this.beneficiary = ma.getString(BENEFICIARY);
      this.tradingCapacityType = ma.getLabeledEnum(TRADING_CAPACITY, TradingCapacityEnum.class);
      Collection<JurisdictionEnum> cpyNonDisclosure = ma.getLabeledEnumList(COUNTERPARTY_NON_DISCLOSURE, JurisdictionEnum.class);
      // A non-empty list is copied into a HashSet, which removes repeated jurisdictions; with no
      // entries this assignment is skipped.
      if (!CollectionUtils.isEmpty(cpyNonDisclosure)) {
          this.counterpartyNonDisclosure = new HashSet<JurisdictionEnum>(cpyNonDisclosure);
      }
      Collection<JurisdictionEnum> reportingOb = ma.getLabeledEnumList(REPORTING_OBLIGATION, JurisdictionEnum.class);
      if (!CollectionUtils.isEmpty(reportingOb)) {
          this.reportingObligation = new HashSet<JurisdictionEnum>(reportingOb);
      }
      this.isLinkedToCommercialOrTreasury = ma.getBoolean(IS_LINKED_TO_COMMERCIAL_OR_TREASURY);
      this.portfolioCode = ma.getString(PORTFOLIO_CODE);
      this.uti = ma.getString(UTI);
      this.utiNamespace = ma.getString(UTI_NAMESPACE);
      this.collateralization = ma.getLabeledEnum(COLLATERALIZATION, CollateralizationTypeEnum.class);
  }

  /**
   * Builds the text with Spring's ToStringCreator, showing each jurisdiction collection as one
   * comma-separated value and only when it has entries; the other fields always appear, null or
   * not.
   */
  @Override
  public String toString() {
      ToStringCreator buf = new ToStringCreator(this);
      buf.append(BENEFICIARY, this.beneficiary);
      buf.append(TRADING_CAPACITY, this.tradingCapacityType);
      buf.append(IS_LINKED_TO_COMMERCIAL_OR_TREASURY, this.isLinkedToCommercialOrTreasury);
      if (!CollectionUtils.isEmpty(this.counterpartyNonDisclosure)) {
    	buf.append(COUNTERPARTY_NON_DISCLOSURE, StringUtils.collectionToCommaDelimitedString(this.counterpartyNonDisclosure));
      }
      if (!CollectionUtils.isEmpty(this.reportingObligation)) {
      	buf.append(REPORTING_OBLIGATION, StringUtils.collectionToCommaDelimitedString(this.reportingObligation));
      }
      buf.append(PORTFOLIO_CODE, this.portfolioCode);
      buf.append(UTI, this.uti);
      buf.append(UTI_NAMESPACE, this.utiNamespace);
      buf.append(COLLATERALIZATION, this.collateralization);
    
      return buf.toString();
  }

}
