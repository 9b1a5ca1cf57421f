/*
 * Read-only view of one deal's current, projected and available amounts, with the date they are as
 * of and the deal's warehouse status.
 */
package com.valrivik.api.util;

import com.velterio.message.Messageable;
import com.valrivik.shared.enumtype.WarehouseStatusEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The base interface for deal amounts.
 */
public interface APIDealAmounts extends Messageable
{
   public Integer getDealId();

   public Date asOf();
   
   public BigDecimal getCurrentAmount();

   public BigDecimal getProjectedAmount();

   public BigDecimal getAvailableAmount();

   public WarehouseStatusEnum getWarehouseStatus();
}
