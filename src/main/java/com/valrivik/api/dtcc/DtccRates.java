package com.valrivik.api.dtcc;

import com.velterio.message.Messageable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Core Rates attributes
 */

public interface DtccRates  extends Messageable {

	// Exercise-related definitions
	public static final String ETCTYPE_OPTIONAL = "Optional";
	/**
	 * This is a value for getETCExerciseRights, and ETCTYPE_OPTIONAL above is a value for
	 * getETCType. Both getters return String, so compare with equals().
	 */
	public static final String EXERCISERIGHTS = "Both";
	/**
	 * These are the same three style names, with the same text, as in DtccEquity, so either
	 * interface's constant matches: both OPTION_STYLE_AMERICAN constants equal "American". They
	 * are values for getETCOptionStyle and getCancelOptionStyle. One type cannot implement both
	 * interfaces, because getIndependentAmount returns BigDecimal here and String in DtccEquity,
	 * and the compiler rejects that clash.
	 */
	public static final String OPTION_STYLE_AMERICAN = "American";
	public static final String OPTION_STYLE_EUROPEAN = "European";
	public static final String OPTION_STYLE_BERMUDA = "Bermuda";
	/**
	 * These are values for getETCCashSettleMethod and getSwaptionCashSettleMethod. The two
	 * ParYieldCurve values differ only in their endings, Adjusted and Unadjusted, so a prefix or
	 * contains test would confuse them; use equals().
	 */
	public static final String CASHSETTLEMETHOD_CASHPRICE = "CashPrice";
	public static final String CASHSETTLEMETHOD_CASHPRICEALTERNATE = "CashPriceAlternate";
	public static final String CASHSETTLEMETHOD_PARYIELDCURVEADJUSTED = "ParYieldCurveAdjusted";
	public static final String CASHSETTLEMETHOD_ZEROCOUPONYIELDADJUSTED = "ZeroCouponYieldAdjusted";
	public static final String CASHSETTLEMETHOD_PARYIELDCURVEUNADJUSTED = "ParYieldCurveUnadjusted";
	
	/**
	 * These are values for getSwaptionExerciseProcedure. The related
	 * getSwaptionAutoExerciseThreshold counts basis points, so 25 means 0.25%.
	 */
	public static final String SWAPTIONEXERCISEPROCEDURE_AUTOMATIC = "Automatic";
	public static final String SWAPTIONEXERCISEPROCEDURE_MANUAL = "Manual";

    /**
     * Return primary key
     *
     * @return primary key
     */
	public Long getId();

    /**
     * Retrieve DTCC Audit Id
     */
	public Integer getDTCCAuditId();
	
	/**
	 * Assignment occurred as "OLD" or "NEW" in journal log
	 */
	public String getAssignmentOldorNew();

	/**
	 * Trade Header Party Reference
	 */
	public String getHeaderPartyRef();


	/**
	 * Trade Header Trade Reference
	 */
	public String getHeaderTradeRef();

	/**
	 * Trade Header Trade Reference Supplement
	 */
	public String getHeaderTradeRefSupplement();
	
    /**
     * Trade Date
     */
	public Date getTradeDate();

    /**
     * Effective Date
     */
    public Date getEffectiveDate();

    /**
     * Float Payer
     */
    public String getFloatPayer();

    /**
     * Float Receiver
     */
    public String getFloatReceiver();
    
    /**
     * Inflation Formula
     */
    public String getInflationFormula();

    /**
     * Termination Date
     */
    public Date getTerminationDate();

    /**
     * Termination Date Business Day Convention
     */
    public String getTerminationDateBusDayConv();

    /**
     * Termination Date Business Days
     */
    public String getTerminationDateBusDays();

    /**
     * Float Calculation Period Business Day Convention
     */
    public String getFloatCalcPeriodBusDayConv();

    /**
     * Float Calculation Business Days
     */
    public String getFloatCalcPeriodBusDays();

    /**
     * Float Initial Stub First Regular Period Start Date
     */
    public Date getFloatInitialStubFirstRegStart();

    /**
     * Float Final Stub Last Regular Period End Date
     */
    public Date getFloatFinalStubLastRegEnd();

    /**
     * Float Calculation Period Frequency
     */
    public String getFloatCalcPeriodFrequency();

    /**
     * Float Calculation Roll Convention
     */
    public String getFloatCalcRollConvention();

    /**
     * Float Payment Frequency
     */
    public String getFloatPayFrequency();

    /**
     * Float Initial Stub First Regular Period Pay Date
     */
    public Date getFloatInitialStubFirstPayDate();

    /**
     * Float Final Stub Last Regular Period Pay Date
     */
    public Date getFloatFinalStubLastRegPayDate();

    /**
     * Float Pay Relative To date
     */
    public String getFloatPayRelativeTo();

    /**
     * Float Pay Delay
     */
    public String getFloatPayLag();

    /**
     * Float Pay Business Day Convention
     */
    public String getFloatPayBusDayConv();

    /**
     * Float Pay Business Days
     */
    public String getFloatPayBusDays();

    /**
     * Float Reset Relative To date
     */
    public String getFloatResetRelativeTo();

    /**
     * Float Initial Fixing Lag
     */
    public Integer getFloatInitialFixingLag();

    /**
     * Float Initial Fixing Business Day Convention
     */
    public String getFloatInitialFixingBusDayConv();

    /**
     * Float Initial Fixing Business Days
     */
    public String getFloatInitialFixingBusDays();

    /**
     * Float Fixing Lag
     */
    public Integer getFloatFixingLag();

    /**
     * Float Fixing Business Day Convention
     */
    public String getFloatFixingBusDayConv();

    /**
     * Float Fixing Business Days
     */
    public String getFloatFixingBusDays();

    /**
     * Float Rate Cut Off Days
     */
    public Integer getFloatRateCutOffDays();

    /**
     * Float Reset Frequency
     */
    public String getFloatResetFrequency();

    /**
     * Float Reset Business Day Convention
     */
    public String getFloatResetBusDayConv();

    /**
     * Float Reset Business Days
     */
    public String getFloatResetBusDays();

    /**
     * Notional Amount
     */
    public BigDecimal getNotionalAmount();

    /**
     * Notional Currency
     */
    public String getNotionalCurrency();

    /**
     * Notional Schedule Step Dates #1
     */
    public String getNotionalScheduleDates();
    
    /**
     * Notional Schedule Step Dates #2
     */
    public String getNotionalScheduleDates2();

    /**
     * Notional Schedule Step Amounts #1
     */
    public String getNotionalScheduleAmounts();
    
    /**
     * Notional Schedule Step Amounts #2
     */
    public String getNotionalScheduleAmounts2();
    
    /**
     * Float Day Count Fraction
     */
    public String getFloatDayCountFraction();

    /**
     * Float Compounding Method For multiple floating rates
     */
    public String getFloatCompoundingMethod();

    /**
     * Float Floating Rate Index
     */
    public String getFloatingRateOption();

    /**
     * Float Designated Maturity
     */
    public String getFloatDesignatedMaturity();

    /**
     * Float Spread
     */
    public BigDecimal getFloatSpread();

    /**
     * Float Initial Rate
     */
    public BigDecimal getFloatInitialRate();

    /**
     * Float Averaging Method for Steeping IRS
     */
    public String getFloatAveragingMethod();

    /**
     * Inflation Lag
     */
    public String getInflationLag();

    /**
     * Inflation Index Source
     */
    public String getInflationIndexSource();

    /**
     * Inflation Index Main Publication
     */
    public String getInflationIndexMainPublication();

    /**
     * Inflation Interpolation Method
     */
    public String getInflationInterpolationMethod();

    /**
     * Inflation Initial Index Level
     */
    public BigDecimal getInflationInitialIndexLevel();

    /**
     * Float Initial Stub Index Tenor #1
     */
    public String getFloatInitialStubIndexTenor1();

    /**
     * Float Initial Stub Index Tenor #2
     */
    public String getFloatInitialStubIndexTenor2();

    /**
     * Float Initial Stub Rate
     */
    public BigDecimal getFloatInitialStubRate();

    /**
     * Float Initial Stub Amount
     */
    public BigDecimal getFloatInitialStubAmount();

    /**
     * Float Final Stub Index Tenor #1
     */
    public String getFloatFinalStubIndexTenor1();

    /**
     * Float Final Stub Index Tenor #2
     */
    public String getFloatFinalStubIndexTenor2();

    /**
     * Float Final Stub Rate
     */
    public BigDecimal getFloatFinalStubRate();

    /**
     * Float Final Stub Amount
     */
    public BigDecimal getFloatFinalStubAmount();

    /**
     * Fixed Payer
     */
    public String getFixedPayer();

    /**
     * Fixed Receiver
     */
    public String getFixedReceiver();

    /**
     * Fixed Leg Formula
     */
    public String getFixedFormula();

    /**
     * Fixed Calculation Period Business Day Convention
     */
    public String getFixedCalcPeriodBusDayConv();

    /**
     * Fixed Calculation Period Business Days
     */
    public String getFixedCalcPeriodBusDays();

    /**
     * Fixed Initial Stub First Regular Period Start Date
     */
    public Date getFixedInitialStubFirstRegStart();

    /**
     * Fixed Final Stub Last Regular Period End Date
     */
    public Date getFixedFinalStubLastRegEnd();

    /**
     * Fixed Calculation Period Frequency
     */
    public String getFixedCalcPeriodFrequency();

    /**
     * Fixed Roll Convention
     */
    public String getFixedRollConvention();

    /**
     * Fixed Pay Frequency
     */
    public String getFixedPayFrequency();

    /**
     * Fixed Pay Relative To date
     */
    public String getFixedPayRelativeTo();

    /**
     * Fixed Pay Business Day Convention
     */
    public String getFixedPayBusDayConv();

    /**
     * Fixed Pay Business Days
     */
    public String getFixedPayBusDays();

    /**
     * Fixed Pay Lag
     */
    public String getFixedPayLag();

    /**
     * Fixed Rate
     */
    public BigDecimal getFixedRate();

    /**
     * Fixed Rate Schedule Step Dates
     */
    public String getFixedRateScheduleDates();
    
    /**
     * Fixed Rate Schedule Step Dates #2
     */
    public String getFixedRateScheduleDates2();

    /**
     * Fixed Rate Schedule Step Rates
     */
    public String getFixedRateScheduleRates();
    
    /**
     * Fixed Rate Schedule Step Rates #2
     */
    public String getFixedRateScheduleRates2();

    /**
     * Fixed Day Count Fraction
     */
    public String getFixedDayCountFraction();

    /**
     * Fixed Initial Stub Amount
     */
    public BigDecimal getFixedInitialStubAmount();

    /**
     * Fixed Final Stub Amount
     */
    public BigDecimal getFixedFinalStubAmount();

    /**
     * Exercise Type
     */
    public String getETCType();

    /**
     * Exercise Rights
     */
    public String getETCExerciseRights();

    /**
     * Exercise Follow-up Confirmation
     */
    public Boolean getETCFollowUpConfirm();

    /**
     * Exercise Calculation Agent
     */
    public String getETCCalcAgent();

    /**
     * Exercise Option Style
     */
    public String getETCOptionStyle();

    /**
     * Exercise Start Date
     */
    public Integer getETCExerciseDays();

    /**
     * Exercise Start Date Business Day Convention
     */
    public String getETCExerciseBusDayConv();

    /**
     * Exercise Start Date Business Days
     */
    public String getETCExerciseBusDays();

    /**
     * Exercise Start Date Settlement Repeat
     */
    public String getETCSettleRepeatPeriod();

    /**
     * Exercise Start Date Settlement Business Day Convention
     */
    public String getETCSettleBusDayConv();

    /**
     * Exercise Start Date Settlement Business Days
     */
    public String getETCSettleBusDays();

    /**
     * Exercise First Settlement Start Date
     */
    public Date getETCFirstSettleDate();

    /**
     * Exercise Last Settlement Start Date
     */
    public Date getETCLastSettleDate();

    /**
     * Exercise Earliest Exercise Time
     */
    public String getETCEarliestExerciseTime();

    /**
     * Exercise Time Business Days
     */
    public String getETCExerciseTimeBusDays();

    /**
     * Exercise Expiration Time
     */
    public String getETCExpirationTime();

    /**
     * Exercise Cash Settlement Applicable
     */
    public Boolean getETCCashSettleApplicable();

    /**
     * Exercise Cash Settlement Valuation Time
     */
    public String getETCValuationTime();

    /**
     * Exercise Cash Settlement Valuation Time Business Days
     */
    public String getETCValuationTimeBusDays();

    /**
     * Exercise Cash Settlement Valuation Date Day
     */
    public Integer getETCValuationDay();

    /**
     * Exercise Cash Settlement Valuation Date Business Day Convention
     */
    public String getETCValuationBusDayConv();

    /**
     * Exercise Cash Settlement Valuation Business Days
     */
    public String getETCValuationBusDays();

    /**
     * Exercise Cash Settlement Method
     */
    public String getETCCashSettleMethod();

    /**
     * Exercise Cash Settlement Settle Currency
     */
    public String getETCSettleCurrency();

    /**
     * Exercise Cash Settlement Quotation Rate Type
     */
    public String getETCQuotationRateType();

    /**
     * Exercise Cash Settlement Rate Source
     */
    public String getETCRateSource();

    /**
     * Exercise Cash Settlement Page
     */
    public String getETCPage();

    /**
     * Exercise Cash Settlement Page Heading
     */
    public String getETCPageHeading();

    /**
     * Exercise Cancelable Provision Buyer
     */
    public String getCancelRightsBuyer();

    /**
     * Exercise Cancelable Provision Seller
     */
    public String getCancelRightsSeller();

    /**
     * Exercise Cancelable Provision Option Style
     */
    public String getCancelOptionStyle();

    /**
     * Exercise Cancelable Provision Exercise Lag Days
     */
    public Integer getCancelExerciseLag();

    /**
     * Exercise Cancelable Provision Exercise lag Day Type
     */
    public String getCancelExerciseLagDayType();

    /**
     * Exercise Cancelable Provision Exercise Business Day Convention
     */
    public String getCancelExerciseBusDayConv();

    /**
     * Exercise Cancelable Provision Exercise Business Day Days
     */
    public String getCancelExerciseBusDays();

    /**
     * Exercise Cancelable Provision Earliest Termination Date
     */
    public Date getCancelFirstTerminationDate();

    /**
     * Exercise Cancelable Provision Settlement Business Day Convention
     */
    public String getCancelTerminationDateBDC();

    /**
     * Exercise Cancelable Provision Settlement Business Days
     */
    public String getCancelTerminationDateBusDays();

    /**
     * Exercise Cancelable Provision Settlement Repeat
     */
    public String getCancelTerminationRepeatPeriod();

    /**
     * Exercise Cancelable Provision Last Termination Date
     */
    public Date getCancelLastTerminationDate();

    /**
     * Exercise Cancelable Exercise Time
     */
    public String getCancelEarliestExerciseTime();

    /**
     * Exercise Cancelable Exercise Time Business Days
     */
    public String getCancelExerciseTimeBusDays();

    /**
     * Exercise Cancelable Expiration Time
     */
    public String getCancelExpirationTime();

    /**
     * Exercise Cancelable Fee
     */
    public BigDecimal getCancelExerciseFee();

    /**
     * Exercise Cancelable Fee Currency
     */
    public String getCancelExerciseFeeCurrency();

    /**
     * Exercise Cancelable Fee Date Delay
     */
    public Integer getCancelExerciseFeeDateLag();

    /**
     * Exercise Cancelable Fee Business Days
     */
    public String getCancelExerciseFeeBusDays();

    /**
     * Additional Payment Payer
     */
    public String getAdditionalPayPayer();

    /**
     * Additional Payment Receiver
     */
    public String getAdditionalPayReceiver();

    /**
     * Additional Payment Currency
     */
    public String getAdditionalPayCurrency();

    /**
     * Additional Payment Amount
     */
    public BigDecimal getAdditionalPayAmount();

    /**
     * Additional Payment Date
     */
    public Date getAdditionalPayDate();

    /**
     * Additional Payment Type
     */
    public String getAdditionalPayType();

    /**
     * Additional Payment #2 Payer
     */
    public String getAdditionalPay2Payer();

    /**
     * Additional Payment #2 Receiver
     */
    public String getAdditionalPay2Receiver();

    /**
     * Additional Payment #2 Currency
     */
    public String getAdditionalPay2Currency();

    /**
     * Additional Payment #2 Amount
     */
    public BigDecimal getAdditionalPay2Amount();

    /**
     * Additional Payment #2 Date
     */
    public Date getAdditionalPay2Date();

    /**
     * Additional Payment #2 Type
     */
    public String getAdditionalPay2Type();

    /**
     * Inflation RefBond Identifier
     */
    public String getInflationRefBondIdentifier();

    /**
     * Inflation RefBond Identifier Type
     */
    public String getInflationRefBondIdentifierType();

    /**
     * Swaption Buyer
     */
    public String getSwaptionBuyer();

    /**
     * Swaption Seller
     */
    public String getSwaptionSeller();

    /**
     * Swaption Premium Currency
     */
    public String getSwaptionPremiumCurrency();
    
    /**
     * Swaption Premium Amount
     */
    public BigDecimal getSwaptionPremiumAmount();

    /**
     * Swaption Premium payment Date
     */
    public Date getSwaptionPremiumPayDate();

    /**
     * Swaption Exercise Procedure automatic or manual
     */
    public String getSwaptionExerciseProcedure();

    /**
     * Swaption Fallback Exercise
     */
    public Boolean getSwaptionFallbackExercise();
    
    /**
     * Swaption Automatic Exercise Threshold Number of rate units (basis points)
     */
    public BigDecimal getSwaptionAutoExerciseThreshold();

    /**
     * Swaption Follow-up Confirmation 
     */
    public Boolean getSwaptionFollowUpConfirm();

    /**
     * Swaption Calculation Agent
     */
    public String getSwaptionCalcAgent();

    /**
     * Swaption Straddle
     */
    public Boolean getSwaptionStraddle();

    /**
     * Swaption Expiration Date
     */
    public Date getSwaptionExpirationDate();

    /**
     * Swaption Exercise Date Business Day Convention
     */
    public String getSwaptionExerciseBusDayConv();

    /**
     * Swaption Exercise Date Business Days
     */
    public String getSwaptionExerciseBusDays();

    /**
     * Swaption Earliest Exercise Time
     */
    public String getSwaptionEarliestExerciseTime();

    /**
     * Swaption Exercise Time Business Days
     */
    public String getSwaptionExerciseTimeBusDays();

    /**
     * Swaption Expiration Time
     */
    public String getSwaptionExpirationTime();

    /**
     * Swaption Cash Settlement Applicable
     */
    public Boolean getSwaptionCashSettleApplicable();

    /**
     * Swaption  Cash Settlement Valuation Time
     */
    public String getSwaptionValuationTime();

    /**
     * Swaption Cash Settlement Valuation Time Business Days
     */
    public String getSwaptionValuationTimeBusDays();

    /**
     * Swaption Cash Settlement Valuation Day
     */
    public Integer getSwaptionValuationDay();

    /**
     * Swaption Cash Settlement Valuation Date Business Day Convention
     */
    public String getSwaptionValuationBusDayConv();

    /**
     * Swaption Cash Settlement Pay Day
     */
    public Integer getSwaptionSettlePayDay();

    /**
     * Swaption Cash Settlement Pay Date Business Day Convention
     */
    public String getSwaptionSettleBusDayConv();

    /**
     * Swaption Cash Settlement Pay Business Days
     */
    public String getSwaptionSettleBusDays();

    /**
     * Swaption Cash Settlement Method
     */
    public String getSwaptionCashSettleMethod();

    /**
     * Swaption Cash Settlement Currency
     */
    public String getSwaptionSettleCurrency();

    /**
     * Swaption Cash Settlement Quotation Rate type
     */
    public String getSwaptionQuotationRateType();

    /**
     * Swaption Cash Settlement Rate Source
     */
    public String getSwaptionRateSource();

    /**
     * Swaption Cash Settlement Page
     */
    public String getSwaptionPage();

    /**
     * Swaption Cash Settlement Page Heading
     */
    public String getSwaptionPageHeading();
   
    // Independent Amount Values
    
    /**
     * IndependentAmount Payer
     */
    public String getIndependentAmountPayer();
    
    /**
     * IndependentAmount Receiver
     */
    public String getIndependentAmountReceiver();
    
    /**
     * IndependentAmount Percent
     */
    public BigDecimal getIndependentAmountPercent();
        
    /**
     * IndependentAmount Amount
     */
    public BigDecimal getIndependentAmount();
    
    /**
     * IndependentAmount Currency
     */
    public String getIndependentAmountCurrency();

    // Master Confirm Values
    
    /**
     * MasterAgreement type
     */
    public String getMasterAgreementType();

    /**
     * MasterAgreement date
     */
    public Date getMasterAgreementDate();

    /**
     * Definitions type
     */
    public String getDefinitionsType();
    
    /**
     * Inflation Definitions type
     */
    public String getInflationDefinitionsType();

    /**
     * Standard Defaults value
     */
    public Boolean getStandardDefaults();

    /**
     * RefBond identifier, fixed leg
     */
    public String getFixedRefBondIdentifier();

    /**
     * RefBond identifier type, fixed leg
     */
    public String getFixedRefBondIdentifierType();

    /**
     * RefBond identifier, float leg
     */
    public String getFloatRefBondIdentifier();

    /**
     * RefBond identifier type, float leg
     */
    public String getFloatRefBondIdentifierType();

    /**
     * Master Supplement Date
     */
    public Date getMasterSupplementDate();

    /**
     * FromSwaptionExercise
     */
    public Boolean getFromSwaptionExercise();

    /**
     * SwaptionTradeRef
     */
    public String getSwaptionTradeRef();

    /**
     * BilateralComments
     */
    public String getBilateralComments();
    
    /**
     * ExcludeFromClearing
     */
    public Boolean getExcludeFromClearing();
    
    /**
     * LinkedIndependentAmtGroupID
     */
    public String getLinkedIndependentAmtGroupID();
    
    /**
     * LinkedIndependentAmtPercent
     */
    public BigDecimal getLinkedIndependentAmtPercent();
    
    /**
     * LinkedIndependentAmt
     */
    public BigDecimal getLinkedIndependentAmt();
}
