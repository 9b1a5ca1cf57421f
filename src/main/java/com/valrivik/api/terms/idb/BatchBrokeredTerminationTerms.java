/*
 * Describes one batch brokered termination event as a mutable bean. Batch-level data sits here:
 * event identity and date, participant, deal type, trade location, replacement counts and a
 * termination date. A collection of TerminatedDealTerms carries the per-deal detail. Unlike the
 * filter interface, it does not extend Messageable.
 */
package com.valrivik.api.terms.idb;

import com.valrivik.shared.enumtype.DealTypeEnum;

import java.util.Collection;
import java.util.Date;

public interface BatchBrokeredTerminationTerms {

  public String getSource();

  public void setSource(String source);

  public String getEventId();

  public void setEventId(String eventId);

  public String getEventName();

  public void setEventName(String eventName);

  public Date getEventDate();

  public void setEventDate(Date eventDate);

  public String getParticipant();

  public void setParticipant(String participant);

  public DealTypeEnum getDealType();

  public void setDealType(DealTypeEnum dealType);

  /**
   * Each element describes one terminated deal; the batch holds them as a plain Collection, so
   * this type promises no order or uniqueness.
   */
  public Collection<TerminatedDealTerms> getTerminatedDealTerms();

  public void setTerminatedDealTerms(Collection<TerminatedDealTerms> terminatedDealTerms);

  public String getTradeLocation();

  public void setTradeLocation(String tradeLocation);

  /**
   * Integer rather than int, so callers must allow for null here and in the external count below.
   */
  public Integer getInternalReplacementCDSCount();

  public void setInternalReplacementCDSCount(Integer internalReplacementCDSCount);

  public Integer getExternalReplacementCDSCount();

  public void setExternalReplacementCDSCount(Integer externalReplacementCDSCount);

  public Date getTerminationDate();

  public void setTerminationDate(Date terminationDate);

  public String getEventProcessingId();

  public void setEventProcessingId(String eventProcessingId);

}
