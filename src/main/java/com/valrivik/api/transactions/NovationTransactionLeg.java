package com.valrivik.api.transactions;

/**
 * Adds three novation leg ids to the base TransactionLeg id, deal id and amounts. Each id names a
 * different leg.
 */
public interface NovationTransactionLeg extends TransactionLeg{

  /**
   * The transaction id of the remaining party leg.  This will be the new leg created
   * by this novation.
   * @return The transaction id of the remaining party leg.
   */
  String getRemainingPartyTransactionId();

  /**
   * The transaction id of the transferor leg.  This will be the old leg modified
   * by this novation.
   * @return The transaction id of the transferor leg.
   */
  String getTransferorTransactionId();

    /**
   * The transaction id of the transferee leg.  This will be the old trade adjusted
   * to reflect the novation and involving the transferee.
   * @return The transaction id of the transfereee leg.
   */
  String getTransfereeTransactionId();

}
