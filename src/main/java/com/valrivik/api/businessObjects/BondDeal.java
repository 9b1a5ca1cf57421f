package com.valrivik.api.businessObjects;

import com.valrivik.shared.enumtype.BondTypeEnum;

import java.math.BigDecimal;

/**
 * A bond deal extends Deal directly, not CDSDeal, so it has no CDS fields such as the red id. The
 * bond type is also available from getBondDetails.
 */
public interface BondDeal extends Deal
{
    /**
     * @return spread value.
     */
    BigDecimal getSpread();

    /**
     * @return base price value.
     */
    BigDecimal getBasePrice();

    /**
     * @return the aggressor price.
     */
    BigDecimal getAggressorPrice();

    /**
     * @return accrued interest value.
     */
    BigDecimal getAccruedInterest();

    /**
     * @return the net money value.
     */
    BigDecimal getNetMoney();

    /**
     * @return bond details object.
     */
    BondDetails getBondDetails();

    /**
     * @return the hedge strategy id/value.
     */
    Integer getHedgeStrategyId();

    /**
     * @return a BondTypeEnum.
     */
    BondTypeEnum getBondType();

    /**
     * Returns the yield.
     *
     * @return yield.
     */
    BigDecimal getYield();

    /**
     * Returns the number of bonds.
     *
     * @return Number of bonds.
     */
    BigDecimal getNumberOfBonds();
}
