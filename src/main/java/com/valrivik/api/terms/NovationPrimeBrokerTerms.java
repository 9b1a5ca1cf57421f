package com.valrivik.api.terms;

/**
 * Interface NovationPrimeBrokerTerms
 */
@Deprecated
public interface NovationPrimeBrokerTerms extends NovationTerms, PrimeBrokerTerms {

}
