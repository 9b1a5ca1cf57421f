/*
 * Mutable per-deal record for one terminated trade, reached through
 * BatchBrokeredTerminationTerms.getTerminatedDealTerms. It groups identifiers for both sides,
 * booking data, and the termination economics: a full-or-partial flag, amounts, currency, date and
 * spread. It also holds fee details, trade direction and an ISDA definition.
 */
package com.valrivik.api.terms.idb;

import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.TerminationFullOrPartialEnum;
import com.valrivik.shared.enumtype.TradeDirectionEnum;

import java.math.BigDecimal;
import java.util.Date;

public interface TerminatedDealTerms {

  public String getParticipantDealId();

  public void setParticipantDealId(String participantDealId);

  public String getWarehouseTRI();

  public void setWarehouseTRI(String warehouseTRI);

  public TerminationFullOrPartialEnum getTerminationFullOrPartial();

  public void setTerminationFullOrPartial(TerminationFullOrPartialEnum terminationFullOrPartial);

  /**
   * Amounts are BigDecimal, which keeps decimal values exact. Termination and outstanding amounts
   * are separate properties, and nothing here enforces how they relate to the full-or-partial
   * flag.
   */
  public BigDecimal getTerminationAmount();

  public void setTerminationAmount(BigDecimal terminationAmount);

  public BigDecimal getOutstandingAmount();

  public void setOutstandingAmount(BigDecimal outstandingAmount);

  public Currency getTerminationCurrency();

  public void setTerminationCurrency(Currency terminationCurrency);

  /**
   * This per-deal date is separate from the batch-level termination date on
   * BatchBrokeredTerminationTerms; neither interface ties the two together.
   */
  public Date getTerminationDate();

  public void setTerminationDate(Date terminationDate);

  public String getEntityId();

  public void setEntityId(String entityId);

  public String getBook();

  public void setBook(String book);

  public String getDesignatedBook();

  public void setDesignatedBook(String designatedBook);

  public String getCounterPartyLegalEntity();

  public void setCounterPartyLegalEntity(String counterPartyLegalEntity);

  /**
   * Fee amount, currency, payer and pay date are four independent properties; the payer is a plain
   * String, not an enum.
   */
  public BigDecimal getFeeAmount();

  public void setFeeAmount(BigDecimal feeAmount);

  public Currency getFeeCurrency();

  public void setFeeCurrency(Currency feeCurrency);

  public String getFeePayer();

  public void setFeePayer(String feePayer);

  public Date getFeePayDate();

  public void setFeePayDate(Date feePayDate);

  public BigDecimal getTerminationSpread();

  public void setTerminationSpread(BigDecimal terminationSpread);

  public String getTransactionReference();

  public void setTransactionReference(String transactionReference);

  public String getCounterPartyDealId();

  public void setCounterPartyDealId(String counterPartyDealId);

  public String getCounterPartyTransactionReference();

  public void setCounterPartyTransactionReference(String counterPartyTransactionReference);

  public TradeDirectionEnum getTradeDirection();

  public void setTradeDirection(TradeDirectionEnum tradeDirection);

  public String getDealId();

  public void setDealId(String dealId);

  public String getIsdaDefinition();

  public void setIsdaDefinition(String isdaDefinition);

}
