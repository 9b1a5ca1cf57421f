package com.valrivik.shared.util.dataservice;

import com.velterio.message.Messageable;

/**
 * <p/>
 * Object returned from a query on some set of data. Provides a
 * pagination capability to only load some small subset of the data.
 */
public interface QueryResultSet extends Messageable {

  /**
   * The request id is a boxed Integer, so it may be null before it is set. Two equal ids above 127
   * are normally different objects, so compare them with equals rather than ==.
   */
  public Integer getRequestId();

  public void setRequestId(Integer requestId);

  /** 
   * Convenience method for quickly getting some result. 
   * If the index is outside of the bounds, then null will be returned
   *
   * @param index integer index to get result from
   * @return Some result from the result set or null if outside of bounds
   */
  public QueryResultRow getResultRow(int index);

  /**
   * Exposure of the full result set, regardless of pages or size of list
   *
   * @return array of results
   */
  public QueryResultRow[] getResults();

  /** 
   * Gets the row count of loaded results
   *
   * @return int row count of loaded results
   */
  public int getRowCount();

  /** 
   * Gets the page size for this result set
   *
   * @return int page size of result set
   */
  public int getPageSize();

  /**
   * Get the current page number for this result set
   *
   * @return int current page number of result set
   */
  public int getPageNumber();

  /**
   * Get the total number of pages in the result set
   * Note: this is the total number of pages in the entire result set, not only those loaded into this object.
   *
   * @return int total number of result pages
   */
  public int getPageCount();

  /** 
   * Gets the full size of this result set
   *
   * @return int full size of result set
   */
  public int getFullResultSetSize();

  /**
   * Returns whether or not the result set ran into some error
   *
   * @return true if result set errored, else false
   */
  public boolean hasError();

  /**
   * Gets any error message associated with this result set
   *
   * @return String error message
   */
  public String getErrorMessage();

}
