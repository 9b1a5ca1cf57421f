/*
 * Exposes the identifiers for an amendment upload: own deal ID and legal entity, a deal ID, prime
 * broker, counterparty with its deal ID, and a PBEB deal ID.
 */
package com.valrivik.api.terms;

public interface AmendUploadTerms {

    /**
     * setMyDealId has one- and two-String overloads; which value getMyDealId returns after the
     * two-argument form depends on the implementation.
     */
    public void setMyDealId(String myExistingDealId, String mydealid);

    public void setMyDealId(String myexistingdealId);

    public void setMyLegalEntity(String myExistingLegalEntity);

    public void setDealId(String dealId);

    public String getDealId();

    public String getMyDealId();

    public String getMyLegalEntity();

    public void setPrimeBroker(String existingPrimeBroker);

    public String getPrimeBroker();

    public String getCounterparty();

    public void setCounterparty(String existingCounterparty);

    public void setCounterpartyDealId(String inOldButLiveDealId);

    public String getCounterpartyDealId();

    public void setPBEBDealId(String existingDealId);

    public String getPBEBDealId();

}
