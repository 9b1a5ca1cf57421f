package com.valrivik.api.terms;

/**
 * Carries only the reference to the transaction under amendment.
 */
public interface AffirmAmendTerms {

	/**
	 * 
	 * @return The ID of the transaction being ripped/amended
	 */
	public String getTransactionRefId();

	/**
	 * 
	 * @param transactionRefId The ID of the transaction being ripped/amended
	 */
	public void setTransactionRefId(String transactionRefId);

}
