package com.valrivik.shared.util;

import java.util.List;

/**
 * Service used to look up transaction type values.
 */
public interface TransactionTypeValueService {

  /**
   * Returns a list of all transaction type values.
   * 
   * @return a list of all transaction type values.
   */
  public List<TransactionTypeValue> getTransactionTypeValues();
  
  /**
   * Returns the transaction type value for the given transaction type.
   * 
   * @param type transaction type to look up
   * @return the matching transaction type value
   */
  public TransactionTypeValue getTransactionTypeValue(String type);
  
  /**
   * Returns a list of all standard transaction type values.
   * 
   * @return a list of all standard transaction type values.
   */
  public List<TransactionTypeValue> getStandardTransactionTypeValues();
  
}
