/*
 * A Transaction that also carries a PBEB deal id and a PBIA deal id.
 */
package com.valrivik.api.transactions;

public interface Upload extends Transaction 
{
	public String getPBEBDealId();

	public String getPBIADealId();
}
