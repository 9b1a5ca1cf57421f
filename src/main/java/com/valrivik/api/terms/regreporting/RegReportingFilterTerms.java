/*
 * Mutable query filter for regulatory reporting records, combining the members inherited from
 * AuditablePagedRequestTerms with its own criteria; it also extends Messageable. Most criteria are
 * collections, so one filter can carry several values per field, such as ids, USIs,
 * counterparties, statuses, deal and report types and reference data. The date criteria come as
 * start/end pairs for created, modified and trade execution times.
 */
package com.valrivik.api.terms.regreporting;

import com.velterio.message.Messageable;
import com.valrivik.api.terms.AuditablePagedRequestTerms;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.enumtype.RegReportTypeEnum;
import com.valrivik.shared.enumtype.SdrStatusEnum;

import java.util.Collection;
import java.util.Date;

public interface RegReportingFilterTerms extends Messageable, AuditablePagedRequestTerms {

  public Collection<String> getRegReportingDetailId();

  public void setRegReportingDetailId(Collection<String> regReportingDetailId);

  /**
   * Unlike RegReportingTerms, where the USI and event processing id are single Strings, the filter
   * takes collections of them.
   */
  public Collection<String> getUsi();

  public void setUsi(Collection<String> usi);

  public Collection<String> getId();

  public void setId(Collection<String> id);

  public Collection<String> getMyId();

  public void setMyId(Collection<String> myId);

  public Collection<String> getCounterpartyId();

  public void setCounterpartyId(Collection<String> counterpartyId);

  public Collection<String> getEventProcessingId();

  public void setEventProcessingId(Collection<String> eventProcessingId);

  public Collection<SdrStatusEnum> getSdrStatus();

  public void setSdrStatus(Collection<SdrStatusEnum> sdrStatus);

  /**
   * Start and end dates are separate properties that may each be left unset. This interface does
   * not fix whether a bound is inclusive or what an unset bound means.
   */
  public Date getStartCreatedDate();

  public void setStartCreatedDate(Date startCreatedDate);

  public Date getEndCreatedDate();

  public void setEndCreatedDate(Date endCreatedDate);

  public Date getStartModifiedDate();

  public void setStartModifiedDate(Date startModifiedDate);

  public Date getEndModifiedDate();

  public void setEndModifiedDate(Date endModifiedDate);

  public Date getStartTradeExecutionTime();

  public void setStartTradeExecutionTime(Date startTradeExecutionTime);

  public Date getEndTradeExecutionTime();

  public void setEndTradeExecutionTime(Date endTradeExecutionTime);

  public Collection<String> getReportingCounterparty();

  public void setReportingCounterparty(Collection<String> reportingCounterparty);

  public Collection<String> getCounterpartyLegalEntity();

  public void setCounterpartyLegalEntity(Collection<String> counterpartyLegalEntity);

  public Collection<DealTypeEnum> getDealType();

  public void setDealType(Collection<DealTypeEnum> dealType);

  public Collection<String> getRefDataId();

  public void setRefDataId(Collection<String> refDataId);

  public Collection<String> getReferenceName();

  public void setReferenceName(Collection<String> referenceName);

  public Collection<String> getTicker();

  public void setTicker(Collection<String> ticker);

  public Collection<String> getTransactionType();

  public void setTransactionType(Collection<String> transactionType);

  /**
   * Report type filters on RegReportTypeEnum values, while transaction type above stays a free
   * String collection.
   */
  public Collection<RegReportTypeEnum> getReportType();

  public void setReportType(Collection<RegReportTypeEnum> reportType);

}
