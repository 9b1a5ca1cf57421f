package com.valrivik.api.transactions;

import java.util.Collection;

/**
 * Interface marking an API representation of a Block Transaction
 *
 */
public interface BlockTransaction extends Transaction {

  /**
   * Gets the transactions comprising this block.
   *
   * @return the collection of transactions.
   */
  public Collection<Transaction> getTransactions();

  /**
   * Gets the input number of child transactions when creating the block transaction
   *
   * @return the number of child transactions.
   */
  public int getNumChildren();
}
