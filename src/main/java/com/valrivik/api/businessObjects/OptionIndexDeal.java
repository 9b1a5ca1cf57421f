package com.valrivik.api.businessObjects;

/**
 * An index deal whose option terms may be absent, so check getOptionDetails for null.
 */
public interface OptionIndexDeal extends IndexDeal
{
    /**
     * get the option details for the deal if present.
     *
     * @return The OptionDetails object.
     */
    OptionDetails getOptionDetails();
}
