package com.valrivik.api.terms;

/**
 * This class is used to define the method signatures for cds index option
 * category. This sample uses IndexTerms.
 */
public interface OptionIndexTerms extends IndexTerms, OptionCdsTerms {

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
