/*
 * Groups enrichment data under one transaction id and ref id, but through a raw Collection whose
 * element type the signature does not state.
 */
package com.valrivik.api.terms;

import java.util.Collection;

public interface MisclearTerms  {

    public String getTransactionId();
    
    public void setTransactionId(String transactionId); 
    
    public Collection getEnrichDealData(); 
    
    public void setEnrichDealData(Collection enrichDealData);

    public String getTransactionRefId();
    
    public void setTransactionRefId(String transactionRefId); 
}
