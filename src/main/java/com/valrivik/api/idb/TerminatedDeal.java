/*
 * Read-only details of one terminated deal: ids on both sides, whether the termination is full or
 * partial, amounts, dates, books and any fee.
 */
package com.valrivik.api.idb;

import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.TerminationFullOrPartialEnum;

import java.math.BigDecimal;
import java.util.Date;

public interface TerminatedDeal {

  String getParticipantDealId();
  
  String getWarehouseTRI();
  
  TerminationFullOrPartialEnum getTerminationFullOrPartial();
  
  BigDecimal getTerminationAmount();
  
  BigDecimal getOutstandingAmount();
  
  Currency getTerminationCurrency();
  
  Date getTerminationDate();
  
  String getEntityId();
  
  String getBook();
  
  String getDesignatedBook();
  
  String getCounterPartyLegalEntity();
  
  /**
   * Fee amount, currency, payer and pay date are separate getters, and nothing forces them to be
   * set together.
   */
  BigDecimal getFeeAmount();
  
  Currency getFeeCurrency();
  
  String getFeePayer();
  
  Date getFeePayDate();
  
  BigDecimal getTerminationSpread();
  
  String getTransactionReference();
  
  String getCounterPartyDealId();
  
  String getCounterPartyTransactionReference();
  
  String getDealId();
  
  String getIsdaDefinition();  
  
}
