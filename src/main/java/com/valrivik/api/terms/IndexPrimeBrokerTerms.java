package com.valrivik.api.terms;

/**
 * Interface IndexPrimeBrokerTerms
 */
@Deprecated
public interface IndexPrimeBrokerTerms extends  PrimeBrokerTerms, IndexTerms {

	
}
