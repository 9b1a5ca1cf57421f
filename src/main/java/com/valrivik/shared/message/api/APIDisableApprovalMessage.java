/*
 * Request message to disable an approval, identified by a transaction id and an institution name.
 */
package com.valrivik.shared.message.api;

public class APIDisableApprovalMessage extends APIRequestMessage
{
	public static final String TRANSACTION_ID = "TRANSACTION_ID";
	public static final String INSTITUTION = "INSTITUTION";

	public APIDisableApprovalMessage() {
	}

	public String getTransactionId() {
		return this.getString(TRANSACTION_ID);
	}

	public void setTransactionId(String transactionId) {
		this.setString(TRANSACTION_ID,transactionId);
	}


	/**
	 * Reads the INSTITUTION key, which holds a name rather than a numeric id.
	 */
	public String getInstitutionName() {
		return this.getString(INSTITUTION);
	}

	public void setInstitutionName(String institutionName) {
		this.setString(INSTITUTION,institutionName);
	}
}
