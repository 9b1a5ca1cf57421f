/*
 * Holds a buyer and a seller AllocationLegTerms plus a transaction reference ID as Messageable
 * accessors; both legs share one type, so only the accessor used tells them apart.
 */
package com.valrivik.api.terms;

import com.velterio.message.Messageable;

public interface AffirmReallocationTerms extends Messageable {

	public AllocationLegTerms getBuyerAllocationLegTerms();

	public void setBuyerAllocationLegTerms(AllocationLegTerms buyerAllocationLegTerms);

	public AllocationLegTerms getSellerAllocationLegTerms();

	public void setSellerAllocationLegTerms(AllocationLegTerms sellerAllocationLegTerms);

	public void setTransactionRefId(String transactionRefId);

	public String getTransactionRefId();

}
