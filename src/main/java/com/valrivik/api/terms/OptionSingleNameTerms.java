package com.valrivik.api.terms;

/**
 * This class is used to define the method signatures for cds single name option
 * category. This sample uses SingleNameTerms.
 */
public interface OptionSingleNameTerms extends SingleNameTerms, OptionCdsTerms {

    /**
     * get option terms.
     *
     * @return variable of type: OptionTerms
     */
    OptionTerms getOptionTerms();

    /**
     * set option terms.
     *
     * @param optionTerms
     *            the optionTerms to set
     */
    void setOptionTerms(OptionTerms optionTerms);

}
