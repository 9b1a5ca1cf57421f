package com.valrivik.api.transactions;

/**
 * One changed field with its values before and after, both untyped Object.
 */
public interface AmendedField {
  
  /**
   * The name of this amended field.
   * @return The name of this amended field.
   */
  String getField();
  

  /**
   * The old value.
   * @return The old value.
   */
  Object getOldValue();

  
  /**
   * The new value.
   * @return The new value.
   */
  Object getNewValue();
  
}
