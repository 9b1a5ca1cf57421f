/*
 * Declares getters over one DTCC message record: header, status and routing fields, own, old and
 * contra trade references, novation and post-trade amounts, clearing details, USI parts, and lists
 * of errors, trades, equities and rates. Amounts are BigDecimal. Most related values come as
 * separate currency, amount, party or scheme getters that callers read together. Some times are
 * returned as Date and others as plain String, so the return type decides whether a caller must
 * parse.
 */
package com.valrivik.api.dtcc;

import com.velterio.message.Messageable;
import com.valrivik.api.java.dtcc.ConfirmationReportData;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Core DTCC message attributes and needed foreign key associations
 */

public interface DtccMessage extends Messageable {

	/**
	 * Returns ConfirmationReportData from the api.java.dtcc package, not from this package.
	 */
	public ConfirmationReportData getConfirmationReportData();
	
	/**
	 * A numeric key, distinct from getMessageId and getFpmlHeaderMessageId, which both return
	 * strings.
	 */
	public Long getId();
	
	/**
	 * Returned as a Date, unlike the route and creation times below, which are strings the caller
	 * has to parse.
	 */
	public Date getMessageTime();
	
	public String getInquiryMessageId();
	
	public String getOtcRmVersion();
	
	public String getActivity();
	
	public String getStatus();
	
	public String getWarehouseStatus();
	
	public String getTransType();
	
	public String getProductType();
	
	/**
	 * Trade references come in groups of party ref, trade ref, supplement and DTCC TRI. The Your
	 * and Contra groups have all four; the Old group has no supplement.
	 */
	public String getYourPartyRef();

    public String getYourTradeRef();
    
    public String getYourTradeRefSupplement();

    public String getYourDtccTri();

    public String getOldPartyRef();

    public String getOldTradeRef();

    public String getOldDtccTri();

    public String getContraPartyRef();

    public String getContraTradeRef();
    
    public String getContraTradeRefSupplement();

    public String getContraDtccTri();

    /**
     * The second and third contra groups repeat the first contra group's four getters, with the
     * suffixes 2 and 3.
     */
    public String getContraPartyRef2();

    public String getContraTradeRef2();
    
    public String getContraTradeRefSupplement2();

    public String getContraDtccTri2();

    public String getContraPartyRef3();

    public String getContraTradeRef3();
    
    public String getContraTradeRefSupplement3();

    public String getContraDtccTri3();

    public String getMessageId();

    public String getRouteFrom();

    public String getRouteTo();

    /**
     * Routing has a from, a to and two hops, each hop being an address, a receive time and a
     * release time, all as strings.
     */
    public String getRouteAddress();

    public String getRouteReceiveTime();

    public String getRouteReleaseTime();

    public String getRouteAddress2();

    public String getRouteReceiveTime2();

    public String getRouteReleaseTime2();

    public String getWarehouseStatusReason();

    /**
     * The warehouse notional is split into a currency string, a BigDecimal amount and a Date.
     */
    public String getWarehouseNotionalCurrency();

    public BigDecimal getWarehouseNotionalAmount();

    public Date getWarehouseNotionalDate();

    public String getFpmlHeaderMessageId();

    public String getSentBy();

    public String getSendTo();

    public String getCreationTimestamp();

    // Portfolio Compression Novations
    public String getTransferor();

    /**
     * With getTransferor, names the novation parties: one transferor, one transferee and up to two
     * remaining parties.
     */
    public String getTransferee();

    public String getRemainingParty();

    public String getRemainingPartyTwo();

    public Date getNovationDate();

    /**
     * The novated amount is a currency string plus a separate BigDecimal; neither carries the
     * other.
     */
    public String getNovatedAmountCurrency();
    
    public BigDecimal getNovatedAmount();

    public String getFullFirstCalculationPeriod();

    public Date getPostTradeDate();

    public Date getPostTradeEffectiveDate();

    public String getFullTerminationApplicable();

    /**
     * Notional changes follow one pattern: decrease, increase and outstanding, each as a currency
     * string plus a BigDecimal amount.
     */
    public String getDecreaseInNotionalCurrency();

    public BigDecimal getDecreaseInNotionalAmount();

    public String getIncreaseInNotionalCurrency();

    public BigDecimal getIncreaseInNotionalAmount();

    public String getOutstandingNotionalCurrency();

    public BigDecimal getOutstandingNotionalAmount();

    /**
     * The payer, receiver, currency, amount and date from here on describe one post-trade payment
     * and are read together.
     */
    public String getPostTradePaymentPayer();

    public String getPostTradePaymentReceiver();

    public String getPostTradePaymentCurrency();

    public BigDecimal getPostTradePaymentAmount();

    public Date getPostTradePaymentDate();

    public Date getBackLoadEffectiveDate();

    public String getExitMessage();

    public String getExitAdditionalMessage();

    public String getDkReason();

    public String getTriChangeType();

    public Long getSearchResultTotal();

    public String getWorkflowTransType();

    public String getComments();
    
    /**
     * Own-side identity fields. The contra set below repeats these five, and the New and NewContra
     * sets repeat them as new values.
     */
    public String getSuperId();

    public String getDeskId();

    public String getEtradeId();

    public String getDesignatedParty();

    public String getBrokerName();

    public String getContraSuperId();

    public String getContraDeskId();

    public String getContraETradeId();

    public String getContraDesignatedParty();

    public String getContraBrokerName();

    
    /**
     * getNewComment is the new value for getComments, as each NewX getter is for the matching
     * getter above.
     */
    public String getNewComment();

    public String getNewSuperId();

    public String getNewDeskId();

    public String getNewETradeId();

    public String getNewDesignatedParty();

    public String getNewBrokerName();

    public String getNewContraSuperId();

    public String getNewContraDeskId();

    public String getNewContraETradeId();

    public String getNewContraDesignatedParty();

    public String getNewContraBrokerName();
    
    /**
     * Child lists. DtccError links back through getDtccMessage, so a message and its errors
     * reference each other.
     */
    public List<DtccError> getDtccErrors();
    
    public List<DtccTrade> getDtccTrades();
    
    public List<DtccEquity> getDtccEquities();
    
    public List<DtccRates> getDtccRates();
    
	// common id for exchange trades matched against each other
	public String getLinkId();
	
	/**
	 * A scheme string that qualifies getLinkId; the two are read as a pair.
	 */
	public String getLinkIdScheme();

	/**
	 * Five party slots, numbered 1 to 5, each as a plain string.
	 */
	public String getParty1();

	public String getParty2();

	public String getParty3();

	public String getParty4();

	public String getParty5();

	/**
	 * Integer-typed, unlike the Long getId, so its range is that of an int.
	 */
	public Integer getTzeroTransactionId();

	public Date getTradeDate();

	/**
	 * Unit and option counts follow the notional pattern of decrease, increase and outstanding, as
	 * BigDecimal quantities with no currency.
	 */
	public BigDecimal getDecreaseInNumberOfUnits();

	public BigDecimal getIncreaseInNumberOfUnits();

	public BigDecimal getOutstandingNumberOfUnits();

	public BigDecimal getDecreaseInNumberOfOptions();

	public BigDecimal getIncreaseInNumberOfOptions();

	public BigDecimal getOutstandingNumberOfOptions();

	public BigDecimal getPostTradeCommission();

	public String getPostTradeInitialPriceCurrency();

	public BigDecimal getPostTradeInitialPrice();

	/**
	 * This FX rate is read with the two currency getters that follow it.
	 */
	public BigDecimal getPostTradeInitialFxRate();

	public String getPostTradeInitialFxCurrency1();

	public String getPostTradeInitialFxCurrency2();

	public BigDecimal getPostAggregateAveragingPrice();

	/**
	 * The current independent amount comes as an amount, a currency, a percentage, a payer and a
	 * receiver.
	 */
	public BigDecimal getCurrentIndependentAmount();

	public String getCurrentIndependentAmountCcy();

	public BigDecimal getCurrentIndependentAmountPcnt();

	public String getCurrentIndependentAmountPayer();

	public String getCurrentIndependentAmountRecv();

	/**
	 * Block references exist for the own and the contra side, each as a trade ref and a party ref.
	 */
	public String getBlockTradeRef();

	public String getBlockPartyRef();

	public String getContraBlockTradeRef();

	public String getContraBlockPartyRef();

        /**
         * Inquiry fields give a reason, its Date, and a new party ref, trade ref and TRI.
         */
        public String getInquiryReason();

        public Date getInquiryReasonDate();

        public String getInquiryNewPartyRef();

        public String getInquiryNewTradeRef();

        public String getInquiryNewDTCCTRI();

        /**
         * A reservation is an id, a BigDecimal amount, a currency and an end time as a Date.
         */
        public String getReservationId();

        public BigDecimal getReservationAmount();

        public String getReservationCurrency();

        public Date getReservationEndTime();

        public BigDecimal getOpenNotionalAmount();

        public String getOpenNotionalCurrency();

        public String getOriginalTradeRefSupplement();

	public String getCashflowType();

	public Boolean getConfirmEligible();

	/**
	 * Each contra index and entity name or id is paired with its own scheme getter.
	 */
	public String getContraIndexName();

	public String getContraIndexNameScheme();

	public String getContraIndexId();

	public String getContraIndexIdScheme();

	public String getContraEntityName();

	public String getContraEntityNameScheme();

	public String getContraEntityId();

	public String getContraEntityIdScheme();

	public Date getContraIndexannexdate();

	public Date getMqEnqueueTime();
	
    // Clearing House Information
    /**
     * @return the clearing house
     */
    public String getClearingHouse();

    /**
     * @return the clearing broker
     */
    public String getClearingBroker();
    
    /**
     * @return the clearing customer
     */
    public String getClearingCustomer();

    /**
     * @return the customer side
     */
    public String getCustomerDirection();

    /**
     * @return the clearing indicator
     */
    public String getClearingIndicator();
    
    /**
     * @return the clearing transaction type
     */
    public String getClearingTransactionType();

    /**
     * @return the clearing reference ID1
     */
    public String getClearingRefId1();

    /**
     * @return the clearing reference ID2
     */
    public String getClearingRefId2();
    
    /**
     * The USI is split into a namespace and a transaction identifier, both returned as strings.
     */
    public String getUsiNamespace();
    
    public String getUsiTransactionIdentifier();
    
    
}
