package com.valrivik.api.util;

import com.valrivik.shared.enumtype.WarehouseStatusEnum;

import java.math.BigDecimal;

/**
 * Presents only the calculated amounts without the name of the deal
 * 
 *
 */
public interface AmountHelper
{
	/**
	 * Has no deal id, so these amounts cannot be tied to a deal from here.
	 */
	public BigDecimal getCurrentAmount();

	public BigDecimal getTZeroInFlightAmount();

	public BigDecimal getTZeroUnconfirmedAmount();

	public BigDecimal getEstimatedOutstandingAmount();

	public WarehouseStatusEnum getWarehouseStatus();
}
