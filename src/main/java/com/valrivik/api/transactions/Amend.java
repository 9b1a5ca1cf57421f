package com.valrivik.api.transactions;

import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A transaction that amends an existing trade.
 *
 */
public interface Amend extends Transaction {

  /**
   * Gets the buyer transaction ref id
   * @return The buyer transaction ref id.
   */
  String getBuyerTransactionRefId();
  
  /**
   * The amount of the fee for the amendment.
   * @return The fee amount.
   */
  BigDecimal getFeeAmount();
  
  /**
   * The currency of the amend fee
   * @return Fee currency
   */
  Currency getFeeCurrency();
  
    
  /**
   * The date on which the amend fee will be paid 
   * @return Fee Pay Date.
   */
  Date getFeePayDate();
  
  /**
   * Indicates which side pays the fee (buyer or seller)
   * @return FeePayer
   */
  String getFeePayer();
  
  /**
   * Gets the seller transaction ref id
   * @return The seller transaction ref id.
   */
  String getSellerTransactionRefId();
  
  /**
   * The date of the amend
   * @return The amend date.
   */
  Date getAmendDate();
  
  /**
   * The effective date of the amend
   * @return The amend effective date.
   */
  Date getAmendEffectiveDate();
  
  /**
   * Gets the fields that have been amended on both the old and new deal.
   * @return The amended fields
   */
  AmendedFields getAmendedFields();
  
  /**
   * Convenience method indicating whether this amend is a margin only amendment.
   * @return true if this is a margin only amendment. false otherwhise.
   */
  boolean isMarginOnly();
  
}
