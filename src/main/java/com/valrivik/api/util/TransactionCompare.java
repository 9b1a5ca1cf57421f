/*
 * Mutable record of comparing one Transaction with DealTerms. It holds a match score, a tolerance
 * flag and two UnequalFields sets, one for mismatched fields and one for tolerance fields.
 */
package com.valrivik.api.util;

import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.transactions.Transaction;

public interface TransactionCompare
{
	public Transaction getTransaction();
	public DealTerms getDealTerms();
	/**
	 * Boxed Boolean, so it can be null as well as true or false. Its setter is named setTolerance.
	 */
	public Boolean hasTolerance();
	public Integer getMatchScore();
	
	public UnequalFields getMismatchedFields();
	public UnequalFields getToleranceFields();
	
	public void setTransaction(Transaction transaction);
	public void setDealTerms(DealTerms dealTerms);
	public void setTolerance(Boolean hasTolerance);
	public void setMatchScore(Integer score);

	
	public void setMismatchedFields(UnequalFields unequalFields);
	public void setToleranceFields(UnequalFields unequalFields);
}
