/*
 * Carries what an affirm step needs for a new deal arrangement: allocation legs, client data,
 * enrich-deal data and the transaction and deal reference IDs, all as plain accessor pairs on top
 * of Messageable.
 */
package com.valrivik.api.terms;

import com.velterio.message.Messageable;

import java.util.Collection;

/**
 * Terms associated with the process that affirms a new deal arrangement.
 * 
 *
 */
public interface AffirmNewDealArrangementTerms extends Messageable {

    Collection<AllocationLegTerms> getAllocTerms();

    void setAllocTerms(Collection<AllocationLegTerms> allocTerms);

    Collection<EnrichDealClientData> getClientData();

    void setClientData(Collection<EnrichDealClientData> clientData);

    String getTransactionRefId();

    void setTransactionRefId(String transactionRefId);

    String getDealRefId();

    void setDealRefId(String dealRefId);

    @Deprecated
    String getPBEBDealRefid();

    @Deprecated
    void setPBEBDealRefid(String pBEBDealRefid);

    @Deprecated
    String getPBIADealRefId();

    @Deprecated
    void setPBIADealRefId(String pBIADealRefId);

    @Deprecated
    WorkflowDetails getWorkflowDetails();

    @Deprecated
    void setWorkflowDetails(WorkflowDetails workflowDetails);

    Collection<EnrichDealData> getEnrichDealData();

    void setEnrichDealData(Collection<EnrichDealData> enrichDealData);

}
