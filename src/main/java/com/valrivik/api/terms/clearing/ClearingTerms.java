/*
 * Links a clearing id and a transaction id to a collection of deal ids.
 */
package com.valrivik.api.terms.clearing;

import java.util.Collection;

public interface ClearingTerms {

    String getClearingId();

    void setClearingId(String clearingId);

    String getTransactionId();

    void setTransactionId(String transactionId);

    /**
     * The deal id accessors take and return a collection of strings even though the name is
     * singular.
     */
    void setDealId(Collection<String> dealId);

    Collection<String> getDealId();
}
