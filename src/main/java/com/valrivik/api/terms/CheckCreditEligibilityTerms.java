/*
 * Bundles a DealTerms, a transaction ID and a list of clearing house names as the input to a
 * credit eligibility check.
 */
package com.valrivik.api.terms;

import java.util.List;

public interface CheckCreditEligibilityTerms {

	public DealTerms getDealTerms();

	public void setDealTerms(DealTerms dealTerms);

	public String getTransactionId();

	public void setTransactionId(String transactionId);

	public List<String> getClearingHouses();

	public void setClearingHouses(List<String> clearingHouses);

}
