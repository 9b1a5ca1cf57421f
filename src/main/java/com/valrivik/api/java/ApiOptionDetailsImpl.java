/*
 * Holds the details of an option trade as a mutable bean and moves them to and from the messaging
 * layer. toMessageAdapter writes each of the sixteen fields under the key held in the matching
 * constant, and populate reads each one back under the same key with the same kind of accessor:
 * labeled enum, BigDecimal, ISO date or string. Because both directions share those constants, a
 * key or accessor type changed on one side must change on the other, or written values will not be
 * read back. toString prints the same keys as a readable block.
 */
package com.valrivik.api.java;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.OptionDetails;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ExerciseEventTypeEnum;
import com.valrivik.shared.enumtype.OptionStyleEnum;
import com.valrivik.shared.enumtype.OptionTypeEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;
import com.valrivik.shared.enumtype.SettlementTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Serves as both the message payload and the OptionDetails view of the same data; no constructor
 * sets anything, so every field starts as null until a setter or populate fills it.
 */
public class ApiOptionDetailsImpl implements Messageable, OptionDetails {
    /**
     * These strings are the wire keys used by toMessageAdapter and populate and the labels used by
     * toString; renaming one changes the message format, so data written under the old key would
     * no longer be found when read.
     */
    public static final String OPTION_STYLE = "optionStyle";
    public static final String STRIKE_PRICE = "strikePrice";
    public static final String QUOTATION_STYLE = "quotationStyle";
    public static final String PREMIUM_RATE = "premiumRate";
    public static final String PREMIUM_AMOUNT = "premiumAmount";
    public static final String PREMIUM_CURRENCY = "premiumCurrency";
    public static final String PREMIUM_PAYMENT_DATE = "premiumPaymentDate";
    public static final String EXPIRATION_DATE = "expirationDate";
    public static final String OPTION_TYPE = "optionType";
    public static final String LOCKOUT_DATE = "lockoutDate";
    public static final String SETTLEMENT_TYPE = "settlementType";
    public static final String EXERCISE_EVENT_TYPE = "exerciseEventType";
    public static final String UNDERLYING_BUYER = "underlyingBuyer";
    public static final String UNDERLYING_SELLER = "underlyingSeller";
    public static final String UNDERLYING_CLEARING_HOUSE = "underlyingClearingHouse";
    public static final String UNDERLYING_TRANSACTION_TYPE = "underlyingTransactionType";

    /**
     * Enum fields go through the labeled-enum accessors, BigDecimal fields through the BigDecimal
     * accessors, Date fields through the ISO date accessors and String fields through the plain
     * string accessors; keep that pairing when adding a field.
     */
    private OptionStyleEnum optionStyle;
    private BigDecimal strikePrice;
    private QuotationStyleEnum quotationStyle;
    private BigDecimal premiumRate;
    private BigDecimal premiumAmount;
    private Currency premiumCurrency;
    private Date premiumPaymentDate;
    private Date expirationDate;
    private OptionTypeEnum optionType;
    private Date lockoutDate;
    private SettlementTypeEnum settlementType;
    private ExerciseEventTypeEnum exerciseEventType;
    private String underlyingBuyer;
    private String underlyingSeller;
    private String underlyingClearingHouse;
    private String underlyingTransactionType;

    public OptionStyleEnum getOptionStyle() {
        return optionStyle;
    }

    public void setOptionStyle(OptionStyleEnum optionStyle) {
        this.optionStyle = optionStyle;
    }

    public BigDecimal getStrikePrice() {
        return strikePrice;
    }

    public void setStrikePrice(BigDecimal strikePrice) {
        this.strikePrice = strikePrice;
    }

    public QuotationStyleEnum getQuotationStyle() {
        return quotationStyle;
    }

    public void setQuotationStyle(QuotationStyleEnum quotationStyle) {
        this.quotationStyle = quotationStyle;
    }

    public BigDecimal getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(BigDecimal premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public Currency getPremiumCurrency() {
        return premiumCurrency;
    }

    public void setPremiumCurrency(Currency premiumCurrency) {
        this.premiumCurrency = premiumCurrency;
    }

    public Date getPremiumPaymentDate() {
        return premiumPaymentDate;
    }

    public void setPremiumPaymentDate(Date premiumPaymentDate) {
        this.premiumPaymentDate = premiumPaymentDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public OptionTypeEnum getOptionType() {
        return optionType;
    }

    public void setOptionType(OptionTypeEnum optionType) {
        this.optionType = optionType;
    }

    public Date getLockoutDate() {
        return lockoutDate;
    }

    public void setLockoutDate(Date lockoutDate) {
        this.lockoutDate = lockoutDate;
    }

    public SettlementTypeEnum getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(SettlementTypeEnum settlementType) {
        this.settlementType = settlementType;
    }

    public ExerciseEventTypeEnum getExerciseEventType() {
        return exerciseEventType;
    }

    public void setExerciseEventType(ExerciseEventTypeEnum exerciseEventType) {
        this.exerciseEventType = exerciseEventType;
    }

    public String getUnderlyingBuyer() {
        return underlyingBuyer;
    }

    public void setUnderlyingBuyer(String underlyingBuyer) {
        this.underlyingBuyer = underlyingBuyer;
    }

    public String getUnderlyingSeller() {
        return underlyingSeller;
    }

    public void setUnderlyingSeller(String underlyingSeller) {
        this.underlyingSeller = underlyingSeller;
    }

    public String getUnderlyingClearingHouse() {
        return underlyingClearingHouse;
    }

    /**
     * The parameter name underlyingCcp differs from the field, but the value is stored in
     * underlyingClearingHouse and travels under UNDERLYING_CLEARING_HOUSE.
     */
    public void setUnderlyingClearingHouse(String underlyingCcp) {
        this.underlyingClearingHouse = underlyingCcp;
    }

    public String getUnderlyingTransactionType() {
        return underlyingTransactionType;
    }

    public void setUnderlyingTransactionType(String underlyingTransactionType) {
        this.underlyingTransactionType = underlyingTransactionType;
    }

    /**
     * The premium rate accessors sit apart from the other premium fields here, but in both message
     * methods and in toString the rate is handled between strike price handling and premium
     * amount.
     */
    public BigDecimal getPremiumRate() {
        return premiumRate;
    }

    public void setPremiumRate(BigDecimal premiumRate) {
        this.premiumRate = premiumRate;
    }

    /**
     * Maps ApiOptionDetailsImpl to MessageableWriter.
     * @param ma MessageableWriter
     */
    public void toMessageAdapter(MessageableWriter ma) {
        // Every field is written on every call, null or not, so a reader sees all sixteen keys in
        // the order below; enums are passed to setLabeledEnum, which is also used for the
        // currency.
        ma.setLabeledEnum(OPTION_STYLE, optionStyle);
        ma.setBigDecimal(STRIKE_PRICE, strikePrice);
        ma.setLabeledEnum(QUOTATION_STYLE, quotationStyle);
        ma.setBigDecimal(PREMIUM_RATE, premiumRate);
        ma.setBigDecimal(PREMIUM_AMOUNT, premiumAmount);
        ma.setLabeledEnum(PREMIUM_CURRENCY, premiumCurrency);
        // Dates are written in ISO form through setIsoDate, and populate must read them with
        // getIsoDate to get a Date back.
        ma.setIsoDate(PREMIUM_PAYMENT_DATE, premiumPaymentDate);
        ma.setIsoDate(EXPIRATION_DATE, expirationDate);
        ma.setLabeledEnum(OPTION_TYPE, optionType);
        ma.setIsoDate(LOCKOUT_DATE, lockoutDate);
        ma.setLabeledEnum(SETTLEMENT_TYPE, settlementType);
        ma.setLabeledEnum(EXERCISE_EVENT_TYPE, exerciseEventType);
        ma.setString(UNDERLYING_BUYER, underlyingBuyer);
        ma.setString(UNDERLYING_SELLER, underlyingSeller);
        ma.setString(UNDERLYING_CLEARING_HOUSE, underlyingClearingHouse);
        ma.setString(UNDERLYING_TRANSACTION_TYPE, underlyingTransactionType);
    }

    /**
     * Maps MessageableReader to ApiOptionDetailsImpl.
     * @param ma MessageableReader
     */
    public void populate(MessageableReader ma) {
        // Every field is reassigned from the reader, so anything set earlier through a setter is
        // replaced rather than merged; the enum class passed with each key tells the reader which
        // type to build from the label.
        this.optionStyle = ma.getLabeledEnum(OPTION_STYLE, OptionStyleEnum.class);
        this.strikePrice = ma.getBigDecimal(STRIKE_PRICE);
        this.quotationStyle = ma.getLabeledEnum(QUOTATION_STYLE, QuotationStyleEnum.class);
        this.premiumRate = ma.getBigDecimal(PREMIUM_RATE);
        this.premiumAmount = ma.getBigDecimal(PREMIUM_AMOUNT);
        this.premiumCurrency = ma.getLabeledEnum(PREMIUM_CURRENCY, Currency.class);
        this.premiumPaymentDate = ma.getIsoDate(PREMIUM_PAYMENT_DATE);
        this.expirationDate = ma.getIsoDate(EXPIRATION_DATE);
        this.optionType = ma.getLabeledEnum(OPTION_TYPE, OptionTypeEnum.class);
        this.lockoutDate = ma.getIsoDate(LOCKOUT_DATE);
        this.settlementType = ma.getLabeledEnum(SETTLEMENT_TYPE, SettlementTypeEnum.class);
        // The exercise event type follows the same labeled-enum pattern, split over two lines only
        // for length.
        this.exerciseEventType = ma.getLabeledEnum(EXERCISE_EVENT_TYPE,
                ExerciseEventTypeEnum.class);
        this.underlyingBuyer = ma.getString(UNDERLYING_BUYER);
        this.underlyingSeller = ma.getString(UNDERLYING_SELLER);
        this.underlyingClearingHouse = ma.getString(UNDERLYING_CLEARING_HOUSE);
        this.underlyingTransactionType = ma.getString(UNDERLYING_TRANSACTION_TYPE);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // StringBuffer.append(Object) prints a null field as the text null, so unset values still
        // get a line rather than being skipped.
        StringBuffer buf = new StringBuffer();

        buf.append("OptionDetails:\n");
        buf.append("----------\n");

        // Each line is the key, a colon and space, then the value's own toString; for example a
        // strike price of 1.25 gives the line "strikePrice: 1.25".
        buf.append(OPTION_STYLE).append(": ").append(this.optionStyle).append("\n");
        buf.append(STRIKE_PRICE).append(": ").append(this.strikePrice).append("\n");
        buf.append(QUOTATION_STYLE).append(": ").append(this.quotationStyle).append("\n");
        buf.append(PREMIUM_RATE).append(": ").append(this.premiumRate).append("\n");
        buf.append(PREMIUM_AMOUNT).append(": ").append(this.premiumAmount).append("\n");
        buf.append(PREMIUM_CURRENCY).append(": ").append(this.premiumCurrency).append("\n");
        buf.append(PREMIUM_PAYMENT_DATE).append(": ").append(this.premiumPaymentDate).append("\n");
        buf.append(EXPIRATION_DATE).append(": ").append(this.expirationDate).append("\n");
        buf.append(OPTION_TYPE).append(": ").append(this.optionType).append("\n");
        buf.append(LOCKOUT_DATE).append(": ").append(this.lockoutDate).append("\n");
        buf.append(SETTLEMENT_TYPE).append(": ").append(this.settlementType).append("\n");
        buf.append(EXERCISE_EVENT_TYPE).append(": ").append(this.exerciseEventType).append("\n");
        buf.append(UNDERLYING_BUYER).append(": ").append(this.underlyingBuyer).append("\n");
        buf.append(UNDERLYING_SELLER).append(": ").append(this.underlyingSeller).append("\n");
        buf.append(UNDERLYING_CLEARING_HOUSE).append(": ").append(this.underlyingClearingHouse).append("\n");
        buf.append(UNDERLYING_TRANSACTION_TYPE).append(": ").append(this.underlyingTransactionType).append("\n");

        // The result always has the two header lines plus one line per field, eighteen lines in
        // all, each ending in a newline.
        return buf.toString();
    }
}
