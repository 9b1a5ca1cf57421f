package com.valrivik.shared.util.dataservice;

import java.util.Map;

/**
 * <p/>
 * Object used to provide all information necessary to query a set of data including, but not limited to:
 * <ul>
 * <li>The query name to retrieve data on
 * <li>The username making the query
 * <li>The parameter values needed for the query
 * <li>The desired page size to return
 * </ul>
 */
public interface QueryRequest {

  public Integer getRequestId();

  public void setRequestId(Integer requestId);

  public String getQueryName();

  public void setQueryName(String queryName);

  public String getUsername();

  public void setUsername(String username);

  public int getPageSize();

  /**
   * The setter takes an Integer but the getter returns a primitive int, so each implementation
   * decides what a null page size reads back as.
   */
  public void setPageSize(Integer pageSize);

  public void setParameter(String parameterName, Object parameterValue);

  public Object getParameter(String parameterName);

  public Map getParameters();

}
