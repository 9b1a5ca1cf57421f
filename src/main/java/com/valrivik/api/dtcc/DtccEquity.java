package com.valrivik.api.dtcc;

import com.velterio.message.Messageable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Core Equity attributes
 */

public interface DtccEquity extends Messageable {
	
	// Equity Option Styles
    public static final String OPTION_STYLE_AMERICAN = "American";
    /**
     * getOptionStyle returns a String, so compare it with these values using equals(). Using ==
     * tests identity, and it fails for equal text built at runtime, such as parsed input.
     */
    public static final String OPTION_STYLE_EUROPEAN = "European";
    public static final String OPTION_STYLE_BERMUDA = "Bermuda";
    
    // Equity Option Feature Styles
    public static final String FX_FEATURE_TYPE_CROSS_CURRENCY = "Cross-Currency";
    /**
     * These are the values for getFxFeatureType, and they are compared with equals() in the same
     * way. The hyphen counts, so "CrossCurrency" does not match FX_FEATURE_TYPE_CROSS_CURRENCY.
     */
    public static final String FX_FEATURE_TYPE_QUANTO = "Quanto";
    public static final String FX_FEATURE_TYPE_COMPOSITE = "Composite";
    
    /**
     * Return primary key
     *
     * @return primary key
     */
    public Long getId();
    
    /**
     * Get the message id of the dtcc message
     */
    public Integer getDTCCAuditId();
    
    // Trade Header attributes
    public String getTradeHeaderPartyRef();

    public String getTradeHeaderTradeRef();

    public String getTradeHeaderTradeRefSupplement();
    
    /**
     * java.util.Date is mutable and holds a time of day as well as a date. Changing a returned
     * instance could alter the value held here unless the implementation hands out a copy.
     */
    public Date getTradeDate();

    public Date getEffectiveDate();

    /**
     * From here on, amounts are BigDecimal. Compare them with compareTo, because equals also
     * compares scale: 1.0 and 1.00 are not equal under equals, but compareTo returns 0. Boolean
     * and Integer getters are boxed, so unboxing a null into a primitive throws
     * NullPointerException.
     */
    public String getSeller();
    public String getBuyer();
    // Transaction Type: Multi-Exchange_Index:Annex_Fallback

    public Boolean getMultipleExchangeIndexAnnexFallback();

    
    // Local Jurisdiction


    public String getLocalJurisdiction();
    
    // Early Termination Right

    public Boolean getEarlyTerminationRight();

    // Fully Funded
    
    public Boolean getFullyFunded();

    // Fully Funded Amount
    public BigDecimal getFullyFundedAmount();

    // Fully Funded Currency
    public String getFullyFundedCurrency();

    // Option Type
    
    public String getOptionType();
    
    // Strike Price
    
    public BigDecimal getStrikePrice();
    
    // Strike Currency
    
    public String getStrikeCurrency();
    
    // Strike Percentage
    
    public BigDecimal getStrikePercentage();
    
    // Number Of Options
    
    public BigDecimal getNumberOfOptions();
    
    // Exchange-Look-Alike
    
    public Boolean getExchangeLookAlike();
    
    // Option Entitlement
    
    public BigDecimal getOptionEntitlement();
    
    // Multiplier
    
    public BigDecimal getMultiplier();
    
    // Number Of Units

    public BigDecimal getNumberOfUnits();

    // Dividend Payout Ratio
    
    public BigDecimal getDividendPayoutRatio();
    
    // Instrument ID
    
    public String getInstrumentId();
    
    // Exchanges
    
    public String getExchanges();
    
    // Related Exchanges
    
    public String getRelatedExchanges();
    
    // Exchange Traded Contract
    
    public String getExchangeTradedContract();
    
    // Exchange Traded Multiplier
    
    public Integer getExchangeTradedMultiplier();
    
    // Option Style
    
    public String getOptionStyle();
    
    // Automatic Exercise
    
    public Boolean getAutomaticExercise();
    
    //Settlement Currency
    
    public String getSettlementCurrency();
    
    //Settlement Method
    
    public String getSettlementMethod();
    
    // Settlement Electing Party
    
    public String getSettlementElectingParty();
    
    //Expiration Date
    
    public Date getExpirationDate();
    
    // Commencement Date
    
    public Date getCommencementDate();
    
    // Integral Multiple Exercise
    
    public BigDecimal getIntegralMultipleExercise();
    
    // Minimum Number Of Options
    
    public BigDecimal getMinimumNumberofOptions();
    
    // Bermuda Exercise Dates
    
    public String getBermudaExerciseDates();
    
    // Settlement Date
    
    public Integer getSettlementDate();
    
    // Valuation Date
    
    public Date getValuationDate();
    
    // Valuation Dates

    public String getValuationDates();    
    
    // Averaging Dates
    
    public String getAveragingDates();
    
    // Futures Price Valuation
    
    public Boolean getFuturesPriceValuation();
    
    // Option Price Valuation
    
    public Boolean getOptionsPriceValuation();
    
    // FX Reference Currency 
    
    public String getFxReferenceCurrency();
    
    // FX Feature Type
    
    public String getFxFeatureType();
    
    // FX Rate Source
    
    public String getFxRateSource();
    
    // FX Rate Source Page
    
    public String getFxRateSourcePage();
    
    // FX Rate Source Page Heading
    
    public String getFxRateSourcePageHeading();
    
    // FX Rate Source2
    
    public String getFxRateSource2();
    
    // FX Rate Source Page2
    
    public String getFxRateSourcePage2();
    
    // FX Rate Source Page Heading2
    
    public String getFxRateSourcePageHeading2();
    
    // FX Fixing Time
    
    public String getFxFixingTime();
    
    // FX Business Days
    
    public String getFxBusinessDays();
    
    // FX Rate
    
    public BigDecimal getFxRate();
    
    // Premium Payer
    
    public String getPremiumPayer();
    
    // Premium Receiver
    
    public String getPremiumReceiver();
    
    // Premium Currency
    
    public String getPremiumCurrency();
    
    // Premium Amount
    
    public BigDecimal getPremiumAmount();
    
    // Premium Payment Date
    
    public Date getPremiumPaymentDate();

    // Rule15a6
    
    public Boolean getRule15a6();
    
    // Strike Date
    
    public Date getStrikeDate();
    
    // Equity Amount Payer
    
    public String getEquityAmountPayer();
    
    // Equity Amount Receiver
    
    public String getEquityAmountReceiver();
    
    // Equity Notional Amount
    
    public BigDecimal getEquityNotionalAmount();
    
    // Equity Notional Currency
    
    public String getEquityNotionalCurrency();
    
    // Return Type
    
    public String getReturnType();
    
    // Dividend Reinvestment
    
    public Boolean getDividendReinvestment();
    
    // Dividend Amount

    public String getDividendAmount();
    
    // Dividend Payment Date Reference
    
    public String getDividendPaymentDateReference();
    
    // Dividend Payment Date Offset

    public Integer getDividendPaymentDateOffset();    
    
    // Dividend Period
    
    public String getDividendPeriod();

    // Final Price Default Election
    
    public String getFinalPriceDefaultElection();
    
    // Commission
    
    public BigDecimal getCommission();
    
    // Initial Price Currency
    
    public String getInitialPriceCurrency();
    
    // Initial Price Amount
    
    public BigDecimal getInitialPriceAmount();
    
    // Initial Fx Rate
    
    public BigDecimal getInitialFxRate();
    
    // Gross Price Currency
    
    public String getGrossPriceCurrency();
    
    // Equity Notional Reset
    
    public Boolean getEquityNotionalReset();
    
    // Floating Amount Payer
    
    public String getFloatingAmountPayer();
    
    // Floating Amount Receiver

    public String getFloatingAmountReceiver();   
    
    // Float Payment Dates
    
    public String getFloatPaymentDates();

    // Float Pay Business Day Convention
    
    public String getFloatPayBusinessDayConvention();

    // Float Business Days
    
    public String getFloatBusinessDays();
    
    // Floating Rate Option
    
    public String getFloatingRateOption();
    
    // Floating Rate Tenor
    
    public Integer getFloatingRateTenor();
    
    // Floating Rate Tenor Period
    
    public String getFloatingRateTenorPeriod();
    
    // Floating Rate Spread
    
    public BigDecimal getFloatingRateSpread();
    
    // Float Day Count Fraction
    
    public String getFloatDayCountFraction();
    
    // Options Exchange Dividends

    public Boolean getOptionsExchangeDividends();
    
    // Observation Start Date
    
    public Date getObservationStartDate();
    
    // All Dividends
    
    public Boolean getAllDividends();
    
    // Initial Level
    
    public BigDecimal getInitialLevel();
    
    // Closing Level
    
    public Boolean getClosingLevel();
    
    // Expiring Contract Level
    
    public Boolean getExpiringContractLevel();
    
    // Variance Amount
    
    public BigDecimal getVarianceAmount();
    
    // Variance Amount Currency
    
    public String getVarianceAmountCurrency();
    
    // Variance Strike Price
    
	public BigDecimal getVarianceStrikePrice();
    
    // Expected N
	
	public Integer getExpectedN();
    
    // Variance Cap Applicable
	
	public Boolean getVarianceCapApplicable();
    
    // Variance Cap Amount
	
	public BigDecimal getVarianceCapAmount();
    
    // Dividend Amount Payer

    public String getDividendAmountPayer();   
    
    // Dividend Amount Receiver

    public String getDividendAmountReceiver();
    
    // Dividend Periods Count

    public Integer getDividendPeriodsCount();   
    
    // Dividend Periods Start

    public String getDividendPeriodsStart();

    // Dividend Periods End
    
    public String getDividendPeriodsEnd();
    
    // Dividend Periods Fixed Strike
    public String getDividendPeriodsFixedStrike();
    
    // Dividend Amount Payment Dates
    
    public String getDividendAmountPaymentDates();

    // Declared Cash Dividend Percent
    public BigDecimal getDeclaredCashDividendPercent();
    
    // Declared Cash Equivalent Dividend Percent
    public BigDecimal getDeclaredCashEquivDividendPcnt();
    
    //Fixed Amount Payer

    public String getFixedAmountPayer();   
    
    // Fixed Amount Receiver

    public String getFixedAmountReceiver();    
    
    //Independent Amount Payer

    public String getIndependentAmountPayer();   
    
    // Independent Amount Receiver

    public String getIndependentAmountReceiver();   
    
    // Independent Amount Percent

    public BigDecimal getIndependentAmountPercent();   
    
    //Independent Amount

    public String getIndependentAmount();   
    
    // Independent Amount Currency

    public String getIndependentAmountCurrency();   
 
    // Master Confirm Type

    public String getMasterConfirmType();   
 
    // Master Confirm Date

    public Date getMasterConfirmDate();
    
    // Master Confirm Annex Date
    
    public Date getMasterConfirmAnnexDate();
    
    // Contractual Terms Supplements
    
    public String getContractualTermsSupplements();
    
    // Contractual Terms Publication Date
    
    public Date getContractualTermsPublicationDate();
}
