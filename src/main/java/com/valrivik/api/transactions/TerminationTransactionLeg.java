package com.valrivik.api.transactions;

/**
 * Adds one leg id per side to the base TransactionLeg id, deal id and amounts.
 */
public interface TerminationTransactionLeg extends TransactionLeg{

  /**
   * The transaction id of the buy leg modified to indictate the reduced state
   * @return The transaction id of the buy leg of the terminated trade.
   */
  String getBuyerTransactionId();

  /**
   * The transaction id of the sell leg modified to indictate the reduced state
   * @return The transaction id of the sell leg of the terminated trade.
   */
  String getSellerTransactionId();


}
