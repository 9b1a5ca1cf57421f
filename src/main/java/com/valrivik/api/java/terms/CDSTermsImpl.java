/*
 * Credit default swap deal terms that extend the generic deal terms with plain fields for redId
 * and contraRedId, initial margin, scheduled termination, upfront fee details, price,
 * mark-to-market, quotation style, upfront points and an ISDA definition string. The ISDA
 * transaction type is kept only as a string code, and the enum-typed accessors convert to and from
 * it. toMessageAdapter writes the inherited terms and then each field under a string key. populate
 * reads the inherited terms and then sets each field through its setter. toString lists each field
 * after the inherited text.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageAdapter;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.CDSTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ISDATransactionTypeEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;

import java.math.BigDecimal;
import java.util.Date;

public class CDSTermsImpl extends DealTermsImpl implements CDSTerms, Cloneable {

    /**
     * Key strings used in the message. Each field's writer and reader share the same constant, and
     * the literal value is what is written, so REDID is "REDID" while CONTRAREDID is
     * "contraRedId".
     */
    public static final String REDID = "REDID";
    public static final String CONTRAREDID = "contraRedId";
    public static final String INITIALMARGIN = "INITIALMARGIN";
    public static final String INITIALMARGINPAYER = "INITIALMARGINPAYER";
    public static final String SCHEDTERMDATE = "SCHEDTERMDATE";
    public static final String UPFRONTFEE = "UPFRONTFEE";
    public static final String UPFRONTFEEPAYER = "UPFRONTFEEPAYER";
    public static final String UPFRONTFEEDATE = "UPFRONTFEEDATE";
    public static final String UPFRONTFEECURRENCY = "UPFRONTFEECURRENCY";
    public static final String UPFRONT_FEE_CALCULATION_MODEL = "upfrontFeeCalculationModel";
    public static final String PRICE = "PRICE";
    public static final String MARKTOMARKET = "MARKTOMARKET";
    public static final String TRANSACTIONTYPE = "TRANSACTIONTYPE";
    public static final String TRANSACTIONTYPESTRING = "TRANSACTIONTYPESTRING";
    private static final String ISSTANDARD = "ISSTANDARD";
    private static final String QUOTATIONSTYLE = "QUOTATIONSTYLE";
    private static final String MATRIXPUBLICATIONDATE = "matrixPublicationDate";
    private static final String EVENT_DETERMINATION_DATE = "eventDeterminationDate";
    /**
     * The only protected key, paired with the protected upfrontPoints field, so subclasses can use
     * both directly.
     */
    protected static final String UPFRONTPOINTS = "UPFRONTPOINTS";
    private static final String ISDADEFINITION = "ISDADEFINITION";

    private static final String[] amendableFields = { "redId", "fixedRate", "initialMargin", "initialMarginPayer",
            "scheduledTerminationDate", "upfrontFee", "upfrontFeePayer", "upfrontFeeDate", "upfrontFeeCurrency",
            "upfrontFeeCalculationModel" };

    private String redId;
    private String contraRedId;
    private BigDecimal initialMargin;
    private String initialMarginPayer;
    private Date scheduledTerminationDate;
    private BigDecimal upfrontFee;
    private String upfrontFeePayer;
    private Date upfrontFeeDate;
    private Date matrixPublicationDate;
    private Currency upfrontFeeCurrency;
    private String upfrontFeeCalculationModel;
    private BigDecimal price;
    private BigDecimal markToMarket;
    /**
     * Sole storage for the ISDA transaction type; no enum value is held, so the enum accessors
     * always go through this string.
     */
    private String transactionTypeString;
    /**
     * Boxed Boolean, so null is a separate state from false; it is passed to and from the message
     * as a Boolean.
     */
    private Boolean isStandardTransactionType;
    private QuotationStyleEnum quotationStyle;
    private Date eventDeterminationDate;
    protected BigDecimal upfrontPoints;
    private String isdaDefinition;

    /**
     * Both this and isStandardTransactionType return the same field, which may be null.
     */
    public Boolean getStandardTransactionType() {
        return isStandardTransactionType;
    }

    public Boolean isStandardTransactionType() {
        return isStandardTransactionType;
    }

    public void setStandardTransactionType(Boolean isStandard) {
        isStandardTransactionType = isStandard;
    }

    /**
     * Rebuilds the enum from the stored string with ISDATransactionTypeEnum.valueOf, so the result
     * depends on valueOf accepting whatever string was last set, including one set directly
     * through setISDATransactionTypeString.
     */
    public ISDATransactionTypeEnum getISDATransactionType() {
        return ISDATransactionTypeEnum.valueOf(transactionTypeString);
    }

    public void setISDATransactionType(ISDATransactionTypeEnum transactionType) {
        // A null argument is ignored and the previous string stays in place; clearing the type
        // needs setISDATransactionTypeString(null).
        if (transactionType != null) {
            this.transactionTypeString = transactionType.getStringCode();
        }
    }

    public String getISDATransactionTypeString() {
        return transactionTypeString;
    }

    /**
     * Stores the string as given, with no check against the enum, so any value, including null, is
     * kept.
     */
    public void setISDATransactionTypeString(String transactionTypeString) {
        this.transactionTypeString = transactionTypeString;
    }

    public String getContraRedId() {
        return contraRedId;
    }

    public void setContraRedId(String contraRedId) {
        this.contraRedId = contraRedId;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public BigDecimal getInitialMargin() {
        return initialMargin;
    }

    public void setInitialMargin(BigDecimal margin) {
        initialMargin = margin;
    }

    public String getInitialMarginPayer() {
        return initialMarginPayer;
    }

    public void setInitialMarginPayer(String payer) {
        initialMarginPayer = payer;
    }

    public Date getScheduledTerminationDate() {
        return scheduledTerminationDate;
    }

    public void setScheduledTerminationDate(Date schedTermDate) {
        scheduledTerminationDate = schedTermDate;
    }

    public BigDecimal getUpfrontFee() {
        return upfrontFee;
    }

    public void setUpfrontFee(BigDecimal upfrontFee) {
        this.upfrontFee = upfrontFee;
    }

    public String getUpfrontFeePayer() {
        return upfrontFeePayer;
    }

    public void setUpfrontFeePayer(String upfrontFeePayer) {
        this.upfrontFeePayer = upfrontFeePayer;
    }

    public Date getUpfrontFeeDate() {
        return upfrontFeeDate;
    }

    public void setUpfrontFeeDate(Date upfrontFeeDate) {
        this.upfrontFeeDate = upfrontFeeDate;
    }

    public Currency getUpfrontFeeCurrency() {
        return upfrontFeeCurrency;
    }

    public void setUpfrontFeeCurrency(Currency upfrontFeeCurrency) {
        this.upfrontFeeCurrency = upfrontFeeCurrency;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getMarkToMarket() {
        return markToMarket;
    }

    public void setMarkToMarket(BigDecimal markToMarket) {
        this.markToMarket = markToMarket;
    }

    public String getUpfrontFeeCalculationModel() {
        return this.upfrontFeeCalculationModel;
    }

    public void setUpfrontFeeCalculationModel(String upfrontFeeCalculationModel) {
        this.upfrontFeeCalculationModel = upfrontFeeCalculationModel;
    }

    public Date getMatrixPublicationDate() {
        return this.matrixPublicationDate;
    }

    public void setMatrixPublicationDate(Date matrixPublicationDate) {
        this.matrixPublicationDate = matrixPublicationDate;
    }

    public Date getEventDeterminationDate() {
        return this.eventDeterminationDate;
    }

    public void setEventDeterminationDate(Date eventDeterminationDate) {
        this.eventDeterminationDate = eventDeterminationDate;
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        // The transaction type is written only as its string, under TRANSACTIONTYPESTRING.
        ma.setBigDecimal(UPFRONTPOINTS, this.upfrontPoints);
        ma.setString(TRANSACTIONTYPESTRING, transactionTypeString);
        ma.setString(REDID, redId);
        ma.setString(CONTRAREDID, contraRedId);
        ma.setBigDecimal(INITIALMARGIN, initialMargin);
        ma.setString(INITIALMARGINPAYER, initialMarginPayer);
        // Scheduled termination, matrix publication and upfront fee dates use the date-as-string
        // encoding, while eventDeterminationDate uses the ISO date methods; populate reads each
        // key with the matching method, and the pairs must stay matched.
        ma.setDateAsString(SCHEDTERMDATE, scheduledTerminationDate);
        ma.setDateAsString(MATRIXPUBLICATIONDATE, matrixPublicationDate);
        ma.setBigDecimal(UPFRONTFEE, upfrontFee);
        ma.setString(UPFRONTFEEPAYER, upfrontFeePayer);
        ma.setDateAsString(UPFRONTFEEDATE, upfrontFeeDate);
        // Currency is written as its toString() form only when set, so a null currency leaves the
        // key unwritten.
        if (upfrontFeeCurrency != null) {
            ma.setString(UPFRONTFEECURRENCY, upfrontFeeCurrency.toString());
        }
        ma.setString(UPFRONT_FEE_CALCULATION_MODEL, upfrontFeeCalculationModel);
        ma.setBigDecimal(PRICE, price);
        ma.setBigDecimal(MARKTOMARKET, markToMarket);
        ma.setBoolean(ISSTANDARD, isStandardTransactionType);
        // Quotation style goes out as a labeled enum and is read back with getLabeledEnum and the
        // enum class.
        ma.setLabeledEnum(QUOTATIONSTYLE, quotationStyle);
        ma.setIsoDate(EVENT_DETERMINATION_DATE, eventDeterminationDate);
        ma.setString(ISDADEFINITION, this.isdaDefinition);
    }

    @Override
    public void populate(MessageableReader ma) {
        super.populate(ma);
        // Order matters here. A type read as a labeled enum under TRANSACTIONTYPE is applied
        // first, then the value under TRANSACTIONTYPESTRING is stored unconditionally and replaces
        // it. For example, if TRANSACTIONTYPE yields a type but TRANSACTIONTYPESTRING reads null,
        // the field ends up null.
        setISDATransactionType(ma.getLabeledEnum(TRANSACTIONTYPE, ISDATransactionTypeEnum.class));
        setISDATransactionTypeString(ma.getString(TRANSACTIONTYPESTRING));
        setRedId(ma.getString(REDID));
        setContraRedId(ma.getString(CONTRAREDID));
        setInitialMargin(ma.getBigDecimal(INITIALMARGIN));
        setInitialMarginPayer(ma.getString(INITIALMARGINPAYER));
        setScheduledTerminationDate(ma.getDateFromString(SCHEDTERMDATE));
        setUpfrontFee(ma.getBigDecimal(UPFRONTFEE));
        setUpfrontFeePayer(ma.getString(UPFRONTFEEPAYER));
        setUpfrontFeeDate(ma.getDateFromString(UPFRONTFEEDATE));
        // Currency is rebuilt from the string form written by toMessageAdapter, so
        // Currency.valueOf must accept the toString() output.
        setUpfrontFeeCurrency(Currency.valueOf(ma.getString(UPFRONTFEECURRENCY)));
        setUpfrontFeeCalculationModel(ma.getString(UPFRONT_FEE_CALCULATION_MODEL));
        setPrice(ma.getBigDecimal(PRICE));
        setMarkToMarket(ma.getBigDecimal(MARKTOMARKET));
        setStandardTransactionType(ma.getBoolean(ISSTANDARD));
        setQuotationStyle(ma.getLabeledEnum(QUOTATIONSTYLE, QuotationStyleEnum.class));
        setMatrixPublicationDate(ma.getDateFromString(MATRIXPUBLICATIONDATE));
        setUpfrontPoints(ma.getBigDecimal(UPFRONTPOINTS));
        setEventDeterminationDate(ma.getIsoDate(EVENT_DETERMINATION_DATE));
        setIsdaDefinition(ma.getString(ISDADEFINITION));
    }

    @Override
    public String toString() {
        // Starts from the inherited text and adds one labelled line per field, in an order that
        // differs from the serialization order; null fields print as null.
        StringBuffer result = new StringBuffer(super.toString());
        result.append("\nCDSDealTerms:");
        result.append("\n----------");
        result.append("\nTRANSACTION TYPE STRING: ");
        result.append(transactionTypeString);
        result.append("\nIs Standard: ");
        result.append(isStandardTransactionType);
        result.append("\nRED ID: ");
        result.append(redId);
        result.append("\nCONTRA RED ID: ");
        result.append(contraRedId);
        result.append("\nIntial Margin: ");
        result.append(initialMargin);
        result.append("\nIntial Margin Payer: ");
        result.append(initialMarginPayer);
        result.append("\nSched. Termination Date: ");
        result.append(scheduledTerminationDate);
        result.append("\nUpfront Fee: ");
        result.append(upfrontFee);
        result.append("\nUpfront Fee Payer: ");
        result.append(upfrontFeePayer);
        result.append("\nUpfront Fee Date: ");
        result.append(upfrontFeeDate);
        result.append("\nUpfront Fee Currency: ");
        result.append(upfrontFeeCurrency);
        result.append("\nUpfront Fee Calculation Model: ");
        result.append(upfrontFeeCalculationModel);
        result.append("\nQuotationStyleEnum: ");
        result.append(quotationStyle);
        result.append("\nPrice: ");
        result.append(price);
        result.append("\nMark To Market: ");
        result.append(markToMarket);
        result.append("\nMatrix Publication Date: ");
        result.append(matrixPublicationDate);
        result.append("\nEvent Determination Date: ");
        result.append(eventDeterminationDate);
        result.append("\nUpfront points: ");
        result.append(upfrontPoints);
        result.append("\nISDA Definition: ");
        result.append(isdaDefinition);
        result.append("\n");
        return result.toString();
    }

    public QuotationStyleEnum getQuotationStyle() {
        return quotationStyle;
    }

    public void setQuotationStyle(QuotationStyleEnum quotationStyle) {
        this.quotationStyle = quotationStyle;
    }

    @Override
    public Object clone() {
        // Copies through MessageAdapter.cloneMessageable with this instance instead of calling
        // super.clone(), so Object.clone's field-by-field copy is not used.
        return MessageAdapter.cloneMessageable(this);
    }

    public BigDecimal getUpfrontPoints() {
        return upfrontPoints;
    }

    public void setUpfrontPoints(BigDecimal upfrontPoints) {
        this.upfrontPoints = upfrontPoints;
    }

    public String getIsdaDefinition() {
        return isdaDefinition;
    }

    public void setIsdaDefinition(String isdaDefinition) {
        this.isdaDefinition = isdaDefinition;
    }
}
