package com.valrivik.api.businessObjects;

import java.math.BigDecimal;
import java.util.Date;

/**
 * getUpfrontFeeDate is redeclared here only to deprecate it. Calls made through a CDSDeal
 * reference give no deprecation warning.
 */
public interface IndexDeal extends CDSDeal
{
    /**
     * @return The name.
     */
    String getName();

    /**
     * @return upfront fee date.
     */
    @Deprecated
    Date getUpfrontFeeDate();

    /**
     * @return Traded Fixed Rate
     */
    BigDecimal getTradedFixedRate();

    /**
     * @return The series.
     */
    Integer getSeries();

    /**
     * @return The term.
     */
    Integer getTerm();

    /**
     * @return The version.
     */
    Integer getVersion();

    /**
     * @return The index factor.
     */
    BigDecimal getIndexFactor();

    /**
     * @return Frequency.
     */
    Integer getFrequency();

    /**
     * @return First payment date.
     */
    Date getFirstPaymentDate();

}
