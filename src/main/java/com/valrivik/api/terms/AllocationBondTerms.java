/*
 * Extends AllocationTerms with a number of bonds, held as BigDecimal.
 */
package com.valrivik.api.terms;

import java.math.BigDecimal;

public interface AllocationBondTerms extends AllocationTerms {

    public BigDecimal getNumberOfBonds();

    public void setNumberOfBonds(BigDecimal numberOfBonds);
    
}
