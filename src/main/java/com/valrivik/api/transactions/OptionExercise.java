package com.valrivik.api.transactions;

import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ExerciseEventTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An option exercise
 *
 */
public interface OptionExercise extends Transaction {
  
  /**
   * The exercise premium percent
   */
  BigDecimal getExercisePremiumPercent();
  
  /**
   * The fee amount
   */
  BigDecimal getFeeAmount();
  
  /**
   * The fee currency
   */
  Currency getFeeCurrency();
  
  /**
   * The fee pay date
   */
  Date getFeePayDate();
  
  /**
   * The fee payer
   */
  String getFeePayer();
  
  /**
   * The my exercise premium percent
   */
  BigDecimal getMyExercisePremiumPercent();
  
  /**
   * The my fee amount
   */
  BigDecimal getMyFeeAmount();
  
  /**
   * The my fee currency
   */
  Currency getMyFeeCurrency();
  
  /**
   * The my fee pay date
   */
  Date getMyFeePayDate();
  
  /**
   * The my fee payer
   */
  String getMyFeePayer();
  
  /**
   * The exercise notional amount
   */
  BigDecimal getExerciseAmount();
  
  /**
   * The exercise date
   */
  Date getExerciseDate();
  
  /**
   * Was the fee changed by the counterparty
   */
  boolean isFeeChangedByCounterparty();
  
  /**
   * The exercise event type
   */
  ExerciseEventTypeEnum getExerciseEventType();

}
