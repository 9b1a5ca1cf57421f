/*
 * Exposes three raw Lists (success, error and API error) whose element types are undeclared, so
 * readers must cast the elements.
 */
package com.valrivik.api.idb;

import java.util.List;

public interface BatchBrokeredNewDealEvent {
  public List getSuccessList();

  public List getErrorList();

  public List getApiErrorList();
}
