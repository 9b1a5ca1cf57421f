/*
 * Adds the terminated deals, as a raw Collection, to the termination event getters it extends.
 */
package com.valrivik.api.idb;

import java.util.Collection;

public interface BatchBrokeredTermination extends BatchBrokeredTerminationEvent {
  public Collection getTerminatedDeals();
}
