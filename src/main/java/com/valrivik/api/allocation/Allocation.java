package com.valrivik.api.allocation;

import java.math.BigDecimal;

/**
 * Pairs a legal entity name with its share. The percentage is a BigDecimal, which avoids binary
 * floating point rounding.
 */
public interface Allocation
{

    /**
     * Sets the name of the legal entity to allocate to.
     *
     * @param legalEntity
     */
    public void setLegalEntity(String legalEntity);

    /**
     * Gets the name of the legal entity to be allocated to.
     *
     * @return
     */
    public String getLegalEntity();

    /**
     * Sets the percentage to allocate to.
     *
     * @param percentage
     */
    public void setPercentage(BigDecimal percentage);

    /**
     * Gets the percent to be allocated to.
     *
     * @return
     */
    public BigDecimal getPercentage();
}
