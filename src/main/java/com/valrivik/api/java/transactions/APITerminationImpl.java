/*
 * Holds the details of a trade termination: amounts, a fee and a second set of fee fields prefixed
 * "my", dates, legs, buyer and seller references, spread, price and quote style. It moves them
 * through the message layer, with toMessageAdapter writing each field under a fixed key and
 * populate reading the same keys back, each after the superclass has handled its own fields. Some
 * fields take different paths on the two sides. Fee and termination dates are written both as
 * dates and as strings but read back only from the strings. The amount setters rescale their
 * input, while populate assigns amounts straight to the fields.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.IsoDate;
import com.valrivik.api.java.terms.HelperDateConverter;
import com.valrivik.api.transactions.Termination;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.QuotationStyleEnum;
import com.valrivik.shared.enumtype.TerminationFullOrPartialEnum;
import com.valrivik.shared.util.BigDecimalHelper;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

public class APITerminationImpl
        extends TransactionImpl
        implements Termination
{
    /**
     * Message keys. Each one must be identical in toMessageAdapter and populate, or the value
     * written under it is not found on reading.
     */
    private static final String TERMINATION_AMOUNT = "TerminationAmount";
    private static final String FEE_AMOUNT = "FeeAmount";
    private static final String FEE_PAYER = "FeePayer";
    private static final String FEE_PAY_DATE = "FeePayDate";
    private static final String FEE_PAY_DATE_STRING = "FeePayDateString";
    private static final String FEE_CURRENCY = "FeeCurrency";
    private static final String FEE_CALCULATION_MODEL = "feeCalculationModel";
    private static final String EVENT_DETERMINATION_DATE = "eventDeterminationDate";

    private static final String TERMINATION_DATE = "TerminationDate";
    private static final String TERMINATION_DATE_STRING = "TerminationDateString";

    private static final String TERMINATION_LEGS = "TERMINATION_LEGS";
    private static final String BUYER_TXN_REF_ID = "BUYER_TXN_REF_ID";
    private static final String SELLER_TXN_REF_ID = "SELLER_TXN_REF_ID";
    private static final String TERMINATION_SPREAD = "TERMINATION_SPREAD";
    /**
     * The exact string is the key that is written and read, so changing its spelling would stop
     * populate finding values written under the current key.
     */
    private static final String TERMIANTION_FULL_OR_PARTIAL = "TERMIANTION_FULL_OR_PARTIAL";
    private static final String FEECHANGEDBYCOUNTERPARTY = "FEECHANGEDBYCOUNTERPARTY";
    /**
     * These keys use their own mixed casing and must stay exactly as written for the same reason.
     */
    private static final String MY_FEE_AMOUNT = "MY_feeAmount";
    private static final String MY_FEE_PAYER = "MY_feePayer";
    private static final String MY_FEE_PAY_DATE = "MY_feePayDate";
    private static final String MY_FEE_CURRENCY = "MY_feeCurrency";
    private static final String MY_FEE_CALCULATION_MODEL = "myFeeCalculationModel";
    private static final String TERMINATION_PRICE = "PRICE";

    private static final String UPFRONT_POINTS = "upfrontPoints";
    private static final String QUOTATION_STYLE = "quotationStyle";
    private static final String MY_EVENT_DETERMINATION_DATE = "myEventDeterminationDate";

    private BigDecimal terminationPrice;
    private BigDecimal terminationAmount;
    private BigDecimal feeAmount;
    private String feePayer;
    private Date feePayDate;
    private Currency feeCurrency;
    private String feeCalculationModel;
    private Date eventDeterminationDate;
    private Date terminationDate;
    private Collection terminationLegs;
    private String buyerTransactionRefId;
    private String sellerTransactionRefId;
    private BigDecimal terminationSpread;
    private TerminationFullOrPartialEnum explicitTerminationType;
    /**
     * Kept as a Boolean so "not set" (null) stays distinct from false in the written message; only
     * the getter folds null into false.
     */
    private Boolean isFeeChangedByCounterparty;

    private BigDecimal myFeeAmount;
    private String myFeePayer;
    private Date myFeePayDate;
    private Currency myFeeCurrency;
    private String myFeeCalculationModel;

    private BigDecimal upfrontPoints;
    private QuotationStyleEnum quotationStyle;
    private Date myEventDeterminationDate;

    public BigDecimal getMyFeeAmount() {
        return myFeeAmount;
    }


    public void setMyFeeAmount(BigDecimal myFeeAmount) {
        this.myFeeAmount = myFeeAmount;
    }


    public String getMyFeePayer() {
        return myFeePayer;
    }


    public void setMyFeePayer(String myFeePayer) {
        this.myFeePayer = myFeePayer;
    }


    public Date getMyFeePayDate() {
        return myFeePayDate;
    }


    public void setMyFeePayDate(Date myFeePayDate) {
        this.myFeePayDate = myFeePayDate;
    }


    public Currency getMyFeeCurrency() {
        return myFeeCurrency;
    }


    public void setMyFeeCurrency(Currency myFeeCurrency) {
        this.myFeeCurrency = myFeeCurrency;
    }


    public boolean isFeeChangedByCounterparty() {
        // Boolean.TRUE.equals gives false for both null and FALSE, so an unset flag never causes
        // an unboxing failure.
        return Boolean.TRUE.equals(isFeeChangedByCounterparty);
    }


    public void setIsFeeChangedByCounterparty(Boolean feeChangedByCounterparty) {
        isFeeChangedByCounterparty = feeChangedByCounterparty;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#getTerminationAmount()
     */
    public final BigDecimal getTerminationAmount()
    {
        return terminationAmount;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#setTerminationAmount(BigDecimal)
     */
    public final void setTerminationAmount( BigDecimal amount )
    {
        // The incoming amount is passed through BigDecimalHelper.toScaledValue with scale 8.
        // Values that populate restores skip this step, because populate assigns the field
        // directly.
        terminationAmount = BigDecimalHelper.toScaledValue(amount, 8);
    }

    /**
     * @see com.valrivik.api.transactions.Termination#getFeeAmount()
     */
    public final BigDecimal getFeeAmount()
    {
        return feeAmount;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#setFeeAmount(BigDecimal)
     */
    public final void setFeeAmount( BigDecimal feeAmount )
    {
        // Fee amounts are passed to BigDecimalHelper.toScaledValue with scale 2, unlike the scale
        // 8 used for the termination amount.
        this.feeAmount = BigDecimalHelper.toScaledValue(feeAmount, 2);
    }

    /**
     * @see com.valrivik.api.transactions.Termination#getFeePayer()
     */
    public final String getFeePayer()
    {
        return feePayer;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#setFeePayer(String)
     */
    public final void setFeePayer( String feePayer )
    {
        this.feePayer = feePayer;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#getFeePayDate()
     */
    public final Date getFeePayDate()
    {
        return feePayDate;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#setFeePayDate(Date)
     */
    public final void setFeePayDate( Date feePayDate )
    {
        this.feePayDate = feePayDate;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#getFeeCurrency()
     */
    public final Currency getFeeCurrency()
    {
        return feeCurrency;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#setFeeCurrency(Currency)
     */
    public final void setFeeCurrency(Currency feeCurrency)
    {
        this.feeCurrency = feeCurrency;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#getTerminationDate()
     */
    public final Date getTerminationDate()
    {
        return terminationDate;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#getTerminationLegs()
     */
    public Collection getTerminationLegs()
    {
        return terminationLegs;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#setTerminationLegs(Collection)
     */
    public void setTerminationLegs(Collection terminationLegs)
    {
        this.terminationLegs = terminationLegs;
    }


    /**
     * @see com.valrivik.api.transactions.Termination#setTerminationDate(Date)
     */
    public final void setTerminationDate( Date terminationDate )
    {
        this.terminationDate = terminationDate;
    }

    /**
     * @see com.valrivik.api.transactions.Termination#getBuyerTransactionRefId()
     */
    public String getBuyerTransactionRefId()
    {
        return buyerTransactionRefId;
    }


    /**
     * @see com.valrivik.api.transactions.Termination#setBuyerTransactionRefId(String)
     */
    public void setBuyerTransactionRefId(String buyerTransactionRefId)
    {
        this.buyerTransactionRefId = buyerTransactionRefId;
    }


    /**
     * @see com.valrivik.api.transactions.Termination#getSellerTransactionRefId()
     */
    public String getSellerTransactionRefId()
    {
        return sellerTransactionRefId;
    }


    /**
     * @see com.valrivik.api.transactions.Termination#setSellerTransactionRefId(String)
     */
    public void setSellerTransactionRefId(String sellerTransactionRefId)
    {
        this.sellerTransactionRefId = sellerTransactionRefId;
    }


    /**
     * @see com.valrivik.api.transactions.Termination#getTerminationSpread()
     */
    public BigDecimal getTerminationSpread()
    {
        return terminationSpread;
    }


    /**
     * @see com.valrivik.api.transactions.Termination#setTerminationSpread(BigDecimal)
     */
    public void setTerminationSpread(BigDecimal terminationSpread)
    {
        this.terminationSpread = terminationSpread;
    }


    /* (non-Javadoc)
     * @see com.valrivik.api.transactions.Termination#getExplicitTerminationType()
     */
    public TerminationFullOrPartialEnum getExplicitTerminationType()
    {
        return explicitTerminationType;
    }

    /* (non-Javadoc)
     * @see com.valrivik.api.transactions.Termination#setExplicitTerminationType(TerminationFullOrPartialEnum)
     */
    public void setExplicitTerminationType(TerminationFullOrPartialEnum explicitTerminationType)
    {
        this.explicitTerminationType = explicitTerminationType;
    }


    @Override
    public BigDecimal getTerminationPrice()
    {
        return terminationPrice;
    }


    public void setTerminationPrice(BigDecimal price)
    {
        this.terminationPrice = price;
    }


    public BigDecimal getUpfrontPoints() {
        return upfrontPoints;
    }


    public void setUpfrontPoints(BigDecimal upfrontPoints) {
        this.upfrontPoints = upfrontPoints;
    }

    /* (non-Javadoc)
     * @see com.valrivik.api.transactions.Termination#getFeeCalculationModel()
     */
    @Override
    public String getFeeCalculationModel()
    {
        return feeCalculationModel;
    }

    /* (non-Javadoc)
     * @see com.valrivik.api.transactions.Termination#setFeeCalculationModel(java.lang.String)
     */
    public void setFeeCalculationModel(String feeCalculationModel)
    {
        this.feeCalculationModel = feeCalculationModel;
    }

    @Override
    public String getMyFeeCalculationModel()
    {
        return myFeeCalculationModel;
    }

    public void setMyFeeCalculationModel(String myFeeCalculationModel)
    {
        this.myFeeCalculationModel = myFeeCalculationModel;
    }

    /* (non-Javadoc)
     * @see com.valrivik.api.transactions.Termination#getQuotationStyle()
     */
    @Override
    public QuotationStyleEnum getQuotationStyle()
    {
        return quotationStyle;
    }

    /* (non-Javadoc)
     * @see com.valrivik.api.transactions.Termination#setQuotationStyle(com.valrivik.shared.enumtype.QuotationStyleEnum)
     */
    public void setQuotationStyle(QuotationStyleEnum quotationStyle)
    {
        this.quotationStyle = quotationStyle;
    }

    @Override
    public Date getMyEventDeterminationDate() {
        return myEventDeterminationDate;
    }

    public void setMyEventDeterminationDate(Date eventDeterminationDate) {
        this.myEventDeterminationDate = eventDeterminationDate;
    }

    public Date getEventDeterminationDate() {
        return eventDeterminationDate;
    }

    public void setEventDeterminationDate(Date eventDeterminationDate) {
        this.eventDeterminationDate = eventDeterminationDate;
    }

    /**
     * @see com.velterio.message.Messageable#toMessageAdapter(MessageableWriter)
     */
    public void toMessageAdapter( MessageableWriter ma )
    {
        // The superclass writes its own fields first, and populate reads in the same pattern, so
        // the two methods stay symmetric.
        super.toMessageAdapter( ma );
        ma.setBigDecimal(TERMINATION_AMOUNT, terminationAmount );
        ma.setBigDecimal(FEE_AMOUNT, feeAmount );
        ma.setString(FEE_PAYER, feePayer );
        // The fee pay date is written twice, as a date and as a string. Populate reads only
        // FEE_PAY_DATE_STRING, so the string form is the one that round-trips.
        ma.setDate(FEE_PAY_DATE, feePayDate );
        ma.setDateAsString(FEE_PAY_DATE_STRING, feePayDate);
        // Currency is written only when set, so a message with no fee currency has no FEE_CURRENCY
        // entry at all.
        if(feeCurrency != null)
        {
            ma.setString(FEE_CURRENCY, feeCurrency.toString());
        }
        ma.setString(FEE_CALCULATION_MODEL, feeCalculationModel);
        ma.setDate(TERMINATION_DATE, terminationDate );
        ma.setDateAsString(TERMINATION_DATE_STRING, terminationDate);
        // The legs go out as a messageable list; the leg classes in this package implement
        // Messageable for this purpose.
        ma.setMessageableList(TERMINATION_LEGS, terminationLegs );
        ma.setString(BUYER_TXN_REF_ID, buyerTransactionRefId);
        ma.setString(SELLER_TXN_REF_ID, sellerTransactionRefId);
        ma.setBigDecimal(TERMINATION_SPREAD, getTerminationSpread() );
        ma.setLabeledEnum(TERMIANTION_FULL_OR_PARTIAL, explicitTerminationType);
        // The raw Boolean is written, so an unset flag goes out as null rather than false.
        ma.setBoolean(FEECHANGEDBYCOUNTERPARTY, isFeeChangedByCounterparty);

        ma.setBigDecimal(MY_FEE_AMOUNT, getMyFeeAmount() );
        ma.setString(MY_FEE_PAYER, getMyFeePayer() );
        // Unlike feePayDate, this date is written only as a string produced by
        // HelperDateConverter. Populate turns it back with the String overload of the same helper.
        ma.setString(MY_FEE_PAY_DATE, HelperDateConverter.convert(getMyFeePayDate()) );
        ma.setString(MY_FEE_CALCULATION_MODEL, getMyFeeCalculationModel() );
        ma.setBigDecimal(TERMINATION_PRICE, getTerminationPrice() );
        // Same null guard as the fee currency, which avoids calling toString on a missing
        // currency.
        if (myFeeCurrency != null) {
            ma.setString(MY_FEE_CURRENCY, getMyFeeCurrency().toString());
        }

        ma.setBigDecimal(UPFRONT_POINTS, upfrontPoints);
        ma.setLabeledEnum(QUOTATION_STYLE, quotationStyle);
        // Both event determination dates use the ISO date form on the wire, and populate reads
        // them back with getIsoDate.
        ma.setIsoDate(EVENT_DETERMINATION_DATE, eventDeterminationDate);
        ma.setIsoDate(MY_EVENT_DETERMINATION_DATE, myEventDeterminationDate);
    }

    /* (non-Javadoc)
     * @see com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
     */
    public void populate( MessageableReader ma )
    {
        super.populate( ma );
        // Direct assignment, so the scale-8 and scale-2 rounding of the setters is not applied to
        // amounts read from a message.
        terminationAmount = ma.getBigDecimal(TERMINATION_AMOUNT);
        feeAmount = ma.getBigDecimal(FEE_AMOUNT);
        feePayer = ma.getString(FEE_PAYER);
        // Reads the string copy of the fee pay date; the FEE_PAY_DATE value written alongside it
        // is not read here.
        feePayDate = ma.getDateFromString(FEE_PAY_DATE_STRING);
        // The currency is rebuilt from its name through Currency.valueOf, which pairs with the
        // toString used when writing.
        feeCurrency = Currency.valueOf(ma.getString(FEE_CURRENCY));
        feeCalculationModel = ma.getString(FEE_CALCULATION_MODEL);
        terminationDate = ma.getDateFromString(TERMINATION_DATE_STRING);
        terminationLegs = ma.getMessageableList(TERMINATION_LEGS);
        buyerTransactionRefId = ma.getString(BUYER_TXN_REF_ID);
        sellerTransactionRefId = ma.getString(SELLER_TXN_REF_ID);
        // These setters only assign, so using them here has the same effect as assigning the
        // fields directly.
        setTerminationSpread(ma.getBigDecimal(TERMINATION_SPREAD));
        setExplicitTerminationType(ma.getLabeledEnum(TERMIANTION_FULL_OR_PARTIAL, TerminationFullOrPartialEnum.class));
        isFeeChangedByCounterparty = ma.getBoolean(FEECHANGEDBYCOUNTERPARTY);

        // The "my" fee fields come back through their setters in the same key-for-key pairing used
        // by toMessageAdapter.
        setMyFeeAmount(ma.getBigDecimal(MY_FEE_AMOUNT));
        setMyFeePayer(ma.getString(MY_FEE_PAYER));
        setMyFeePayDate(HelperDateConverter.convert(ma.getString(MY_FEE_PAY_DATE)));
        setMyFeeCurrency(Currency.valueOf(ma.getString(MY_FEE_CURRENCY)));
        setMyFeeCalculationModel(ma.getString(MY_FEE_CALCULATION_MODEL));
        setTerminationPrice(ma.getBigDecimal(TERMINATION_PRICE));
        setUpfrontPoints(ma.getBigDecimal(UPFRONT_POINTS));
        setQuotationStyle(ma.getLabeledEnum(QUOTATION_STYLE, QuotationStyleEnum.class));
        eventDeterminationDate = ma.getIsoDate(EVENT_DETERMINATION_DATE);
        myEventDeterminationDate = ma.getIsoDate(MY_EVENT_DETERMINATION_DATE);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Builds a multi-line dump that starts with the superclass text and adds one labelled line
        // per field. Nulls print as "null" either through the explicit checks or through
        // StringBuffer.append(Object).
        StringBuffer sb = new StringBuffer( super.toString() );
        sb.append("\nTermination Amount: ");
        sb.append(terminationAmount==null?"null":""+terminationAmount);
        sb.append("\nFee Amount: ");
        sb.append(feeAmount==null?"null":""+feeAmount);
        sb.append("\nFee Payer: ");
        sb.append(feePayer==null?"null":feePayer);
        sb.append("\nFee Pay Date: ");
        // Fee pay date and termination date are formatted with IsoDate. The event determination
        // dates and the "my" fee pay date are appended as Date objects and use Date.toString
        // instead.
        sb.append(feePayDate==null?"null":IsoDate.dateToString(feePayDate));
        sb.append("\nFee Currency: ");
        sb.append(feeCurrency==null?"null":feeCurrency.toString());
        sb.append("\nFee Calculation Model: ");
        sb.append(feeCalculationModel==null?"null":feeCalculationModel);
        sb.append("\nEvent Determination Date: ");
        sb.append(eventDeterminationDate);
        sb.append("\nMy Fee Amount: ");
        sb.append(getMyFeeAmount() );
        sb.append("\nMy Fee Payer: ");
        sb.append(getMyFeePayer() );
        sb.append("\nMy Fee Pay Date: ");
        sb.append(getMyFeePayDate() );
        sb.append("\nMy Fee Currency: ");
        sb.append(getMyFeeCurrency() );
        sb.append("\nMy Fee Calculation Model: ");
        sb.append(getMyFeeCalculationModel() );
        sb.append("\nMy Event Determination Date: ");
        sb.append(myEventDeterminationDate);
        sb.append("\nTermination Date: ");
        sb.append(terminationDate==null?"null":IsoDate.dateToString(terminationDate));
        sb.append("\nTermination Spread: ");
        sb.append( getTerminationSpread() );
        sb.append("\nBlock Ref Id: ");
        // The block reference comes from the inherited getBlockRefId. The legs and the buyer and
        // seller references are not included in this dump.
        sb.append(getBlockRefId() );
        sb.append("\nTermination Full Or Partial: ");
        sb.append(getExplicitTerminationType() );
        sb.append("\nis Fee Changed By Counter Party: ");
        sb.append(isFeeChangedByCounterparty);
        sb.append("\nPrice: ");
        sb.append(getTerminationPrice() );
        sb.append("\nUpfront Points: ");
        sb.append(getUpfrontPoints() );
        sb.append("\nQuotationStyleEnum: ");
        sb.append(quotationStyle);
        sb.append("\n");
        return sb.toString();
    }
}
