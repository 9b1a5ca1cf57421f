/*
 * Runs a calculation on terms and reports through a listener, not a return value.
 */
package com.valrivik.api.cdsmodel;

public interface CdsCalculator {

	void calculate(CdsCalculatorTerms cdsTerms, CdsCalculatorListener listener);

}
