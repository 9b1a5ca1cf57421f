package com.valrivik.shared.util.dataservice;

/**
 * <p/>
 * Object that encapsulates the fields for a row in a result set
 */
public interface QueryResultRow {

  /**
   * Gets value for given field name.
   *
   * @param fieldName field name to get value for
   * @return value of field
   */
  public Object get(String fieldName);

}
