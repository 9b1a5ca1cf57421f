/*
 * Holds both the input terms and the calculated figures of a CDS calculation in one mutable object
 * that is sent as a message. populate reads every field except defaultsApplied from a
 * MessageableReader, and toMessageAdapter writes the same fields under the same keys. Nested
 * values travel as Messageable objects: the CDSTerms, the InterestRateCurve and a list of
 * CashFlow. Dates are sent in ISO date form, except calculationTime and eventDeterminationDate,
 * which use the plain date form on both sides. The getters hand out the held objects themselves,
 * so changing a returned curve or list changes this object.
 */
package com.valrivik.api.cdsmodel;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.CDSTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.QuotationStyleEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CdsCalculatorTerms implements Messageable {
	/**
	 * Message keys shared by populate and toMessageAdapter. Their string values are the wire
	 * names, so they must stay stable for readers and writers built on either side.
	 */
	public static final String CALCULATION_TIME = "calculationTime";
	public static final String CALCULATION_MODEL = "calculationModel";
	public static final String CALCULATION_VERSION = "calculationVersion";
	public static final String CDS_TERMS = "cdsTerms";
	public static final String VALUATION_DATE = "valuationDate";
	public static final String SETTLEMENT_DATE = "settlementDate";
	public static final String DAY_COUNT_CONVENTION = "dayCountConvention";
	public static final String BAD_DAY_CONVENTION = "badDayConvention";
	public static final String QUOTATION_STYLE = "quotationStyle";
	public static final String RECOVERY_RATE = "recoveryRate";
	public static final String SETTLEMENT_DAYS = "settlementDays";
	public static final String PV = "pv";
	public static final String CS_01 = "cs01";
	public static final String IR_DV_01 = "irDv01";
	public static final String ACCRUED = "accrued";
	public static final String DAYS = "days";
	public static final String UPFRONT_FEE = "upfrontFee";
	public static final String APPLY_FLAT_CURVE = "applyFlatCurve";
	public static final String INTEREST_RATECURVE = "interestRateCurve";
	public static final String CLEAN_PRICE = "cleanPrice";
	public static final String PRICE = "price";
	public static final String UPFRONT_POINTS = "upfrontPoints";
	public static final String SPREAD = "spread";
	/**
	 * The key's spelling is part of the wire format; both directions use this constant, so it must
	 * match what the other side sends.
	 */
	public static final String DEAFAULT_PROBABILITY = "deafaultProbability";
	public static final String COUPON_RATE = "couponRate";
	public static final String NOTIONAL = "notional";
	public static final String CURRENCY = "currency";
	public static final String TRADE_DATE = "tradeDate";
	public static final String MATURITY = "maturity";
	public static final String CASH_FLOWS = "cashFlows";
	public static final String FACTOR = "factor";
	/**
	 * Like the default probability key, this string is the field name on the wire. Renaming it
	 * breaks reading of messages written under the current name.
	 */
	public static final String PAYMENT_FEQUENCY = "paymentFequency";
	public static final String PAY_ACCRUED = "payAccrued";
	public static final String MARK_TO_MARKET = "markToMarket";
	public static final String START_DATE = "startDate";
	public static final String FIRST_COUPONDATE = "firstCouponDate";
	public static final String NEXT_TO_LAST_COUPONDATE = "nextToLastCouponDate";
	public static final String EVENT_DETERMINATION_DATE = "eventDeterminationDate";
	public static final String DEFAULT_ACCRUED = "defaultAccrued";
	public static final String DEFAULT_ACCRUED_DAYS = "defaultAccruedDays";
	
	/**
	 * Read by casting the reader's object to CDSTerms and written by casting it to Messageable.
	 * Whatever instance is stored here must therefore be both, or the cast throws
	 * ClassCastException.
	 */
	private CDSTerms cdsTerms;
	private Date tradeDate;
	/**
	 * These three conventions and the currency are sent as labeled enums, passed as their class to
	 * getLabeledEnum when read.
	 */
	private DayCountConvention dayCountConvention;
	private BadDayConvention badDayConvention;
	private QuotationStyleEnum quotationStyle;
	private BigDecimal recoveryRate;
	private BigDecimal notional;
	private Currency currency;
	/**
	 * Boxed, so it is null until set or read. Unboxing a null into a boolean throws
	 * NullPointerException, which also holds for payAccrued.
	 */
	private Boolean applyFlatCurve;
	private BigDecimal couponRate;
	private BigDecimal price;
	private BigDecimal upfrontPoints;
	private BigDecimal spread;
	private Date maturity;
	/**
	 * A boxed Integer like days and defaultAccruedDays, so null is a possible value and must be
	 * checked before any arithmetic.
	 */
	private Integer settlementDays;
	private BigDecimal pv;
	private BigDecimal cs01;
	private BigDecimal irDv01;
	private BigDecimal accrued;
	private Integer days; 
	private BigDecimal deafaultProbability;
	private BigDecimal upfrontFee;
	private BigDecimal cleanPrice;
	/**
	 * No message key exists for this field, and neither populate nor toMessageAdapter touches it.
	 * Its value only lives in this object and is not carried through a message.
	 */
	private Boolean defaultsApplied;
	/**
	 * Sent with setDate/getDate rather than the ISO date form used for most other dates. The two
	 * sides of one field must use the same form.
	 */
	private Date calculationTime;
	private String calculationModel;
	private String calculationVersion;
	private Date valuationDate;
	private Date settlementDate;
	private Date startDate;
	/**
	 * A new instance is made so the getter does not return null on a fresh object. populate
	 * replaces it with whatever the reader returns for the interestRateCurve key.
	 */
	private InterestRateCurve interestRateCurve = new InterestRateCurve();
	/**
	 * Filled by getMessageableList with no element type check, so each element is taken to be a
	 * CashFlow only because the writer put CashFlow objects there.
	 */
	private List<CashFlow> cashFlows;
	private BigDecimal factor;
	private Date firstCouponDate;
	private Date nextToLastCouponDate;
	/**
	 * Kept as free text rather than an enum, so no value is checked on read or write.
	 */
	private String paymentFequency;
	private Boolean payAccrued;
	private BigDecimal markToMarket;
	/**
	 * Like calculationTime, this date uses the plain date form on both sides rather than the ISO
	 * form.
	 */
	private Date eventDeterminationDate;
	private BigDecimal defaultAccrued;
	private Integer defaultAccruedDays;
	
	/**
	 * The messaging layer needs an empty instance first; populate then fills it.
	 */
	public CdsCalculatorTerms() { }



	public Date getCalculationTime() {
		return calculationTime;
	}

	public void setCalculationTime(Date calculationTime) {
		this.calculationTime = calculationTime;
	}


	public CDSTerms getCdsTerms() {
		return this.cdsTerms;
	}
	public void setCdsTerms(CDSTerms cdsTerms) {
		this.cdsTerms = cdsTerms;
	}

	public Date getValuationDate() {
		return this.valuationDate;
	}
	public void setValuationDate(Date valuationDate) {
		this.valuationDate = valuationDate;
	}

	public DayCountConvention getDayCountConvention() {
		return this.dayCountConvention;
	}
	public void setDayCountConvention(DayCountConvention dayCountConvention) {
		this.dayCountConvention = dayCountConvention;
	}

	public BadDayConvention getBadDayConvention() {
		return this.badDayConvention;
	}
	public void setBadDayConvention(BadDayConvention badDayConvention) {
		this.badDayConvention = badDayConvention;
	}

	public QuotationStyleEnum getQuotationStyle() {
		return this.quotationStyle;
	}
	public void setQuotationStyle(QuotationStyleEnum quotationStyle) {
		this.quotationStyle = quotationStyle;
	}

	public BigDecimal getRecoveryRate() {
		return this.recoveryRate;
	}
	public void setRecoveryRate(BigDecimal recoveryRate) {
		this.recoveryRate = recoveryRate;
	}

	public BigDecimal getPv() {
		return this.pv;
	}
	public void setPv(BigDecimal pv) {
		this.pv = pv;
	}

	public BigDecimal getCs01() {
		return this.cs01;
	}
	public void setCs01(BigDecimal cs01) {
		this.cs01 = cs01;
	}

	public BigDecimal getIrDv01() {
		return this.irDv01;
	}
	public void setIrDv01(BigDecimal irDv01) {
		this.irDv01 = irDv01;
	}


	public BigDecimal getAccrued() {
		return this.accrued;
	}
	public void setAccrued(BigDecimal accrued) {
		this.accrued = accrued;
	}

	public Integer getDays() {
		return this.days;
	}
	public void setDays(Integer days) {
		this.days = days;
	}


	public BigDecimal getUpfrontFee() {
		return this.upfrontFee;
	}
	public void setUpfrontFee(BigDecimal upfrontFee) {
		this.upfrontFee = upfrontFee;
	}

	public Boolean getApplyFlatCurve() {
		return this.applyFlatCurve;
	}
	public void setApplyFlatCurve(Boolean applyFlatCurve) {
		this.applyFlatCurve = applyFlatCurve;
	}



	/**
	 * The value returned here is only what setDefaultsApplied last stored in this object, since
	 * messages do not carry it.
	 */
	public Boolean getDefaultsApplied() {
		return this.defaultsApplied;
	}
	public void setDefaultsApplied(Boolean defaultsApplied) {
		this.defaultsApplied = defaultsApplied;
	}

	/**
	 * Returns the held curve, not a copy, so edits to it show up in this object and in the next
	 * toMessageAdapter call.
	 */
	public InterestRateCurve getInterestRateCurve() {
		return this.interestRateCurve;
	}
	public void setInterestRateCurve(InterestRateCurve interestRateCurve) {
		this.interestRateCurve = interestRateCurve;
	}

	public String getCalculationModel() {
		return this.calculationModel;
	}
	public void setCalculationModel(String calculationModel) {
		this.calculationModel = calculationModel;
	}

	public BigDecimal getCleanPrice() {
		return this.cleanPrice;
	}
	public void setCleanPrice(BigDecimal cleanPrice) {
		this.cleanPrice = cleanPrice;
	}

	public BigDecimal getPrice() {
		return this.price;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}


	public BigDecimal getUpfrontPoints() {
		return this.upfrontPoints;
	}
	public void setUpfrontPoints(BigDecimal upfrontPoints) {
		this.upfrontPoints = upfrontPoints;
	}



	public BigDecimal getSpread() {
		return this.spread;
	}
	public void setSpread(BigDecimal spread) {
		this.spread = spread;
	}



	public BigDecimal getDeafaultProbability() {
		return this.deafaultProbability;
	}
	public void setDeafaultProbability(BigDecimal deafaultProbability) {
		this.deafaultProbability = deafaultProbability;
	}

	public BigDecimal getCouponRate() {
		return this.couponRate;
	}
	public void setCouponRate(BigDecimal couponRate) {
		this.couponRate = couponRate;
	}

	public BigDecimal getNotional() {
		return this.notional;
	}
	public void setNotional(BigDecimal notional) {
		this.notional = notional;
	}

	public Date getTradeDate() {
		return this.tradeDate;
	}
	public void setTradeDate(Date tradeDate) {
		this.tradeDate = tradeDate;
	}

	public Currency getCurrency() {
		return this.currency;
	}
	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public Date getMaturity() {
		return this.maturity;
	}
	public void setMaturity(Date maturity) {
		this.maturity = maturity;
	}

	/**
	 * The list itself is returned, so adding or removing cash flows through it changes what
	 * toMessageAdapter writes.
	 */
	public List<CashFlow> getCashFlows() {
		return this.cashFlows;
	}
	public void setCashFlows(List<CashFlow> cashFlows) {
		this.cashFlows = cashFlows;
	}


	public BigDecimal getFactor() {
		return this.factor;
	}
	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}

	public Date getFirstCouponDate() {
		return this.firstCouponDate;
	}
	public void setFirstCouponDate(Date firstCouponDate) {
		this.firstCouponDate = firstCouponDate;
	}

	public Date getNextToLastCouponDate() {
		return this.nextToLastCouponDate;
	}
	public void setNextToLastCouponDate(Date nextToLastCouponDate) {
		this.nextToLastCouponDate = nextToLastCouponDate;
	}

	public String getPaymentFequency() {
		return this.paymentFequency;
	}
	public void setPaymentFequency(String paymentFequency) {
		this.paymentFequency = paymentFequency;
	}

	public Boolean getPayAccrued() {
		return this.payAccrued;
	}
	public void setPayAccrued(Boolean payAccrued) {
		this.payAccrued = payAccrued;
	}
	public BigDecimal getMarkToMarket() {
		return this.markToMarket;
	}
	public void setMarkToMarket(BigDecimal markToMarket) {
		this.markToMarket = markToMarket;
	}
	public Date getSettlementDate() {
		return settlementDate;
	}
	public void setSettlementDate(Date settlementDate) {
		this.settlementDate = settlementDate;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Integer getSettlementDays() {
		return settlementDays;
	}
	public void setSettlementDays(Integer settlementDays) {
		this.settlementDays = settlementDays;
	}

	public Date getEventDeterminationDate() {
		return eventDeterminationDate;
	}
	public void setEventDeterminationDate(Date eventDeterminationDate) {
		this.eventDeterminationDate = eventDeterminationDate;
	}

	public BigDecimal getDefaultAccrued() {
		return defaultAccrued;
	}
	public void setDefaultAccrued(BigDecimal defaultAccrued) {
		this.defaultAccrued = defaultAccrued;
	}
	public Integer getDefaultAccruedDays() {
		return defaultAccruedDays;
	}
	public void setDefaultAccruedDays(Integer defaultAccruedDays) {
		this.defaultAccruedDays = defaultAccruedDays;
	}

	public String getCalculationVersion() {
		return calculationVersion;
	}

	public void setCalculationVersion(String calculationVersion) {
		this.calculationVersion = calculationVersion;
	}

	/**
	 * Overwrites every field except defaultsApplied. Fields are found by key, so the order of
	 * reads need not match the order of writes; maturity and settlementDate, for example, are read
	 * and written in different orders.
	 */
	public void populate(MessageableReader reader) {
		this.calculationVersion = reader.getString(CALCULATION_VERSION); 
		this.tradeDate = reader.getIsoDate(TRADE_DATE); 
		this.settlementDate = reader.getIsoDate(SETTLEMENT_DATE); 
		this.maturity = reader.getIsoDate(MATURITY); 
		// Plain date form, paired with setDate in toMessageAdapter, unlike the ISO dates read
		// around it.
		this.calculationTime = reader.getDate(CALCULATION_TIME); 
		this.calculationModel = reader.getString(CALCULATION_MODEL); 
		// The cast fails with ClassCastException if the message holds some other Messageable under
		// the cdsTerms key.
		this.cdsTerms = (CDSTerms) reader.getMessageable(CDS_TERMS); 
		this.valuationDate = reader.getIsoDate(VALUATION_DATE); 
		// Decoded as BadDayConvention and the other labeled enums through their class. Each enum's
		// own lookup decides what an unrecognised code becomes.
		this.dayCountConvention = reader.getLabeledEnum(DAY_COUNT_CONVENTION, DayCountConvention.class); 
		this.badDayConvention = reader.getLabeledEnum(BAD_DAY_CONVENTION, BadDayConvention.class); 
		this.quotationStyle = reader.getLabeledEnum(QUOTATION_STYLE, QuotationStyleEnum.class); 
		this.recoveryRate = reader.getBigDecimal(RECOVERY_RATE); 
		this.pv = reader.getBigDecimal(PV); 
		this.cs01 = reader.getBigDecimal(CS_01); 
		this.irDv01 = reader.getBigDecimal(IR_DV_01); 
		this.accrued = reader.getBigDecimal(ACCRUED); 
		this.days = reader.getInteger(DAYS); 
		this.settlementDays = reader.getInteger(SETTLEMENT_DAYS); 
		this.upfrontFee = reader.getBigDecimal(UPFRONT_FEE); 
		this.applyFlatCurve = reader.getBoolean(APPLY_FLAT_CURVE); 
		// This replaces the default InterestRateCurve made at construction with the reader's
		// value.
		this.interestRateCurve = (InterestRateCurve) reader.getMessageable(INTEREST_RATECURVE); 
		this.cleanPrice = reader.getBigDecimal(CLEAN_PRICE); 
		this.price = reader.getBigDecimal(PRICE); 
		this.upfrontPoints = reader.getBigDecimal(UPFRONT_POINTS); 
		this.spread = reader.getBigDecimal(SPREAD); 
		this.deafaultProbability = reader.getBigDecimal(DEAFAULT_PROBABILITY); 
		this.couponRate = reader.getBigDecimal(COUPON_RATE); 
		this.notional = reader.getBigDecimal(NOTIONAL); 
		this.currency = reader.getLabeledEnum(CURRENCY, Currency.class); 
		// An unchecked list assignment: elements are whatever Messageable objects the message
		// holds under cashFlows.
		this.cashFlows = reader.getMessageableList(CASH_FLOWS); 
		this.factor = reader.getBigDecimal(FACTOR); 
		this.startDate = reader.getIsoDate(START_DATE); 
		this.firstCouponDate = reader.getIsoDate(FIRST_COUPONDATE); 
		this.nextToLastCouponDate = reader.getIsoDate(NEXT_TO_LAST_COUPONDATE); 
		this.paymentFequency = reader.getString(PAYMENT_FEQUENCY); 
		this.payAccrued = reader.getBoolean(PAY_ACCRUED); 
		this.markToMarket = reader.getBigDecimal(MARK_TO_MARKET); 
		// Read with getDate to match setDate in toMessageAdapter; the ISO reader would not match
		// what is written.
		this.eventDeterminationDate = reader.getDate(EVENT_DETERMINATION_DATE); 
		this.defaultAccrued = reader.getBigDecimal(DEFAULT_ACCRUED); 
		this.defaultAccruedDays = reader.getInteger(DEFAULT_ACCRUED_DAYS); 
	}

	/**
	 * Writes the same keys populate reads, so a written instance reads back into the same values.
	 * The one exception is defaultsApplied, which is not written.
	 */
	public void toMessageAdapter(MessageableWriter writer) {
		writer.setString(CALCULATION_VERSION, this.calculationVersion);
		writer.setIsoDate(TRADE_DATE, this.tradeDate);
		writer.setIsoDate(MATURITY, this.maturity);
		writer.setIsoDate(SETTLEMENT_DATE, this.settlementDate);
		writer.setDate(CALCULATION_TIME, this.calculationTime);
		writer.setString(CALCULATION_MODEL, this.calculationModel);
		// The explicit cast is needed because the field is declared as CDSTerms. It throws if the
		// stored instance does not implement Messageable.
		writer.setMessageable(CDS_TERMS, (Messageable) this.cdsTerms);
		writer.setIsoDate(VALUATION_DATE, this.valuationDate);
		writer.setLabeledEnum(DAY_COUNT_CONVENTION, this.dayCountConvention);
		writer.setLabeledEnum(BAD_DAY_CONVENTION, this.badDayConvention);
		writer.setLabeledEnum(QUOTATION_STYLE, this.quotationStyle);
		writer.setBigDecimal(RECOVERY_RATE, this.recoveryRate);
		writer.setBigDecimal(PV, this.pv);
		writer.setBigDecimal(CS_01, this.cs01);
		writer.setBigDecimal(IR_DV_01, this.irDv01);
		writer.setBigDecimal(ACCRUED, this.accrued);
		writer.setInteger(DAYS, this.days);
		writer.setInteger(SETTLEMENT_DAYS, this.settlementDays);
		writer.setBigDecimal(UPFRONT_FEE, this.upfrontFee);
		writer.setBoolean(APPLY_FLAT_CURVE, this.applyFlatCurve);
		// Written as held; after populate this is whatever was read, not necessarily the default
		// curve.
		writer.setMessageable(INTEREST_RATECURVE, this.interestRateCurve);
		writer.setBigDecimal(CLEAN_PRICE, this.cleanPrice);
		writer.setBigDecimal(PRICE, this.price);
		writer.setBigDecimal(UPFRONT_POINTS, this.upfrontPoints);
		writer.setBigDecimal(SPREAD, this.spread);
		writer.setBigDecimal(DEAFAULT_PROBABILITY, this.deafaultProbability);
		writer.setBigDecimal(COUPON_RATE, this.couponRate);
		writer.setBigDecimal(NOTIONAL, this.notional);
		writer.setLabeledEnum(CURRENCY, this.currency);
		// Each element is written as a Messageable, so the list must hold only objects that
		// implement that interface.
		writer.setMessageableList(CASH_FLOWS, this.cashFlows);
		writer.setBigDecimal(FACTOR, this.factor);
		writer.setIsoDate(START_DATE, this.startDate);
		writer.setIsoDate(FIRST_COUPONDATE, this.firstCouponDate);
		writer.setIsoDate(NEXT_TO_LAST_COUPONDATE, this.nextToLastCouponDate);
		writer.setString(PAYMENT_FEQUENCY, this.paymentFequency);
		writer.setBoolean(PAY_ACCRUED, this.payAccrued);
		writer.setBigDecimal(MARK_TO_MARKET, this.markToMarket);
		writer.setDate(EVENT_DETERMINATION_DATE, this.eventDeterminationDate);
		writer.setBigDecimal(DEFAULT_ACCRUED, this.defaultAccrued);
		writer.setInteger(DEFAULT_ACCRUED_DAYS, this.defaultAccruedDays);
	}

}
