package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.CDSTermsImpl;

public class APIUploadMessage extends APIRequestMessage {
	/**
	 * Three deal ids are kept under separate keys, and none of them is derived from another.
	 */
	public static final String PBEBDEALID = "PBEBDEALID";
	public static final String PBIADEALID = "PBIADEALID";
	public static final String DEALID = "DEALID";
	public static final String CDSTERMS = "CDSTERMS";

	/**
	 * Gets the PBEB deal id.
	 * 
	 * @return the PBEB deal id
	 */
	public String getPBEBDealId() {
		// Returns the value stored under PBEBDEALID only. It never falls back to DEALID.
		return super.getString(PBEBDEALID);
	}

	/**
	 * Sets the PBEB deal id.
	 * 
	 * @param id
	 *            the new PBEB deal id
	 */
	public void setPBEBDealId(String id) {
		super.setString(PBEBDEALID, id);
	}

	/**
	 * Gets the PBIA deal id.
	 * 
	 * @return the PBIA deal id
	 */
	public String getPBIADealId() {
		// Returns the value stored under PBIADEALID only. It never falls back to DEALID.
		return super.getString(PBIADEALID);
	}

	/**
	 * Sets the PBIA deal id.
	 * 
	 * @param id
	 *            the new PBIA deal id
	 */
	public void setPBIADealId(String id) {
		super.setString(PBIADEALID, id);
	}

	/**
	 * Gets the deal id.
	 * 
	 * @return the deal id
	 */
	public String getDealId() {
		return super.getString(DEALID);
	}

	/**
	 * Sets the deal id.
	 * 
	 * @param dealId
	 *            the new deal id
	 */
	public void setDealId(String dealId) {
		super.setString(DEALID, dealId);
	}

	/**
	 * Gets the CDS terms.
	 * 
	 * @return the CDS terms
	 */
	public CDSTermsImpl getCdsTerms() {
		// Stored under CDSTERMS as a messageable. A stored value of another type throws
		// ClassCastException.
		return (CDSTermsImpl) super.getMessageable(CDSTERMS);
	}

	/**
	 * Sets the CDS terms.
	 * 
	 * @param cdsTerms
	 *            the new CDS terms
	 */
	public void setCdsTerms(CDSTermsImpl cdsTerms) {
		super.setMessageable(CDSTERMS, cdsTerms);
	}

}
