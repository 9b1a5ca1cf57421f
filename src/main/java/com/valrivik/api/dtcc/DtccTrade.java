/*
 * Declares a read-only view of one credit trade record: identifiers and trade dates, the seller
 * and buyer, the reference entity, obligation or index being traded, the initial, single and
 * periodic payment terms, the calculation agent, collateral amounts and the governing master
 * agreement and confirmation. It declares only getters and three constants, so every getter's
 * value comes from an implementation, and nothing here checks that related fields agree with each
 * other. Most Javadoc comments give the dotted path in the trade message that a getter matches.
 * Several getters share one path, such as the three instrument id getters and the three
 * additional-term getters, so the path alone does not tell them apart. All return types are
 * references (Long, BigDecimal, Date, String, Boolean), so any getter can return null.
 */
package com.valrivik.api.dtcc;

import com.velterio.message.Messageable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A DTCC TRI trade in the real-time API.
 */
public interface DtccTrade extends Messageable {

  /**
   * These are three fixed strings whose names pair them with getReferenceObligationType, which is
   * documented only as a static value; the interface itself never links them. The getter returns a
   * String, so compare with equals, for example
   * REFERENCEOBLIGATIONTYPE_LOAN.equals(trade.getReferenceObligationType()), which also gives
   * false rather than throwing when the getter returns null. Using == compares object identity and
   * can fail for equal text.
   */
  public static final String REFERENCEOBLIGATIONTYPE_BOND = "Bond";
  /**
   * Interface fields are implicitly public static final, and these String literals are
   * compile-time constants that javac inlines into the classes that use them, so changing a value
   * means recompiling those classes as well.
   */
  public static final String REFERENCEOBLIGATIONTYPE_MORTGAGE = "Mortgage";
  public static final String REFERENCEOBLIGATIONTYPE_LOAN = "Loan";

  /** The internal DTCC TRI id. */
  public Long getId();

  /**
   * Returns a free-form String whose allowed values the interface does not name, so callers should
   * not assume a fixed set and should expect null. Unlike most getters here, it has no path
   * comment linking it to a field of the trade message.
   */
  public String getAssignmenToOldOrNew();
  
  /**
   * trade.indicateReference.partyReference.href
   * Reference number of counterparty.
   */
  public String getTradeHeaderPartyRef();
  
  /**
   * trade.indicateReference.tradeRidentifier.href
   * Reference of trade within counterparty's book.
   */
  public String getTradeHeaderTradeRef();

  /**
   * trade.indicateReference.tradeRidentifier.tradeReferenceIdSupplement.value
   * Supplement of trade within counterparty's book.
   */
  public String getTradeHeaderTradeRefSupplement();

  /**
   * trade.indicateReference.tradeRidentifier.tradeRidentifier.value
   * DTCC's unique trade id.
   */
  public String getTradeHeaderDtccTri(); 
  
  /**
   * trade.indicateReference.tradeIdentifier.tradeDate
   */
  public Date getTradeDate();

  /**
   * trade.indicateReference.productType
   */
  public String getProductType();

  /**
   * trade.indicateReference.productId
   */
  public String getProductId();

  /**
   * trade.indicateReference.effectiveDate.dateValue
   * Effective date.
   */
  public Date getEffectiveDate();

  /**
   * trade.indicateReference.terminationDate.dateValue
   * Termination date.
   */
  public Date getScheduledTermDate();

  /**
   * trade.indicateReference.party.partyReference[id=seller].href
   * Seller aka fixed rate payer.
   */
  public String getSeller();

  /**
   * trade.indicateReference.party.partyReference[id=buyer].href
   * Buyer aka floating rate payer
   */
  public String getBuyer();

  /**
   * trade.indicateReference.businessCenters.businessCenter
   * Holidays that need to be adjusted for.
   */
  public String getBusinessCenters();

  /**
   * trade.indicateReference.additionalTerm
   * Additional DTCC terms 
   */
  public String getAdditionalTerm();
  
  /**
   * trade.indicateReference.additionalTerm
   * Additional DTCC terms 
   */
  public String getAdditionalTerm2();

  /**
   * trade.indicateReference.additionalTerm
   * Additional DTCC terms 
   */  
  public String getModifiedEquityDelivery();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceEntity.entityName.value
   */
  public String getEntityName();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceEntity.entityName.programName
   */
  public String getEntityNameScheme();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceEntity.entityId.value
   */
  public String getEntityId();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceEntity.entityId.programName
   */
  public String getEntityIdScheme();

  /**
   * trade.indicateReference.generalTerms.referenceInformation.referencePrice.value
   */
  public BigDecimal getReferencePrice();

  /**
   * trade.indicateReference.generalTerms.referenceInformation.referencePolicyApplicable.value
   */
  public String getReferencePolicyApplicable();
  
  /**
   * Secured List Applicable
   */
  public String getSecuredListApplicable();
  
  /**
   * Static value.
   */
  public String getReferenceObligationType();

  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.primaryObligor.instrumentId.value
   */
  public String getInstrumentId();

  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.primaryObligor.instrumentId.programName
   */
  public String getInstrumentIdScheme();

  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.primaryObligor.instrumentId.value
   */
  public String getInstrumentId2();

  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.primaryObligor.instrumentId.programName
   */
  public String getInstrumentIdScheme2();

  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.primaryObligor.instrumentId.value
   */
  public String getInstrumentId3();

  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.primaryObligor.instrumentId.programName
   */
  public String getInstrumentIdScheme3();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.obligationAgent.partyReference.name
   */  
  public String getObligationInsurerName();

  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.obligationTerm.finalMaturity.dateValue
   */  
  public Date getObligationMaturity();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.paymentFrequency.value
   */  
  public Long getObligationPaymentFrequency();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.paymentFrequency.period
   */  
  public String getObligationPaymentPeriod();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.originalPrincipalAmount.value
   */  
  public BigDecimal getObligationOriginalPrincipalAmt();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.initialFactor.value
   */  
  public BigDecimal getObligationInitialFactor();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.sector.value
   */  
  public String getObligationSector();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.borrower.value
   */
  public String getObligationBorrower();
    
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.facilityType.value
   */
  public String getObligationFacilityType();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.referenceObligation.creditAgreementDate.dateValue
   */
  public Date getObligationCreditAgreementDate();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.underlyer.index.name
   */
  public String getIndexName();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.underlyer.index.name
   */ 
  public String getIndexNameScheme();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.underlyer.index.indexId.value
   */  
  public String getIndexId();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.underlyer.index.indexId.programName
   */    
  public String getIndexIdScheme();
  
  /**
   * trade.indicateReference.generalTerms.referenceInformation.underlyer.index.indexAnnexDate.dateValue
   */  
  public Date getIndexAnnexDate();
    
  /**
   * trade.indicateReference.generalTerms.referenceInformation.attachmentPoint.value
   */
  public BigDecimal getTrancheAttachmentPoint();

  /**
   * trade.indicateReference.generalTerms.referenceInformation.exhaustionPoint.value
   */
  public BigDecimal getTrancheExhaustionPoint();

  /**
   * trade.indicateReference.settlementInformation.settleIdentityMatrixSource.value
   */
  public String getSettleIdentityMatrixSrc();

  /**
   * trade.indicateReference.settlementInformation.settleIdentityMatrixDate.dateValue
   */
  public Date getSettleIdentityMatrixDate();

  /**
   * trade.indicateReference.initialPayment.payerReference.href
   */
  public String getInitialPaymentPayer();

  /**
   * trade.indicateReference.initialPayment.receiverReference.href
   */
  public String getInitialPaymentReceiver();

  /**
   * trade.indicateReference.initialPayment.paymentDate.unadjustedDate
   */
  public Date getInitialPaymentDate();

  /**
   * trade.indicateReference.initialPayment.paymentAmount.currency
   */
  public String getInitialPaymentCurrency();

  /**
   * trade.indicateReference.initialPayment.paymentAmount.amount
   */
  public BigDecimal getInitialPaymentAmount();

  /**
   * trade.indicateReference.singlePayment.specifiedPrice.price.paymentAmount.paymentDate
   */
  public Date getSinglePaymentDate();

  /**
   * trade.indicateReference.singlePayment.specifiedPrice.price.paymentAmount.currency
   */
  public String getSinglePaymentCurrency();

  /**
   * trade.indicateReference.singlePayment.specifiedPrice.price.paymentAmount.amount
   */
  public BigDecimal getSinglePaymentAmount();

  /**
   * trade.indicateReference.periodicPayment.paymentFrequency.value
   */
  public Long getPeriodicPaymentFrequency();

  /**
   * trade.indicateReference.periodicPayment.paymentFrequency.period
   */
  public String getPeriodicPaymentPeriod();

  /**
   * trade.indicateReference.periodicPayment.calculationPeriodDatesAdjustments.calculationPeriodStartDate.unadjustedDate
   */
  public Date getFirstPeriodStartDate();

  /**
   * First payment date of the periodic payment.
   */
  public Date getFirstPaymentDate();

  /**
   * trade.indicateReference.periodicPayment.paymentDatesAdjustments.resetsAndPaymentDatesAdjustments.dateRollAheadConvention.rollType
   */
  public String getRollConvention();

  /**
   * trade.indicateReference.periodicPayment.fixedRate.value
   */
  public BigDecimal getFixedRate();

  /**
   * Applicable or Not applicable
   */
  public String getPaymentDelayApplicable();

  /**
   * This is the currency of the value returned by getCalculationAmount. The two are separate
   * getters, so nothing forces a non-null amount to come with a non-null currency, and code that
   * reads one should check the other.
   */
  public String getCalculationAmountCurrency();

  /**
   * Test equality with compareTo rather than equals. new BigDecimal("1000000.00").equals(new
   * BigDecimal("1000000")) is false because the scales differ (2 and 0), while compareTo returns
   * 0. The interface states no range or sign for this amount.
   */
  public BigDecimal getCalculationAmount();

  /**
   * Yes or No
   */
  public String getRestructuringApplicable();

  /**
   * Returned as a single String rather than a collection. The interface gives no format or set of
   * allowed values, and unlike several flags nearby it is not documented as Yes or No.
   */
  public String getObligationsExcluded();

  /**
   * Also a plain String with no documented value set, so its format is fixed only by the
   * implementation that fills it.
   */
  public String getObligationsDesignatedPriority();

  /**
   * Yes or No
   */
  public String getInterestShortFallApplicable();

  /**
   * Typed as String, not as a number. A caller that needs a numeric cap has to parse it and handle
   * text that does not parse, since no format is declared.
   */
  public String getInterestShortFallCap();

  /**
   * Yes or No
   */
  public String getIntShortFallCompApplicable();

  /**
   * A plain String with no documented value set. Nothing in the interface ties it to
   * getInterestShortFallApplicable, so nothing stops it from being filled while that flag says No,
   * or the reverse.
   */
  public String getInterestShortFallRateSource();

  /**
   * Yes or No
   */
  public String getStepUpProvisionApplicable();

  /**
   * Yes or No
   */
  public String getWacCapIntProvisionApplicable();

  /**
   * trade.indicateReference.calculationAgent.calculationAgentPartyReference.href
   */
  public String getCalculationAgentPartyRef();

  /**
   * trade.indicateReference.calculationAgent.calculationAgentParty.value
   */
  public String getCalculationAgentParty();

  /**
   * trade.indicateReference.calculationAgent.calculationAgentCity.value
   */
  public String getCalculationAgentCity();

  /**
   * trade.indicateReference.collateral.independentAmounts.payerPartyReference.href
   */
  public String getIndependentAmountPayer();

  /**
   * trade.indicateReference.collateral.independentAmounts.receiverPartyReference.href
   */
  public String getIndependentAmountReceiver();

  /**
   * trade.indicateReference.collateral.independentAmounts.independentAmount.paymentAmount.amount
   */
  public BigDecimal getIndependentAmountPercent();

  /**
   * trade.indicateReference.governingAgreements.masterAgreement.masterAgreementType.value
   */
  public String getMasterAgreementType();

  /**
   * trade.indicateReference.governingAgreements.masterAgreement.masterAgreementDate.dateValue
   */
  public Date getMasterAgreementDate();

  /**
   * trade.indicateReference.governingAgreements.masterConfirmation.masterConfirmationType.value
   */
  public String getMasterConfirmType();

  /**
   * trade.indicateReference.governingAgreements.masterConfirmation.masterConfirmationDate.dateValue
   */
  public Date getMasterConfirmDate();

  /**
   * trade.indicateReference.governingAgreements.masterConfirmation.masterConfirmationAnnexDate.dateValue
   */
  public Date getMasterConfirmAnnexDate();

  /**
   * trade.indicateReference.governingAgreements.masterConfirmation.contractualSupplement.value
   */
  public String getContractualSupplement();

  /**
   * trade.indicateReference.governingAgreements.masterConfirmation.matrixPublicationDate.dateValue
   */
  public Date getMatrixPublicationDate();

  /**
   * trade.indicateReference.governingAgreements.masterConfirmation.matrixType.value
   */
  public String getMatrixTerm();

  /**
   * trade.indicateReference.governingAgreements.masterConfirmation.contractualDefinitions.definitionsVersion.value
   */
  public String getContractualDefinition();

  /**
   * trade.indicateReference.governingAgreements.masterConfirmation.contractualDefinitions.publicationDate.dateValue
   */
  public Date getContractualTermsPubDate();

  /**
   * trade.indicateReference.governingAgreements.masterConfirmation.contractualDefinitions.definitionsType.value
   */
  public String getContractualTermsType();

  /**
   * Returned as a BigDecimal with no stated range, scale or unit, so callers must not infer one
   * from this interface. Use compareTo rather than equals when comparing it, because equals also
   * compares scale.
   */
  public BigDecimal getRecoveryFactor();

  /**
   * A Boolean wrapper has three states: TRUE, FALSE and null. Writing if
   * (trade.getFixedSettlement()) auto-unboxes the value and throws NullPointerException when it is
   * null, while Boolean.TRUE.equals(trade.getFixedSettlement()) treats null as false.
   */
  public Boolean getFixedSettlement();

  /**
   * Returned as a String with no documented format. Like getRecoveryFactor and getFixedSettlement,
   * it has no path comment tying it to a field of the trade message.
   */
  public String getPortfolioCode();

}
