/*
 * Pairs a BigDecimal novation amount with the transferor's identifier string.
 */
package com.valrivik.api.terms;

import java.math.BigDecimal;

public interface NovationLegCheck {

	public BigDecimal getNovationAmount();

	public void setNovationAmount(BigDecimal novationAmount);

	public String getTransferor();
	
	public void setTransferor(String transferor);
}
