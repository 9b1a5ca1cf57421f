/*
 * Adds a deal id and two further deal ids named PBEB and PBIA to the fields inherited from
 * TransactionTerms.
 */
package com.valrivik.api.terms;

public interface UploadTerms extends TransactionTerms {

    String getPBEBDealId();

    void setPBEBDealId(String primeBrokerDealId);

    String getPBIADealId();

    void setPBIADealId(String primeBrokerDealId);

    String getDealId();

    void setDealId(String dealId);

}
