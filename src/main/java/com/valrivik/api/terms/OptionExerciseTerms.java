/*
 * Declares the read and write properties for an option exercise request. These cover the deal
 * identifiers it refers to, the exercise amount, date, premium percent and leg count, an optional
 * fee, amend upload terms, enrichment data and the exercise event type. It also inherits the trade
 * date and modified-from transaction id from TransactionTerms.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ExerciseEventTypeEnum;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

public interface OptionExerciseTerms extends TransactionTerms {
    void setDealId(String dealId);

    void setBlockRefId(String blockRefId);

    void setMyExistingDealId(String value);

    void setMyExistingLegalEntity(String value);

    void setExerciseAmount(BigDecimal exerciseAmount);

    /**
     * Boxed Integer, so null is a possible value as well as a count.
     */
    void setLegCount(Integer legCount);

    void setExerciseDate(Date exerciseDate);

    void setTransactionRefId(String transactionRefId);

    void setExercisePremiumPercent(BigDecimal exercisePremiumPercent);

    /**
     * Fee amount, payer, pay date and currency are four separate properties, and the interface
     * does not require them to be set together.
     */
    void setFeeAmount(BigDecimal feeAmount);

    void setFeePayer(String feePayer);

    void setFeePayDate(Date feePayDate);

    void setFeeCurrency(Currency feeCurrency);

    AmendUploadTerms getAmendUploadTerms();

    void setAmendUploadTerms(AmendUploadTerms amendUploadTerms);

    String getDealId();

    String getBlockRefId();

    String getMyExistingDealId();

    String getMyExistingLegalEntity();

    Integer getLegCount();

    BigDecimal getExerciseAmount();

    Date getExerciseDate();

    String getTransactionRefId();

    BigDecimal getExercisePremiumPercent();

    BigDecimal getFeeAmount();

    String getFeePayer();

    Date getFeePayDate();

    Currency getFeeCurrency();

    Collection<EnrichDealData> getEnrichDealData();

    void setEnrichDealData(Collection<EnrichDealData> enrichDealData);

    void setExerciseEventType(ExerciseEventTypeEnum eventType);

    ExerciseEventTypeEnum getExerciseEventType();

}
