/*
 * Holds the data of an option exercise transaction. This covers an exercise amount, date and
 * premium percent, an event determination date, an exercise event type and a quotation style. It
 * also holds fee details given twice, once in plain fields and once in fields prefixed with my,
 * plus a flag for whether the counterparty changed the fee. The setters store values as given,
 * except that the exercise and fee amount setters rescale their input through BigDecimalHelper.
 * toMessageAdapter and populate move every field to and from a message under its own key, after
 * the TransactionImpl fields, and toString lists them for display.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.IsoDate;
import com.valrivik.api.transactions.OptionExercise;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ExerciseEventTypeEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;
import com.valrivik.shared.util.BigDecimalHelper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Implementation class for OptionExercise interface. <BR>
 */
public class APIOptionExerciseImpl extends TransactionImpl implements OptionExercise {
    /**
     * Message keys: populate only finds a value under the exact string that toMessageAdapter used,
     * so the strings themselves, not the constant names, define what is written and read.
     */
    private final static String EXERCISE_AMOUNT = "exerciseAmount";
    private final static String FEE_AMOUNT = "feeAmount";
    private final static String FEE_PAYER = "feePayer";
    private final static String FEE_PAY_DATE = "feePayDate";
    private final static String FEE_PAY_DATE_STRING = "feePayDateString";
    private final static String FEE_CURRENCY = "feeCurrency";
    private final static String FEE_CALCULATION_MODEL = "feeCalculationModel";
    private final static String EVENT_DETERMINATION_DATE  ="eventDeterminationDate";
    private final static String EXERCISE_DATE = "exerciseDate";
    private final static String EXERCISE_PREMIUM_PERCENT = "exercisePremiumPercent";

    private final static String FEECHANGEDBYCOUNTERPARTY  ="isFeeChangedByCounterparty";
    private final static String MY_FEE_AMOUNT = "myFeeAmount";
    private final static String MY_FEE_PAYER = "myFeePayer";
    private final static String MY_FEE_PAY_DATE = "myFeePayDate";
    private final static String MY_FEE_CURRENCY = "myFeeCurrency";
    private final static String MY_FEE_CALCULATION_MODEL = "myFeeCalculationModel";
    /**
     * The key string is spelled differently from the constant name; the string is what gets
     * written and read, so it must stay as it is for existing messages to read back.
     */
    private final static String QUOTATION_STYLE  ="quoStationStyle";

    private final static String MY_EVENT_DETERMINATION_DATE = "myEventDeterminationDate";
    private final static String MY_EXERCISE_PREMIUM_PERCENT = "myExercisePremiumPercent";

    private final static String EXERCISE_EVENT_TYPE = "exerciseEventType";


    /**
     * Holds the value set through setExerciseAmount after rescaling with scale argument 8, or the
     * value exactly as read when populate sets it, since populate bypasses the setter.
     */
    private BigDecimal exerciseAmount;
    /**
     * Like exerciseAmount, but setFeeAmount rescales it with scale argument 2.
     */
    private BigDecimal feeAmount;
    private String feePayer;
    private Date feePayDate;
    private Currency feeCurrency;
    private String feeCalculationModel;
    private Date eventDeterminationDate;
    private Date exerciseDate;
    private BigDecimal exercisePremiumPercent;

    /**
     * Boxed, so it has three states: null when never set, TRUE or FALSE.
     * getIsFeeChangedByCounterparty returns it as it is, while isFeeChangedByCounterparty turns
     * null into false.
     */
    private Boolean isFeeChangedByCounterparty;
    /**
     * The my-prefixed fields are a second copy of the fee details, written and read under their
     * own keys; unlike setFeeAmount, setMyFeeAmount stores its value without rescaling.
     */
    private BigDecimal myFeeAmount;
    private String myFeePayer;
    private Date myFeePayDate;

    private Currency myFeeCurrency;
    private String myFeeCalculationModel;
    private QuotationStyleEnum quotationStyle;
    private Date myEventDeterminationDate;

    private BigDecimal myExercisePremiumPercent;

    private ExerciseEventTypeEnum exerciseEventType;

    
    public BigDecimal getMyExercisePremiumPercent() {
        return myExercisePremiumPercent;
    }

    public void setMyExercisePremiumPercent(BigDecimal myExercisePremiumPercent) {
        this.myExercisePremiumPercent = myExercisePremiumPercent;
    }

    public BigDecimal getExercisePremiumPercent() {
        return exercisePremiumPercent;
    }

    public void setExercisePremiumPercent(BigDecimal exercisePremiumPercent) {
        this.exercisePremiumPercent = exercisePremiumPercent;
    }

    public ExerciseEventTypeEnum getExerciseEventType() {
        return exerciseEventType;
    }

    public void setExerciseEventType(ExerciseEventTypeEnum exerciseEventType) {
        this.exerciseEventType = exerciseEventType;
    }

    /**
     * @return Whether the fees were changed by the counterparty
     */
    public Boolean getIsFeeChangedByCounterparty() {
        return this.isFeeChangedByCounterparty;
    }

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
        // Boolean.TRUE.equals returns false for both null and FALSE, so a flag that was never set
        // reads as false here.
        return Boolean.TRUE.equals(isFeeChangedByCounterparty);
    }

    public void setIsFeeChangedByCounterparty(Boolean feeChangedByCounterparty) {
        this.isFeeChangedByCounterparty = feeChangedByCounterparty;
    }

    /**
     * The final accessors for the exercise amount, the fee fields and the exercise date cannot be
     * overridden by subclasses; the remaining accessors can.
     */
    public final BigDecimal getExerciseAmount() {
        return exerciseAmount;
    }

    public final void setExerciseAmount(BigDecimal amount) {
        // Rescales through the helper with scale argument 8; populate assigns the field directly,
        // so a value read from a message skips this step.
        exerciseAmount = BigDecimalHelper.toScaledValue(amount, 8);
    }

    public final BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public final void setFeeAmount(BigDecimal feeAmount) {
        // Fee amounts go through the same helper with scale argument 2 instead of 8; myFeeAmount
        // has no such step.
        this.feeAmount = BigDecimalHelper.toScaledValue(feeAmount, 2);
    }

    public final String getFeePayer() {
        return feePayer;
    }

    public final void setFeePayer(String payer) {
        feePayer = payer;
    }

    public final Date getFeePayDate() {
        return feePayDate;
    }

    public final void setFeePayDate(Date payDate) {
        feePayDate = payDate;
    }

    public final Currency getFeeCurrency() {
        return feeCurrency;
    }

    public final void setFeeCurrency(Currency currency) {
        feeCurrency = currency;
    }

    public final Date getExerciseDate() {
        return exerciseDate;
    }

    public String getFeeCalculationModel() {
        return feeCalculationModel;
    }

    public void setFeeCalculationModel(String feeCalculationModel) {
        this.feeCalculationModel = feeCalculationModel;
    }

    public String getMyFeeCalculationModel() {
        return myFeeCalculationModel;
    }

    public void setMyFeeCalculationModel(String myFeeCalculationModel) {
        this.myFeeCalculationModel = myFeeCalculationModel;
    }

    public QuotationStyleEnum getQuotationStyle() {
    	return quotationStyle;
    }

    public void setQuotationStyle(QuotationStyleEnum quotationStyle) {
        this.quotationStyle = quotationStyle;
    }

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

    public void setExerciseDate(Date exerciseDate) {
        this.exerciseDate = exerciseDate;
    }

    /**
     * Calls the superclass first so the inherited transaction fields are written. Each field then
     * goes out under its own key, dates as ISO dates and enums as labeled enums, with null values
     * passed straight to the writer.
     */
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        ma.setBigDecimal(EXERCISE_AMOUNT, exerciseAmount);
        ma.setBigDecimal(FEE_AMOUNT, feeAmount);
        ma.setString(FEE_PAYER, feePayer);
        ma.setIsoDate(FEE_PAY_DATE, feePayDate);
        ma.setLabeledEnum(FEE_CURRENCY, feeCurrency);
        ma.setString(FEE_CALCULATION_MODEL, feeCalculationModel);
        ma.setIsoDate(EXERCISE_DATE, exerciseDate);
        // The boxed Boolean is passed as it is, so an unset flag reaches the writer as null.
        ma.setBoolean(FEECHANGEDBYCOUNTERPARTY, isFeeChangedByCounterparty);
        ma.setBigDecimal(MY_FEE_AMOUNT, myFeeAmount);
        ma.setString(MY_FEE_PAYER, myFeePayer);
        ma.setIsoDate(MY_FEE_PAY_DATE, myFeePayDate);
        ma.setString(MY_FEE_CALCULATION_MODEL, myFeeCalculationModel);
        ma.setLabeledEnum(MY_FEE_CURRENCY, myFeeCurrency);
        ma.setLabeledEnum(QUOTATION_STYLE, quotationStyle);

        ma.setIsoDate(EVENT_DETERMINATION_DATE, eventDeterminationDate);
        ma.setIsoDate(MY_EVENT_DETERMINATION_DATE, myEventDeterminationDate);
        ma.setBigDecimal(EXERCISE_PREMIUM_PERCENT, exercisePremiumPercent);
        ma.setBigDecimal(MY_EXERCISE_PREMIUM_PERCENT, myExercisePremiumPercent);
        ma.setLabeledEnum(EXERCISE_EVENT_TYPE, exerciseEventType);
    }

    /**
     * Reads back every key that toMessageAdapter writes, assigning the fields directly so the
     * setters' rescaling is skipped. A key added to one method must be added to the other, or its
     * value is lost on a round trip.
     */
    public void populate(MessageableReader ma) {
        super.populate(ma);
        exerciseAmount = ma.getBigDecimal(EXERCISE_AMOUNT);
        feeAmount = ma.getBigDecimal(FEE_AMOUNT);
        feePayer = ma.getString(FEE_PAYER);
        feePayDate = ma.getIsoDate(FEE_PAY_DATE);
        // The class argument tells the reader which labeled enum type to build for this key.
        feeCurrency = ma.getLabeledEnum(FEE_CURRENCY, Currency.class);
        feeCalculationModel = ma.getString(FEE_CALCULATION_MODEL);
        exerciseDate = ma.getIsoDate(EXERCISE_DATE);
        isFeeChangedByCounterparty = ma.getBoolean(FEECHANGEDBYCOUNTERPARTY);
        myFeeAmount = ma.getBigDecimal(MY_FEE_AMOUNT);
        myFeePayer = ma.getString(MY_FEE_PAYER);
        myFeePayDate = ma.getIsoDate(MY_FEE_PAY_DATE);
        myFeeCurrency = ma.getLabeledEnum(MY_FEE_CURRENCY, Currency.class);
        myFeeCalculationModel = ma.getString(MY_FEE_CALCULATION_MODEL);
        quotationStyle = ma.getLabeledEnum(QUOTATION_STYLE, QuotationStyleEnum.class);
        eventDeterminationDate = ma.getIsoDate(EVENT_DETERMINATION_DATE);
        myEventDeterminationDate = ma.getIsoDate(MY_EVENT_DETERMINATION_DATE);

        exercisePremiumPercent = ma.getBigDecimal(EXERCISE_PREMIUM_PERCENT);
        myExercisePremiumPercent = ma.getBigDecimal(MY_EXERCISE_PREMIUM_PERCENT);
        exerciseEventType = ma.getLabeledEnum(EXERCISE_EVENT_TYPE,ExerciseEventTypeEnum.class);
    }

    /**
     * Builds a multi-line description. Only the fee pay date and exercise date are formatted with
     * IsoDate.dateToString, and only when non-null; the other dates are appended with
     * Date.toString.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append("\nExercise Amount: ");
        // StringBuffer.append prints a null object as the text null, so these null checks give the
        // same output as a plain append for the amounts, payer, currency and model.
        sb.append((exerciseAmount==null)?"null":(""+exerciseAmount));
        sb.append("\nExercise Amount: ");
        sb.append(exerciseAmount);
        sb.append("\nExercise Premium Percent: ");
        sb.append(exercisePremiumPercent);
        sb.append("\nFee Amount: ");
        sb.append((feeAmount==null)?"null":(""+feeAmount));
        sb.append("\nFee Payer: ");
        sb.append((feePayer==null)?"null":(feePayer));
        sb.append("\nFee Pay Date: ");
        sb.append((feePayDate==null)?"null":(IsoDate.dateToString(feePayDate)));
        sb.append("\nFee Currency: ");
        sb.append((feeCurrency==null)?"null":(feeCurrency));
        sb.append("\nFee Calculation Model: ");
        sb.append((feeCalculationModel ==null)?"null":(feeCalculationModel));
        sb.append("\nEvent Determination Date: ");
        sb.append(eventDeterminationDate);
        sb.append("\nMy Fee Amount: ");
        sb.append(myFeeAmount);
        sb.append("\nMy Fee Payer: ");
        sb.append(myFeePayer);
        sb.append("\nMy Fee Pay Date: ");
        sb.append(myFeePayDate);
        sb.append("\nMy Fee Currency: ");
        sb.append(myFeeCurrency);
        sb.append("\nMy Fee Calculation Model: ");
        sb.append(myFeeCalculationModel);
        sb.append("\nMy Event Determination Date: ");
        sb.append(myEventDeterminationDate);
        sb.append("\nMy Exercise Premium Percent: ");
        sb.append(myExercisePremiumPercent);
        sb.append("\nExercise Date: ");
        sb.append((exerciseDate==null)?"null":(IsoDate.dateToString(exerciseDate)));
        sb.append("\nBlock Ref Id: ");
        // The only value here read through an inherited accessor rather than a field of this
        // class.
        sb.append(getBlockRefId());
        sb.append("\nis Fee Changed By Counter Party: ");
        // Appended boxed, so an unset flag shows as null rather than false.
        sb.append(isFeeChangedByCounterparty);
        sb.append("\nQuotationStyleEnum: ");
        sb.append(quotationStyle);
        sb.append("\n");
        return sb.toString();
    }
}
