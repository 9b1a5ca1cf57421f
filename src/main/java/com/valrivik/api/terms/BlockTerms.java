/*
 * Groups a block: its ID, notional, a leg count and the allocation legs as a collection; legCount
 * is a separate property from allocTerms, so nothing here keeps the two equal.
 */
package com.valrivik.api.terms;

import java.math.BigDecimal;
import java.util.Collection;

public interface BlockTerms {

    public String getBlockId();

    public void setBlockId(String blockId);

    public BigDecimal getBlockNotional();

    public void setBlockNotional(BigDecimal blockNotional);
    
    public Integer getLegCount();

    public void setLegCount(Integer legCount);

    public Collection<AllocationLegTerms> getAllocTerms();

    public void setAllocTerms(Collection<AllocationLegTerms> allocTerms);

}
