/*
 * Extends DealTerms with the fields of a bond trade: settlement date, base and aggressor prices,
 * accrued interest, net money, ISIN, CUSIP, ticker and a general instrument identifier, coupon and
 * coupon type, bond type and sub-type, maturity, first call date, yield, number of bonds and a
 * primario flag. Amounts and prices are BigDecimal and dates are java.util.Date, so precision and
 * time zone handling are left to implementations and callers.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.BondTypeEnum;
import com.valrivik.shared.enumtype.CouponTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

public interface BondTerms extends DealTerms {

	public Date getSettlementDate();

	public void setSettlementDate(Date settlementDate);

	public BigDecimal getBasePrice();

	public void setBasePrice(BigDecimal basePrice);

	public BigDecimal getAggressorPrice();

	public void setAggressorPrice(BigDecimal aggressorPrice);

	public BigDecimal getAccruedInterest();

	public void setAccruedInterest(BigDecimal accruedInterest);

	public BigDecimal getNetMoney();

	public void setNetMoney(BigDecimal netMoney);

	public String getISIN();

	public void setISIN(String isin);

	public String getCUSIP();

	public void setCUSIP(String cusip);

	public String getTicker();

	public void setTicker(String ticker);

	public BigDecimal getCoupon();

	public void setCoupon(BigDecimal coupon);

	public CouponTypeEnum getCouponType();

	public void setCouponType(CouponTypeEnum couponType);

	public BondTypeEnum getBondType();

	public void setBondType(BondTypeEnum bondType);

	public Date getMaturity();

	public void setMaturity(Date maturity);

	public Date getFirstCallDate();

	public void setFirstCallDate(Date firstCallDate);

	public BigDecimal getYield();

	public void setYield(BigDecimal yield);

	public BigDecimal getNumberOfBonds();

	public void setNumberOfBonds(BigDecimal numberOfBonds);

	public String getInstrumentIdentifier();

	public void setInstrumentIdentifier(String instrumentIdentifier);
	
	public String getBondSubType();
	
	public void setBondSubType(String bondSubType);
	
	/**
	 * primario is a Boolean wrapper read through getPrimario, so it may be null and must be
	 * checked before unboxing.
	 */
	public Boolean getPrimario();
	
	public void setPrimario(Boolean primario);

}
