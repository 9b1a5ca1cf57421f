/*
 * Read-only view of one clearing account's margin risk at a clearing house on a margin date. It
 * carries requirement totals, notional figures and spread-response figures, plus conversion into
 * an equivalent currency. Detail nests below it: the account holds risk factors, each risk factor
 * holds positions, and each position holds deals.
 */
package com.valrivik.api.margin;

import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface ApiClearingAccountRisk {
    String getLegalEntity1();
    String getLegalEntity2();
    String getClearingHouse();
    Date getMarginDate();
    BigDecimal getConcentrationRiskRequirement();
    BigDecimal getMarginRiskRequirement();
    List<ApiClearingRiskFactor> getRiskFactors();
    Date getEffectiveDate();
    BigDecimal getConcentrationCharge();
    BigDecimal getJumpToDefaultRisk();
    BigDecimal getSpreadResponse();
    BigDecimal getPortfolioBenefit();
    Currency getCurrency();
    String getSource();
    /**
     * Spread responses come in up/down pairs, one pair per stage named by the suffix. The pre- and
     * post-decomp pairs also appear on risk factors and positions.
     */
    BigDecimal getSpreadResponseUpPreDecomp();
    BigDecimal getSpreadResponseDownPreDecomp();
    BigDecimal getSpreadResponseUpPostDecomp();
    BigDecimal getSpreadResponseDownPostDecomp();
    BigDecimal getSpreadResponseUpPostOffsets();
    BigDecimal getSpreadResponseDownPostOffsets();
    BigDecimal getSpreadResponseUpPreDiversification();
    BigDecimal getSpreadResponseDownPreDiversification();
    BigDecimal getRequirementTotal();
    BigDecimal getNotionalGross();
    BigDecimal getNotionalNet();
    BigDecimal getNotionalLong();
    BigDecimal getNotionalShort();
    BigDecimal getBasisRisk();
    BigDecimal getLiquidityCharge();
    BigDecimal getInterestRateRisk();
    BigDecimal getRecoveryRateRisk();
    BigDecimal getNotionalGrossPostDecomp();
    BigDecimal getRiskyPV01();
    BigDecimal getCleanPriceMarkToMarket();
    BigDecimal getSpreadResponseMonteCarlo();
    BigDecimal getSpreadResponseModel();
    /**
     * These four getters belong together: a second Currency, an FX rate and a haircut into it, and
     * the margin requirement stated in that currency.
     */
    Currency getEquivalentCurrency();
    BigDecimal getFxToEquivalentCurrency();
    BigDecimal getHaircutToCoverInEquivalentCurrency();
    BigDecimal getEquivalentCurrencyMarginRequirement();
}
