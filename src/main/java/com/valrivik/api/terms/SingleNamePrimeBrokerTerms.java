package com.valrivik.api.terms;

/**
 * This class is used to define the method signatures for cds single name
 * category.
 */
@Deprecated
public interface SingleNamePrimeBrokerTerms extends PrimeBrokerTerms, SingleNameTerms {

}
