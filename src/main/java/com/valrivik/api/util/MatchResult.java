/*
 * Mutable holder for a match outcome: a status, the base terms compared against, and a list built
 * up one TransactionCompare at a time through addTransactionCompare.
 */
package com.valrivik.api.util;

import com.valrivik.api.terms.MatchTerms;
import com.valrivik.shared.enumtype.MatchStatusEnum;

import java.util.List;

/**
 * Models the result of a match operation.
 * 
 *
 */
@Deprecated
public interface MatchResult 
{
    public MatchStatusEnum getMatchStatus(); 
    
    public MatchTerms getBaseTerms();
    
    public List getTransactionComparisons();   

    public void setMatchStatus(MatchStatusEnum matchStatus);
    
    public void setBaseTerms(MatchTerms baseTerms);

    public void addTransactionCompare(TransactionCompare transactionCompare);   
  
}
