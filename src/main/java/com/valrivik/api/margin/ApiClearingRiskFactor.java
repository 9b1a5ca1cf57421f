/*
 * Risk for one named risk factor in a sector, the middle level of the clearing risk tree. It
 * exposes the positions it covers, plus factor-level requirement, default, liquidity, basis and
 * spread-response figures.
 */
package com.valrivik.api.margin;

import java.math.BigDecimal;
import java.util.List;

public interface ApiClearingRiskFactor {
    List<ApiClearingPositionRisk> getPositionList();
    String getRiskFactorName();
    String getSector();
    BigDecimal getRequirementTotal();
    BigDecimal getPremiumLegPV();
    BigDecimal getNotionalNet();
    BigDecimal getJumpToDefaultRisk();
    BigDecimal getConcentrationCharge();
    BigDecimal getLossGivenDefault();
    BigDecimal getLiquidityCharge();
    BigDecimal getBasisRisk();
    BigDecimal getSpreadResponse();
    BigDecimal getSpreadResponseUpPreDecomp();
    BigDecimal getSpreadResponseDownPreDecomp();
    BigDecimal getSpreadResponseUpPostDecomp();
    BigDecimal getSpreadResponseDownPostDecomp();
    /**
     * Post-offsets pairs exist here and on the account, but not on positions.
     */
    BigDecimal getSpreadResponseUpPostOffsets();
    BigDecimal getSpreadResponseDownPostOffsets();
    BigDecimal getNotionalNetOTR();
    BigDecimal getProbabilityOfDefault();
    BigDecimal getCleanPriceMarkToMarket();
}
