package com.valrivik.api.terms;

/**
 * Exposes one OptionTerms object as a whole.
 */
public interface OptionCdsTerms {
	
	/**
	* Get the full set optionTerms.
	* @return the optionTerms
	*/
	OptionTerms getOptionTerms();

	/**
	* Set the optionTerms.
	* @param optionTerms the optionTerms to set
	*/
	void setOptionTerms(OptionTerms optionTerms);

}
