/*
 * Extends BondTerms with a second bond described by the same kinds of fields, each prefixed Hedge:
 * settlement date, amount, base and aggressor prices, accrued interest, net money, identifiers,
 * coupon and coupon type, bond type and sub-type, maturity, first call date, yield and bond count.
 * The inherited unprefixed BondTerms accessors stay separate, so one object carries both sets of
 * values side by side.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.BondTypeEnum;
import com.valrivik.shared.enumtype.CouponTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

public interface BondHedgeTerms extends BondTerms {

	/**
	 * Spread is the one added field without the Hedge prefix and has no match in BondTerms.
	 */
	public BigDecimal getSpread();

	public void setSpread(BigDecimal spread);

	public Date getHedgeSettlementDate();

	public void setHedgeSettlementDate(Date hedgeSettlementDate);

	public BigDecimal getHedgeAmount();

	public void setHedgeAmount(BigDecimal hedgeAmount);

	public BigDecimal getHedgeBasePrice();

	public void setHedgeBasePrice(BigDecimal hedgeBasePrice);

	public BigDecimal getHedgeAggressorPrice();

	public void setHedgeAggressorPrice(BigDecimal hedgeAggressorPrice);

	public BigDecimal getHedgeAccruedInterest();

	public void setHedgeAccruedInterest(BigDecimal hedgeAccruedInterest);

	public BigDecimal getHedgeNetMoney();

	public void setHedgeNetMoney(BigDecimal hedgeNetMoney);

	public String getHedgeISIN();

	public void setHedgeISIN(String hedgeISIN);

	public String getHedgeCUSIP();

	public void setHedgeCUSIP(String hedgeCUSIP);

	public String getHedgeTicker();

	public void setHedgeTicker(String hedgeTicker);

	public BigDecimal getHedgeCoupon();

	public void setHedgeCoupon(BigDecimal hedgeCoupon);

	/**
	 * The getters and setters for coupon type and bond type are declared crossed; declaration
	 * order in an interface has no effect.
	 */
	public CouponTypeEnum getHedgeCouponType();

	public BondTypeEnum getHedgeBondType();

	public void setHedgeBondType(BondTypeEnum hedgeBondType);

	public void setHedgeCouponType(CouponTypeEnum hedgeCouponType);

	public Date getHedgeMaturity();

	public void setHedgeMaturity(Date hedgeMaturity);

	public Date getHedgeFirstCallDate();

	public void setHedgeFirstCallDate(Date hedgeFirstCallDate);

	public BigDecimal getHedgeYield();

	public void setHedgeYield(BigDecimal hedgeYield);

	public BigDecimal getHedgeNumberOfBonds();

	public void setHedgeNumberOfBonds(BigDecimal hedgeNumberOfBonds);

	public String getHedgeBondSubType();

	public void setHedgeBondSubType(String hedgeBondSubType);
	
}
