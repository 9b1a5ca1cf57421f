/*
 * Holds one trade record as a flat set of nullable fields and moves it between Java objects and a
 * keyed message through a matched pair of methods. toMessageAdapter pushes each field into a
 * MessageableWriter under a string key constant, and populate pulls each value back from a
 * MessageableReader under the same constant. The constant table at the top is therefore the shared
 * contract between the two directions. Getters and setters read and replace fields directly,
 * toString renders the non-option fields for logs, and the dtccmessage link changes only through
 * its setter or Java serialization, never through the message keys. Changing a field means
 * changing its constant, both message methods and usually toString together.
 */
package com.valrivik.api.java.dtcc;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.dtcc.DtccMessage;
import com.valrivik.api.dtcc.DtccTrade;
import com.valrivik.shared.enumtype.ExerciseEventTypeEnum;
import com.valrivik.shared.enumtype.OptionStyleEnum;
import com.valrivik.shared.enumtype.OptionTypeEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every field null, and
 * an instance stays empty until populate or the setters fill it. Serializable brings in default
 * Java serialization, which is a separate path from the MessageableWriter and MessageableReader
 * methods below. Unlike those methods, it includes the dtccmessage field, because that field is
 * not transient.
 */
public class DtccTradeImpl implements Serializable, DtccTrade {
	// message field keys
	public static final String ID = "ID";
	public static final String DTCCMESSAGE = "DTCCMESSAGE";
	public static final String ASSIGNMENTOOLDORNEW = "ASSIGNMENTOOLDORNEW";
	public static final String TRADEHEADERPARTYREF = "TRADEHEADERPARTYREF";
	public static final String TRADEHEADERTRADEREF = "TRADEHEADERTRADEREF";
	public static final String TRADEHEADERTRADEREFSUPPLEMENT = "TRADEHEADERTRADEREFSUPPLEMENT";
	public static final String TRADEHEADERDTCCTRI = "TRADEHEADERDTCCTRI";
	public static final String TRADEDATE = "TRADEDATE";
	public static final String PRODUCTTYPE = "PRODUCTTYPE";
	public static final String PRODUCTID = "PRODUCTID";
	public static final String EFFECTIVEDATE = "EFFECTIVEDATE";
	public static final String SCHEDULEDTERMDATE = "SCHEDULEDTERMDATE";
	public static final String SELLER = "SELLER";
	public static final String BUYER = "BUYER";
	public static final String BUSINESSCENTERS = "BUSINESSCENTERS";
	public static final String ADDITIONALTERM = "ADDITIONALTERM";
	public static final String ADDITIONALTERM2 = "ADDITIONALTERM2";
	public static final String MODIFIEDEQUITYDELIVERY = "MODIFIEDEQUITYDELIVERY";
	public static final String ENTITYNAME = "ENTITYNAME";
	public static final String ENTITYNAMESCHEME = "ENTITYNAMESCHEME";
	public static final String ENTITYID = "ENTITYID";
	public static final String ENTITYIDSCHEME = "ENTITYIDSCHEME";
	public static final String REFERENCEPRICE = "REFERENCEPRICE";
	public static final String REFERENCEPOLICYAPPLICABLE = "REFERENCEPOLICYAPPLICABLE";
	public static final String SECUREDLISTAPPLICABLE = "SECUREDLISTAPPLICABLE";
	public static final String REFERENCEOBLIGATIONTYPE = "REFERENCEOBLIGATIONTYPE";
	public static final String INSTRUMENTID = "INSTRUMENTID";
	public static final String INSTRUMENTIDSCHEME = "INSTRUMENTIDSCHEME";
	public static final String INSTRUMENTID2 = "INSTRUMENTID2";
	public static final String INSTRUMENTIDSCHEME2 = "INSTRUMENTIDSCHEME2";
	public static final String INSTRUMENTID3 = "INSTRUMENTID3";
	public static final String INSTRUMENTIDSCHEME3 = "INSTRUMENTIDSCHEME3";
	public static final String OBLIGATIONINSURERNAME = "OBLIGATIONINSURERNAME";
	public static final String OBLIGATIONMATURITY = "OBLIGATIONMATURITY";
	public static final String OBLIGATIONPAYMENTFREQUENCY = "OBLIGATIONPAYMENTFREQUENCY";
	public static final String OBLIGATIONPAYMENTPERIOD = "OBLIGATIONPAYMENTPERIOD";
	public static final String OBLIGATIONORIGINALPRINCIPALAMT = "OBLIGATIONORIGINALPRINCIPALAMT";
	public static final String OBLIGATIONINITIALFACTOR = "OBLIGATIONINITIALFACTOR";
	public static final String OBLIGATIONSECTOR = "OBLIGATIONSECTOR";
	public static final String OBLIGATIONBORROWER = "OBLIGATIONBORROWER";
	public static final String OBLIGATIONFACILITYTYPE = "OBLIGATIONFACILITYTYPE";
	public static final String OBLIGATIONCREDITAGREEMENTDATE = "OBLIGATIONCREDITAGREEMENTDATE";
	public static final String INDEXNAME = "INDEXNAME";
	public static final String INDEXNAMESCHEME = "INDEXNAMESCHEME";
	public static final String INDEXID = "INDEXID";
	public static final String INDEXIDSCHEME = "INDEXIDSCHEME";
	public static final String INDEXANNEXDATE = "INDEXANNEXDATE";
	public static final String TRANCHEATTACHMENTPOINT = "TRANCHEATTACHMENTPOINT";
	public static final String TRANCHEEXHAUSTIONPOINT = "TRANCHEEXHAUSTIONPOINT";
	/**
	 * The field this key carries is named settledentitymatrixsource, while its accessors are
	 * getSettleIdentityMatrixSrc and setSettleIdentityMatrixSrc. A text search on one spelling
	 * will not find the others.
	 */
	public static final String SETTLEIDENTITYMATRIXSRC = "SETTLEIDENTITYMATRIXSRC";
	public static final String SETTLEIDENTITYMATRIXDATE = "SETTLEIDENTITYMATRIXDATE";
	public static final String INITIALPAYMENTPAYER = "INITIALPAYMENTPAYER";
	public static final String INITIALPAYMENTRECEIVER = "INITIALPAYMENTRECEIVER";
	public static final String INITIALPAYMENTDATE = "INITIALPAYMENTDATE";
	public static final String INITIALPAYMENTCURRENCY = "INITIALPAYMENTCURRENCY";
	public static final String INITIALPAYMENTAMOUNT = "INITIALPAYMENTAMOUNT";
	public static final String SINGLEPAYMENTDATE = "SINGLEPAYMENTDATE";
	public static final String SINGLEPAYMENTCURRENCY = "SINGLEPAYMENTCURRENCY";
	public static final String SINGLEPAYMENTAMOUNT = "SINGLEPAYMENTAMOUNT";
	public static final String PERIODICPAYMENTFREQUENCY = "PERIODICPAYMENTFREQUENCY";
	public static final String PERIODICPAYMENTPERIOD = "PERIODICPAYMENTPERIOD";
	public static final String FIRSTPERIODSTARTDATE = "FIRSTPERIODSTARTDATE";
	public static final String FIRSTPAYMENTDATE = "FIRSTPAYMENTDATE";
	public static final String ROLLCONVENTION = "ROLLCONVENTION";
	public static final String FIXEDRATE = "FIXEDRATE";
	public static final String PAYMENTDELAYAPPLICABLE = "PAYMENTDELAYAPPLICABLE";
	public static final String CALCULATIONAMOUNTCURRENCY = "CALCULATIONAMOUNTCURRENCY";
	public static final String CALCULATIONAMOUNT = "CALCULATIONAMOUNT";
	public static final String RESTRUCTURINGAPPLICABLE = "RESTRUCTURINGAPPLICABLE";
	public static final String OBLIGATIONSEXCLUDED = "OBLIGATIONSEXCLUDED";
	public static final String OBLIGATIONSDESIGNATEDPRIORITY = "OBLIGATIONSDESIGNATEDPRIORITY";
	public static final String INTERESTSHORTFALLAPPLICABLE = "INTERESTSHORTFALLAPPLICABLE";
	public static final String INTERESTSHORTFALLCAP = "INTERESTSHORTFALLCAP";
	public static final String INTSHORTFALLCOMPAPPLICABLE = "INTSHORTFALLCOMPAPPLICABLE";
	public static final String INTERESTSHORTFALLRATESOURCE = "INTERESTSHORTFALLRATESOURCE";
	public static final String STEPUPPROVISIONAPPLICABLE = "STEPUPPROVISIONAPPLICABLE";
	public static final String WACCAPINTPROVISIONAPPLICABLE = "WACCAPINTPROVISIONAPPLICABLE";
	public static final String CALCULATIONAGENTPARTYREF = "CALCULATIONAGENTPARTYREF";
	public static final String CALCULATIONAGENTPARTY = "CALCULATIONAGENTPARTY";
	public static final String CALCULATIONAGENTCITY = "CALCULATIONAGENTCITY";
	public static final String INDEPENDENTAMOUNTPAYER = "INDEPENDENTAMOUNTPAYER";
	public static final String INDEPENDENTAMOUNTRECEIVER = "INDEPENDENTAMOUNTRECEIVER";
	public static final String INDEPENDENTAMOUNTPERCENT = "INDEPENDENTAMOUNTPERCENT";
	public static final String MASTERAGREEMENTTYPE = "MASTERAGREEMENTTYPE";
	public static final String MASTERAGREEMENTDATE = "MASTERAGREEMENTDATE";
	public static final String MASTERCONFIRMTYPE = "MASTERCONFIRMTYPE";
	public static final String MASTERCONFIRMDATE = "MASTERCONFIRMDATE";
	public static final String MASTERCONFIRMANNEXDATE = "MASTERCONFIRMANNEXDATE";
	public static final String CONTRACTUALSUPPLEMENT = "CONTRACTUALSUPPLEMENT";
	public static final String MATRIXPUBLICATIONDATE = "MATRIXPUBLICATIONDATE";
	public static final String MATRIXTERM = "MATRIXTERM";
	public static final String CONTRACTUALTERMSTYPE = "CONTRACTUALTERMSTYPE";
	public static final String CONTRACTUALTERMSPUBDATE = "CONTRACTUALTERMSPUBDATE";
	public static final String OBLIGATIONCASHSETTLEMENTONLY = "OBLIGATIONCASHSETTLEMENTONLY";
	public static final String OBLIGATIONDELIVERYOFCOMMITMENTS = "OBLIGATIONDELIVERYOFCOMMITMENTS";
	public static final String OBLIGATIONCONTINUITY = "OBLIGATIONCONTINUITY";
	public static final String RECOVERYFACTOR = "RECOVERYFACTOR";
	public static final String FIXEDSETTLEMENT = "FIXEDSETTLEMENT";
	/**
	 * Unlike the block above, this value is camel-case text rather than a copy of the constant
	 * name, so the message key is "contractualDefinition". The option keys and PORTFOLIO_CODE
	 * below follow the same style, so a key's text cannot be inferred from its constant name.
	 */
	public static final String CONTRACTUAL_DEFINITION = "contractualDefinition";
	
	// Options
	public static final String OPTION_STRIKE_PRICE = "optionStrikePrice";
	public static final String OPTION_STRIKE_TYPE = "optionStrikeType";
	public static final String OPTION_TYPE = "optionType";
	public static final String OPTION_STYLE = "optionStyle";
	public static final String OPTION_PREMIUM = "optionPremium";
	public static final String OPTION_PREMIUM_CURRENCY = "optionPremiumCurrency";
	public static final String OPTION_LOCKOUT_DATE = "optionLockoutDate";
	public static final String OPTION_EXPIRATION = "optionExpiration";
	public static final String EXERCISE_EVENT_TYPE = "exerciseEventType";
	public static final String IS_EMBEDDED_OPTION_ON_SWAP = "isEmbeddedOptionOnSwap";
	public static final String OPTION_SETTLEMENT_TYPE = "optionSettlementType";
	public static final String OPTION_PREMIUM_PAYMENT_DATE = "optionPremiumPaymentDate";
	/**
	 * Listed with the option keys, but it carries portfolioCode, which is declared among the trade
	 * fields. It is written near the end of toMessageAdapter, after FIXEDSETTLEMENT.
	 */
	public static final String PORTFOLIO_CODE = "portfolioCode";

    /**
     * Identifier carried under the ID key, and both message methods handle it before any other
     * field. As a Long wrapper it is null on a new instance until it is set or populated.
     */
    private Long id;
	/**
	 * Link to the enclosing DtccMessage. Neither toMessageAdapter nor populate reads or writes it,
	 * so a message round trip neither carries it out nor replaces it. It changes only through
	 * setDtccMessage or Java deserialization.
	 */
	private DtccMessage dtccmessage;
	private String assignmentoldornew;
	/**
	 * The trade header reference fields are plain strings, and nothing here checks their format or
	 * uniqueness across trades.
	 */
	private String tradeheaderpartyref;
	private String tradeheadertraderef;
	private String tradeheadertraderefsupplement;
	private String tradeheaderdtcctri;
	/**
	 * Date fields such as this one keep the caller's Date object itself: each Date setter stores
	 * the reference passed in rather than a copy, so later changes a caller makes to that object
	 * also show up in this trade and in what toMessageAdapter writes.
	 */
	private Date tradedate;
	private String producttype;
	private String productid;
	private Date effectivedate;
	private Date scheduledtermdate;
	private String seller;
	private String buyer;
	private String businesscenters;
	private String additionalterm;
	private String additionalterm2;
	private String modifiedequitydelivery;
	private String entityname;
	private String entitynamescheme;
	private String entityid;
	private String entityidscheme;
	/**
	 * Prices, amounts, factors and rates are BigDecimal, which keeps the exact decimal digits
	 * received. No rounding or scale change happens anywhere in this class before they reach the
	 * writer.
	 */
	private BigDecimal referenceprice;
	private String referencepolicyapplicable;
	private String securedlistapplicable;
	private String referenceobligationtype;
	private String instrumentid;
	private String instrumentidscheme;
	private String instrumentid2;
	private String instrumentidscheme2;
	private String instrumentid3;
	private String instrumentidscheme3;
	private String obligationinsurername;
	private Date obligationmaturity;
	/**
	 * A Long count stored next to the String period field below. The two are set, written and read
	 * independently, and nothing here checks that both are present together.
	 */
	private Long obligationpaymentfrequency;
	private String obligationpaymentperiod;
	private BigDecimal obligationoriginalprincipalamt;
	private BigDecimal obligationinitialfactor;
	private String obligationsector;
	private String obligationborrower;
	private String obligationfacilitytype;
	private Date obligationcreditagreementdate;
	private String indexname;
	private String indexnamescheme;
	private String indexid;
	private String indexidscheme;
	private Date indexannexdate;
	/**
	 * The attachment and exhaustion points are stored as two independent BigDecimal values. The
	 * class never compares them, so any pair is kept exactly as given.
	 */
	private BigDecimal trancheattachmentpoint;
	private BigDecimal trancheexhaustionpoint;
	/**
	 * Spelled differently from both its key SETTLEIDENTITYMATRIXSRC and its accessors. toString
	 * labels it with this field name.
	 */
	private String settledentitymatrixsource;
	private Date settledentitymatrixdate;
	private String initialpaymentpayer;
	private String initialpaymentreceiver;
	private Date initialpaymentdate;
	private String initialpaymentcurrency;
	private BigDecimal initialpaymentamount;
	private Date singlepaymentdate;
	private String singlepaymentcurrency;
	private BigDecimal singlepaymentamount;
	private Long periodicpaymentfrequency;
	private String periodicpaymentperiod;
	private Date firstperiodstartdate;
	private Date firstpaymentdate;
	private String rollconvention;
	private BigDecimal fixedrate;
	/**
	 * Flags named with "applicable" are String fields, not Boolean, so the class never interprets
	 * them. Whatever text the reader returns is stored and written back unchanged, and any
	 * comparison is left to callers.
	 */
	private String paymentdelayapplicable;
	private String calculationamountcurrency;
	private BigDecimal calculationamount;
	private String restructuringapplicable;
	private String obligationsexcluded;
	private String obligationsdesignatedpriority;
	private String interestshortfallapplicable;
	private String interestshortfallcap;
	private String intshortfallcompapplicable;
	private String interestshortfallratesource;
	private String stepupprovisionapplicable;
	private String waccapintprovisionapplicable;
	private String calculationagentpartyref;
	private String calculationagentparty;
	private String calculationagentcity;
	private String independentamountpayer;
	private String independentamountreceiver;
	/**
	 * No range check or rescaling is applied: values of 5 and 0.05 are both accepted and reach the
	 * writer exactly as set.
	 */
	private BigDecimal independentamountpercent;
	private String masteragreementtype;
	private Date masteragreementdate;
	private String masterconfirmtype;
	private Date masterconfirmdate;
	private Date masterconfirmannexdate;
	private String contractualsupplement;
	private Date matrixpublicationdate;
	private String matrixterm;
	private String contractualtermstype;
	private Date contractualtermspubdate;
	/**
	 * From here the field names are camel-case, while their keys in the table above stay
	 * upper-case. For example, obligationCashSettlementOnly is carried under
	 * "OBLIGATIONCASHSETTLEMENTONLY".
	 */
	private String obligationCashSettlementOnly;
	private String obligationDeliveryOfCommitments;
	private String obligationContinuity;
    private BigDecimal recoveryFactor;
    /**
     * A Boolean wrapper, so it has three states: true, false, and null, which is the starting
     * value. toString prints the null as the bare text null.
     */
    private Boolean fixedSettlement;
    /**
     * Carried under the camel-case key "portfolioCode". toString prints it without the single
     * quotes that most String fields get.
     */
    private String portfolioCode;

    /**
     * The option fields below travel through toMessageAdapter and populate, but none of them
     * appears in toString output, so a logged trade shows no option data.
     */
    private BigDecimal optionStrikePrice;
	/**
	 * Enum-typed option fields are written with setLabeledEnum and read with getLabeledEnum. The
	 * read needs the enum's class, so changing this field's type also means changing the class
	 * literal passed in populate.
	 */
	private QuotationStyleEnum optionStrikeType;
	private OptionTypeEnum optionType;
	private OptionStyleEnum optionStyle;
	private BigDecimal optionPremium;
	private String optionPremiumCurrency;
	/**
	 * This date uses the writer's setDate and the reader's getDate, unlike optionLockoutDate and
	 * optionExpiration, which use the ISO-date variants. Whichever variant a field uses, the write
	 * and the read must use the same one.
	 */
	private Date optionPremiumPaymentDate;
	/**
	 * Written with setIsoDate and read with getIsoDate, as optionExpiration is. When editing, keep
	 * both message methods on the ISO variant for this key.
	 */
	private Date optionLockoutDate;
	private Date optionExpiration;
	private ExerciseEventTypeEnum exerciseEventType;
	/**
	 * Follows the same three-state Boolean rule as fixedSettlement and is carried with setBoolean
	 * and getBoolean under "isEmbeddedOptionOnSwap".
	 */
	private Boolean isEmbeddedOptionOnSwap;
	private String optionSettlementType;
	/**
	 * Written last in toMessageAdapter, read last in populate, and printed as the final entry of
	 * toString.
	 */
	private String contractualDefinition;
	
	/**
	 * A plain accessor pair with no validation, so null or empty text is stored and returned as
	 * is. Every other getter and setter in this class follows the same pattern, reading or
	 * replacing exactly one field with no other effect.
	 */
	public String getContractualDefinition() {
		return contractualDefinition;
	}

	public void setContractualDefinition(String contractualDefinition) {
		this.contractualDefinition = contractualDefinition;
	}

	/**
	 * Returns the Boolean wrapper, so code such as if (trade.getIsEmbeddedOptionOnSwap()) unboxes
	 * it and throws NullPointerException when the field is null.
	 * Boolean.TRUE.equals(trade.getIsEmbeddedOptionOnSwap()) treats null as false.
	 */
	public Boolean getIsEmbeddedOptionOnSwap() {
		return isEmbeddedOptionOnSwap;
	}

	public void setIsEmbeddedOptionOnSwap(Boolean isEmbeddedOptionOnSwap) {
		this.isEmbeddedOptionOnSwap = isEmbeddedOptionOnSwap;
	}

	/**
	 * Returns the stored BigDecimal instance. BigDecimal is immutable, so a caller holding it
	 * cannot change this trade's strike price except through the setter.
	 */
	public BigDecimal getOptionStrikePrice() {
		return optionStrikePrice;
	}

	public void setOptionStrikePrice(BigDecimal optionStrikePrice) {
		this.optionStrikePrice = optionStrikePrice;
	}

	/**
	 * A null strike type is returned as null; no default enum constant is substituted here.
	 */
	public QuotationStyleEnum getOptionStrikeType() {
		return optionStrikeType;
	}

	public void setOptionStrikeType(QuotationStyleEnum optionStrikeType) {
		this.optionStrikeType = optionStrikeType;
	}

	public OptionTypeEnum getOptionType() {
		return optionType;
	}

	public void setOptionType(OptionTypeEnum optionType) {
		this.optionType = optionType;
	}

	public OptionStyleEnum getOptionStyle() {
		return optionStyle;
	}

	public void setOptionStyle(OptionStyleEnum optionStyle) {
		this.optionStyle = optionStyle;
	}

	public BigDecimal getOptionPremium() {
		return optionPremium;
	}

	public void setOptionPremium(BigDecimal optionPremium) {
		this.optionPremium = optionPremium;
	}

	public String getOptionPremiumCurrency() {
		return optionPremiumCurrency;
	}

	public void setOptionPremiumCurrency(String optionPremiumCurrency) {
		this.optionPremiumCurrency = optionPremiumCurrency;
	}

	/**
	 * Returns the stored Date reference, so trade.getOptionLockoutDate().setTime(0) also moves
	 * this trade's lockout date. The same applies to every Date getter in the class, since each
	 * returns its field directly.
	 */
	public Date getOptionLockoutDate() {
		return optionLockoutDate;
	}

	public void setOptionLockoutDate(Date optionLockoutDate) {
		this.optionLockoutDate = optionLockoutDate;
	}

	public Date getOptionExpiration() {
		return optionExpiration;
	}

	public void setOptionExpiration(Date optionExpiration) {
		this.optionExpiration = optionExpiration;
	}

	public ExerciseEventTypeEnum getExerciseEventType() {
		return exerciseEventType;
	}

	public void setExerciseEventType(ExerciseEventTypeEnum exerciseEventType) {
		this.exerciseEventType = exerciseEventType;
	}

	/**
	 * Paired with the plain-date message methods setDate and getDate, not the ISO ones used by the
	 * two option dates above.
	 */
	public Date getOptionPremiumPaymentDate() {
		return optionPremiumPaymentDate;
	}

	public void setOptionPremiumPaymentDate(Date optionPremiumPaymentDate) {
		this.optionPremiumPaymentDate = optionPremiumPaymentDate;
	}	
	
	public String getOptionSettlementType() {
		return optionSettlementType;
	}

	public void setOptionSettlementType(String optionSettlementType) {
		this.optionSettlementType = optionSettlementType;
	}

	/**
	 * Returns whatever id was last set or populated. Nothing in this class generates or checks it,
	 * so two instances may carry the same id.
	 */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Returns the enclosing message reference exactly as set. populate does not assign it, so
	 * after a trade is repopulated from a message the previous link remains.
	 */
	public DtccMessage getDtccMessage() {
		return dtccmessage;
	}

	/**
	 * Apart from Java deserialization, this is the only way dtccmessage changes.
	 */
	public void setDtccMessage(DtccMessage dtccmessage) {
		this.dtccmessage = dtccmessage;
	}

	/**
	 * Reads the value carried under ASSIGNMENTOOLDORNEW. The accessor names are spelled
	 * differently from both that key and the field.
	 */
	public String getAssignmenToOldOrNew() {
		return assignmentoldornew;
	}

	public void setAssignmenToOldOrNew(String assignmentoldornew) {
		this.assignmentoldornew = assignmentoldornew;
	}

	public String getTradeHeaderPartyRef() {
		return tradeheaderpartyref;
	}

	public void setTradeHeaderPartyRef(String tradeheaderpartyref) {
		this.tradeheaderpartyref = tradeheaderpartyref;
	}

	public String getTradeHeaderTradeRef() {
		return tradeheadertraderef;
	}

	public void setTradeHeaderTradeRef(String tradeheadertraderef) {
		this.tradeheadertraderef = tradeheadertraderef;
	}

	public String getTradeHeaderTradeRefSupplement() {
		return tradeheadertraderefsupplement;
	}

	public void setTradeHeaderTradeRefSupplement(
			String tradeheadertraderefsupplement) {
		this.tradeheadertraderefsupplement = tradeheadertraderefsupplement;
	}

	public String getTradeHeaderDtccTri() {
		return tradeheaderdtcctri;
	}

	public void setTradeHeaderDtccTri(String tradeheaderdtcctri) {
		this.tradeheaderdtcctri = tradeheaderdtcctri;
	}

	/**
	 * The trade, effective and scheduled termination dates are independent fields. No ordering
	 * between them is checked, so a termination date earlier than the trade date is stored as
	 * given.
	 */
	public Date getTradeDate() {
		return tradedate;
	}

	public void setTradeDate(Date tradedate) {
		this.tradedate = tradedate;
	}

	public String getProductType() {
		return producttype;
	}

	public void setProductType(String producttype) {
		this.producttype = producttype;
	}

	public String getProductId() {
		return productid;
	}

	public void setProductId(String productid) {
		this.productid = productid;
	}

	public Date getEffectiveDate() {
		return effectivedate;
	}

	public void setEffectiveDate(Date effectivedate) {
		this.effectivedate = effectivedate;
	}

	public Date getScheduledTermDate() {
		return scheduledtermdate;
	}

	public void setScheduledTermDate(Date scheduledtermdate) {
		this.scheduledtermdate = scheduledtermdate;
	}

	/**
	 * Seller and buyer are free-text values. The class does not check that they differ, or that
	 * either one matches tradeheaderpartyref.
	 */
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

	/**
	 * The business centers are held in a single String, and any splitting or joining of that text
	 * is left to whoever sets or reads it.
	 */
	public String getBusinessCenters() {
		return businesscenters;
	}

	public void setBusinessCenters(String businesscenters) {
		this.businesscenters = businesscenters;
	}

	public String getAdditionalTerm() {
		return additionalterm;
	}

	public void setAdditionalTerm(String additionalterm) {
		this.additionalterm = additionalterm;
	}

	public String getAdditionalTerm2() {
		return additionalterm2;
	}

	public void setAdditionalTerm2(String additionalterm2) {
		this.additionalterm2 = additionalterm2;
	}

	public String getModifiedEquityDelivery() {
		return modifiedequitydelivery;
	}

	public void setModifiedEquityDelivery(String modifiedequitydelivery) {
		this.modifiedequitydelivery = modifiedequitydelivery;
	}

	public String getEntityName() {
		return entityname;
	}

	public void setEntityName(String entityname) {
		this.entityname = entityname;
	}

	public String getEntityNameScheme() {
		return entitynamescheme;
	}

	public void setEntityNameScheme(String entitynamescheme) {
		this.entitynamescheme = entitynamescheme;
	}

	public String getEntityId() {
		return entityid;
	}

	public void setEntityId(String entityid) {
		this.entityid = entityid;
	}

	public String getEntityIdScheme() {
		return entityidscheme;
	}

	public void setEntityIdScheme(String entityidscheme) {
		this.entityidscheme = entityidscheme;
	}

	/**
	 * The reference price is returned as the exact BigDecimal that was set or read, with no scale
	 * normalisation, so 100 and 100.00 are both kept as given.
	 */
	public BigDecimal getReferencePrice() {
		return referenceprice;
	}

	public void setReferencePrice(BigDecimal referenceprice) {
		this.referenceprice = referenceprice;
	}

	public String getReferencePolicyApplicable() {
		return referencepolicyapplicable;
	}

	public void setReferencePolicyApplicable(String referencepolicyapplicable) {
		this.referencepolicyapplicable = referencepolicyapplicable;
	}

	public String getSecuredListApplicable() {
		return securedlistapplicable;
	}

	public void setSecuredListApplicable(String securedlistapplicable) {
		this.securedlistapplicable = securedlistapplicable;
	}

	public String getReferenceObligationType() {
		return referenceobligationtype;
	}

	public void setReferenceObligationType(String referenceobligationtype) {
		this.referenceobligationtype = referenceobligationtype;
	}

	/**
	 * The three instrument id and scheme pairs are separate fields with no ordering or uniqueness
	 * rule, so setting instrumentid2 without instrumentid is accepted.
	 */
	public String getInstrumentId() {
		return instrumentid;
	}

	public void setInstrumentId(String instrumentid) {
		this.instrumentid = instrumentid;
	}

	public String getInstrumentIdScheme() {
		return instrumentidscheme;
	}

	public void setInstrumentIdScheme(String instrumentidscheme) {
		this.instrumentidscheme = instrumentidscheme;
	}

	public String getInstrumentId2() {
		return instrumentid2;
	}

	public void setInstrumentId2(String instrumentid2) {
		this.instrumentid2 = instrumentid2;
	}

	public String getInstrumentIdScheme2() {
		return instrumentidscheme2;
	}

	public void setInstrumentIdScheme2(String instrumentidscheme2) {
		this.instrumentidscheme2 = instrumentidscheme2;
	}

	public String getInstrumentId3() {
		return instrumentid3;
	}

	public void setInstrumentId3(String instrumentid3) {
		this.instrumentid3 = instrumentid3;
	}

	public String getInstrumentIdScheme3() {
		return instrumentidscheme3;
	}

	public void setInstrumentIdScheme3(String instrumentidscheme3) {
		this.instrumentidscheme3 = instrumentidscheme3;
	}

	public String getObligationInsurerName() {
		return obligationinsurername;
	}

	public void setObligationInsurerName(String obligationinsurername) {
		this.obligationinsurername = obligationinsurername;
	}

	public Date getObligationMaturity() {
		return obligationmaturity;
	}

	public void setObligationMaturity(Date obligationmaturity) {
		this.obligationmaturity = obligationmaturity;
	}

	/**
	 * Returns the Long wrapper. Unboxing a null into a long throws NullPointerException, and a
	 * stored 0 or negative value is returned unchanged, so callers doing arithmetic with it must
	 * handle both cases.
	 */
	public Long getObligationPaymentFrequency() {
		return obligationpaymentfrequency;
	}

	public void setObligationPaymentFrequency(Long obligationpaymentfrequency) {
		this.obligationpaymentfrequency = obligationpaymentfrequency;
	}

	public String getObligationPaymentPeriod() {
		return obligationpaymentperiod;
	}

	public void setObligationPaymentPeriod(String obligationpaymentperiod) {
		this.obligationpaymentperiod = obligationpaymentperiod;
	}

	public BigDecimal getObligationOriginalPrincipalAmt() {
		return obligationoriginalprincipalamt;
	}

	/**
	 * The original principal and the initial factor are stored separately, and no value is derived
	 * from the pair anywhere in this class.
	 */
	public void setObligationOriginalPrincipalAmt(
			BigDecimal obligationoriginalprincipalamt) {
		this.obligationoriginalprincipalamt = obligationoriginalprincipalamt;
	}

	public BigDecimal getObligationInitialFactor() {
		return obligationinitialfactor;
	}

	public void setObligationInitialFactor(BigDecimal obligationinitialfactor) {
		this.obligationinitialfactor = obligationinitialfactor;
	}

	public String getObligationSector() {
		return obligationsector;
	}

	public void setObligationSector(String obligationsector) {
		this.obligationsector = obligationsector;
	}

	public String getObligationBorrower() {
		return obligationborrower;
	}

	public void setObligationBorrower(String obligationborrower) {
		this.obligationborrower = obligationborrower;
	}

	public String getObligationFacilityType() {
		return obligationfacilitytype;
	}

	public void setObligationFacilityType(String obligationfacilitytype) {
		this.obligationfacilitytype = obligationfacilitytype;
	}

	public Date getObligationCreditAgreementDate() {
		return obligationcreditagreementdate;
	}

	public void setObligationCreditAgreementDate(
			Date obligationcreditagreementdate) {
		this.obligationcreditagreementdate = obligationcreditagreementdate;
	}

	public String getIndexName() {
		return indexname;
	}

	public void setIndexName(String indexname) {
		this.indexname = indexname;
	}

	public String getIndexNameScheme() {
		return indexnamescheme;
	}

	public void setIndexNameScheme(String indexnamescheme) {
		this.indexnamescheme = indexnamescheme;
	}

	public String getIndexId() {
		return indexid;
	}

	public void setIndexId(String indexid) {
		this.indexid = indexid;
	}

	public String getIndexIdScheme() {
		return indexidscheme;
	}

	public void setIndexIdScheme(String indexidscheme) {
		this.indexidscheme = indexidscheme;
	}

	public Date getIndexAnnexDate() {
		return indexannexdate;
	}

	public void setIndexAnnexDate(Date indexannexdate) {
		this.indexannexdate = indexannexdate;
	}

	/**
	 * Attachment and exhaustion points are returned exactly as stored. No check keeps attachment
	 * at or below exhaustion.
	 */
	public BigDecimal getTrancheAttachmentPoint() {
		return trancheattachmentpoint;
	}

	public void setTrancheAttachmentPoint(BigDecimal trancheattachmentpoint) {
		this.trancheattachmentpoint = trancheattachmentpoint;
	}

	public BigDecimal getTrancheExhaustionPoint() {
		return trancheexhaustionpoint;
	}

	public void setTrancheExhaustionPoint(BigDecimal trancheexhaustionpoint) {
		this.trancheexhaustionpoint = trancheexhaustionpoint;
	}

	/**
	 * The accessor name follows the key's spelling, SETTLEIDENTITYMATRIXSRC, not the field's
	 * spelling.
	 */
	public String getSettleIdentityMatrixSrc() {
		return settledentitymatrixsource;
	}

	public void setSettleIdentityMatrixSrc(String settledentitymatrixsource) {
		this.settledentitymatrixsource = settledentitymatrixsource;
	}

	public Date getSettleIdentityMatrixDate() {
		return settledentitymatrixdate;
	}

	public void setSettleIdentityMatrixDate(Date settledentitymatrixdate) {
		this.settledentitymatrixdate = settledentitymatrixdate;
	}

	public String getInitialPaymentPayer() {
		return initialpaymentpayer;
	}

	public void setInitialPaymentPayer(String initialpaymentpayer) {
		this.initialpaymentpayer = initialpaymentpayer;
	}

	public String getInitialPaymentReceiver() {
		return initialpaymentreceiver;
	}

	public void setInitialPaymentReceiver(String initialpaymentreceiver) {
		this.initialpaymentreceiver = initialpaymentreceiver;
	}

	/**
	 * The initial payment date, currency, amount, payer and receiver are five independent fields,
	 * and none of them requires the others to be set.
	 */
	public Date getInitialPaymentDate() {
		return initialpaymentdate;
	}

	public void setInitialPaymentDate(Date initialpaymentdate) {
		this.initialpaymentdate = initialpaymentdate;
	}

	public String getInitialPaymentCurrency() {
		return initialpaymentcurrency;
	}

	public void setInitialPaymentCurrency(String initialpaymentcurrency) {
		this.initialpaymentcurrency = initialpaymentcurrency;
	}

	public BigDecimal getInitialPaymentAmount() {
		return initialpaymentamount;
	}

	public void setInitialPaymentAmount(BigDecimal initialpaymentamount) {
		this.initialpaymentamount = initialpaymentamount;
	}

	/**
	 * The single payment date, currency and amount are independent, and the class does not require
	 * them to be set together.
	 */
	public Date getSinglePaymentDate() {
		return singlepaymentdate;
	}

	public void setSinglePaymentDate(Date singlepaymentdate) {
		this.singlepaymentdate = singlepaymentdate;
	}

	public String getSinglePaymentCurrency() {
		return singlepaymentcurrency;
	}

	public void setSinglePaymentCurrency(String singlepaymentcurrency) {
		this.singlepaymentcurrency = singlepaymentcurrency;
	}

	public BigDecimal getSinglePaymentAmount() {
		return singlepaymentamount;
	}

	public void setSinglePaymentAmount(BigDecimal singlepaymentamount) {
		this.singlepaymentamount = singlepaymentamount;
	}

	/**
	 * Same Long-wrapper caution as getObligationPaymentFrequency: unboxing a null throws, and 0 is
	 * returned as stored.
	 */
	public Long getPeriodicPaymentFrequency() {
		return periodicpaymentfrequency;
	}

	public void setPeriodicPaymentFrequency(Long periodicpaymentfrequency) {
		this.periodicpaymentfrequency = periodicpaymentfrequency;
	}

	public String getPeriodicPaymentPeriod() {
		return periodicpaymentperiod;
	}

	public void setPeriodicPaymentPeriod(String periodicpaymentperiod) {
		this.periodicpaymentperiod = periodicpaymentperiod;
	}

	public Date getFirstPeriodStartDate() {
		return firstperiodstartdate;
	}

	public void setFirstPeriodStartDate(Date firstperiodstartdate) {
		this.firstperiodstartdate = firstperiodstartdate;
	}

	public Date getFirstPaymentDate() {
		return firstpaymentdate;
	}

	public void setFirstPaymentDate(Date firstpaymentdate) {
		this.firstpaymentdate = firstpaymentdate;
	}

	public String getRollConvention() {
		return rollconvention;
	}

	public void setRollConvention(String rollconvention) {
		this.rollconvention = rollconvention;
	}

	/**
	 * Returns the exact BigDecimal that was set. This class does not fix whether the rate is a
	 * fraction or a percentage; it only carries the number.
	 */
	public BigDecimal getFixedRate() {
		return fixedrate;
	}

	public void setFixedRate(BigDecimal fixedrate) {
		this.fixedrate = fixedrate;
	}

	public String getPaymentDelayApplicable() {
		return paymentdelayapplicable;
	}

	public void setPaymentDelayApplicable(String paymentdelayapplicable) {
		this.paymentdelayapplicable = paymentdelayapplicable;
	}

	public String getCalculationAmountCurrency() {
		return calculationamountcurrency;
	}

	public void setCalculationAmountCurrency(String calculationamountcurrency) {
		this.calculationamountcurrency = calculationamountcurrency;
	}

	/**
	 * The calculation amount and its currency are separate fields, and the amount is never
	 * converted or checked against the currency.
	 */
	public BigDecimal getCalculationAmount() {
		return calculationamount;
	}

	public void setCalculationAmount(BigDecimal calculationamount) {
		this.calculationamount = calculationamount;
	}

	public String getRestructuringApplicable() {
		return restructuringapplicable;
	}

	public void setRestructuringApplicable(String restructuringapplicable) {
		this.restructuringapplicable = restructuringapplicable;
	}

	public String getObligationsExcluded() {
		return obligationsexcluded;
	}

	public void setObligationsExcluded(String obligationsexcluded) {
		this.obligationsexcluded = obligationsexcluded;
	}

	public String getObligationsDesignatedPriority() {
		return obligationsdesignatedpriority;
	}

	public void setObligationsDesignatedPriority(
			String obligationsdesignatedpriority) {
		this.obligationsdesignatedpriority = obligationsdesignatedpriority;
	}

	public String getInterestShortFallApplicable() {
		return interestshortfallapplicable;
	}

	public void setInterestShortFallApplicable(
			String interestshortfallapplicable) {
		this.interestshortfallapplicable = interestshortfallapplicable;
	}

	public String getInterestShortFallCap() {
		return interestshortfallcap;
	}

	public void setInterestShortFallCap(String interestshortfallcap) {
		this.interestshortfallcap = interestshortfallcap;
	}

	public String getIntShortFallCompApplicable() {
		return intshortfallcompapplicable;
	}

	public void setIntShortFallCompApplicable(String intshortfallcompapplicable) {
		this.intshortfallcompapplicable = intshortfallcompapplicable;
	}

	public String getInterestShortFallRateSource() {
		return interestshortfallratesource;
	}

	public void setInterestShortFallRateSource(
			String interestshortfallratesource) {
		this.interestshortfallratesource = interestshortfallratesource;
	}

	public String getStepUpProvisionApplicable() {
		return stepupprovisionapplicable;
	}

	public void setStepUpProvisionApplicable(String stepupprovisionapplicable) {
		this.stepupprovisionapplicable = stepupprovisionapplicable;
	}

	public String getWacCapIntProvisionApplicable() {
		return waccapintprovisionapplicable;
	}

	public void setWacCapIntProvisionApplicable(
			String waccapintprovisionapplicable) {
		this.waccapintprovisionapplicable = waccapintprovisionapplicable;
	}

	public String getCalculationAgentPartyRef() {
		return calculationagentpartyref;
	}

	public void setCalculationAgentPartyRef(String calculationagentpartyref) {
		this.calculationagentpartyref = calculationagentpartyref;
	}

	public String getCalculationAgentParty() {
		return calculationagentparty;
	}

	public void setCalculationAgentParty(String calculationagentparty) {
		this.calculationagentparty = calculationagentparty;
	}

	public String getCalculationAgentCity() {
		return calculationagentcity;
	}

	public void setCalculationAgentCity(String calculationagentcity) {
		this.calculationagentcity = calculationagentcity;
	}

	public String getIndependentAmountPayer() {
		return independentamountpayer;
	}

	public void setIndependentAmountPayer(String independentamountpayer) {
		this.independentamountpayer = independentamountpayer;
	}

	public String getIndependentAmountReceiver() {
		return independentamountreceiver;
	}

	public void setIndependentAmountReceiver(String independentamountreceiver) {
		this.independentamountreceiver = independentamountreceiver;
	}

	public BigDecimal getIndependentAmountPercent() {
		return independentamountpercent;
	}

	public void setIndependentAmountPercent(BigDecimal independentamountpercent) {
		this.independentamountpercent = independentamountpercent;
	}

	public String getMasterAgreementType() {
		return masteragreementtype;
	}

	public void setMasterAgreementType(String masteragreementtype) {
		this.masteragreementtype = masteragreementtype;
	}

	/**
	 * The master agreement and master confirmation dates are independent Date fields. As with
	 * other dates, the stored reference is returned and no ordering is enforced.
	 */
	public Date getMasterAgreementDate() {
		return masteragreementdate;
	}

	public void setMasterAgreementDate(Date masteragreementdate) {
		this.masteragreementdate = masteragreementdate;
	}

	public String getMasterConfirmType() {
		return masterconfirmtype;
	}

	public void setMasterConfirmType(String masterconfirmtype) {
		this.masterconfirmtype = masterconfirmtype;
	}

	public Date getMasterConfirmDate() {
		return masterconfirmdate;
	}

	public void setMasterConfirmDate(Date masterconfirmdate) {
		this.masterconfirmdate = masterconfirmdate;
	}

	public Date getMasterConfirmAnnexDate() {
		return masterconfirmannexdate;
	}

	public void setMasterConfirmAnnexDate(Date masterconfirmannexdate) {
		this.masterconfirmannexdate = masterconfirmannexdate;
	}

	public String getContractualSupplement() {
		return contractualsupplement;
	}

	public void setContractualSupplement(String contractualsupplement) {
		this.contractualsupplement = contractualsupplement;
	}

	public Date getMatrixPublicationDate() {
		return matrixpublicationdate;
	}

	public void setMatrixPublicationDate(Date matrixpublicationdate) {
		this.matrixpublicationdate = matrixpublicationdate;
	}

	public String getMatrixTerm() {
		return matrixterm;
	}

	public void setMatrixTerm(String matrixterm) {
		this.matrixterm = matrixterm;
	}

	public String getContractualTermsType() {
		return contractualtermstype;
	}

	public void setContractualTermsType(String contractualtermstype) {
		this.contractualtermstype = contractualtermstype;
	}

	public Date getContractualTermsPubDate() {
		return contractualtermspubdate;
	}

	public void setContractualTermsPubDate(Date contractualtermspubdate) {
		this.contractualtermspubdate = contractualtermspubdate;
	}

	/**
	 * The three obligation accessor pairs are declared in the reverse order of their fields. Order
	 * has no effect, since each pair touches only its own field.
	 */
	public String getObligationContinuity() {
		return obligationContinuity;
	}

	public void setObligationContinuity(String obligationContinuity) {
		this.obligationContinuity = obligationContinuity;
	}

	public String getObligationDeliveryOfCommitments() {
		return obligationDeliveryOfCommitments;
	}

	public void setObligationDeliveryOfCommitments(
			String obligationDeliveryOfCommitments) {
		this.obligationDeliveryOfCommitments = obligationDeliveryOfCommitments;
	}

	public String getObligationCashSettlementOnly() {
		return obligationCashSettlementOnly;
	}

	public void setObligationCashSettlementOnly(
			String obligationCashSettlementOnly) {
		this.obligationCashSettlementOnly = obligationCashSettlementOnly;
	}

	/**
	 * Returned as stored; no range such as zero to one is enforced on the recovery factor.
	 */
	public BigDecimal getRecoveryFactor() {
		return recoveryFactor;
	}

	public void setRecoveryFactor(BigDecimal recoveryFactor) {
		this.recoveryFactor = recoveryFactor;
	}

	/**
	 * A Boolean wrapper that can be null, true or false, with the same unboxing caution as
	 * getIsEmbeddedOptionOnSwap.
	 */
	public Boolean getFixedSettlement() {
		return fixedSettlement;
	}

	public void setFixedSettlement(Boolean fixedSettlement) {
		this.fixedSettlement = fixedSettlement;
	}

	public String getPortfolioCode() {
		return portfolioCode;
	}

	public void setPortfolioCode(String portfolioCode) {
		this.portfolioCode = portfolioCode;
	}
	
	/**
	 * Builds a one-line, comma-separated dump of the trade for logs. It lists id and the
	 * non-option trade fields in declaration order, ending with portfolioCode and
	 * contractualDefinition. The option fields and dtccmessage are left out, so DtccMessage's own
	 * toString is never called from here.
	 */
	public String toString(){
        // Example, with id 7, seller "ABC" and nothing else set: DtccTradeImpl{id=7,
        // assignmentoldornew='null', ... seller='ABC', buyer='null', ... fixedSettlement=null,
        // portfolioCode=null, contractualDefinition=null}.
        final StringBuilder sb = new StringBuilder();
        sb.append("DtccTradeImpl");
        // Numbers, dates and booleans are appended without quotes. StringBuilder prints a null of
        // any type as the text null, so unset fields never make this method throw.
        sb.append("{id=").append(id);              
        // String fields are wrapped in single quotes, so an unset value prints as 'null' and looks
        // the same as a field holding the literal text null.
        sb.append(", assignmentoldornew='").append(assignmentoldornew).append('\'');
        sb.append(", tradeheaderpartyref='").append(tradeheaderpartyref).append('\'');
        sb.append(", tradeheadertraderef='").append(tradeheadertraderef).append('\'');
        sb.append(", tradeheadertraderefsupplement='").append(tradeheadertraderefsupplement).append('\'');
        sb.append(", tradeheaderdtcctri='").append(tradeheaderdtcctri).append('\'');
        // Dates print through Date.toString, which formats in the JVM's default time zone. The
        // same trade can therefore log a different hour or day on hosts set to different zones.
        sb.append(", tradedate=").append(tradedate);
        sb.append(", producttype='").append(producttype).append('\'');
        sb.append(", productid='").append(productid).append('\'');
        sb.append(", effectivedate=").append(effectivedate);
        sb.append(", scheduledtermdate=").append(scheduledtermdate);
        sb.append(", seller='").append(seller).append('\'');
        sb.append(", buyer='").append(buyer).append('\'');
        sb.append(", businesscenters='").append(businesscenters).append('\'');
        sb.append(", additionalterm='").append(additionalterm).append('\'');
        sb.append(", additionalterm2='").append(additionalterm2).append('\'');
        sb.append(", modifiedequitydelivery='").append(modifiedequitydelivery).append('\'');
        sb.append(", entityname='").append(entityname).append('\'');
        sb.append(", entitynamescheme='").append(entitynamescheme).append('\'');
        sb.append(", entityid='").append(entityid).append('\'');
        sb.append(", entityidscheme='").append(entityidscheme).append('\'');
        // BigDecimal values print through BigDecimal.toString, which can use exponent notation:
        // new BigDecimal("1E+3") prints as 1E+3, not 1000.
        sb.append(", referenceprice=").append(referenceprice);
        sb.append(", referencepolicyapplicable='").append(referencepolicyapplicable).append('\'');
        sb.append(", securedlistapplicable='").append(securedlistapplicable).append('\'');
        sb.append(", referenceobligationtype='").append(referenceobligationtype).append('\'');
        sb.append(", instrumentid='").append(instrumentid).append('\'');
        sb.append(", instrumentidscheme='").append(instrumentidscheme).append('\'');
        sb.append(", instrumentid2='").append(instrumentid2).append('\'');
        sb.append(", instrumentidscheme2='").append(instrumentidscheme2).append('\'');
        sb.append(", instrumentid3='").append(instrumentid3).append('\'');
        sb.append(", instrumentidscheme3='").append(instrumentidscheme3).append('\'');
        sb.append(", obligationinsurername='").append(obligationinsurername).append('\'');
        sb.append(", obligationmaturity=").append(obligationmaturity);
        // The Long frequency prints as a bare number, or as null when unset.
        sb.append(", obligationpaymentfrequency=").append(obligationpaymentfrequency);
        sb.append(", obligationpaymentperiod='").append(obligationpaymentperiod).append('\'');
        sb.append(", obligationoriginalprincipalamt=").append(obligationoriginalprincipalamt);
        sb.append(", obligationinitialfactor=").append(obligationinitialfactor);
        sb.append(", obligationsector='").append(obligationsector).append('\'');
        sb.append(", obligationborrower='").append(obligationborrower).append('\'');
        sb.append(", obligationfacilitytype='").append(obligationfacilitytype).append('\'');
        sb.append(", obligationcreditagreementdate=").append(obligationcreditagreementdate);
        sb.append(", indexname='").append(indexname).append('\'');
        sb.append(", indexnamescheme='").append(indexnamescheme).append('\'');
        sb.append(", indexid='").append(indexid).append('\'');
        sb.append(", indexidscheme='").append(indexidscheme).append('\'');
        sb.append(", indexannexdate=").append(indexannexdate);
        sb.append(", trancheattachmentpoint=").append(trancheattachmentpoint);
        sb.append(", trancheexhaustionpoint=").append(trancheexhaustionpoint);
        // Labelled with the field name settledentitymatrixsource, not with the
        // SETTLEIDENTITYMATRIXSRC key text.
        sb.append(", settledentitymatrixsource='").append(settledentitymatrixsource).append('\'');
        sb.append(", settledentitymatrixdate=").append(settledentitymatrixdate);
        sb.append(", initialpaymentpayer='").append(initialpaymentpayer).append('\'');
        sb.append(", initialpaymentreceiver='").append(initialpaymentreceiver).append('\'');
        sb.append(", initialpaymentdate=").append(initialpaymentdate);
        sb.append(", initialpaymentcurrency='").append(initialpaymentcurrency).append('\'');
        sb.append(", initialpaymentamount=").append(initialpaymentamount);
        sb.append(", singlepaymentdate=").append(singlepaymentdate);
        sb.append(", singlepaymentcurrency='").append(singlepaymentcurrency).append('\'');
        sb.append(", singlepaymentamount=").append(singlepaymentamount);
        sb.append(", periodicpaymentfrequency=").append(periodicpaymentfrequency);
        sb.append(", periodicpaymentperiod='").append(periodicpaymentperiod).append('\'');
        sb.append(", firstperiodstartdate=").append(firstperiodstartdate);
        sb.append(", firstpaymentdate=").append(firstpaymentdate);
        sb.append(", rollconvention='").append(rollconvention).append('\'');
        sb.append(", fixedrate=").append(fixedrate);
        sb.append(", paymentdelayapplicable='").append(paymentdelayapplicable).append('\'');
        sb.append(", calculationamountcurrency='").append(calculationamountcurrency).append('\'');
        sb.append(", calculationamount=").append(calculationamount);
        sb.append(", restructuringapplicable='").append(restructuringapplicable).append('\'');
        sb.append(", obligationsexcluded='").append(obligationsexcluded).append('\'');
        sb.append(", obligationsdesignatedpriority='").append(obligationsdesignatedpriority).append('\'');
        sb.append(", interestshortfallapplicable='").append(interestshortfallapplicable).append('\'');
        sb.append(", interestshortfallcap='").append(interestshortfallcap).append('\'');
        sb.append(", intshortfallcompapplicable='").append(intshortfallcompapplicable).append('\'');
        sb.append(", interestshortfallratesource='").append(interestshortfallratesource).append('\'');
        sb.append(", stepupprovisionapplicable='").append(stepupprovisionapplicable).append('\'');
        sb.append(", waccapintprovisionapplicable='").append(waccapintprovisionapplicable).append('\'');
        sb.append(", calculationagentpartyref='").append(calculationagentpartyref).append('\'');
        sb.append(", calculationagentparty='").append(calculationagentparty).append('\'');
        sb.append(", calculationagentcity='").append(calculationagentcity).append('\'');
        sb.append(", independentamountpayer='").append(independentamountpayer).append('\'');
        sb.append(", independentamountreceiver='").append(independentamountreceiver).append('\'');
        sb.append(", independentamountpercent=").append(independentamountpercent);
        sb.append(", masteragreementtype='").append(masteragreementtype).append('\'');
        sb.append(", masteragreementdate=").append(masteragreementdate);
        sb.append(", masterconfirmtype='").append(masterconfirmtype).append('\'');
        sb.append(", masterconfirmdate=").append(masterconfirmdate);
        sb.append(", masterconfirmannexdate=").append(masterconfirmannexdate);
        sb.append(", contractualsupplement='").append(contractualsupplement).append('\'');
        sb.append(", matrixpublicationdate=").append(matrixpublicationdate);
        sb.append(", matrixterm='").append(matrixterm).append('\'');
        sb.append(", contractualtermstype='").append(contractualtermstype).append('\'');
        sb.append(", contractualtermspubdate=").append(contractualtermspubdate);
        sb.append(", obligationCashSettlementOnly='").append(obligationCashSettlementOnly).append('\'');
        sb.append(", obligationDeliveryOfCommitments='").append(obligationDeliveryOfCommitments).append('\'');
        sb.append(", obligationContinuity='").append(obligationContinuity).append('\'');
        sb.append(", recoveryFactor=").append(recoveryFactor);
        // The Boolean wrapper prints as true, false or null.
        sb.append(", fixedSettlement=").append(fixedSettlement);
        // portfolioCode and contractualDefinition are the only String fields printed without
        // surrounding quotes, so an empty string here shows as nothing after the equals sign.
        sb.append(", portfolioCode=").append(portfolioCode);
        sb.append(", contractualDefinition=").append(contractualDefinition);
        sb.append('}');
        return sb.toString();
    }	

	/**
	 * Copies the trade into the writer one key at a time: ID first, then the option fields, then
	 * the remaining trade fields in declaration order. Every field except dtccmessage is passed,
	 * whether null or not. The method makes no null checks, so what an unset value turns into is
	 * decided by the MessageableWriter. populate reads back the same set of keys, so a field added
	 * here needs a matching line there.
	 */
	public void toMessageAdapter(MessageableWriter ma) {
		// Written before any other field, and populate reads it first as well.
		ma.setLong(ID, id);
		ma.setBigDecimal(OPTION_STRIKE_PRICE, optionStrikePrice);
		// Enums are passed as objects. populate must name the matching class, here
		// QuotationStyleEnum, to read them back.
		ma.setLabeledEnum(OPTION_STRIKE_TYPE, optionStrikeType);
		ma.setLabeledEnum(OPTION_TYPE, optionType);
		ma.setLabeledEnum(OPTION_STYLE, optionStyle);
		ma.setBigDecimal(OPTION_PREMIUM, optionPremium);
		ma.setString(OPTION_PREMIUM_CURRENCY, optionPremiumCurrency);
    	// The lockout and expiration dates use setIsoDate, while every other Date in this method
    	// goes through setDate. populate mirrors this by using getIsoDate for these two keys.
    	ma.setIsoDate(OPTION_LOCKOUT_DATE, optionLockoutDate);
    	ma.setIsoDate(OPTION_EXPIRATION, optionExpiration);
		ma.setLabeledEnum(EXERCISE_EVENT_TYPE, exerciseEventType);
		// The two Boolean fields, this one and fixedSettlement, are the only values passed through
		// setBoolean.
		ma.setBoolean(IS_EMBEDDED_OPTION_ON_SWAP, isEmbeddedOptionOnSwap);
		ma.setString(OPTION_SETTLEMENT_TYPE, optionSettlementType);
    	// Plain setDate here, matching getDate for the same key in populate.
    	ma.setDate(OPTION_PREMIUM_PAYMENT_DATE, optionPremiumPaymentDate);
    	
        // The trade fields follow in the order they are declared, mostly under upper-case keys;
        // only the last two use camel-case key text.
        ma.setString(ASSIGNMENTOOLDORNEW, assignmentoldornew);
        ma.setString(TRADEHEADERPARTYREF, tradeheaderpartyref);
        ma.setString(TRADEHEADERTRADEREF, tradeheadertraderef);
        ma.setString(TRADEHEADERTRADEREFSUPPLEMENT, tradeheadertraderefsupplement);
        ma.setString(TRADEHEADERDTCCTRI, tradeheaderdtcctri);
        ma.setDate(TRADEDATE, tradedate);
        ma.setString(PRODUCTTYPE, producttype);
        ma.setString(PRODUCTID, productid);
        ma.setDate(EFFECTIVEDATE, effectivedate);
        ma.setDate(SCHEDULEDTERMDATE, scheduledtermdate);
        ma.setString(SELLER, seller);
        ma.setString(BUYER, buyer);
        ma.setString(BUSINESSCENTERS, businesscenters);
        ma.setString(ADDITIONALTERM, additionalterm);
        ma.setString(ADDITIONALTERM2, additionalterm2);
        ma.setString(MODIFIEDEQUITYDELIVERY, modifiedequitydelivery);
        ma.setString(ENTITYNAME, entityname);
        ma.setString(ENTITYNAMESCHEME, entitynamescheme);
        ma.setString(ENTITYID, entityid);
        ma.setString(ENTITYIDSCHEME, entityidscheme);
        ma.setBigDecimal(REFERENCEPRICE, referenceprice);
        ma.setString(REFERENCEPOLICYAPPLICABLE, referencepolicyapplicable);
        ma.setString(SECUREDLISTAPPLICABLE, securedlistapplicable);
        ma.setString(REFERENCEOBLIGATIONTYPE, referenceobligationtype);
        ma.setString(INSTRUMENTID, instrumentid);
        ma.setString(INSTRUMENTIDSCHEME, instrumentidscheme);
        ma.setString(INSTRUMENTID2, instrumentid2);
        ma.setString(INSTRUMENTIDSCHEME2, instrumentidscheme2);
        ma.setString(INSTRUMENTID3, instrumentid3);
        ma.setString(INSTRUMENTIDSCHEME3, instrumentidscheme3);
        ma.setString(OBLIGATIONINSURERNAME, obligationinsurername);
        ma.setDate(OBLIGATIONMATURITY, obligationmaturity);
        // The two Long frequency fields use setLong, the same writer call used for ID.
        ma.setLong(OBLIGATIONPAYMENTFREQUENCY, obligationpaymentfrequency);
        ma.setString(OBLIGATIONPAYMENTPERIOD, obligationpaymentperiod);
        ma.setBigDecimal(OBLIGATIONORIGINALPRINCIPALAMT, obligationoriginalprincipalamt);
        ma.setBigDecimal(OBLIGATIONINITIALFACTOR, obligationinitialfactor);
        ma.setString(OBLIGATIONSECTOR, obligationsector);
        ma.setString(OBLIGATIONBORROWER, obligationborrower);
        ma.setString(OBLIGATIONFACILITYTYPE, obligationfacilitytype);
        ma.setDate(OBLIGATIONCREDITAGREEMENTDATE, obligationcreditagreementdate);
        ma.setString(INDEXNAME, indexname);
        ma.setString(INDEXNAMESCHEME, indexnamescheme);
        ma.setString(INDEXID, indexid);
        ma.setString(INDEXIDSCHEME, indexidscheme);
        ma.setDate(INDEXANNEXDATE, indexannexdate);
        ma.setBigDecimal(TRANCHEATTACHMENTPOINT, trancheattachmentpoint);
        ma.setBigDecimal(TRANCHEEXHAUSTIONPOINT, trancheexhaustionpoint);
        // The key spelling differs from the field it carries, settledentitymatrixsource.
        ma.setString(SETTLEIDENTITYMATRIXSRC, settledentitymatrixsource);
        ma.setDate(SETTLEIDENTITYMATRIXDATE, settledentitymatrixdate);
        ma.setString(INITIALPAYMENTPAYER, initialpaymentpayer);
        ma.setString(INITIALPAYMENTRECEIVER, initialpaymentreceiver);
        ma.setDate(INITIALPAYMENTDATE, initialpaymentdate);
        ma.setString(INITIALPAYMENTCURRENCY, initialpaymentcurrency);
        ma.setBigDecimal(INITIALPAYMENTAMOUNT, initialpaymentamount);
        ma.setDate(SINGLEPAYMENTDATE, singlepaymentdate);
        ma.setString(SINGLEPAYMENTCURRENCY, singlepaymentcurrency);
        ma.setBigDecimal(SINGLEPAYMENTAMOUNT, singlepaymentamount);
        ma.setLong(PERIODICPAYMENTFREQUENCY, periodicpaymentfrequency);
        ma.setString(PERIODICPAYMENTPERIOD, periodicpaymentperiod);
        ma.setDate(FIRSTPERIODSTARTDATE, firstperiodstartdate);
        ma.setDate(FIRSTPAYMENTDATE, firstpaymentdate);
        ma.setString(ROLLCONVENTION, rollconvention);
        ma.setBigDecimal(FIXEDRATE, fixedrate);
        ma.setString(PAYMENTDELAYAPPLICABLE, paymentdelayapplicable);
        ma.setString(CALCULATIONAMOUNTCURRENCY, calculationamountcurrency);
        ma.setBigDecimal(CALCULATIONAMOUNT, calculationamount);
        ma.setString(RESTRUCTURINGAPPLICABLE, restructuringapplicable);
        ma.setString(OBLIGATIONSEXCLUDED, obligationsexcluded);
        ma.setString(OBLIGATIONSDESIGNATEDPRIORITY, obligationsdesignatedpriority);
        ma.setString(INTERESTSHORTFALLAPPLICABLE, interestshortfallapplicable);
        ma.setString(INTERESTSHORTFALLCAP, interestshortfallcap);
        ma.setString(INTSHORTFALLCOMPAPPLICABLE, intshortfallcompapplicable);
        ma.setString(INTERESTSHORTFALLRATESOURCE, interestshortfallratesource);
        ma.setString(STEPUPPROVISIONAPPLICABLE, stepupprovisionapplicable);
        ma.setString(WACCAPINTPROVISIONAPPLICABLE, waccapintprovisionapplicable);
        ma.setString(CALCULATIONAGENTPARTYREF, calculationagentpartyref);
        ma.setString(CALCULATIONAGENTPARTY, calculationagentparty);
        ma.setString(CALCULATIONAGENTCITY, calculationagentcity);
        ma.setString(INDEPENDENTAMOUNTPAYER, independentamountpayer);
        ma.setString(INDEPENDENTAMOUNTRECEIVER, independentamountreceiver);
        ma.setBigDecimal(INDEPENDENTAMOUNTPERCENT, independentamountpercent);
        ma.setString(MASTERAGREEMENTTYPE, masteragreementtype);
        ma.setDate(MASTERAGREEMENTDATE, masteragreementdate);
        ma.setString(MASTERCONFIRMTYPE, masterconfirmtype);
        ma.setDate(MASTERCONFIRMDATE, masterconfirmdate);
        ma.setDate(MASTERCONFIRMANNEXDATE, masterconfirmannexdate);
        ma.setString(CONTRACTUALSUPPLEMENT, contractualsupplement);
        ma.setDate(MATRIXPUBLICATIONDATE, matrixpublicationdate);
        ma.setString(MATRIXTERM, matrixterm);
        ma.setString(CONTRACTUALTERMSTYPE, contractualtermstype);
        ma.setDate(CONTRACTUALTERMSPUBDATE, contractualtermspubdate);
        ma.setString(OBLIGATIONCASHSETTLEMENTONLY, obligationCashSettlementOnly);
        ma.setString(OBLIGATIONDELIVERYOFCOMMITMENTS, obligationDeliveryOfCommitments);
        ma.setString(OBLIGATIONCONTINUITY, obligationContinuity);
        // recoveryFactor goes through setBigDecimal like the other numeric amounts, and no default
        // is substituted when it is null.
        ma.setBigDecimal(RECOVERYFACTOR, recoveryFactor);
        ma.setBoolean(FIXEDSETTLEMENT, fixedSettlement);
        // Camel-case key text, unlike the neighbouring keys.
        ma.setString(PORTFOLIO_CODE, portfolioCode);
        ma.setString(CONTRACTUAL_DEFINITION, contractualDefinition);
        
	}

	/**
	 * Fills this instance from a reader using the keys toMessageAdapter writes. Every field except
	 * dtccmessage is assigned, so current values are replaced by whatever the reader returns for
	 * each key rather than merged. Calling populate on a trade that already holds data overwrites
	 * that data. The method checks nothing itself, so missing keys or wrong value types are left
	 * to the MessageableReader.
	 */
	public void populate(MessageableReader ma) {		
		// Read first, matching its position in toMessageAdapter.
		id = ma.getLong(ID);
		optionStrikePrice = ma.getBigDecimal(OPTION_STRIKE_PRICE);
		// getLabeledEnum takes the enum class so that the reader can turn the stored label back
		// into a constant. The class passed here must match the field type, QuotationStyleEnum for
		// the strike type.
		optionStrikeType = ma.getLabeledEnum(OPTION_STRIKE_TYPE, QuotationStyleEnum.class);
		optionType = ma.getLabeledEnum(OPTION_TYPE, OptionTypeEnum.class);
		optionStyle = ma.getLabeledEnum(OPTION_STYLE, OptionStyleEnum.class);
		optionPremium = ma.getBigDecimal(OPTION_PREMIUM);
		optionPremiumCurrency = ma.getString(OPTION_PREMIUM_CURRENCY);
		// The ISO-date read, paired with the setIsoDate writes for the lockout and expiration
		// keys. Keep the two sides on the same variant when editing.
		optionLockoutDate = ma.getIsoDate(OPTION_LOCKOUT_DATE);
		optionExpiration = ma.getIsoDate(OPTION_EXPIRATION);
		exerciseEventType = ma.getLabeledEnum(EXERCISE_EVENT_TYPE, ExerciseEventTypeEnum.class);
		isEmbeddedOptionOnSwap = ma.getBoolean(IS_EMBEDDED_OPTION_ON_SWAP);
		optionSettlementType = ma.getString(OPTION_SETTLEMENT_TYPE);
		// Plain getDate, paired with setDate for this key.
		optionPremiumPaymentDate = ma.getDate(OPTION_PREMIUM_PAYMENT_DATE);
    	
		// The trade fields follow, each read under the key constant its writer line used, with the
		// getter variant matching that line's setter variant.
		assignmentoldornew = ma.getString(ASSIGNMENTOOLDORNEW);
		tradeheaderpartyref = ma.getString(TRADEHEADERPARTYREF);
		tradeheadertraderef = ma.getString(TRADEHEADERTRADEREF);
		tradeheadertraderefsupplement = ma.getString(TRADEHEADERTRADEREFSUPPLEMENT);
		tradeheaderdtcctri = ma.getString(TRADEHEADERDTCCTRI);
		tradedate = ma.getDate(TRADEDATE);
		producttype = ma.getString(PRODUCTTYPE);
		productid = ma.getString(PRODUCTID);
		effectivedate = ma.getDate(EFFECTIVEDATE);
		scheduledtermdate = ma.getDate(SCHEDULEDTERMDATE);
		seller = ma.getString(SELLER);
		buyer = ma.getString(BUYER);
		businesscenters = ma.getString(BUSINESSCENTERS);
		additionalterm = ma.getString(ADDITIONALTERM);
		additionalterm2 = ma.getString(ADDITIONALTERM2);
		modifiedequitydelivery = ma.getString(MODIFIEDEQUITYDELIVERY);
		entityname = ma.getString(ENTITYNAME);
		entitynamescheme = ma.getString(ENTITYNAMESCHEME);
		entityid = ma.getString(ENTITYID);
		entityidscheme = ma.getString(ENTITYIDSCHEME);
		referenceprice = ma.getBigDecimal(REFERENCEPRICE);
		referencepolicyapplicable = ma.getString(REFERENCEPOLICYAPPLICABLE);
		securedlistapplicable = ma.getString(SECUREDLISTAPPLICABLE);
		referenceobligationtype = ma.getString(REFERENCEOBLIGATIONTYPE);
		instrumentid = ma.getString(INSTRUMENTID);
		instrumentidscheme = ma.getString(INSTRUMENTIDSCHEME);
		instrumentid2 = ma.getString(INSTRUMENTID2);
		instrumentidscheme2 = ma.getString(INSTRUMENTIDSCHEME2);
		instrumentid3 = ma.getString(INSTRUMENTID3);
		instrumentidscheme3 = ma.getString(INSTRUMENTIDSCHEME3);
		obligationinsurername = ma.getString(OBLIGATIONINSURERNAME);
		obligationmaturity = ma.getDate(OBLIGATIONMATURITY);
		// Long frequencies come back through getLong, the same call used for ID.
		obligationpaymentfrequency = ma.getLong(OBLIGATIONPAYMENTFREQUENCY);
		obligationpaymentperiod = ma.getString(OBLIGATIONPAYMENTPERIOD);
		obligationoriginalprincipalamt = ma.getBigDecimal(OBLIGATIONORIGINALPRINCIPALAMT);
		obligationinitialfactor = ma.getBigDecimal(OBLIGATIONINITIALFACTOR);
		obligationsector = ma.getString(OBLIGATIONSECTOR);
		obligationborrower = ma.getString(OBLIGATIONBORROWER);
		obligationfacilitytype = ma.getString(OBLIGATIONFACILITYTYPE);
		obligationcreditagreementdate = ma.getDate(OBLIGATIONCREDITAGREEMENTDATE);
		indexname = ma.getString(INDEXNAME);
		indexnamescheme = ma.getString(INDEXNAMESCHEME);
		indexid = ma.getString(INDEXID);
		indexidscheme = ma.getString(INDEXIDSCHEME);
		indexannexdate = ma.getDate(INDEXANNEXDATE);
		trancheattachmentpoint = ma.getBigDecimal(TRANCHEATTACHMENTPOINT);
		trancheexhaustionpoint = ma.getBigDecimal(TRANCHEEXHAUSTIONPOINT);
		// Reads the SETTLEIDENTITYMATRIXSRC key into the differently spelled
		// settledentitymatrixsource field.
		settledentitymatrixsource = ma.getString(SETTLEIDENTITYMATRIXSRC);
		settledentitymatrixdate = ma.getDate(SETTLEIDENTITYMATRIXDATE);
		initialpaymentpayer = ma.getString(INITIALPAYMENTPAYER);
		initialpaymentreceiver = ma.getString(INITIALPAYMENTRECEIVER);
		initialpaymentdate = ma.getDate(INITIALPAYMENTDATE);
		initialpaymentcurrency = ma.getString(INITIALPAYMENTCURRENCY);
		initialpaymentamount = ma.getBigDecimal(INITIALPAYMENTAMOUNT);
		singlepaymentdate = ma.getDate(SINGLEPAYMENTDATE);
		singlepaymentcurrency = ma.getString(SINGLEPAYMENTCURRENCY);
		singlepaymentamount = ma.getBigDecimal(SINGLEPAYMENTAMOUNT);
		periodicpaymentfrequency = ma.getLong(PERIODICPAYMENTFREQUENCY);
		periodicpaymentperiod = ma.getString(PERIODICPAYMENTPERIOD);
		firstperiodstartdate = ma.getDate(FIRSTPERIODSTARTDATE);
		firstpaymentdate = ma.getDate(FIRSTPAYMENTDATE);
		rollconvention = ma.getString(ROLLCONVENTION);
		fixedrate = ma.getBigDecimal(FIXEDRATE);
		paymentdelayapplicable = ma.getString(PAYMENTDELAYAPPLICABLE);
		calculationamountcurrency = ma.getString(CALCULATIONAMOUNTCURRENCY);
		calculationamount = ma.getBigDecimal(CALCULATIONAMOUNT);
		restructuringapplicable = ma.getString(RESTRUCTURINGAPPLICABLE);
		obligationsexcluded = ma.getString(OBLIGATIONSEXCLUDED);
		obligationsdesignatedpriority = ma.getString(OBLIGATIONSDESIGNATEDPRIORITY);
		interestshortfallapplicable = ma.getString(INTERESTSHORTFALLAPPLICABLE);
		interestshortfallcap = ma.getString(INTERESTSHORTFALLCAP);
		intshortfallcompapplicable = ma.getString(INTSHORTFALLCOMPAPPLICABLE);
		interestshortfallratesource = ma.getString(INTERESTSHORTFALLRATESOURCE);
		stepupprovisionapplicable = ma.getString(STEPUPPROVISIONAPPLICABLE);
		waccapintprovisionapplicable = ma.getString(WACCAPINTPROVISIONAPPLICABLE);
		calculationagentpartyref = ma.getString(CALCULATIONAGENTPARTYREF);
		calculationagentparty = ma.getString(CALCULATIONAGENTPARTY);
		calculationagentcity = ma.getString(CALCULATIONAGENTCITY);
		independentamountpayer = ma.getString(INDEPENDENTAMOUNTPAYER);
		independentamountreceiver = ma.getString(INDEPENDENTAMOUNTRECEIVER);
		independentamountpercent = ma.getBigDecimal(INDEPENDENTAMOUNTPERCENT);
		masteragreementtype = ma.getString(MASTERAGREEMENTTYPE);
		masteragreementdate = ma.getDate(MASTERAGREEMENTDATE);
		masterconfirmtype = ma.getString(MASTERCONFIRMTYPE);
		masterconfirmdate = ma.getDate(MASTERCONFIRMDATE);
		masterconfirmannexdate = ma.getDate(MASTERCONFIRMANNEXDATE);
		contractualsupplement = ma.getString(CONTRACTUALSUPPLEMENT);
		matrixpublicationdate = ma.getDate(MATRIXPUBLICATIONDATE);
		matrixterm = ma.getString(MATRIXTERM);
		contractualtermstype = ma.getString(CONTRACTUALTERMSTYPE);
		contractualtermspubdate = ma.getDate(CONTRACTUALTERMSPUBDATE);
		// These three are read in a different order from the one toMessageAdapter writes them in,
		// but each is fetched by its own key.
		obligationContinuity = ma.getString(OBLIGATIONCONTINUITY);
		obligationCashSettlementOnly = ma.getString(OBLIGATIONCASHSETTLEMENTONLY);
		obligationDeliveryOfCommitments = ma.getString(OBLIGATIONDELIVERYOFCOMMITMENTS);
		recoveryFactor = ma.getBigDecimal(RECOVERYFACTOR);
		// fixedSettlement comes back through getBoolean, as isEmbeddedOptionOnSwap does above.
		fixedSettlement = ma.getBoolean(FIXEDSETTLEMENT);
		portfolioCode = ma.getString(PORTFOLIO_CODE);
		// Last assignment. dtccmessage is left with whatever value it held before the call.
		contractualDefinition = ma.getString(CONTRACTUAL_DEFINITION);
	}	
}
