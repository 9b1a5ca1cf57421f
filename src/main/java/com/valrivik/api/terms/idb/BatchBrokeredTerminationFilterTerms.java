/*
 * Declares a mutable filter for batch brokered terminations, with four String criteria (event id,
 * event name, id and participant), each exposed as a setter/getter pair.
 */
package com.valrivik.api.terms.idb;

import com.velterio.message.Messageable;

public interface BatchBrokeredTerminationFilterTerms extends Messageable {

  public void setEventId(String eventId);
  
  public void setEventName(String eventName);
  
  public void setId(String id);
  
  public void setParticipant(String participant);
  
  public String getEventId();
  
  public String getEventName();
  
  public String getId();
  
  public String getParticipant();
  
}
