package com.valrivik.api.transactions;

import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.QuotationStyleEnum;
import com.valrivik.shared.enumtype.TerminationFullOrPartialEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An arrangement in which a terminating party fully or partial terminates an 
 * existing trade.
 *
 */
public interface Termination extends Transaction {


  /**
   * The amount to be terminated.  This may be less than the original size of the trade
   * and may be zero.
   * @return The terminationamount.
   */
  BigDecimal getTerminationAmount();

  /**
   * The amount of the fee for the termination
   * @return The termination fee amount.
   */
  BigDecimal getFeeAmount();
  
  /**
   * Indicates which side pays the fee (terminator or non terminator)
   * @return FeePayer
   */
  String getFeePayer();
  
  /**
   * The date on which the termination fee will be paid
   * @return Fee Pay Date.
   */
  Date getFeePayDate();

  /**
   * The currency for the fee being paid.
   * @return the fee currency
   */
  Currency getFeeCurrency();

   /**
   * An identifier indicating the model or algorithm used to compute the fee.
   * @return The algorithm id
   */
  String getFeeCalculationModel();

  /**
   * The final date on which the termination will occur.
   * @return The date on which the termination will occur.
   */
  Date getTerminationDate();

  /**
   * The id of the buy leg of the termination trade.
   */
  String getBuyerTransactionRefId();

  /**
   * The id of the sell leg of the termination trade.
   */
  String getSellerTransactionRefId();
  
  /**
   * If this termination transaction carries an adjustment for any spread at the effective date, 
   * then the spread will specify the spread differential at the effective date.
   */
  BigDecimal getTerminationSpread();
  
  /**
   * Gets the explicit termination type for the transaction
   * @return explicit termination type
   */
  TerminationFullOrPartialEnum getExplicitTerminationType();
  
  /**
   * Indicates whether the preset fee was changed by Counterparty.
   * @return true if the fee was changed by the counterparty
   */
  boolean isFeeChangedByCounterparty();

  /** 
   * To support fee on trade scenario where confirming institutions want
   * to see different fee amounts.  This is the fee amount as it appears
   * to the current user.
   */
  BigDecimal getMyFeeAmount();
  
  /**
   * To support fee on trade scenario where confirming institutions want
   * to see different fee amounts.  This is the payer of the fee as it appears
   * to the current user.
   */
  String getMyFeePayer();
  
  /**
   * To support fee on trade scenario where confirming institutions want
   * to see different fee amounts.  This is the pay date of the fee as it appears
   * to the current user.
   */
  Date getMyFeePayDate();
  
  /**
   * To support fee on trade scenario where confirming institutions want
   * to see different fee amounts.  This is the fee currency as it appears
   * to the current user.
   */
  Currency getMyFeeCurrency();
  
  /**
   * To support fee on trade scenario where confirming institutions want
   * to see different fee amounts.  This is the fee calculation model as it appears
   * to the current user.
   */
  String getMyFeeCalculationModel();
  
  /**
   * The price at which the termination will occur.
   * @return The price at which the termination will occur.
   */
  BigDecimal getTerminationPrice();
  
  /**
   * The upfront points associated with this termination trade
   */
  public BigDecimal getUpfrontPoints();

  /**
   * The quotation style for the upfront points associated with this termination
   * @return the quotation style
   */
  QuotationStyleEnum getQuotationStyle();
  
  /**
   * @return Counterparty event determination date
   */
  Date getMyEventDeterminationDate();

  /**
   * @return Termination event determination date
   */
  Date getEventDeterminationDate();

}
