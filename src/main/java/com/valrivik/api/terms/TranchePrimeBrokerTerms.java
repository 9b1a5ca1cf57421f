package com.valrivik.api.terms;

/**
 * This class is used to define the method signatures for cds index tranche
 * category.
 */

@Deprecated
public interface TranchePrimeBrokerTerms extends TrancheTerms, IndexPrimeBrokerTerms {

}
