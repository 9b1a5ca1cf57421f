/*
 * Holds a fee's amount, currency, date and payer, and moves them to and from a message. It keeps
 * two sets of names: the public FEE_* constants label the fields in toString, while the private
 * MA_* constants are the message keys used by populate and toMessageAdapter. Currency travels as a
 * labeled enum and the date as a string.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.autoAffirm.PaymentTerms;
import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.core.style.ToStringCreator;

public class PaymentTermsImpl implements PaymentTerms, Messageable {
    /**
     * Public labels, used in this class by toString; they are not the message keys.
     */
    public static final String FEE_AMOUNT = "feeAmount";
    public static final String FEE_CURRENCY = "feeCurrency";
    public static final String FEE_DATE = "feeDate";
    public static final String FEE_PAYER = "feePayer";
 
    /**
     * Message keys; populate reads exactly the keys that toMessageAdapter writes, so a change here
     * must be made for every reader and writer of this message.
     */
    private static final String MA_FEE_AMOUNT = "FEE_AMOUNT";
    private static final String MA_FEE_CURRENCY = "FEE_CURRENCY";
    private static final String MA_FEE_DATE = "FEE_DATE";
    private static final String MA_FEE_PAYER = "FEE_PAYER";

    private BigDecimal feeAmount;
    private Currency feeCurrency;
    private Date feeDate;
    private String feePayer;

    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(BigDecimal feeAmount) {
        this.feeAmount = feeAmount;
    }

    public Currency getFeeCurrency() {
        return feeCurrency;
    }

    public void setFeeCurrency(Currency feeCurrency) {
        this.feeCurrency = feeCurrency;
    }

    public Date getFeeDate() {
        return feeDate;
    }

    public void setFeeDate(Date feeDate) {
        this.feeDate = feeDate;
    }

    public String getFeePayer() {
        return feePayer;
    }

    public void setFeePayer(String feePayer) {
        this.feePayer = feePayer;
    }

    public void populate(MessageableReader ma) {
        feeAmount = ma.getBigDecimal(MA_FEE_AMOUNT);
        // The Currency class is passed so the reader can turn the stored label back into a
        // Currency constant.
        feeCurrency = ma.getLabeledEnum(MA_FEE_CURRENCY, Currency.class);
        feeDate = ma.getDateFromString(MA_FEE_DATE);
        feePayer = ma.getString(MA_FEE_PAYER);
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setBigDecimal(MA_FEE_AMOUNT, feeAmount);
        ma.setLabeledEnum(MA_FEE_CURRENCY, feeCurrency);
        ma.setDateAsString(MA_FEE_DATE, feeDate);
        ma.setString(MA_FEE_PAYER, feePayer);
    }

    @Override
    public String toString() {
        // Spring's ToStringCreator describes this object and adds each field under its FEE_*
        // label; a null field is still listed.
        ToStringCreator buf = new ToStringCreator(this);
        buf.append(FEE_AMOUNT, feeAmount);
        buf.append(FEE_CURRENCY, feeCurrency);
        buf.append(FEE_DATE, feeDate);
        buf.append(FEE_PAYER, feePayer);
        return buf.toString();
    }
}
