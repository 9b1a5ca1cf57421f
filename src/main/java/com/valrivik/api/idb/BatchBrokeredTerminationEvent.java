/*
 * Read-only termination event data, extending Messageable: ids, source, event name and date,
 * participant, deal type, location, counts and creation time.
 */
package com.valrivik.api.idb;

import com.velterio.message.Messageable;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.shared.enumtype.DealTypeEnum;

import java.util.Date;

public interface BatchBrokeredTerminationEvent extends Messageable{
  
  public String getId();
  
  public String getSource();

  public String getEventId();

  public String getEventName();

  public Date getEventDate();

  public Trader getParticipant();
  
  public DealTypeEnum getDealType();

  public String getTradeLocation();

  /**
   * All counts are Integer and may be null; nothing here ties getDealCount to the size of
   * BatchBrokeredTermination.getTerminatedDeals.
   */
  public Integer getDealCount();

  public Date getCreatedTime();
  
  public Integer getInternalReplacementCDSCount();

  public Integer getExternalReplacementCDSCount();

  public String getEventProcessingId();

}
