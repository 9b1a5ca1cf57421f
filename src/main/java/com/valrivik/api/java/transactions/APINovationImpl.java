/*
 * Holds the data of a novation transaction and converts it to and from a keyed message. Values are
 * kept in plain fields with getters and setters. populate reads every field from a
 * MessageableReader after the base transaction fields, and toMessageAdapter writes them back to a
 * MessageableWriter under the same string keys. The transferor, transferee and both remaining
 * parties are held as APITraderImpl objects, but they can also be set and read as bare entity
 * strings, which creates the trader object on first use. Optional flags are held as Boolean
 * wrappers so that an absent value survives a read–write round trip, while the is… accessors turn
 * null into false.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.IsoDate;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.api.java.regreporting.ApiRegReportingImpl;
import com.valrivik.api.java.terms.HelperDateConverter;
import com.valrivik.api.regreporting.RegReporting;
import com.valrivik.api.transactions.Novation;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.NovationStyleEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;
import com.valrivik.shared.util.BigDecimalHelper;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Base-class fields are handled by TransactionImpl through the super calls in populate,
 * toMessageAdapter and toString, and this class appends its own fields after them.
 */
public class APINovationImpl extends TransactionImpl implements Novation {

    /**
     * Each constant is the key under which one field is read in populate and written in
     * toMessageAdapter. The key string, not the constant name, is what appears in the message, so
     * changing a value changes the message format for both directions at once.
     */
    private static final String NOVATION_AMOUNT = "TerminationAmount";
    private static final String FEE_AMOUNT = "FeeAmount";
    private static final String FEE_PAYER = "FeePayer";
    private static final String FEE_PAY_DATE = "FeePayDate";
    private static final String FEE_CALCULATION_MODEL = "feeCalculationModel";
    private static final String EVENT_DETERMINATION_DATE = "eventDeterminationDate";
    private static final String REMAINING_PARTY = "RemainingParty";
    private static final String REMAINING_PARTY_TWO = "RemainingPartyTwo";
    private static final String TRANSFEROR = "Transferor";
    private static final String TRANSFEREE = "Transferee";
    private static final String FEE_CURRENCY = "FeeCurrency";
    private static final String NOVATION_DATE = "NovationDate";
    private static final String TRANSACTION_ID = "TransactionId";
    private static final String RP_TXN_REF_ID = "RPTxnRefId";
    private static final String EE_TXN_REF_ID = "EETxnRefId";
    private static final String OR_TXN_REF_ID = "ORTxnRefId";
    private static final String NOVATION_SPREAD = "novationSpread";
    private static final String NOVATION_STYLE = "NovationStyle";
    private static final String ISTRANSFEREEUPDATED = "ISTRANSFEREEUPDATED";
    private static final String FEECHANGEDBYCOUNTERPARTY = "FEECHANGEDBYCOUNTERPARTY";
    private static final String REFDATACHANGED = "REFDATACHANGED";
    private static final String APPROVAL_ROLLBACK_REASONS = "approvalRollbackReasons";
    /**
     * The MY_ keys belong to a second, separate set of fee values (amount, payer, pay date,
     * currency, calculation model), stored beside the plain fee fields and serialized
     * independently of them.
     */
    private static final String MY_FEE_AMOUNT = "MY_feeAmount";
    private static final String MY_FEE_PAYER = "MY_feePayer";
    private static final String MY_FEE_PAY_DATE = "MY_feePayDate";
    private static final String MY_FEE_CURRENCY = "MY_feeCurrency";
    private static final String MY_FEE_CALCULATION_MODEL = "myFeeCalculationModel";
    private static final String NOVATION_PRICE = "NOVATION_PRICE";
    private static final String TRANSFEREE_STIPULATION = "TRANSFEREE_STIPULATION";
    private static final String UPFRONT_POINTS = "upfrontPoints";
    private static final String CONSENTEQUALSCONFIRM = "consentEqualsConfirm";
    private static final String QUOTATION_STYLE = "quotationStyle";
    private static final String RESERVENOTIONALDETAILS = "reserveNotionalDetails";
    private static final String RP_EE_REG_REPORTING = "rpEeRegReporting";
    private static final String OR_EE_REG_REPORTING = "orEeRegReporting";
    private static final String CLEARING_HOUSE_TRADER = "clearingHouseTrader";
    private static final String MY_EVENT_DETERMINATION_DATE = "myEventDeterminationDate";
    private static final String NOVATION_PREMIUM_PERCENT = "novationPremiumPercent";

    /**
     * Most fields start as null and stay null unless a setter or populate fills them. The
     * exception is approvalRollbackReasons, which starts as an empty list.
     */
    private ReserveNotionalDetailsImpl reserveNotionalDetails;
    private BigDecimal novationAmount;
    private BigDecimal feeAmount;
    private String feePayer;
    private Date feePayDate;
    private String feeCalculationModel;
    private Date eventDeterminationDate;
    private APITraderImpl remainingParty;
    private APITraderImpl transferor;
    private APITraderImpl transferee;
    private APITraderImpl clearingHouseTrader;
    private Currency feeCurrency;
    private Date novationDate;
    private String transactionId;
    private String transferorTransactionRefId;
    private String transfereeTransactionRefId;
    private String remainingPartyTransactionRefId;
    private BigDecimal novationSpread;
    private NovationStyleEnum novationStyle;
    private APITraderImpl remainingPartyTwo;
    /**
     * Wrapper rather than primitive, so "not present in the message" (null) is kept apart from an
     * explicit false and is written back unchanged.
     */
    private Boolean isTransfereeUpdated;
    /**
     * Primitive flag: populate turns a missing or null message value into false, and
     * toMessageAdapter always writes an explicit TRUE or FALSE.
     */
    private boolean refDataChangedByCounterparty;
    /**
     * Starts as the shared, immutable Collections.EMPTY_LIST, so callers must replace the list
     * through setApprovalRollbackReasons rather than add to it. Adding to it throws
     * UnsupportedOperationException.
     */
    private List approvalRollbackReasons = Collections.EMPTY_LIST;
    private Boolean isFeeChangedByCounterparty;
    private Boolean consentEqualsConfirm;
    private BigDecimal myFeeAmount;
    private String myFeePayer;
    private Date myFeePayDate;
    private Currency myFeeCurrency;
    private String myFeeCalculationModel;
    private BigDecimal novationPrice;
    private String transfereeStipulation;
    private BigDecimal upfrontPoints;
    private QuotationStyleEnum quotationStyle;
    private Date myEventDeterminationDate;
    private RegReporting rpEeRegReporting;
    private RegReporting orEeRegReporting;
    private BigDecimal novationPremiumPercent;

    public ReserveNotionalDetailsImpl getReserveNotionalDetails() {
        return this.reserveNotionalDetails;
    }

    public void setReserveNotionalDetails(final ReserveNotionalDetailsImpl reserveNotionalDetails) {
        this.reserveNotionalDetails = reserveNotionalDetails;
    }

    public BigDecimal getNovationPrice() {
        return novationPrice;
    }

    public void setNovationPrice(final BigDecimal novationPrice) {
        this.novationPrice = novationPrice;
    }

    public BigDecimal getMyFeeAmount() {
        return myFeeAmount;
    }

    public void setMyFeeAmount(final BigDecimal myFeeAmount) {
        this.myFeeAmount = myFeeAmount;
    }

    public String getMyFeePayer() {
        return myFeePayer;
    }

    public void setMyFeePayer(final String myFeePayer) {
        this.myFeePayer = myFeePayer;
    }

    public Date getMyFeePayDate() {
        return myFeePayDate;
    }

    public void setMyFeePayDate(final Date myFeePayDate) {
        this.myFeePayDate = myFeePayDate;
    }

    public Currency getMyFeeCurrency() {
        return myFeeCurrency;
    }

    public void setMyFeeCurrency(final Currency myFeeCurrency) {
        this.myFeeCurrency = myFeeCurrency;
    }

    /**
     * Sets whether the reference data was changed by the counterparty.
     */
    public void setRefDataChangedByCounterparty(final boolean refDataChangedByCounterparty) {
        this.refDataChangedByCounterparty = refDataChangedByCounterparty;
    }

    /**
     * Reads the primitive flag, so it returns false both when the message said false and when it
     * carried no value.
     */
    public boolean refDataChangedByCounterparty() {
        return this.refDataChangedByCounterparty;
    }

    /**
     * Stores the given list reference as is. populate calls this with whatever list the reader
     * returns for the rollback-reasons key.
     */
    public void setApprovalRollbackReasons(final List approvalRollbackReasons) {
        this.approvalRollbackReasons = approvalRollbackReasons;
    }

    public List getApprovalRollbackReasons() {
        return this.approvalRollbackReasons;
    }

    /**
     * Boolean.TRUE.equals collapses null and FALSE to false. The raw wrapper, including null, is
     * what toMessageAdapter writes.
     */
    public boolean isConsentEqualsConfirm() {
        return Boolean.TRUE.equals(this.consentEqualsConfirm);
    }

    public void setConsentEqualsConfirm(final Boolean consentEqualsConfirm) {
        this.consentEqualsConfirm = consentEqualsConfirm;
    }

    /**
     * Same null-to-false collapse as isConsentEqualsConfirm. The underlying Boolean is written
     * unchanged to the message.
     */
    public boolean isFeeChangedByCounterparty() {
        return Boolean.TRUE.equals(this.isFeeChangedByCounterparty);
    }

    public void setIsFeeChangedByCounterparty(final Boolean feeChanged) {
        this.isFeeChangedByCounterparty = feeChanged;
    }

    /**
     * Returns the raw wrapper, which may be null. Use isTransfereeUpdated for a plain true/false
     * answer.
     */
    public Boolean getTransfereeUpdated() {
        return this.isTransfereeUpdated;
    }

    public void setTransfereeUpdated(final Boolean transfereeUpdated) {
        this.isTransfereeUpdated = transfereeUpdated;
    }

    /**
     * Goes through getTransfereeUpdated, so null becomes false.
     */
    public boolean isTransfereeUpdated() {
        return Boolean.TRUE.equals(this.getTransfereeUpdated());
    }

    /**
     * Passes the amount through BigDecimalHelper.toScaledValue with a scale argument of 2 before
     * storing it. populate assigns feeAmount directly and does not go through this setter, so
     * values read from a message keep the form the reader returns.
     */
    public final void setFeeAmount(final BigDecimal feeAmount) {
        this.feeAmount = BigDecimalHelper.toScaledValue(feeAmount, 2);
    }

    public final BigDecimal getFeeAmount() {
        return this.feeAmount;
    }

    public final void setFeeCurrency(final Currency currency) {
        this.feeCurrency = currency;
    }

    public final Currency getFeeCurrency() {
        return this.feeCurrency;
    }

    public final void setFeePayDate(final Date payDate) {
        this.feePayDate = payDate;
    }

    public final Date getFeePayDate() {
        return this.feePayDate;
    }

    public final void setFeePayer(final String payer) {
        this.feePayer = payer;
    }

    public final String getFeePayer() {
        return this.feePayer;
    }


    /**
     * Uses toScaledValue with a scale argument of 8, unlike the fee amount's 2. As with the fee,
     * populate bypasses this setter and assigns the field directly.
     */
    public final void setNovationAmount(final BigDecimal amount) {
        this.novationAmount = BigDecimalHelper.toScaledValue(amount, 8);
    }

    public final BigDecimal getNovationAmount() {
        return this.novationAmount;
    }

    public final void setNovationDate(final Date date) {
        this.novationDate = date;
    }

    public final Date getNovationDate() {
        return this.novationDate;
    }

    /**
     * String form of the party: the first non-null call creates an APITraderImpl holding the
     * entity. A null call while no trader exists leaves the field null.
     */
    public final void setRemainingParty(final String remainingParty) {
        if (this.remainingParty == null) {
            if (remainingParty != null) {
                this.remainingParty = new APITraderImpl();
                this.remainingParty.setEntity(remainingParty);
            }
        } else {
            // Once a trader exists, every later call, including one with null, updates the entity
            // on that same object. The trader field itself is never cleared here, so any other
            // data held on that trader is kept.
            this.remainingParty.setEntity(remainingParty);
        }
    }

    /**
     * Returns null both when no trader object exists and, via getEntity, when the existing trader
     * holds no entity.
     */
    public final String getRemainingParty() {
        return this.remainingParty == null ? null : this.remainingParty.getEntity();
    }

    /**
     * Exposes the whole trader object, which the string getter reduces to its entity.
     */
    public Trader getRemainingPartyTrader() {
        return this.remainingParty;
    }

    /**
     * Replaces the whole trader object, discarding any trader created earlier by the string
     * setter. Passing null clears it.
     */
    public void setRemainingPartyTrader(final APITraderImpl remainingParty) {
        this.remainingParty = remainingParty;
    }

    /**
     * Same lazy create-then-update pattern as setRemainingParty. For example,
     * setRemainingPartyTwo("A") on a fresh object creates a trader with entity "A", and a later
     * setRemainingPartyTwo("B") changes that same trader's entity to "B".
     */
    public final void setRemainingPartyTwo(final String remainingPartyTwo) {
        if (this.remainingPartyTwo == null) {
            if (remainingPartyTwo != null) {
                this.remainingPartyTwo = new APITraderImpl();
                this.remainingPartyTwo.setEntity(remainingPartyTwo);
            }
        } else {
            this.remainingPartyTwo.setEntity(remainingPartyTwo);
        }
    }

    public final String getRemainingPartyTwo() {
        return this.remainingPartyTwo == null ? null : this.remainingPartyTwo.getEntity();
    }

    public Trader getRemainingPartyTwoTrader() {
        return this.remainingPartyTwo;
    }

    public void setRemainingPartyTwoTrader(final APITraderImpl remainingPartyTwo) {
        this.remainingPartyTwo = remainingPartyTwo;
    }

    /**
     * Same lazy create-then-update pattern as setRemainingParty. This name is overloaded: the
     * String argument updates the entity, while the APITraderImpl overload below replaces the
     * whole trader.
     */
    public final void setTransferee(final String transferee) {
        if (this.transferee == null) {
            if (transferee != null) {
                this.transferee = new APITraderImpl();
                this.transferee.setEntity(transferee);
            }
        } else {
            this.transferee.setEntity(transferee);
        }
    }

    public final String getTransferee() {
        return this.transferee == null ? null : this.transferee.getEntity();
    }

    public Trader getTransfereeTrader() {
        return this.transferee;
    }

    /**
     * Overload of setTransferee that swaps in a complete trader object, in contrast to the String
     * version, which only updates the entity.
     */
    public void setTransferee(final APITraderImpl transfereeTrader) {
        this.transferee = transfereeTrader;
    }

    /**
     * Same lazy create-then-update pattern as setRemainingParty, applied to the transferor.
     */
    public final void setTransferor(final String transferor) {
        if (this.transferor == null) {
            if (transferor != null) {
                this.transferor = new APITraderImpl();
                this.transferor.setEntity(transferor);
            }
        } else {
            this.transferor.setEntity(transferor);
        }
    }

    public final String getTransferor() {
        return this.transferor == null ? null : this.transferor.getEntity();
    }

    public Trader getTransferorTrader() {
        return this.transferor;
    }

    public void setTransferorTrader(final APITraderImpl transferor) {
        this.transferor = transferor;
    }

    public void setRemainingPartyTransactionRefId(final String remainingPartyTransactionRefId) {
        this.remainingPartyTransactionRefId = remainingPartyTransactionRefId;
    }

    public String getRemainingPartyTransactionRefId() {
        return this.remainingPartyTransactionRefId;
    }

    public void setTransfereeTransactionRefId(final String transfereeTransactionRefId) {
        this.transfereeTransactionRefId = transfereeTransactionRefId;
    }

    public String getTransfereeTransactionRefId() {
        return this.transfereeTransactionRefId;
    }

    public void setTransferorTransactionRefId(final String transferorTransactionRefId) {
        this.transferorTransactionRefId = transferorTransactionRefId;
    }

    public String getTransferorTransactionRefId() {
        return this.transferorTransactionRefId;
    }

    public BigDecimal getNovationSpread() {
        return novationSpread;
    }

    public void setNovationSpread(final BigDecimal novationSpread) {
        this.novationSpread = novationSpread;
    }

    public NovationStyleEnum getNovationStyle() {
        return novationStyle;
    }

    public void setNovationStyle(final NovationStyleEnum novationStyle) {
        this.novationStyle = novationStyle;
    }

    public void setTransfereeStipulation(final String transfereeStipulation) {
        this.transfereeStipulation = transfereeStipulation;
    }

    public String getTransfereeStipulation() {
        return transfereeStipulation;
    }

    public BigDecimal getUpfrontPoints() {
        return upfrontPoints;
    }

    public void setUpfrontPoints(final BigDecimal upfrontPoints) {
        this.upfrontPoints = upfrontPoints;
    }

    public String getFeeCalculationModel() {
        return feeCalculationModel;
    }

    public void setFeeCalculationModel(final String feeCalculationModel) {
        this.feeCalculationModel = feeCalculationModel;
    }

    public String getMyFeeCalculationModel() {
        return myFeeCalculationModel;
    }

    public void setMyFeeCalculationModel(final String myFeeCalculationModel) {
        this.myFeeCalculationModel = myFeeCalculationModel;
    }

    public QuotationStyleEnum getQuotationStyle() {
        return quotationStyle;
    }

    public void setQuotationStyle(final QuotationStyleEnum quotationStyle) {
        this.quotationStyle = quotationStyle;
    }

    /**
     * The two RegReporting fields are typed to the interface, but toMessageAdapter casts them to
     * ApiRegReportingImpl. Any value set here must be of that class, or writing the message throws
     * ClassCastException.
     */
    public RegReporting getRpEeRegReporting() {
        return this.rpEeRegReporting;
    }

    public void setRpEeRegReporting(final RegReporting rpEeRegReporting) {
        this.rpEeRegReporting = rpEeRegReporting;
    }

    public RegReporting getOrEeRegReporting() {
        return this.orEeRegReporting;
    }

    /**
     * Returned as Trader but stored as APITraderImpl, which is the type populate casts the message
     * value to.
     */
    public Trader getClearingHouseTrader() {
        return this.clearingHouseTrader;
    }

    public void setClearingHouseTrader(final APITraderImpl clearingHouseTrader) {
        this.clearingHouseTrader = clearingHouseTrader;
    }

    public void setOrEeRegReporting(final RegReporting orEeRegReporting) {
        this.orEeRegReporting = orEeRegReporting;
    }

    public Date getMyEventDeterminationDate() {
        return this.myEventDeterminationDate;
    }

    public void setMyEventDeterminationDate(final Date eventDeterminationDate) {
        this.myEventDeterminationDate = eventDeterminationDate;
    }

    public Date getEventDeterminationDate() {
        return this.eventDeterminationDate;
    }

    public void setEventDeterminationDate(final Date eventDeterminationDate) {
        this.eventDeterminationDate = eventDeterminationDate;
    }

    public BigDecimal getNovationPremiumPercent() {
        return novationPremiumPercent;
    }

    public void setNovationPremiumPercent(final BigDecimal novationPremiumPercent) {
        this.novationPremiumPercent = novationPremiumPercent;
    }

    /**
     * Fills this object from a message. Every key is read unconditionally, so a field absent from
     * the message is set to whatever the reader returns for a missing key, replacing any earlier
     * value.
     */
    @Override
    public void populate(final MessageableReader ma) {

        // Base transaction fields are read first, and then this class's fields.
        super.populate(ma);
        // Direct field assignment, so the scaling done in setNovationAmount and setFeeAmount is
        // not applied to values read here.
        this.novationAmount = ma.getBigDecimal(NOVATION_AMOUNT);
        this.feeAmount = ma.getBigDecimal(FEE_AMOUNT);
        this.feePayer = ma.getString(FEE_PAYER);
        this.feePayDate = ma.getDateFromString(FEE_PAY_DATE);
        this.feeCalculationModel = ma.getString(FEE_CALCULATION_MODEL);
        // Each party is rebuilt from the message through getTrader using its role key. This
        // replaces any trader object set earlier, rather than updating its entity.
        this.remainingParty = getTrader(ma, REMAINING_PARTY);
        this.remainingPartyTwo = getTrader(ma, REMAINING_PARTY_TWO);
        this.transferor = getTrader(ma, TRANSFEROR);
        this.transferee = getTrader(ma, TRANSFEREE);
        // The currency string read from the message is passed to Currency.valueOf.
        // toMessageAdapter writes this key only when the currency is non-null, so reading a
        // message built from a null currency depends on how the reader and valueOf handle an
        // absent value.
        this.feeCurrency = Currency.valueOf(ma.getString(FEE_CURRENCY));
        this.novationDate = ma.getDateFromString(NOVATION_DATE);
        this.transactionId = ma.getString(TRANSACTION_ID);
        this.transfereeTransactionRefId = ma.getString(EE_TXN_REF_ID);
        this.transferorTransactionRefId = ma.getString(OR_TXN_REF_ID);
        this.remainingPartyTransactionRefId = ma.getString(RP_TXN_REF_ID);
        // Novation spread and the fields below that use setters have no extra logic in those
        // setters, so the effect is the same as direct assignment.
        this.setNovationSpread(ma.getBigDecimal(NOVATION_SPREAD));
        this.novationStyle = ma.getLabeledEnum(NOVATION_STYLE, NovationStyleEnum.class);
        this.isTransfereeUpdated = ma.getBoolean(ISTRANSFEREEUPDATED);
        // Converts a possibly null Boolean to the primitive flag: only an explicit TRUE gives
        // true.
        this.refDataChangedByCounterparty = Boolean.TRUE.equals(ma.getBoolean(REFDATACHANGED));
        // The rollback reasons are read as a list of String elements and replace the initial empty
        // list.
        this.setApprovalRollbackReasons(ma.getObjectList(APPROVAL_ROLLBACK_REASONS, String.class));
        this.isFeeChangedByCounterparty = ma.getBoolean(FEECHANGEDBYCOUNTERPARTY);
        this.setMyFeeAmount(ma.getBigDecimal(MY_FEE_AMOUNT));
        this.setMyFeePayer(ma.getString(MY_FEE_PAYER));
        // The "my" fee pay date uses a different encoding from the plain fee pay date. It is read
        // as a string through HelperDateConverter instead of getDateFromString, and
        // toMessageAdapter mirrors this with the converter's reverse call.
        this.setMyFeePayDate(HelperDateConverter.convert(ma.getString(MY_FEE_PAY_DATE)));
        this.setMyFeeCurrency(Currency.valueOf(ma.getString(MY_FEE_CURRENCY)));
        this.setMyFeeCalculationModel(ma.getString(MY_FEE_CALCULATION_MODEL));
        this.setNovationPrice(ma.getBigDecimal(NOVATION_PRICE));
        this.setTransfereeStipulation(ma.getString(TRANSFEREE_STIPULATION));
        this.setUpfrontPoints(ma.getBigDecimal(UPFRONT_POINTS));
        this.setConsentEqualsConfirm(ma.getBoolean(CONSENTEQUALSCONFIRM));
        this.setQuotationStyle(ma.getLabeledEnum(QUOTATION_STYLE, QuotationStyleEnum.class));
        // The reserve notional details, both reg-reporting blocks and the clearing house trader
        // are nested messageables. Each is cast to the type this class stores, so the message must
        // carry objects of those classes under these keys.
        this.setReserveNotionalDetails((ReserveNotionalDetailsImpl) ma.getMessageable(RESERVENOTIONALDETAILS));
        this.orEeRegReporting = (RegReporting) ma.getMessageable(OR_EE_REG_REPORTING);
        this.rpEeRegReporting = (RegReporting) ma.getMessageable(RP_EE_REG_REPORTING);
        this.clearingHouseTrader = (APITraderImpl) ma.getMessageable(CLEARING_HOUSE_TRADER);
        // The two event determination dates use the ISO date accessors. That is a third date
        // encoding, separate from the fee and novation dates.
        this.myEventDeterminationDate = ma.getIsoDate(MY_EVENT_DETERMINATION_DATE);
        this.eventDeterminationDate = ma.getIsoDate(EVENT_DETERMINATION_DATE);
        this.novationPremiumPercent = ma.getBigDecimal(NOVATION_PREMIUM_PERCENT);

    }

    /**
     * Writes this object into a message in the same key layout that populate reads, so the two
     * methods must stay paired. A key or encoding changed in one must be changed in the other.
     */
    @Override
    public void toMessageAdapter(final MessageableWriter ma) {

        // Base transaction fields go out first, mirroring populate.
        super.toMessageAdapter(ma);
        ma.setBigDecimal(NOVATION_AMOUNT, this.novationAmount);
        ma.setBigDecimal(FEE_AMOUNT, this.feeAmount);
        ma.setString(FEE_PAYER, this.feePayer);
        ma.setDateAsString(FEE_PAY_DATE, this.feePayDate);
        ma.setString(FEE_CALCULATION_MODEL, this.feeCalculationModel);
        setTrader(ma, this.remainingParty, REMAINING_PARTY);
        setTrader(ma, this.remainingPartyTwo, REMAINING_PARTY_TWO);
        setTrader(ma, this.transferor, TRANSFEROR);
        setTrader(ma, this.transferee, TRANSFEREE);
        // Fee currency is written as its toString form, and only when set. A null currency leaves
        // the key out instead of writing a null value.
        if (this.feeCurrency != null) {
            ma.setString(FEE_CURRENCY, this.feeCurrency.toString());
        }
        ma.setDateAsString(NOVATION_DATE, this.novationDate);
        ma.setString(TRANSACTION_ID, this.transactionId);
        ma.setString(EE_TXN_REF_ID, this.transfereeTransactionRefId);
        ma.setString(OR_TXN_REF_ID, this.transferorTransactionRefId);
        ma.setString(RP_TXN_REF_ID, this.remainingPartyTransactionRefId);
        ma.setBigDecimal(NOVATION_SPREAD, this.getNovationSpread());
        ma.setLabeledEnum(NOVATION_STYLE, this.novationStyle);
        // Raw Boolean wrappers are passed to the writer, so a null flag stays distinct from false,
        // unlike refDataChangedByCounterparty below.
        ma.setBoolean(ISTRANSFEREEUPDATED, this.isTransfereeUpdated);
        ma.setObjectList(APPROVAL_ROLLBACK_REASONS, this.getApprovalRollbackReasons());
        ma.setBoolean(FEECHANGEDBYCOUNTERPARTY, this.isFeeChangedByCounterparty);
        // Always writes a concrete TRUE or FALSE, because the field is a primitive with no null
        // state.
        if (this.refDataChangedByCounterparty) {
            ma.setBoolean(REFDATACHANGED, Boolean.TRUE);
        } else {
            ma.setBoolean(REFDATACHANGED, Boolean.FALSE);
        }
        ma.setBigDecimal(MY_FEE_AMOUNT, this.getMyFeeAmount());
        ma.setString(MY_FEE_PAYER, this.getMyFeePayer());
        // Encodes the "my" fee pay date through HelperDateConverter, matching the decode in
        // populate.
        ma.setString(MY_FEE_PAY_DATE, HelperDateConverter.convert(this.getMyFeePayDate()));
        // Like the plain fee currency, the "my" fee currency key is written only when the currency
        // is non-null.
        if (this.myFeeCurrency != null) {
            ma.setString(MY_FEE_CURRENCY, this.getMyFeeCurrency().toString());
        }
        ma.setString(MY_FEE_CALCULATION_MODEL, this.getMyFeeCalculationModel());
        ma.setBigDecimal(NOVATION_PRICE, this.getNovationPrice());
        ma.setString(TRANSFEREE_STIPULATION, this.getTransfereeStipulation());
        ma.setBigDecimal(UPFRONT_POINTS, this.upfrontPoints);
        // Writes the raw consentEqualsConfirm wrapper, not the collapsed result of
        // isConsentEqualsConfirm.
        ma.setBoolean(CONSENTEQUALSCONFIRM, this.consentEqualsConfirm);
        ma.setLabeledEnum(QUOTATION_STYLE, this.quotationStyle);
        ma.setMessageable(RESERVENOTIONALDETAILS, this.reserveNotionalDetails);
        // The casts require both reg-reporting objects to be ApiRegReportingImpl instances. A null
        // passes the cast and is handed to the writer as null.
        ma.setMessageable(OR_EE_REG_REPORTING, (ApiRegReportingImpl) this.orEeRegReporting);
        ma.setMessageable(RP_EE_REG_REPORTING, (ApiRegReportingImpl) this.rpEeRegReporting);
        ma.setMessageable(CLEARING_HOUSE_TRADER, this.clearingHouseTrader);
        ma.setIsoDate(MY_EVENT_DETERMINATION_DATE, this.myEventDeterminationDate);
        ma.setIsoDate(EVENT_DETERMINATION_DATE, this.eventDeterminationDate);
        ma.setBigDecimal(NOVATION_PREMIUM_PERCENT, this.novationPremiumPercent);

    }

    /**
     * Builds a multi-line dump starting from the base class text, with one "Label: value" line per
     * field and "null" printed for unset values.
     */
    @Override
    public String toString() {

        final StringBuffer sb = new StringBuffer(super.toString());

        sb.append("\nNovation Amount: ");
        // The explicit null checks here and in the lines below print the literal "null". The
        // fields appended directly further down give the same text, because StringBuffer.append
        // prints null as "null".
        sb.append(this.novationAmount == null ? "null" : "" + this.novationAmount);
        sb.append("\nFee Amount: ");
        sb.append(this.feeAmount == null ? "null" : "" + this.feeAmount);
        sb.append("\nFee Payer: ");
        sb.append(this.feePayer == null ? "null" : this.feePayer);
        sb.append("\nFee Pay Date: ");
        // The fee pay date and novation date are formatted with IsoDate.dateToString. The event
        // determination and "my" fee pay dates below are appended raw, so they print in
        // Date.toString form.
        sb.append(this.feePayDate == null ? "null" : IsoDate.dateToString(this.feePayDate));
        sb.append("\nFee Calculation Model: ");
        sb.append(this.feeCalculationModel == null ? "null" : this.feeCalculationModel);
        sb.append("\nEvent Determination Date: ");
        sb.append(this.eventDeterminationDate);
        sb.append("\nMy Fee Amount: ");
        sb.append(getMyFeeAmount());
        sb.append("\nMy Fee Payer: ");
        sb.append(getMyFeePayer());
        sb.append("\nMy Fee Pay Date: ");
        sb.append(getMyFeePayDate());
        sb.append("\nMy Fee Currency: ");
        sb.append(getMyFeeCurrency());
        sb.append("\nMy Fee Calculation Model: ");
        sb.append(getMyFeeCalculationModel());
        sb.append("\nMy Event Determination Date: ");
        sb.append(this.myEventDeterminationDate);
        sb.append("\nRemaining Party: ");
        // For each party, only the entity string is shown, not the whole trader object.
        sb.append(this.remainingParty == null ? "null" : this.remainingParty.getEntity());
        sb.append("\nTransferor: ");
        sb.append(this.transferor == null ? "null" : this.transferor.getEntity());
        sb.append("\nTransferee: ");
        sb.append(this.transferee == null ? "null" : this.transferee.getEntity());
        sb.append("\nIs Transferee Updated: ");
        // Flags are printed through the is… accessors, so a null wrapper shows as false, except
        // isFeeChangedByCounterparty, which is appended raw and can print "null".
        sb.append(this.isTransfereeUpdated());
        sb.append("\nRef Data Changed By Counterpary: ");
        sb.append(this.refDataChangedByCounterparty());
        sb.append("\nFee Currency: ");
        sb.append(this.feeCurrency == null ? "null" : this.feeCurrency.toString());
        sb.append("\nNovation Date: ");
        sb.append(this.novationDate == null ? "null" : IsoDate.dateToString(this.novationDate));
        sb.append("\nTransaction Id: ");
        sb.append(this.transactionId == null ? "null" : this.transactionId);
        sb.append("\nRemaining Party Two: ");
        sb.append(this.remainingPartyTwo == null ? "null" : this.remainingPartyTwo.getEntity());
        sb.append("\nis Fee Changed By Counter Party: ");
        sb.append(this.isFeeChangedByCounterparty);
        sb.append("\nNovation Price: ");
        sb.append(this.getNovationPrice());
        sb.append("\nUpfront Points: ");
        sb.append(this.getUpfrontPoints());
        sb.append("\nQuotationStyleEnum: ");
        sb.append(this.quotationStyle);
        sb.append("\nTransferee Stipulation: ");
        sb.append(this.getTransfereeStipulation());
        sb.append("\nConsent equals confirm: ");
        sb.append(this.isConsentEqualsConfirm());
        sb.append("\nReserve notional details: ");
        sb.append(this.getReserveNotionalDetails());
        sb.append("\nClearing House Trader: ");
        sb.append(this.getClearingHouseTrader());
        sb.append("\nNovation Premium Percent: ");
        sb.append(this.getNovationPremiumPercent());
        // Each reg-reporting block gets a heading and separator and is printed only when present.
        // A missing block produces no line at all.
        if (orEeRegReporting != null) {
            sb.append("\nOR-EE RegReporting: ");
            sb.append("\n---------------\n");
            sb.append(this.orEeRegReporting);
            sb.append("\n");
        }
        if (rpEeRegReporting != null) {
            sb.append("\nRP-EE RegReporting: ");
            sb.append("\n---------------\n");
            sb.append(this.rpEeRegReporting);
            sb.append("\n");
        }
        sb.append("\n");

        return sb.toString();
    }

}
