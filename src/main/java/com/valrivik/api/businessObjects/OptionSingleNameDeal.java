package com.valrivik.api.businessObjects;

/**
 * A single-name deal whose option terms may be absent, so check getOptionDetails for null.
 */
public interface OptionSingleNameDeal extends SingleNameDeal
{
    /**
     * get the option details for the deal if present.
     *
     * @return The OptionDetails object.
     */
    OptionDetails getOptionDetails();
}
