/*
 * Carries the pricing and mark-to-market figures for one clearing deal, together with its CDS
 * terms, and moves them in and out of a message. toMessageAdapter writes each field to a
 * MessageableWriter under the string keys declared at the foot of the class, and populate reads
 * those same keys back through the setters, so the two methods must stay in step. toString labels
 * its output with the same keys. The getters and setters store and return values with no checks.
 */
package com.valrivik.api.java.margin;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.margin.ApiClearingDealRisk;
import com.valrivik.api.terms.CDSTerms;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.core.style.ToStringCreator;

public class ApiClearingDealRiskImpl implements Messageable, ApiClearingDealRisk
	{
	private String dealId;
	private BigDecimal mtmChange;
	private BigDecimal markToMarket;
	private BigDecimal cleanPrice;
	private BigDecimal dirtyPrice;
	private BigDecimal amount;
	private Date priceTime;
	private String priceSource;
	private BigDecimal accruedInterest;

	/**
	 * Nested terms object sent as a nested message, so whatever is stored here must also implement
	 * Messageable or be null.
	 */
	private CDSTerms dealTerms;

	@Override
	public String getDealId()
		{
		return dealId;
		}

	public void setDealId(String dealId)
		{
		this.dealId = dealId;
		}

	public BigDecimal getMtmChange()
		{
		return mtmChange;
		}

	public void setMtmChange(BigDecimal mtmVariance)
		{
		this.mtmChange = mtmVariance;
		}

	public BigDecimal getMarkToMarket()
		{
		return markToMarket;
		}

	public void setMarkToMarket(BigDecimal markToMarket)
		{
		this.markToMarket = markToMarket;
		}

	public BigDecimal getCleanPrice()
		{
		return cleanPrice;
		}

	public void setCleanPrice(BigDecimal cleanPrice)
		{
		this.cleanPrice = cleanPrice;
		}

	public BigDecimal getDirtyPrice()
		{
		return dirtyPrice;
		}

	public void setDirtyPrice(BigDecimal dirtyPrice)
		{
		this.dirtyPrice = dirtyPrice;
		}

	@Override
	public BigDecimal getAmount()
		{
		return amount;
		}

	public void setAmount(BigDecimal notionalAmount)
		{
		this.amount = notionalAmount;
		}

	public Date getPriceTime()
		{
		return priceTime;
		}

	public void setPriceTime(Date priceTime)
		{
		this.priceTime = priceTime;
		}

	public String getPriceSource()
		{
		return priceSource;
		}

	public void setPriceSource(String priceSource)
		{
		this.priceSource = priceSource;
		}

	public BigDecimal getAccruedInterest()
		{
		return accruedInterest;
		}

	public void setAccruedInterest(BigDecimal accruedInterest)
		{
		this.accruedInterest = accruedInterest;
		}

	@Override
	public CDSTerms getDealTerms()
		{
		return dealTerms;
		}

	public void setDealTerms(CDSTerms dealTerms)
		{
		this.dealTerms = dealTerms;
		}

	@Override
	public void toMessageAdapter(MessageableWriter ma)
		{
		ma.setString(DEALID, dealId);
		ma.setBigDecimal(MTM_CHANGE, mtmChange);
		ma.setBigDecimal(MARKTOMARKET, markToMarket);
		ma.setBigDecimal(CLEAN_PRICE, cleanPrice);
		ma.setBigDecimal(DIRTY_PRICE, dirtyPrice);
		ma.setBigDecimal(AMOUNT, amount);
		// The price time goes out through the ISO date setter and populate reads it back with
		// getIsoDate, so both sides use the same date form.
		ma.setIsoDate(PRICE_TIME, priceTime);
		ma.setString(PRICE_SOURCE, priceSource);
		ma.setBigDecimal(ACCRUED_INTEREST, accruedInterest);

		// The cast throws ClassCastException when dealTerms is a CDSTerms that is not Messageable;
		// a null passes the cast unchanged.
		ma.setMessageable(DEAL_TERMS, (Messageable) dealTerms);
		}

	@Override
	public void populate(MessageableReader ma)
		{
		setDealId(ma.getString(DEALID));
		setMtmChange(ma.getBigDecimal(MTM_CHANGE));
		setMarkToMarket(ma.getBigDecimal(MARKTOMARKET));
		setCleanPrice(ma.getBigDecimal(CLEAN_PRICE));
		setDirtyPrice(ma.getBigDecimal(DIRTY_PRICE));
		setAmount(ma.getBigDecimal(AMOUNT));
		setPriceSource(ma.getString(PRICE_SOURCE));
		setPriceTime(ma.getIsoDate(PRICE_TIME));
		setAccruedInterest(ma.getBigDecimal(ACCRUED_INTEREST));
		// The nested message is cast back to CDSTerms, so a reader that returns any other
		// Messageable type under this key throws ClassCastException.
		setDealTerms((CDSTerms) ma.getMessageable(DEAL_TERMS));
		}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString()
		{
		// Labels reuse the message key constants, so renaming a key also changes this output.
		ToStringCreator t = new ToStringCreator(this);
		t.append(DEALID, dealId);
		t.append(ApiClearingDealRiskImpl.AMOUNT, amount);
		t.append(ApiClearingDealRiskImpl.MTM_CHANGE, mtmChange);
		t.append(ApiClearingDealRiskImpl.MARKTOMARKET, markToMarket);
		t.append(ApiClearingDealRiskImpl.CLEAN_PRICE, cleanPrice);
		t.append(ApiClearingDealRiskImpl.DIRTY_PRICE, dirtyPrice);
		t.append(ApiClearingDealRiskImpl.PRICE_SOURCE, priceSource);
		t.append(ApiClearingDealRiskImpl.PRICE_TIME, priceTime);
		t.append(ACCRUED_INTEREST, accruedInterest);

		t.append(DEAL_TERMS, dealTerms);
		return t.toString();
		}

	/**
	 * Each value is the key under which toMessageAdapter writes its field and populate reads it,
	 * so both methods must see the same value for a message to round-trip.
	 */
	public static String DEALID = "dealId";
	public static String MTM_CHANGE = "mtmChange";
	public static String MARKTOMARKET = "markToMarket";
	public static String CLEAN_PRICE = "cleanPrice";
	public static String DIRTY_PRICE = "dirtyPrice";
	public static String AMOUNT = "amount";
	public static String PRICE_TIME = "priceTime";
	public static String PRICE_SOURCE = "priceSource";
	public static final String ACCRUED_INTEREST = "accruedInterest";
	public static final String DEAL_TERMS = "dealTerms";

	}
