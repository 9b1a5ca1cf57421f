/*
 * Groups a typed list of EnrichDealData under one transaction, which is identified by both a
 * transaction id and a transaction ref id.
 */
package com.valrivik.api.terms;

import java.util.List;

public interface EnrichTransactionData  {

    public String getTransactionId();
    
    public void setTransactionId(String transactionId); 

    public String getTransactionRefId();
    
    public void setTransactionRefId(String transactionRefId); 
    
    public List<EnrichDealData> getEnrichDealData(); 
    
    public void setEnrichDealData(List<EnrichDealData> enrichDealData);
    
}
