/*
 * Pairs one DealTerms with one TransactionTerms through two get/set pairs, and is marked
 * deprecated.
 */
package com.valrivik.api.terms;

/**
 * Interface MatchTerms.
 */

@Deprecated
public interface MatchTerms  {
	
	public void setDealTerms(DealTerms dTerms);
	
	public void setTransactionTerms(TransactionTerms tTerms);
	
	public DealTerms getDealTerms();
	
	public TransactionTerms getTransactionTerms() ;
	
}
