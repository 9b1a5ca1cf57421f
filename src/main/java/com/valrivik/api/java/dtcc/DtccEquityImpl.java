/*
 * Holds one equity trade record as a flat set of nullable fields and moves it to and from a keyed
 * message. populate pulls the fields from a MessageableReader by their key constants, and
 * toMessageAdapter pushes the same fields to a MessageableWriter under the same keys, so the key
 * strings declared at the top are the contract shared by both directions. Each key is paired with
 * one typed reader call and the matching typed writer call, and Date fields go through
 * getDateFromString and setDateAsString. The link to a DtccMessageImpl sits outside this exchange
 * and is reached only through its own accessor pair.
 */
package com.valrivik.api.java.dtcc;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.dtcc.DtccEquity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see com.valrivik.api.dtcc.DtccEquity
 */
public class DtccEquityImpl implements DtccEquity {

    /**
     * Key under which populate reads and toMessageAdapter writes the record id. Each key's text is
     * the same as its constant name, and that text is the entry name in the message. Changing the
     * string changes the name on both sides at once, so a message written under the old name would
     * no longer fill id when passed to populate.
     */
    static final public String ID = "ID";

    /**
     * The audit id travels through getInteger and setInteger, so it is bounded by the Integer
     * range. The id key above uses the Long pair instead, so the two cannot be swapped between the
     * same reader and writer calls.
     */
    static final public String DTCCAUDITID = "DTCCAUDITID";

    /**
     * First of three trade header reference keys. All three are carried as plain strings: populate
     * copies them with getString and toMessageAdapter writes them with setString, with no parsing,
     * trimming or presence check in between.
     */
    static final public String TRADEHEADERPARTYREF = "TRADEHEADERPARTYREF";

    static final public String TRADEHEADERTRADEREF = "TRADEHEADERTRADEREF";

    static final public String TRADEHEADERTRADEREFSUPPLEMENT = "TRADEHEADERTRADEREFSUPPLEMENT";

    /**
     * The trade date is read with getDateFromString and written with setDateAsString, not with a
     * plain date call. Every Date field in the record uses this same pair, so a new date key
     * should use it on both sides for the value to come back as it was written.
     */
    static final public String TRADEDATE = "TRADEDATE";

    static final public String EFFECTIVEDATE = "EFFECTIVEDATE";

    /**
     * Seller and buyer are independent string entries. Nothing in this class checks that both are
     * present or that they differ, so a message naming the same party twice is stored as given.
     */
    static final public String SELLER = "SELLER";

    static final public String BUYER = "BUYER";

    static final public String MULTIPLEEXCHANGEINDEXANNEXFALLBACK = "MULTIPLEEXCHANGEINDEXANNEXFALLBACK";

    static final public String LOCALJURISDICTION = "LOCALJURISDICTION";

    static final public String EARLYTERMINATIONRIGHT = "EARLYTERMINATIONRIGHT";

    /**
     * Flag, amount and currency for the fully funded terms are three separate entries. populate
     * sets each on its own, so a message may carry an amount together with a null or FALSE flag,
     * and this class keeps all three exactly as read.
     */
    static final public String FULLYFUNDED = "FULLYFUNDED";

    static final public String FULLYFUNDEDAMOUNT = "FULLYFUNDEDAMOUNT";

    static final public String FULLYFUNDEDCURRENCY = "FULLYFUNDEDCURRENCY";

    static final public String OPTIONTYPE = "OPTIONTYPE";

    /**
     * A strike may arrive as a price with a currency or as a percentage. The two forms sit in
     * separate fields, and neither populate nor the setters pick one or clear the other, so both
     * can be set on the same record.
     */
    static final public String STRIKEPRICE = "STRIKEPRICE";

    static final public String STRIKECURRENCY = "STRIKECURRENCY";

    static final public String STRIKEPERCENTAGE = "STRIKEPERCENTAGE";

    /**
     * The option count uses the BigDecimal pair rather than an integer one, so nothing in this
     * class rejects a fractional count such as 2.5; it is stored and written back with whatever
     * scale it was read with.
     */
    static final public String NUMBEROFOPTIONS = "NUMBEROFOPTIONS";

    static final public String EXCHANGELOOKALIKE = "EXCHANGELOOKALIKE";

    static final public String OPTIONENTITLEMENT = "OPTIONENTITLEMENT";

    /**
     * MULTIPLIER is carried as a BigDecimal, while EXCHANGETRADEDMULTIPLIER further down uses the
     * Integer pair. Moving a value between the two fields means converting between those types,
     * and a value such as 2.5 cannot be held in the Integer one.
     */
    static final public String MULTIPLIER = "MULTIPLIER";

    static final public String NUMBEROFUNITS = "NUMBEROFUNITS";

    static final public String DIVIDENDPAYOUTRATIO = "DIVIDENDPAYOUTRATIO";

    static final public String INSTRUMENTID = "INSTRUMENTID";

    /**
     * Exchanges and related exchanges are each one string. If several exchanges are listed in one
     * value, any separator inside it is left to the code that builds or reads the message, because
     * this class never splits or joins these strings.
     */
    static final public String EXCHANGES = "EXCHANGES";

    static final public String RELATEDEXCHANGES = "RELATEDEXCHANGES";

    static final public String EXCHANGETRADEDCONTRACT = "EXCHANGETRADEDCONTRACT";

    /**
     * Uses getInteger and setInteger, unlike MULTIPLIER above, so this multiplier holds only whole
     * numbers within the Integer range.
     */
    static final public String EXCHANGETRADEDMULTIPLIER = "EXCHANGETRADEDMULTIPLIER";

    static final public String OPTIONSTYLE = "OPTIONSTYLE";

    /**
     * Automatic exercise is a Boolean entry. Its field is the wrapper type, so besides TRUE and
     * FALSE it can hold null, and code that tests it in a plain if must allow for that.
     */
    static final public String AUTOMATICEXERCISE = "AUTOMATICEXERCISE";

    static final public String SETTLEMENTCURRENCY = "SETTLEMENTCURRENCY";

    static final public String SETTLEMENTMETHOD = "SETTLEMENTMETHOD";

    static final public String SETTLEMENTELECTINGPARTY = "SETTLEMENTELECTINGPARTY";

    /**
     * Expiration and commencement dates are single Date values and go through the date conversion
     * pair, unlike the Bermuda exercise dates below, which are carried as one string.
     */
    static final public String EXPIRATIONDATE = "EXPIRATIONDATE";

    static final public String COMMENCEMENTDATE = "COMMENCEMENTDATE";

    static final public String INTEGRALMULTIPLEEXERCISE = "INTEGRALMULTIPLEEXERCISE";

    static final public String MINIMUMNUMBEROFOPTIONS = "MINIMUMNUMBEROFOPTIONS";

    /**
     * Bermuda exercise dates, valuation dates and averaging dates are each carried as one String
     * rather than as Date values, so they skip getDateFromString and setDateAsString and reach
     * callers in whatever text form the message held.
     */
    static final public String BERMUDAEXERCISEDATES = "BERMUDAEXERCISEDATES";

    /**
     * Despite the name, this key backs an Integer field and is read with getInteger and written
     * with setInteger, so it holds a whole number rather than a Date. Reading it with
     * getDateFromString would not match how toMessageAdapter writes it.
     */
    static final public String SETTLEMENTDATE = "SETTLEMENTDATE";

    /**
     * VALUATIONDATE and VALUATIONDATES differ by one letter and in type: the first fills a Date,
     * the second a String. The compiler catches a wrong reader method for a field, but not a wrong
     * key, such as reading VALUATIONDATES into the Date field with getDateFromString.
     */
    static final public String VALUATIONDATE = "VALUATIONDATE";

    static final public String VALUATIONDATES = "VALUATIONDATES";

    static final public String AVERAGINGDATES = "AVERAGINGDATES";

    /**
     * Futures and options price valuation are two separate Boolean entries; nothing here makes one
     * exclude the other, so a record may carry TRUE for both.
     */
    static final public String FUTURESPRICEVALUATION = "FUTURESPRICEVALUATION";

    static final public String OPTIONSPRICEVALUATION = "OPTIONSPRICEVALUATION";

    /**
     * FX reference currency and feature type open the FX group. All entries in that group except
     * the rate are strings, and the rate further down is a BigDecimal.
     */
    static final public String FXREFERENCECURRENCY = "FXREFERENCECURRENCY";

    static final public String FXFEATURETYPE = "FXFEATURETYPE";

    /**
     * Two sets of FX rate source, page and page heading keys follow, the second set marked by the
     * 2 suffix. Each value sits in its own field, and this class never substitutes one set for the
     * other when a value is null.
     */
    static final public String FXRATESOURCE = "FXRATESOURCE";

    static final public String FXRATESOURCEPAGE = "FXRATESOURCEPAGE";

    static final public String FXRATESOURCEPAGEHEADING = "FXRATESOURCEPAGEHEADING";

    static final public String FXRATESOURCE2 = "FXRATESOURCE2";

    static final public String FXRATESOURCEPAGE2 = "FXRATESOURCEPAGE2";

    static final public String FXRATESOURCEPAGEHEADING2 = "FXRATESOURCEPAGEHEADING2";

    static final public String FXFIXINGTIME = "FXFIXINGTIME";

    static final public String FXBUSINESSDAYS = "FXBUSINESSDAYS";

    /**
     * The FX rate uses the BigDecimal pair. INITIALFXRATE further down is a separate key and
     * field, so setting one never changes the other.
     */
    static final public String FXRATE = "FXRATE";

    /**
     * Premium payer, receiver, currency, amount and payment date are five separate entries. Only
     * the amount goes through the BigDecimal pair and only the payment date through the date pair;
     * payer, receiver and currency stay strings.
     */
    static final public String PREMIUMPAYER = "PREMIUMPAYER";

    static final public String PREMIUMRECEIVER = "PREMIUMRECEIVER";

    static final public String PREMIUMCURRENCY = "PREMIUMCURRENCY";

    static final public String PREMIUMAMOUNT = "PREMIUMAMOUNT";

    static final public String PREMIUMPAYMENTDATE = "PREMIUMPAYMENTDATE";

    /**
     * Boolean entry like the other flags here. The key text is exactly the constant name, so any
     * code building a message by hand must use the same spelling for populate to find it.
     */
    static final public String RULE15A6 = "RULE15A6";

    static final public String STRIKEDATE = "STRIKEDATE";

    /**
     * Equity amount payer and receiver are strings with no cross-check against seller or buyer.
     * The notional amount that follows is a BigDecimal and its currency a separate String.
     */
    static final public String EQUITYAMOUNTPAYER = "EQUITYAMOUNTPAYER";

    static final public String EQUITYAMOUNTRECEIVER = "EQUITYAMOUNTRECEIVER";

    static final public String EQUITYNOTIONALAMOUNT = "EQUITYNOTIONALAMOUNT";

    static final public String EQUITYNOTIONALCURRENCY = "EQUITYNOTIONALCURRENCY";

    /**
     * Return type is kept as a free string; no set of allowed values is checked in either
     * direction.
     */
    static final public String RETURNTYPE = "RETURNTYPE";

    static final public String DIVIDENDREINVESTMENT = "DIVIDENDREINVESTMENT";

    /**
     * Dividend amount is a String field, not a BigDecimal like the other amounts, so populate
     * copies it as text and no numeric parsing, scale or rounding applies to it.
     */
    static final public String DIVIDENDAMOUNT = "DIVIDENDAMOUNT";

    static final public String DIVIDENDPAYMENTDATEREFERENCE = "DIVIDENDPAYMENTDATEREFERENCE";

    /**
     * The dividend payment date offset is an Integer, read and written with the Integer pair,
     * while the reference it applies to is the String key just above.
     */
    static final public String DIVIDENDPAYMENTDATEOFFSET = "DIVIDENDPAYMENTDATEOFFSET";

    static final public String DIVIDENDPERIOD = "DIVIDENDPERIOD";

    static final public String FINALPRICEDEFAULTELECTION = "FINALPRICEDEFAULTELECTION";

    /**
     * Commission is carried with the BigDecimal pair and has no currency key of its own in this
     * record.
     */
    static final public String COMMISSION = "COMMISSION";

    /**
     * Initial price currency and amount are separate entries, and GROSSPRICECURRENCY below is
     * another independent currency string; this class does not check that they agree.
     */
    static final public String INITIALPRICECURRENCY = "INITIALPRICECURRENCY";

    static final public String INITIALPRICEAMOUNT = "INITIALPRICEAMOUNT";

    static final public String INITIALFXRATE = "INITIALFXRATE";

    static final public String GROSSPRICECURRENCY = "GROSSPRICECURRENCY";

    /**
     * Equity notional reset is a Boolean flag; with the wrapper type, an entry can be null as well
     * as TRUE or FALSE.
     */
    static final public String EQUITYNOTIONALRESET = "EQUITYNOTIONALRESET";

    /**
     * Start of the floating leg keys. Payer, receiver, payment dates, business day convention and
     * business days are all strings, copied as they are.
     */
    static final public String FLOATINGAMOUNTPAYER = "FLOATINGAMOUNTPAYER";

    static final public String FLOATINGAMOUNTRECEIVER = "FLOATINGAMOUNTRECEIVER";

    static final public String FLOATPAYMENTDATES = "FLOATPAYMENTDATES";

    static final public String FLOATPAYBUSINESSDAYCONVENTION = "FLOATPAYBUSINESSDAYCONVENTION";

    static final public String FLOATBUSINESSDAYS = "FLOATBUSINESSDAYS";

    static final public String FLOATINGRATEOPTION = "FLOATINGRATEOPTION";

    /**
     * The floating rate tenor is split into an Integer count and the String period under the next
     * key. They are written as two entries and read back separately, so a caller needs both to
     * rebuild the full tenor, for example a count of 3 together with its period string.
     */
    static final public String FLOATINGRATETENOR = "FLOATINGRATETENOR";

    static final public String FLOATINGRATETENORPERIOD = "FLOATINGRATETENORPERIOD";

    /**
     * The floating rate spread is a BigDecimal; its scale is carried as set, so 0.5 and 0.50 stay
     * distinct values under BigDecimal.equals even though compareTo returns 0 for them.
     */
    static final public String FLOATINGRATESPREAD = "FLOATINGRATESPREAD";

    static final public String FLOATDAYCOUNTFRACTION = "FLOATDAYCOUNTFRACTION";

    /**
     * Options exchange dividends and all dividends are Boolean entries, and the observation start
     * date between them uses the date pair.
     */
    static final public String OPTIONSEXCHANGEDIVIDENDS = "OPTIONSEXCHANGEDIVIDENDS";

    static final public String OBSERVATIONSTARTDATE = "OBSERVATIONSTARTDATE";

    static final public String ALLDIVIDENDS = "ALLDIVIDENDS";

    /**
     * INITIALLEVEL holds a number, while CLOSINGLEVEL and EXPIRINGCONTRACTLEVEL hold Boolean
     * flags, so despite the shared suffix they use different reader and writer methods.
     */
    static final public String INITIALLEVEL = "INITIALLEVEL";

    static final public String CLOSINGLEVEL = "CLOSINGLEVEL";

    static final public String EXPIRINGCONTRACTLEVEL = "EXPIRINGCONTRACTLEVEL";

    /**
     * Variance amount, its currency and the variance strike price follow. Amount and strike are
     * BigDecimal, the currency is a String.
     */
    static final public String VARIANCEAMOUNT = "VARIANCEAMOUNT";

    static final public String VARIANCEAMOUNTCURRENCY = "VARIANCEAMOUNTCURRENCY";

    static final public String VARIANCESTRIKEPRICE = "VARIANCESTRIKEPRICE";

    /**
     * EXPECTEDN is an Integer entry, read with getInteger and written with setInteger, so it has
     * the Integer range.
     */
    static final public String EXPECTEDN = "EXPECTEDN";

    /**
     * The cap flag and the cap amount are independent entries; a cap amount is kept even when the
     * flag is null or FALSE, and the flag is kept even when no amount is given.
     */
    static final public String VARIANCECAPAPPLICABLE = "VARIANCECAPAPPLICABLE";

    static final public String VARIANCECAPAMOUNT = "VARIANCECAPAMOUNT";

    static final public String DIVIDENDAMOUNTPAYER = "DIVIDENDAMOUNTPAYER";

    static final public String DIVIDENDAMOUNTRECEIVER = "DIVIDENDAMOUNTRECEIVER";

    /**
     * The dividend periods count is an Integer, while the start, end and fixed strike keys that
     * follow are single strings. Nothing here checks that those strings hold as many entries as
     * the count states.
     */
    static final public String DIVIDENDPERIODSCOUNT = "DIVIDENDPERIODSCOUNT";

    static final public String DIVIDENDPERIODSSTART = "DIVIDENDPERIODSSTART";

    static final public String DIVIDENDPERIODSEND = "DIVIDENDPERIODSEND";

    static final public String DIVIDENDPERIODSFIXEDSTRIKE = "DIVIDENDPERIODSFIXEDSTRIKE";

    static final public String DIVIDENDAMOUNTPAYMENTDATES = "DIVIDENDAMOUNTPAYMENTDATES";

    /**
     * Declared cash and cash equivalent dividend percentages are BigDecimal entries. No range
     * check is made, so a value above 100 or below 0 passes through as given.
     */
    static final public String DECLAREDCASHDIVIDENDPERCENT = "DECLAREDCASHDIVIDENDPERCENT";

    static final public String DECLAREDCASHEQUIVDIVIDENDPCNT = "DECLAREDCASHEQUIVDIVIDENDPCNT";

    static final public String FIXEDAMOUNTPAYER = "FIXEDAMOUNTPAYER";

    static final public String FIXEDAMOUNTRECEIVER = "FIXEDAMOUNTRECEIVER";

    /**
     * Independent amount payer and receiver are strings. The percent below is a BigDecimal, while
     * the amount itself is a String and has its own currency key.
     */
    static final public String INDEPENDENTAMOUNTPAYER = "INDEPENDENTAMOUNTPAYER";

    static final public String INDEPENDENTAMOUNTRECEIVER = "INDEPENDENTAMOUNTRECEIVER";

    static final public String INDEPENDENTAMOUNTPERCENT = "INDEPENDENTAMOUNTPERCENT";

    static final public String INDEPENDENTAMOUNT = "INDEPENDENTAMOUNT";

    static final public String INDEPENDENTAMOUNTCURRENCY = "INDEPENDENTAMOUNTCURRENCY";

    /**
     * Master confirmation type is a string, and the two master confirmation dates that follow use
     * the date pair.
     */
    static final public String MASTERCONFIRMTYPE = "MASTERCONFIRMTYPE";

    static final public String MASTERCONFIRMDATE = "MASTERCONFIRMDATE";

    static final public String MASTERCONFIRMANNEXDATE = "MASTERCONFIRMANNEXDATE";

    /**
     * Contractual terms supplements are one string, and their publication date, the last entry
     * both methods handle, is a Date.
     */
    static final public String CONTRACTUALTERMSSUPPLEMENTS = "CONTRACTUALTERMSSUPPLEMENTS";

    static final public String CONTRACTUALTERMSPUBLICATIONDATE = "CONTRACTUALTERMSPUBLICATIONDATE";

    static final public String DTCCMESSAGE = "DTCCMESSAGE";

    /**
     * Link to the parent message object. It is set only through setDtccMessage; populate and
     * toMessageAdapter neither read nor write it, so passing this record through a message round
     * trip leaves the link as it was.
     */
    private DtccMessageImpl dtccMessage;
    /**
     * Record id carried with the Long pair, so it has the full long range, unlike the Integer
     * audit id.
     */
    private Long id;
    private Integer dTCCAuditId;
    private String tradeHeaderPartyRef;
    private String tradeHeaderTradeRef;
    private String tradeHeaderTradeRefSupplement;
    /**
     * Date is mutable, and the getter hands back this same instance, so changing the returned
     * object also changes the stored trade date. The same holds for every Date field in this
     * record.
     */
    private Date tradeDate;
    private Date effectiveDate;
    private String seller;
    private String buyer;
    /**
     * Flag fields such as this one use the Boolean wrapper, so a value can be null as well as TRUE
     * or FALSE. Unboxing a null one in a condition throws NullPointerException.
     */
    private Boolean multipleExchangeIndexAnnexFallback;
    private String localJurisdiction;
    private Boolean earlyTerminationRight;
    private Boolean fullyFunded;
    /**
     * BigDecimal amount. BigDecimal.equals counts scale, so 100.0 and 100.00 are unequal by equals
     * while compareTo returns 0 for them, which matters when comparing records before and after a
     * round trip.
     */
    private BigDecimal fullyFundedAmount;
    private String fullyFundedCurrency;
    private String optionType;
    private BigDecimal strikePrice;
    private String strikeCurrency;
    private BigDecimal strikePercentage;
    private BigDecimal numberOfOptions;
    private Boolean exchangeLookAlike;
    private BigDecimal optionEntitlement;
    private BigDecimal multiplier;
    private BigDecimal numberOfUnits;
    private BigDecimal dividendPayoutRatio;
    private String instrumentId;
    private String exchanges;
    private String relatedExchanges;
    private String exchangeTradedContract;
    private Integer exchangeTradedMultiplier;
    private String optionStyle;
    private Boolean automaticExercise;
    private String settlementCurrency;
    private String settlementMethod;
    private String settlementElectingParty;
    private Date expirationDate;
    private Date commencementDate;
    private BigDecimal integralMultipleExercise;
    private BigDecimal minimumNumberofOptions;
    private String bermudaExerciseDates;
    /**
     * Integer field despite its date-like name; it is filled by getInteger and written by
     * setInteger.
     */
    private Integer settlementDate;
    private Date valuationDate;
    private String valuationDates;
    private String averagingDates;
    private Boolean futuresPriceValuation;
    private Boolean optionsPriceValuation;
    private String fxReferenceCurrency;
    private String fxFeatureType;
    private String fxRateSource;
    private String fxRateSourcePage;
    private String fxRateSourcePageHeading;
    private String fxRateSource2;
    private String fxRateSourcePage2;
    private String fxRateSourcePageHeading2;
    private String fxFixingTime;
    private String fxBusinessDays;
    private BigDecimal fxRate;
    private String premiumPayer;
    private String premiumReceiver;
    private String premiumCurrency;
    private BigDecimal premiumAmount;
    private Date premiumPaymentDate;
    private Boolean rule15a6;
    private Date strikeDate;
    private String equityAmountPayer;
    private String equityAmountReceiver;
    private BigDecimal equityNotionalAmount;
    private String equityNotionalCurrency;
    private String returnType;
    private Boolean dividendReinvestment;
    /**
     * Kept as a String, unlike the BigDecimal amounts around it, so any numeric check on the
     * dividend amount has to happen outside this class.
     */
    private String dividendAmount;
    private String dividendPaymentDateReference;
    private Integer dividendPaymentDateOffset;
    private String dividendPeriod;
    private String finalPriceDefaultElection;
    private BigDecimal commission;
    private String initialPriceCurrency;
    private BigDecimal initialPriceAmount;
    private BigDecimal initialFxRate;
    private String grossPriceCurrency;
    private Boolean equityNotionalReset;
    private String floatingAmountPayer;
    private String floatingAmountReceiver;
    private String floatPaymentDates;
    private String floatPayBusinessDayConvention;
    private String floatBusinessDays;
    private String floatingRateOption;
    /**
     * Whole-number part of the tenor; the period it counts is held in floatingRateTenorPeriod.
     */
    private Integer floatingRateTenor;
    private String floatingRateTenorPeriod;
    private BigDecimal floatingRateSpread;
    private String floatDayCountFraction;
    private Boolean optionsExchangeDividends;
    private Date observationStartDate;
    private Boolean allDividends;
    private BigDecimal initialLevel;
    /**
     * Boolean flag, not a numeric level, unlike initialLevel just above.
     */
    private Boolean closingLevel;
    private Boolean expiringContractLevel;
    private BigDecimal varianceAmount;
    private String varianceAmountCurrency;
    private BigDecimal varianceStrikePrice;
    private Integer expectedN;
    private Boolean varianceCapApplicable;
    private BigDecimal varianceCapAmount;
    private String dividendAmountPayer;
    private String dividendAmountReceiver;
    private Integer dividendPeriodsCount;
    private String dividendPeriodsStart;
    private String dividendPeriodsEnd;
    private String dividendPeriodsFixedStrike;
    private String dividendAmountPaymentDates;
    private BigDecimal declaredCashDividendPercent;
    private BigDecimal declaredCashEquivDividendPcnt;
    private String fixedAmountPayer;
    private String fixedAmountReceiver;
    private String independentAmountPayer;
    private String independentAmountReceiver;
    private BigDecimal independentAmountPercent;
    private String independentAmount;
    private String independentAmountCurrency;
    private String masterConfirmType;
    private Date masterConfirmDate;
    private Date masterConfirmAnnexDate;
    private String contractualTermsSupplements;
    private Date contractualTermsPublicationDate;

    /**
     * No-argument constructor that leaves every field null. The object is then filled either by
     * the setters one at a time or by populate in a single pass.
     */
    public DtccEquityImpl() {
    }

    public DtccMessageImpl getDtccMessage() {
        return dtccMessage;
    }

    /**
     * Stores the reference as given, with no null check and no back link set on the message
     * object.
     */
    public void setDtccMessage(DtccMessageImpl dtccMessage) {
        this.dtccMessage = dtccMessage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The accessors keep the uppercase DTCC in their names even though the field starts with a
     * lowercase d; populate and toMessageAdapter call them under that spelling.
     */
    public Integer getDTCCAuditId() {
        return dTCCAuditId;
    }

    public void setDTCCAuditId(Integer dTCCAuditId) {
        this.dTCCAuditId = dTCCAuditId;
    }

    public String getTradeHeaderPartyRef() {
        return tradeHeaderPartyRef;
    }

    /**
     * Stores the value as passed. populate calls this same setter, so any check added here would
     * also apply to every value read from a message.
     */
    public void setTradeHeaderPartyRef(String tradeHeaderPartyRef) {
        this.tradeHeaderPartyRef = tradeHeaderPartyRef;
    }

    public String getTradeHeaderTradeRef() {
        return tradeHeaderTradeRef;
    }

    public void setTradeHeaderTradeRef(String tradeHeaderTradeRef) {
        this.tradeHeaderTradeRef = tradeHeaderTradeRef;
    }

    public String getTradeHeaderTradeRefSupplement() {
        return tradeHeaderTradeRefSupplement;
    }

    public void setTradeHeaderTradeRefSupplement(String tradeHeaderTradeRefSupplement) {
        this.tradeHeaderTradeRefSupplement = tradeHeaderTradeRefSupplement;
    }

    public Date getTradeDate() {
        return tradeDate;
    }

    /**
     * Keeps the caller's Date instance itself, so a caller that later changes that Date also
     * changes the trade date held here.
     */
    public void setTradeDate(Date tradeDate) {
        this.tradeDate = tradeDate;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public Boolean getMultipleExchangeIndexAnnexFallback() {
        return multipleExchangeIndexAnnexFallback;
    }

    public void setMultipleExchangeIndexAnnexFallback(Boolean multipleExchangeIndexAnnexFallback) {
        this.multipleExchangeIndexAnnexFallback = multipleExchangeIndexAnnexFallback;
    }

    public String getLocalJurisdiction() {
        return localJurisdiction;
    }

    public void setLocalJurisdiction(String localJurisdiction) {
        this.localJurisdiction = localJurisdiction;
    }

    public Boolean getEarlyTerminationRight() {
        return earlyTerminationRight;
    }

    public void setEarlyTerminationRight(Boolean earlyTerminationRight) {
        this.earlyTerminationRight = earlyTerminationRight;
    }

    /**
     * Returns the wrapper, which may be null. A bare if on the result throws NullPointerException
     * in that case, whereas Boolean.TRUE.equals treats null as not TRUE.
     */
    public Boolean getFullyFunded() {
        return fullyFunded;
    }

    public void setFullyFunded(Boolean fullyFunded) {
        this.fullyFunded = fullyFunded;
    }

    public BigDecimal getFullyFundedAmount() {
        return fullyFundedAmount;
    }

    public void setFullyFundedAmount(BigDecimal fullyFundedAmount) {
        this.fullyFundedAmount = fullyFundedAmount;
    }

    public String getFullyFundedCurrency() {
        return fullyFundedCurrency;
    }

    public void setFullyFundedCurrency(String fullyFundedCurrency) {
        this.fullyFundedCurrency = fullyFundedCurrency;
    }

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public BigDecimal getStrikePrice() {
        return strikePrice;
    }

    /**
     * No scale or rounding is applied, so a price set as 105.50 keeps scale 2 and is handed to
     * setBigDecimal with that scale by toMessageAdapter.
     */
    public void setStrikePrice(BigDecimal strikePrice) {
        this.strikePrice = strikePrice;
    }

    public String getStrikeCurrency() {
        return strikeCurrency;
    }

    public void setStrikeCurrency(String strikeCurrency) {
        this.strikeCurrency = strikeCurrency;
    }

    public BigDecimal getStrikePercentage() {
        return strikePercentage;
    }

    public void setStrikePercentage(BigDecimal strikePercentage) {
        this.strikePercentage = strikePercentage;
    }

    public BigDecimal getNumberOfOptions() {
        return numberOfOptions;
    }

    /**
     * Accepts any BigDecimal, including fractional or negative counts; no check on the option
     * count is made here or in populate.
     */
    public void setNumberOfOptions(BigDecimal numberOfOptions) {
        this.numberOfOptions = numberOfOptions;
    }

    public Boolean getExchangeLookAlike() {
        return exchangeLookAlike;
    }

    public void setExchangeLookAlike(Boolean exchangeLookAlike) {
        this.exchangeLookAlike = exchangeLookAlike;
    }

    public BigDecimal getOptionEntitlement() {
        return optionEntitlement;
    }

    public void setOptionEntitlement(BigDecimal optionEntitlement) {
        this.optionEntitlement = optionEntitlement;
    }

    public BigDecimal getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(BigDecimal multiplier) {
        this.multiplier = multiplier;
    }

    public BigDecimal getNumberOfUnits() {
        return numberOfUnits;
    }

    public void setNumberOfUnits(BigDecimal numberOfUnits) {
        this.numberOfUnits = numberOfUnits;
    }

    public BigDecimal getDividendPayoutRatio() {
        return dividendPayoutRatio;
    }

    public void setDividendPayoutRatio(BigDecimal dividendPayoutRatio) {
        this.dividendPayoutRatio = dividendPayoutRatio;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public String getExchanges() {
        return exchanges;
    }

    public void setExchanges(String exchanges) {
        this.exchanges = exchanges;
    }

    public String getRelatedExchanges() {
        return relatedExchanges;
    }

    public void setRelatedExchanges(String relatedExchanges) {
        this.relatedExchanges = relatedExchanges;
    }

    public String getExchangeTradedContract() {
        return exchangeTradedContract;
    }

    public void setExchangeTradedContract(String exchangeTradedContract) {
        this.exchangeTradedContract = exchangeTradedContract;
    }

    public Integer getExchangeTradedMultiplier() {
        return exchangeTradedMultiplier;
    }

    /**
     * Integer setter, so unlike setMultiplier it cannot take a fractional value.
     */
    public void setExchangeTradedMultiplier(Integer exchangeTradedMultiplier) {
        this.exchangeTradedMultiplier = exchangeTradedMultiplier;
    }

    public String getOptionStyle() {
        return optionStyle;
    }

    public void setOptionStyle(String optionStyle) {
        this.optionStyle = optionStyle;
    }

    public Boolean getAutomaticExercise() {
        return automaticExercise;
    }

    public void setAutomaticExercise(Boolean automaticExercise) {
        this.automaticExercise = automaticExercise;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    public String getSettlementMethod() {
        return settlementMethod;
    }

    public void setSettlementMethod(String settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public String getSettlementElectingParty() {
        return settlementElectingParty;
    }

    public void setSettlementElectingParty(String settlementElectingParty) {
        this.settlementElectingParty = settlementElectingParty;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Date getCommencementDate() {
        return commencementDate;
    }

    public void setCommencementDate(Date commencementDate) {
        this.commencementDate = commencementDate;
    }

    public BigDecimal getIntegralMultipleExercise() {
        return integralMultipleExercise;
    }

    public void setIntegralMultipleExercise(BigDecimal integralMultipleExercise) {
        this.integralMultipleExercise = integralMultipleExercise;
    }

    public BigDecimal getMinimumNumberofOptions() {
        return minimumNumberofOptions;
    }

    public void setMinimumNumberofOptions(BigDecimal minimumNumberofOptions) {
        this.minimumNumberofOptions = minimumNumberofOptions;
    }

    public String getBermudaExerciseDates() {
        return bermudaExerciseDates;
    }

    public void setBermudaExerciseDates(String bermudaExerciseDates) {
        this.bermudaExerciseDates = bermudaExerciseDates;
    }

    /**
     * Returns the Integer held under SETTLEMENTDATE, not a Date; callers get a whole number or
     * null.
     */
    public Integer getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(Integer settlementDate) {
        this.settlementDate = settlementDate;
    }

    public Date getValuationDate() {
        return valuationDate;
    }

    public void setValuationDate(Date valuationDate) {
        this.valuationDate = valuationDate;
    }

    public String getValuationDates() {
        return valuationDates;
    }

    public void setValuationDates(String valuationDates) {
        this.valuationDates = valuationDates;
    }

    public String getAveragingDates() {
        return averagingDates;
    }

    public void setAveragingDates(String averagingDates) {
        this.averagingDates = averagingDates;
    }

    public Boolean getFuturesPriceValuation() {
        return futuresPriceValuation;
    }

    public void setFuturesPriceValuation(Boolean futuresPriceValuation) {
        this.futuresPriceValuation = futuresPriceValuation;
    }

    public Boolean getOptionsPriceValuation() {
        return optionsPriceValuation;
    }

    public void setOptionsPriceValuation(Boolean optionsPriceValuation) {
        this.optionsPriceValuation = optionsPriceValuation;
    }

    public String getFxReferenceCurrency() {
        return fxReferenceCurrency;
    }

    public void setFxReferenceCurrency(String fxReferenceCurrency) {
        this.fxReferenceCurrency = fxReferenceCurrency;
    }

    public String getFxFeatureType() {
        return fxFeatureType;
    }

    public void setFxFeatureType(String fxFeatureType) {
        this.fxFeatureType = fxFeatureType;
    }

    public String getFxRateSource() {
        return fxRateSource;
    }

    public void setFxRateSource(String fxRateSource) {
        this.fxRateSource = fxRateSource;
    }

    public String getFxRateSourcePage() {
        return fxRateSourcePage;
    }

    public void setFxRateSourcePage(String fxRateSourcePage) {
        this.fxRateSourcePage = fxRateSourcePage;
    }

    public String getFxRateSourcePageHeading() {
        return fxRateSourcePageHeading;
    }

    public void setFxRateSourcePageHeading(String fxRateSourcePageHeading) {
        this.fxRateSourcePageHeading = fxRateSourcePageHeading;
    }

    public String getFxRateSource2() {
        return fxRateSource2;
    }

    public void setFxRateSource2(String fxRateSource2) {
        this.fxRateSource2 = fxRateSource2;
    }

    public String getFxRateSourcePage2() {
        return fxRateSourcePage2;
    }

    public void setFxRateSourcePage2(String fxRateSourcePage2) {
        this.fxRateSourcePage2 = fxRateSourcePage2;
    }

    public String getFxRateSourcePageHeading2() {
        return fxRateSourcePageHeading2;
    }

    public void setFxRateSourcePageHeading2(String fxRateSourcePageHeading2) {
        this.fxRateSourcePageHeading2 = fxRateSourcePageHeading2;
    }

    public String getFxFixingTime() {
        return fxFixingTime;
    }

    public void setFxFixingTime(String fxFixingTime) {
        this.fxFixingTime = fxFixingTime;
    }

    public String getFxBusinessDays() {
        return fxBusinessDays;
    }

    public void setFxBusinessDays(String fxBusinessDays) {
        this.fxBusinessDays = fxBusinessDays;
    }

    public BigDecimal getFxRate() {
        return fxRate;
    }

    public void setFxRate(BigDecimal fxRate) {
        this.fxRate = fxRate;
    }

    public String getPremiumPayer() {
        return premiumPayer;
    }

    public void setPremiumPayer(String premiumPayer) {
        this.premiumPayer = premiumPayer;
    }

    public String getPremiumReceiver() {
        return premiumReceiver;
    }

    public void setPremiumReceiver(String premiumReceiver) {
        this.premiumReceiver = premiumReceiver;
    }

    public String getPremiumCurrency() {
        return premiumCurrency;
    }

    public void setPremiumCurrency(String premiumCurrency) {
        this.premiumCurrency = premiumCurrency;
    }

    public BigDecimal getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(BigDecimal premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public Date getPremiumPaymentDate() {
        return premiumPaymentDate;
    }

    public void setPremiumPaymentDate(Date premiumPaymentDate) {
        this.premiumPaymentDate = premiumPaymentDate;
    }

    public Boolean getRule15a6() {
        return rule15a6;
    }

    public void setRule15a6(Boolean rule15a6) {
        this.rule15a6 = rule15a6;
    }

    public Date getStrikeDate() {
        return strikeDate;
    }

    public void setStrikeDate(Date strikeDate) {
        this.strikeDate = strikeDate;
    }

    public String getEquityAmountPayer() {
        return equityAmountPayer;
    }

    public void setEquityAmountPayer(String equityAmountPayer) {
        this.equityAmountPayer = equityAmountPayer;
    }

    public String getEquityAmountReceiver() {
        return equityAmountReceiver;
    }

    public void setEquityAmountReceiver(String equityAmountReceiver) {
        this.equityAmountReceiver = equityAmountReceiver;
    }

    public BigDecimal getEquityNotionalAmount() {
        return equityNotionalAmount;
    }

    public void setEquityNotionalAmount(BigDecimal equityNotionalAmount) {
        this.equityNotionalAmount = equityNotionalAmount;
    }

    public String getEquityNotionalCurrency() {
        return equityNotionalCurrency;
    }

    public void setEquityNotionalCurrency(String equityNotionalCurrency) {
        this.equityNotionalCurrency = equityNotionalCurrency;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public Boolean getDividendReinvestment() {
        return dividendReinvestment;
    }

    public void setDividendReinvestment(Boolean dividendReinvestment) {
        this.dividendReinvestment = dividendReinvestment;
    }

    public String getDividendAmount() {
        return dividendAmount;
    }

    /**
     * Takes the dividend amount as text; no parsing into a number happens here.
     */
    public void setDividendAmount(String dividendAmount) {
        this.dividendAmount = dividendAmount;
    }

    public String getDividendPaymentDateReference() {
        return dividendPaymentDateReference;
    }

    public void setDividendPaymentDateReference(String dividendPaymentDateReference) {
        this.dividendPaymentDateReference = dividendPaymentDateReference;
    }

    public Integer getDividendPaymentDateOffset() {
        return dividendPaymentDateOffset;
    }

    public void setDividendPaymentDateOffset(Integer dividendPaymentDateOffset) {
        this.dividendPaymentDateOffset = dividendPaymentDateOffset;
    }

    public String getDividendPeriod() {
        return dividendPeriod;
    }

    public void setDividendPeriod(String dividendPeriod) {
        this.dividendPeriod = dividendPeriod;
    }

    public String getFinalPriceDefaultElection() {
        return finalPriceDefaultElection;
    }

    public void setFinalPriceDefaultElection(String finalPriceDefaultElection) {
        this.finalPriceDefaultElection = finalPriceDefaultElection;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public String getInitialPriceCurrency() {
        return initialPriceCurrency;
    }

    public void setInitialPriceCurrency(String initialPriceCurrency) {
        this.initialPriceCurrency = initialPriceCurrency;
    }

    public BigDecimal getInitialPriceAmount() {
        return initialPriceAmount;
    }

    public void setInitialPriceAmount(BigDecimal initialPriceAmount) {
        this.initialPriceAmount = initialPriceAmount;
    }

    public BigDecimal getInitialFxRate() {
        return initialFxRate;
    }

    public void setInitialFxRate(BigDecimal initialFxRate) {
        this.initialFxRate = initialFxRate;
    }

    public String getGrossPriceCurrency() {
        return grossPriceCurrency;
    }

    public void setGrossPriceCurrency(String grossPriceCurrency) {
        this.grossPriceCurrency = grossPriceCurrency;
    }

    public Boolean getEquityNotionalReset() {
        return equityNotionalReset;
    }

    public void setEquityNotionalReset(Boolean equityNotionalReset) {
        this.equityNotionalReset = equityNotionalReset;
    }

    public String getFloatingAmountPayer() {
        return floatingAmountPayer;
    }

    public void setFloatingAmountPayer(String floatingAmountPayer) {
        this.floatingAmountPayer = floatingAmountPayer;
    }

    public String getFloatingAmountReceiver() {
        return floatingAmountReceiver;
    }

    public void setFloatingAmountReceiver(String floatingAmountReceiver) {
        this.floatingAmountReceiver = floatingAmountReceiver;
    }

    public String getFloatPaymentDates() {
        return floatPaymentDates;
    }

    public void setFloatPaymentDates(String floatPaymentDates) {
        this.floatPaymentDates = floatPaymentDates;
    }

    public String getFloatPayBusinessDayConvention() {
        return floatPayBusinessDayConvention;
    }

    public void setFloatPayBusinessDayConvention(String floatPayBusinessDayConvention) {
        this.floatPayBusinessDayConvention = floatPayBusinessDayConvention;
    }

    public String getFloatBusinessDays() {
        return floatBusinessDays;
    }

    public void setFloatBusinessDays(String floatBusinessDays) {
        this.floatBusinessDays = floatBusinessDays;
    }

    public String getFloatingRateOption() {
        return floatingRateOption;
    }

    public void setFloatingRateOption(String floatingRateOption) {
        this.floatingRateOption = floatingRateOption;
    }

    /**
     * Returns only the count part of the tenor; pair it with getFloatingRateTenorPeriod for the
     * full value.
     */
    public Integer getFloatingRateTenor() {
        return floatingRateTenor;
    }

    public void setFloatingRateTenor(Integer floatingRateTenor) {
        this.floatingRateTenor = floatingRateTenor;
    }

    public String getFloatingRateTenorPeriod() {
        return floatingRateTenorPeriod;
    }

    public void setFloatingRateTenorPeriod(String floatingRateTenorPeriod) {
        this.floatingRateTenorPeriod = floatingRateTenorPeriod;
    }

    public BigDecimal getFloatingRateSpread() {
        return floatingRateSpread;
    }

    public void setFloatingRateSpread(BigDecimal floatingRateSpread) {
        this.floatingRateSpread = floatingRateSpread;
    }

    public String getFloatDayCountFraction() {
        return floatDayCountFraction;
    }

    public void setFloatDayCountFraction(String floatDayCountFraction) {
        this.floatDayCountFraction = floatDayCountFraction;
    }

    public Boolean getOptionsExchangeDividends() {
        return optionsExchangeDividends;
    }

    public void setOptionsExchangeDividends(Boolean optionsExchangeDividends) {
        this.optionsExchangeDividends = optionsExchangeDividends;
    }

    public Date getObservationStartDate() {
        return observationStartDate;
    }

    public void setObservationStartDate(Date observationStartDate) {
        this.observationStartDate = observationStartDate;
    }

    public Boolean getAllDividends() {
        return allDividends;
    }

    public void setAllDividends(Boolean allDividends) {
        this.allDividends = allDividends;
    }

    public BigDecimal getInitialLevel() {
        return initialLevel;
    }

    public void setInitialLevel(BigDecimal initialLevel) {
        this.initialLevel = initialLevel;
    }

    /**
     * Returns a Boolean flag, which may be null, not a numeric level.
     */
    public Boolean getClosingLevel() {
        return closingLevel;
    }

    public void setClosingLevel(Boolean closingLevel) {
        this.closingLevel = closingLevel;
    }

    public Boolean getExpiringContractLevel() {
        return expiringContractLevel;
    }

    public void setExpiringContractLevel(Boolean expiringContractLevel) {
        this.expiringContractLevel = expiringContractLevel;
    }

    public BigDecimal getVarianceAmount() {
        return varianceAmount;
    }

    public void setVarianceAmount(BigDecimal varianceAmount) {
        this.varianceAmount = varianceAmount;
    }

    public String getVarianceAmountCurrency() {
        return varianceAmountCurrency;
    }

    public void setVarianceAmountCurrency(String varianceAmountCurrency) {
        this.varianceAmountCurrency = varianceAmountCurrency;
    }

    public BigDecimal getVarianceStrikePrice() {
        return varianceStrikePrice;
    }

    public void setVarianceStrikePrice(BigDecimal varianceStrikePrice) {
        this.varianceStrikePrice = varianceStrikePrice;
    }

    /**
     * Integer getter; the value may be null if it was never set or populate stored a null for
     * EXPECTEDN.
     */
    public Integer getExpectedN() {
        return expectedN;
    }

    public void setExpectedN(Integer expectedN) {
        this.expectedN = expectedN;
    }

    public Boolean getVarianceCapApplicable() {
        return varianceCapApplicable;
    }

    public void setVarianceCapApplicable(Boolean varianceCapApplicable) {
        this.varianceCapApplicable = varianceCapApplicable;
    }

    public BigDecimal getVarianceCapAmount() {
        return varianceCapAmount;
    }

    public void setVarianceCapAmount(BigDecimal varianceCapAmount) {
        this.varianceCapAmount = varianceCapAmount;
    }

    public String getDividendAmountPayer() {
        return dividendAmountPayer;
    }

    public void setDividendAmountPayer(String dividendAmountPayer) {
        this.dividendAmountPayer = dividendAmountPayer;
    }

    public String getDividendAmountReceiver() {
        return dividendAmountReceiver;
    }

    public void setDividendAmountReceiver(String dividendAmountReceiver) {
        this.dividendAmountReceiver = dividendAmountReceiver;
    }

    /**
     * Returns the stated number of dividend periods; it is not derived from the start, end or
     * fixed strike strings.
     */
    public Integer getDividendPeriodsCount() {
        return dividendPeriodsCount;
    }

    public void setDividendPeriodsCount(Integer dividendPeriodsCount) {
        this.dividendPeriodsCount = dividendPeriodsCount;
    }

    public String getDividendPeriodsStart() {
        return dividendPeriodsStart;
    }

    public void setDividendPeriodsStart(String dividendPeriodsStart) {
        this.dividendPeriodsStart = dividendPeriodsStart;
    }

    public String getDividendPeriodsEnd() {
        return dividendPeriodsEnd;
    }

    public void setDividendPeriodsEnd(String dividendPeriodsEnd) {
        this.dividendPeriodsEnd = dividendPeriodsEnd;
    }

    public String getDividendPeriodsFixedStrike() {
        return dividendPeriodsFixedStrike;
    }

    public void setDividendPeriodsFixedStrike(String dividendPeriodsFixedStrike) {
        this.dividendPeriodsFixedStrike = dividendPeriodsFixedStrike;
    }

    public String getDividendAmountPaymentDates() {
        return dividendAmountPaymentDates;
    }

    public void setDividendAmountPaymentDates(String dividendAmountPaymentDates) {
        this.dividendAmountPaymentDates = dividendAmountPaymentDates;
    }

    public BigDecimal getDeclaredCashDividendPercent() {
        return declaredCashDividendPercent;
    }

    public void setDeclaredCashDividendPercent(BigDecimal declaredCashDividendPercent) {
        this.declaredCashDividendPercent = declaredCashDividendPercent;
    }

    public BigDecimal getDeclaredCashEquivDividendPcnt() {
        return declaredCashEquivDividendPcnt;
    }

    public void setDeclaredCashEquivDividendPcnt(BigDecimal declaredCashEquivDividendPcnt) {
        this.declaredCashEquivDividendPcnt = declaredCashEquivDividendPcnt;
    }

    public String getFixedAmountPayer() {
        return fixedAmountPayer;
    }

    public void setFixedAmountPayer(String fixedAmountPayer) {
        this.fixedAmountPayer = fixedAmountPayer;
    }

    public String getFixedAmountReceiver() {
        return fixedAmountReceiver;
    }

    public void setFixedAmountReceiver(String fixedAmountReceiver) {
        this.fixedAmountReceiver = fixedAmountReceiver;
    }

    public String getIndependentAmountPayer() {
        return independentAmountPayer;
    }

    public void setIndependentAmountPayer(String independentAmountPayer) {
        this.independentAmountPayer = independentAmountPayer;
    }

    public String getIndependentAmountReceiver() {
        return independentAmountReceiver;
    }

    public void setIndependentAmountReceiver(String independentAmountReceiver) {
        this.independentAmountReceiver = independentAmountReceiver;
    }

    public BigDecimal getIndependentAmountPercent() {
        return independentAmountPercent;
    }

    public void setIndependentAmountPercent(BigDecimal independentAmountPercent) {
        this.independentAmountPercent = independentAmountPercent;
    }

    /**
     * Returns the independent amount as text, separate from the BigDecimal percent returned by
     * getIndependentAmountPercent.
     */
    public String getIndependentAmount() {
        return independentAmount;
    }

    public void setIndependentAmount(String independentAmount) {
        this.independentAmount = independentAmount;
    }

    public String getIndependentAmountCurrency() {
        return independentAmountCurrency;
    }

    public void setIndependentAmountCurrency(String independentAmountCurrency) {
        this.independentAmountCurrency = independentAmountCurrency;
    }

    public String getMasterConfirmType() {
        return masterConfirmType;
    }

    public void setMasterConfirmType(String masterConfirmType) {
        this.masterConfirmType = masterConfirmType;
    }

    public Date getMasterConfirmDate() {
        return masterConfirmDate;
    }

    public void setMasterConfirmDate(Date masterConfirmDate) {
        this.masterConfirmDate = masterConfirmDate;
    }

    public Date getMasterConfirmAnnexDate() {
        return masterConfirmAnnexDate;
    }

    public void setMasterConfirmAnnexDate(Date masterConfirmAnnexDate) {
        this.masterConfirmAnnexDate = masterConfirmAnnexDate;
    }

    public String getContractualTermsSupplements() {
        return contractualTermsSupplements;
    }

    public void setContractualTermsSupplements(String contractualTermsSupplements) {
        this.contractualTermsSupplements = contractualTermsSupplements;
    }

    public Date getContractualTermsPublicationDate() {
        return contractualTermsPublicationDate;
    }

    /**
     * Last setter in the record; like the others it stores the Date instance itself rather than a
     * copy.
     */
    public void setContractualTermsPublicationDate(Date contractualTermsPublicationDate) {
        this.contractualTermsPublicationDate = contractualTermsPublicationDate;
    }

    /**
     * Copies message entries into this object by calling each setter with the typed reader method
     * and key for that field. It overwrites every field except dtccMessage, so values set earlier
     * are replaced by whatever the reader returns. If a reader call throws partway, fields before
     * it are already replaced and later ones keep their old values. A null reader fails with
     * NullPointerException on the first call.
     */
    public void populate(MessageableReader messageableReader) {
        // The id is read with getLong, matching the setLong call in toMessageAdapter; using
        // getInteger here would not match the Long field type.
        setId(messageableReader.getLong(ID));
        setDTCCAuditId(messageableReader.getInteger(DTCCAUDITID));
        setTradeHeaderPartyRef(messageableReader.getString(TRADEHEADERPARTYREF));
        setTradeHeaderTradeRef(messageableReader.getString(TRADEHEADERTRADEREF));
        setTradeHeaderTradeRefSupplement(messageableReader.getString(TRADEHEADERTRADEREFSUPPLEMENT));
        // First of the date entries, read with getDateFromString so the value arrives as a Date
        // matching the setter's type.
        setTradeDate(messageableReader.getDateFromString(TRADEDATE));
        setEffectiveDate(messageableReader.getDateFromString(EFFECTIVEDATE));
        setSeller(messageableReader.getString(SELLER));
        setBuyer(messageableReader.getString(BUYER));
        setMultipleExchangeIndexAnnexFallback(messageableReader.getBoolean(MULTIPLEEXCHANGEINDEXANNEXFALLBACK));
        setLocalJurisdiction(messageableReader.getString(LOCALJURISDICTION));
        setEarlyTerminationRight(messageableReader.getBoolean(EARLYTERMINATIONRIGHT));
        setFullyFunded(messageableReader.getBoolean(FULLYFUNDED));
        setFullyFundedAmount(messageableReader.getBigDecimal(FULLYFUNDEDAMOUNT));
        setFullyFundedCurrency(messageableReader.getString(FULLYFUNDEDCURRENCY));
        setOptionType(messageableReader.getString(OPTIONTYPE));
        setStrikePrice(messageableReader.getBigDecimal(STRIKEPRICE));
        setStrikeCurrency(messageableReader.getString(STRIKECURRENCY));
        setStrikePercentage(messageableReader.getBigDecimal(STRIKEPERCENTAGE));
        setNumberOfOptions(messageableReader.getBigDecimal(NUMBEROFOPTIONS));
        setExchangeLookAlike(messageableReader.getBoolean(EXCHANGELOOKALIKE));
        setOptionEntitlement(messageableReader.getBigDecimal(OPTIONENTITLEMENT));
        setMultiplier(messageableReader.getBigDecimal(MULTIPLIER));
        setNumberOfUnits(messageableReader.getBigDecimal(NUMBEROFUNITS));
        setDividendPayoutRatio(messageableReader.getBigDecimal(DIVIDENDPAYOUTRATIO));
        setInstrumentId(messageableReader.getString(INSTRUMENTID));
        setExchanges(messageableReader.getString(EXCHANGES));
        setRelatedExchanges(messageableReader.getString(RELATEDEXCHANGES));
        setExchangeTradedContract(messageableReader.getString(EXCHANGETRADEDCONTRACT));
        setExchangeTradedMultiplier(messageableReader.getInteger(EXCHANGETRADEDMULTIPLIER));
        setOptionStyle(messageableReader.getString(OPTIONSTYLE));
        setAutomaticExercise(messageableReader.getBoolean(AUTOMATICEXERCISE));
        setSettlementCurrency(messageableReader.getString(SETTLEMENTCURRENCY));
        setSettlementMethod(messageableReader.getString(SETTLEMENTMETHOD));
        setSettlementElectingParty(messageableReader.getString(SETTLEMENTELECTINGPARTY));
        setExpirationDate(messageableReader.getDateFromString(EXPIRATIONDATE));
        setCommencementDate(messageableReader.getDateFromString(COMMENCEMENTDATE));
        setIntegralMultipleExercise(messageableReader.getBigDecimal(INTEGRALMULTIPLEEXERCISE));
        setMinimumNumberofOptions(messageableReader.getBigDecimal(MINIMUMNUMBEROFOPTIONS));
        setBermudaExerciseDates(messageableReader.getString(BERMUDAEXERCISEDATES));
        // Read with getInteger, matching the Integer field and the setInteger call in
        // toMessageAdapter.
        setSettlementDate(messageableReader.getInteger(SETTLEMENTDATE));
        // Single valuation date read through the date pair; the VALUATIONDATES string on the next
        // line is a different key.
        setValuationDate(messageableReader.getDateFromString(VALUATIONDATE));
        setValuationDates(messageableReader.getString(VALUATIONDATES));
        setAveragingDates(messageableReader.getString(AVERAGINGDATES));
        setFuturesPriceValuation(messageableReader.getBoolean(FUTURESPRICEVALUATION));
        setOptionsPriceValuation(messageableReader.getBoolean(OPTIONSPRICEVALUATION));
        setFxReferenceCurrency(messageableReader.getString(FXREFERENCECURRENCY));
        setFxFeatureType(messageableReader.getString(FXFEATURETYPE));
        setFxRateSource(messageableReader.getString(FXRATESOURCE));
        setFxRateSourcePage(messageableReader.getString(FXRATESOURCEPAGE));
        setFxRateSourcePageHeading(messageableReader.getString(FXRATESOURCEPAGEHEADING));
        setFxRateSource2(messageableReader.getString(FXRATESOURCE2));
        setFxRateSourcePage2(messageableReader.getString(FXRATESOURCEPAGE2));
        setFxRateSourcePageHeading2(messageableReader.getString(FXRATESOURCEPAGEHEADING2));
        setFxFixingTime(messageableReader.getString(FXFIXINGTIME));
        setFxBusinessDays(messageableReader.getString(FXBUSINESSDAYS));
        setFxRate(messageableReader.getBigDecimal(FXRATE));
        setPremiumPayer(messageableReader.getString(PREMIUMPAYER));
        setPremiumReceiver(messageableReader.getString(PREMIUMRECEIVER));
        setPremiumCurrency(messageableReader.getString(PREMIUMCURRENCY));
        setPremiumAmount(messageableReader.getBigDecimal(PREMIUMAMOUNT));
        setPremiumPaymentDate(messageableReader.getDateFromString(PREMIUMPAYMENTDATE));
        setRule15a6(messageableReader.getBoolean(RULE15A6));
        setStrikeDate(messageableReader.getDateFromString(STRIKEDATE));
        setEquityAmountPayer(messageableReader.getString(EQUITYAMOUNTPAYER));
        setEquityAmountReceiver(messageableReader.getString(EQUITYAMOUNTRECEIVER));
        setEquityNotionalAmount(messageableReader.getBigDecimal(EQUITYNOTIONALAMOUNT));
        setEquityNotionalCurrency(messageableReader.getString(EQUITYNOTIONALCURRENCY));
        setReturnType(messageableReader.getString(RETURNTYPE));
        setDividendReinvestment(messageableReader.getBoolean(DIVIDENDREINVESTMENT));
        // Read with getString, matching the String type of the dividend amount field.
        setDividendAmount(messageableReader.getString(DIVIDENDAMOUNT));
        setDividendPaymentDateReference(messageableReader.getString(DIVIDENDPAYMENTDATEREFERENCE));
        setDividendPaymentDateOffset(messageableReader.getInteger(DIVIDENDPAYMENTDATEOFFSET));
        setDividendPeriod(messageableReader.getString(DIVIDENDPERIOD));
        setFinalPriceDefaultElection(messageableReader.getString(FINALPRICEDEFAULTELECTION));
        setCommission(messageableReader.getBigDecimal(COMMISSION));
        setInitialPriceCurrency(messageableReader.getString(INITIALPRICECURRENCY));
        setInitialPriceAmount(messageableReader.getBigDecimal(INITIALPRICEAMOUNT));
        setInitialFxRate(messageableReader.getBigDecimal(INITIALFXRATE));
        setGrossPriceCurrency(messageableReader.getString(GROSSPRICECURRENCY));
        setEquityNotionalReset(messageableReader.getBoolean(EQUITYNOTIONALRESET));
        setFloatingAmountPayer(messageableReader.getString(FLOATINGAMOUNTPAYER));
        setFloatingAmountReceiver(messageableReader.getString(FLOATINGAMOUNTRECEIVER));
        setFloatPaymentDates(messageableReader.getString(FLOATPAYMENTDATES));
        setFloatPayBusinessDayConvention(messageableReader.getString(FLOATPAYBUSINESSDAYCONVENTION));
        setFloatBusinessDays(messageableReader.getString(FLOATBUSINESSDAYS));
        setFloatingRateOption(messageableReader.getString(FLOATINGRATEOPTION));
        // Tenor count and period are read as two entries, on this line and the next, with Integer
        // and String types.
        setFloatingRateTenor(messageableReader.getInteger(FLOATINGRATETENOR));
        setFloatingRateTenorPeriod(messageableReader.getString(FLOATINGRATETENORPERIOD));
        setFloatingRateSpread(messageableReader.getBigDecimal(FLOATINGRATESPREAD));
        setFloatDayCountFraction(messageableReader.getString(FLOATDAYCOUNTFRACTION));
        setOptionsExchangeDividends(messageableReader.getBoolean(OPTIONSEXCHANGEDIVIDENDS));
        setObservationStartDate(messageableReader.getDateFromString(OBSERVATIONSTARTDATE));
        setAllDividends(messageableReader.getBoolean(ALLDIVIDENDS));
        setInitialLevel(messageableReader.getBigDecimal(INITIALLEVEL));
        // Read with getBoolean; the closing and expiring contract levels are flags, not numbers.
        setClosingLevel(messageableReader.getBoolean(CLOSINGLEVEL));
        setExpiringContractLevel(messageableReader.getBoolean(EXPIRINGCONTRACTLEVEL));
        setVarianceAmount(messageableReader.getBigDecimal(VARIANCEAMOUNT));
        setVarianceAmountCurrency(messageableReader.getString(VARIANCEAMOUNTCURRENCY));
        setVarianceStrikePrice(messageableReader.getBigDecimal(VARIANCESTRIKEPRICE));
        setExpectedN(messageableReader.getInteger(EXPECTEDN));
        setVarianceCapApplicable(messageableReader.getBoolean(VARIANCECAPAPPLICABLE));
        setVarianceCapAmount(messageableReader.getBigDecimal(VARIANCECAPAMOUNT));
        setDividendAmountPayer(messageableReader.getString(DIVIDENDAMOUNTPAYER));
        setDividendAmountReceiver(messageableReader.getString(DIVIDENDAMOUNTRECEIVER));
        setDividendPeriodsCount(messageableReader.getInteger(DIVIDENDPERIODSCOUNT));
        setDividendPeriodsStart(messageableReader.getString(DIVIDENDPERIODSSTART));
        setDividendPeriodsEnd(messageableReader.getString(DIVIDENDPERIODSEND));
        setDividendPeriodsFixedStrike(messageableReader.getString(DIVIDENDPERIODSFIXEDSTRIKE));
        setDividendAmountPaymentDates(messageableReader.getString(DIVIDENDAMOUNTPAYMENTDATES));
        setDeclaredCashDividendPercent(messageableReader.getBigDecimal(DECLAREDCASHDIVIDENDPERCENT));
        setDeclaredCashEquivDividendPcnt(messageableReader.getBigDecimal(DECLAREDCASHEQUIVDIVIDENDPCNT));
        setFixedAmountPayer(messageableReader.getString(FIXEDAMOUNTPAYER));
        setFixedAmountReceiver(messageableReader.getString(FIXEDAMOUNTRECEIVER));
        setIndependentAmountPayer(messageableReader.getString(INDEPENDENTAMOUNTPAYER));
        setIndependentAmountReceiver(messageableReader.getString(INDEPENDENTAMOUNTRECEIVER));
        setIndependentAmountPercent(messageableReader.getBigDecimal(INDEPENDENTAMOUNTPERCENT));
        setIndependentAmount(messageableReader.getString(INDEPENDENTAMOUNT));
        setIndependentAmountCurrency(messageableReader.getString(INDEPENDENTAMOUNTCURRENCY));
        setMasterConfirmType(messageableReader.getString(MASTERCONFIRMTYPE));
        setMasterConfirmDate(messageableReader.getDateFromString(MASTERCONFIRMDATE));
        setMasterConfirmAnnexDate(messageableReader.getDateFromString(MASTERCONFIRMANNEXDATE));
        setContractualTermsSupplements(messageableReader.getString(CONTRACTUALTERMSSUPPLEMENTS));
        // Last entry read; the DTCCMESSAGE key is not read, so the dtccMessage link is left
        // untouched by populate.
        setContractualTermsPublicationDate(messageableReader.getDateFromString(CONTRACTUALTERMSPUBLICATIONDATE));
    }

    /**
     * Writes every field except dtccMessage to the writer under its key, using the writer method
     * that matches the field's type. Values pass through the getters unchanged, so null fields
     * reach the writer as null, and how they are stored is up to the writer. The calls follow the
     * same key order as populate, so a line added to one method can be matched to its place in the
     * other.
     */
    public void toMessageAdapter(MessageableWriter messageableWriter) {
        // Written with setLong so the id keeps its long range; populate reads it back with
        // getLong.
        messageableWriter.setLong(ID, getId());
        messageableWriter.setInteger(DTCCAUDITID, getDTCCAuditId());
        messageableWriter.setString(TRADEHEADERPARTYREF, getTradeHeaderPartyRef());
        messageableWriter.setString(TRADEHEADERTRADEREF, getTradeHeaderTradeRef());
        messageableWriter.setString(TRADEHEADERTRADEREFSUPPLEMENT, getTradeHeaderTradeRefSupplement());
        // Dates are written with setDateAsString, the counterpart of getDateFromString in
        // populate.
        messageableWriter.setDateAsString(TRADEDATE, getTradeDate());
        messageableWriter.setDateAsString(EFFECTIVEDATE, getEffectiveDate());
        messageableWriter.setString(SELLER, getSeller());
        messageableWriter.setString(BUYER, getBuyer());
        messageableWriter.setBoolean(MULTIPLEEXCHANGEINDEXANNEXFALLBACK, getMultipleExchangeIndexAnnexFallback());
        messageableWriter.setString(LOCALJURISDICTION, getLocalJurisdiction());
        messageableWriter.setBoolean(EARLYTERMINATIONRIGHT, getEarlyTerminationRight());
        messageableWriter.setBoolean(FULLYFUNDED, getFullyFunded());
        messageableWriter.setBigDecimal(FULLYFUNDEDAMOUNT, getFullyFundedAmount());
        messageableWriter.setString(FULLYFUNDEDCURRENCY, getFullyFundedCurrency());
        messageableWriter.setString(OPTIONTYPE, getOptionType());
        messageableWriter.setBigDecimal(STRIKEPRICE, getStrikePrice());
        messageableWriter.setString(STRIKECURRENCY, getStrikeCurrency());
        messageableWriter.setBigDecimal(STRIKEPERCENTAGE, getStrikePercentage());
        messageableWriter.setBigDecimal(NUMBEROFOPTIONS, getNumberOfOptions());
        messageableWriter.setBoolean(EXCHANGELOOKALIKE, getExchangeLookAlike());
        messageableWriter.setBigDecimal(OPTIONENTITLEMENT, getOptionEntitlement());
        messageableWriter.setBigDecimal(MULTIPLIER, getMultiplier());
        messageableWriter.setBigDecimal(NUMBEROFUNITS, getNumberOfUnits());
        messageableWriter.setBigDecimal(DIVIDENDPAYOUTRATIO, getDividendPayoutRatio());
        messageableWriter.setString(INSTRUMENTID, getInstrumentId());
        messageableWriter.setString(EXCHANGES, getExchanges());
        messageableWriter.setString(RELATEDEXCHANGES, getRelatedExchanges());
        messageableWriter.setString(EXCHANGETRADEDCONTRACT, getExchangeTradedContract());
        messageableWriter.setInteger(EXCHANGETRADEDMULTIPLIER, getExchangeTradedMultiplier());
        messageableWriter.setString(OPTIONSTYLE, getOptionStyle());
        messageableWriter.setBoolean(AUTOMATICEXERCISE, getAutomaticExercise());
        messageableWriter.setString(SETTLEMENTCURRENCY, getSettlementCurrency());
        messageableWriter.setString(SETTLEMENTMETHOD, getSettlementMethod());
        messageableWriter.setString(SETTLEMENTELECTINGPARTY, getSettlementElectingParty());
        messageableWriter.setDateAsString(EXPIRATIONDATE, getExpirationDate());
        messageableWriter.setDateAsString(COMMENCEMENTDATE, getCommencementDate());
        messageableWriter.setBigDecimal(INTEGRALMULTIPLEEXERCISE, getIntegralMultipleExercise());
        messageableWriter.setBigDecimal(MINIMUMNUMBEROFOPTIONS, getMinimumNumberofOptions());
        messageableWriter.setString(BERMUDAEXERCISEDATES, getBermudaExerciseDates());
        // Written with setInteger, matching the Integer field and the getInteger call in populate.
        messageableWriter.setInteger(SETTLEMENTDATE, getSettlementDate());
        messageableWriter.setDateAsString(VALUATIONDATE, getValuationDate());
        messageableWriter.setString(VALUATIONDATES, getValuationDates());
        messageableWriter.setString(AVERAGINGDATES, getAveragingDates());
        messageableWriter.setBoolean(FUTURESPRICEVALUATION, getFuturesPriceValuation());
        messageableWriter.setBoolean(OPTIONSPRICEVALUATION, getOptionsPriceValuation());
        messageableWriter.setString(FXREFERENCECURRENCY, getFxReferenceCurrency());
        messageableWriter.setString(FXFEATURETYPE, getFxFeatureType());
        messageableWriter.setString(FXRATESOURCE, getFxRateSource());
        messageableWriter.setString(FXRATESOURCEPAGE, getFxRateSourcePage());
        messageableWriter.setString(FXRATESOURCEPAGEHEADING, getFxRateSourcePageHeading());
        messageableWriter.setString(FXRATESOURCE2, getFxRateSource2());
        messageableWriter.setString(FXRATESOURCEPAGE2, getFxRateSourcePage2());
        messageableWriter.setString(FXRATESOURCEPAGEHEADING2, getFxRateSourcePageHeading2());
        messageableWriter.setString(FXFIXINGTIME, getFxFixingTime());
        messageableWriter.setString(FXBUSINESSDAYS, getFxBusinessDays());
        messageableWriter.setBigDecimal(FXRATE, getFxRate());
        messageableWriter.setString(PREMIUMPAYER, getPremiumPayer());
        messageableWriter.setString(PREMIUMRECEIVER, getPremiumReceiver());
        messageableWriter.setString(PREMIUMCURRENCY, getPremiumCurrency());
        messageableWriter.setBigDecimal(PREMIUMAMOUNT, getPremiumAmount());
        messageableWriter.setDateAsString(PREMIUMPAYMENTDATE, getPremiumPaymentDate());
        messageableWriter.setBoolean(RULE15A6, getRule15a6());
        messageableWriter.setDateAsString(STRIKEDATE, getStrikeDate());
        messageableWriter.setString(EQUITYAMOUNTPAYER, getEquityAmountPayer());
        messageableWriter.setString(EQUITYAMOUNTRECEIVER, getEquityAmountReceiver());
        messageableWriter.setBigDecimal(EQUITYNOTIONALAMOUNT, getEquityNotionalAmount());
        messageableWriter.setString(EQUITYNOTIONALCURRENCY, getEquityNotionalCurrency());
        messageableWriter.setString(RETURNTYPE, getReturnType());
        messageableWriter.setBoolean(DIVIDENDREINVESTMENT, getDividendReinvestment());
        // The dividend amount goes out with setString, the same way populate reads it back with
        // getString.
        messageableWriter.setString(DIVIDENDAMOUNT, getDividendAmount());
        messageableWriter.setString(DIVIDENDPAYMENTDATEREFERENCE, getDividendPaymentDateReference());
        messageableWriter.setInteger(DIVIDENDPAYMENTDATEOFFSET, getDividendPaymentDateOffset());
        messageableWriter.setString(DIVIDENDPERIOD, getDividendPeriod());
        messageableWriter.setString(FINALPRICEDEFAULTELECTION, getFinalPriceDefaultElection());
        messageableWriter.setBigDecimal(COMMISSION, getCommission());
        messageableWriter.setString(INITIALPRICECURRENCY, getInitialPriceCurrency());
        messageableWriter.setBigDecimal(INITIALPRICEAMOUNT, getInitialPriceAmount());
        messageableWriter.setBigDecimal(INITIALFXRATE, getInitialFxRate());
        messageableWriter.setString(GROSSPRICECURRENCY, getGrossPriceCurrency());
        messageableWriter.setBoolean(EQUITYNOTIONALRESET, getEquityNotionalReset());
        messageableWriter.setString(FLOATINGAMOUNTPAYER, getFloatingAmountPayer());
        messageableWriter.setString(FLOATINGAMOUNTRECEIVER, getFloatingAmountReceiver());
        messageableWriter.setString(FLOATPAYMENTDATES, getFloatPaymentDates());
        messageableWriter.setString(FLOATPAYBUSINESSDAYCONVENTION, getFloatPayBusinessDayConvention());
        messageableWriter.setString(FLOATBUSINESSDAYS, getFloatBusinessDays());
        messageableWriter.setString(FLOATINGRATEOPTION, getFloatingRateOption());
        // Tenor count written with setInteger; its period goes out as a separate string entry on
        // the next line.
        messageableWriter.setInteger(FLOATINGRATETENOR, getFloatingRateTenor());
        messageableWriter.setString(FLOATINGRATETENORPERIOD, getFloatingRateTenorPeriod());
        messageableWriter.setBigDecimal(FLOATINGRATESPREAD, getFloatingRateSpread());
        messageableWriter.setString(FLOATDAYCOUNTFRACTION, getFloatDayCountFraction());
        messageableWriter.setBoolean(OPTIONSEXCHANGEDIVIDENDS, getOptionsExchangeDividends());
        messageableWriter.setDateAsString(OBSERVATIONSTARTDATE, getObservationStartDate());
        messageableWriter.setBoolean(ALLDIVIDENDS, getAllDividends());
        messageableWriter.setBigDecimal(INITIALLEVEL, getInitialLevel());
        messageableWriter.setBoolean(CLOSINGLEVEL, getClosingLevel());
        messageableWriter.setBoolean(EXPIRINGCONTRACTLEVEL, getExpiringContractLevel());
        messageableWriter.setBigDecimal(VARIANCEAMOUNT, getVarianceAmount());
        messageableWriter.setString(VARIANCEAMOUNTCURRENCY, getVarianceAmountCurrency());
        messageableWriter.setBigDecimal(VARIANCESTRIKEPRICE, getVarianceStrikePrice());
        messageableWriter.setInteger(EXPECTEDN, getExpectedN());
        messageableWriter.setBoolean(VARIANCECAPAPPLICABLE, getVarianceCapApplicable());
        messageableWriter.setBigDecimal(VARIANCECAPAMOUNT, getVarianceCapAmount());
        messageableWriter.setString(DIVIDENDAMOUNTPAYER, getDividendAmountPayer());
        messageableWriter.setString(DIVIDENDAMOUNTRECEIVER, getDividendAmountReceiver());
        messageableWriter.setInteger(DIVIDENDPERIODSCOUNT, getDividendPeriodsCount());
        messageableWriter.setString(DIVIDENDPERIODSSTART, getDividendPeriodsStart());
        messageableWriter.setString(DIVIDENDPERIODSEND, getDividendPeriodsEnd());
        messageableWriter.setString(DIVIDENDPERIODSFIXEDSTRIKE, getDividendPeriodsFixedStrike());
        messageableWriter.setString(DIVIDENDAMOUNTPAYMENTDATES, getDividendAmountPaymentDates());
        messageableWriter.setBigDecimal(DECLAREDCASHDIVIDENDPERCENT, getDeclaredCashDividendPercent());
        messageableWriter.setBigDecimal(DECLAREDCASHEQUIVDIVIDENDPCNT, getDeclaredCashEquivDividendPcnt());
        messageableWriter.setString(FIXEDAMOUNTPAYER, getFixedAmountPayer());
        messageableWriter.setString(FIXEDAMOUNTRECEIVER, getFixedAmountReceiver());
        messageableWriter.setString(INDEPENDENTAMOUNTPAYER, getIndependentAmountPayer());
        messageableWriter.setString(INDEPENDENTAMOUNTRECEIVER, getIndependentAmountReceiver());
        messageableWriter.setBigDecimal(INDEPENDENTAMOUNTPERCENT, getIndependentAmountPercent());
        messageableWriter.setString(INDEPENDENTAMOUNT, getIndependentAmount());
        messageableWriter.setString(INDEPENDENTAMOUNTCURRENCY, getIndependentAmountCurrency());
        messageableWriter.setString(MASTERCONFIRMTYPE, getMasterConfirmType());
        messageableWriter.setDateAsString(MASTERCONFIRMDATE, getMasterConfirmDate());
        messageableWriter.setDateAsString(MASTERCONFIRMANNEXDATE, getMasterConfirmAnnexDate());
        messageableWriter.setString(CONTRACTUALTERMSSUPPLEMENTS, getContractualTermsSupplements());
        // Last entry written; dtccMessage is not written, so a record read back with populate has
        // no link to a parent message until setDtccMessage is called.
        messageableWriter.setDateAsString(CONTRACTUALTERMSPUBLICATIONDATE, getContractualTermsPublicationDate());
    }
}
