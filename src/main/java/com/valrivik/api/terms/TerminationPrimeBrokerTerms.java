/*
 * Deprecated marker that combines TerminationTerms with PrimeBrokerTerms and adds no methods.
 */
package com.valrivik.api.terms;

@Deprecated
public interface TerminationPrimeBrokerTerms extends TerminationTerms, PrimeBrokerTerms {

}
