package com.valrivik.api.cetip;

import com.velterio.message.Messageable;
import com.valrivik.shared.enumtype.CounterpartyRoleEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Terms used for filter Cetip events.
 */
public interface CetipFilterTerms extends Messageable{

   /**
    * @return the instrumentIdentifier
    */
   public String getInstrumentIdentifier();

   /**
    * @param instrumentIdentifier the instrumentIdentifier to set
    */
   public void setInstrumentIdentifier(String instrumentIdentifier);
   
   /**
    * @return the blockLegalEntity
    */
   public String getBlockLegalEntity();

   /**
    * @param blockLegalEntity the blockLegalEntity to set
    */
   public void setBlockLegalEntity(String blockLegalEntity);
   
   /**
    * @return the numberOfBonds
    */
   public BigDecimal getNumberOfBonds();

   /**
    * @param numberOfBonds the numberOfBonds to set
    */
   public void setNumberOfBonds(BigDecimal numberOfBonds);
   
   /**
    * @return the tradeDate
    */
   public Date getTradeDate();

   /**
    * @param tradeDate the tradeDate to set
    */
   public void setTradeDate(Date tradeDate);
   
   /**
    * @return the maturityDate
    */
   public Date getMaturityDate();

   /**
    * @param maturityDate the maturityDate to set
    */
   public void setMaturityDate(Date maturityDate);
   
   /**
    * @return the counterpartyRole
    */
   public CounterpartyRoleEnum getCounterpartyRole();

   /**
    * @param counterpartyRole the counterpartyRole to set
    */
   public void setCounterpartyRole(CounterpartyRoleEnum counterpartyRole);
   
   /**
    * @param settlementDate the settlementDate to set
    */
   public void setSettlementDate(Date settlementDate);
   
   /**
    * @return the settlementDate
    */
   public Date getSettlementDate();
}
