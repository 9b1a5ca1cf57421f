package com.valrivik.api.util;

import java.util.List;

/**
 * An extended version of APIDealAmounts. This contains all of its properties,
 * plus the related transactions.
 */
public interface APIExtendedDealAmounts extends APIDealAmounts
{

    /**
     * Raw List: the element type is not declared, so callers must cast.
     */
    public List getTransactions() ;
}
