package com.valrivik.api.terms;

/**
 * This class is used to define the common method signatures for all cds
 * specific categories.
 *
 */
@Deprecated
public interface PrimeBrokerTerms {

    /**
     * set prime broker.
     *
     * @param primeBroker
     *            the primeBroker to set
     */
    void setPrimeBroker(String primeBroker);

    /**
     * get prime broker.
     *
     * @return prime broker
     */
    String getPrimeBroker();

}
