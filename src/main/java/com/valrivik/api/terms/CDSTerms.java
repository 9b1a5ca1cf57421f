/*
 * Adds to DealTerms the RED ID, initial margin and its payer, a scheduled termination date, an
 * upfront fee with payer, date, currency and calculation model, mark-to-market, price, transaction
 * type, quotation style, upfront points, an event determination date and an ISDA definition, each
 * as a get/set pair.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.ISDATransactionTypeEnum;
import com.valrivik.shared.enumtype.QuotationStyleEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * CDS terms that need to be passed from the client to the server.
 * 
 *
 */
public interface CDSTerms extends DealTerms {

	/**
	 * Returns the RED ID.
	 * 
	 * @return The RED ID
	 */
	public String getRedId();

	/**
	 * Sets the RED ID.
	 * 
	 * @param redId The RED ID
	 */
	public void setRedId(String redId);

	public BigDecimal getInitialMargin();

	public void setInitialMargin(BigDecimal initialMargin);

	public String getInitialMarginPayer();

	public void setInitialMarginPayer(String initialMarginPayer);

	public Date getScheduledTerminationDate();

	public void setScheduledTerminationDate(Date scheduledTerminationDate);

	public BigDecimal getUpfrontFee();

	public void setUpfrontFee(BigDecimal upFrontFee);

	public String getUpfrontFeePayer();

	public void setUpfrontFeePayer(String upFrontFeePayer);

	public Date getUpfrontFeeDate();

	public void setUpfrontFeeDate(Date upFrontFeeDate);

	public Currency getUpfrontFeeCurrency();

	public void setUpfrontFeeCurrency(Currency upFrontFeeCurrency);

	public String getUpfrontFeeCalculationModel();

	public void setUpfrontFeeCalculationModel(String upFrontFeeCalculationModel);
	
	public BigDecimal getMarkToMarket();

	public void setMarkToMarket(BigDecimal markToMarket);

	public BigDecimal getPrice();

	public void setPrice(BigDecimal price);
	
	@Deprecated
	public ISDATransactionTypeEnum getISDATransactionType();
	@Deprecated
	public void setISDATransactionType(ISDATransactionTypeEnum isdaTransactionType);
	
	public String getISDATransactionTypeString();
	public void setISDATransactionTypeString(String isdaTransactionType);
	
	/**
	 * getStandardTransactionType returns a Boolean wrapper, so null is possible alongside true and
	 * false.
	 */
	public Boolean getStandardTransactionType();
	public void setStandardTransactionType(Boolean standardTransactionType);
	
	public QuotationStyleEnum getQuotationStyle();
	public void setQuotationStyle(QuotationStyleEnum quotationStyle);
	
	/**
	 * Upfront points and the upfront fee are separate BigDecimal properties; nothing here derives
	 * one from the other.
	 */
	public BigDecimal getUpfrontPoints();
	public void setUpfrontPoints(BigDecimal upfrontPoints);
	
	public Date getEventDeterminationDate();

	public void setEventDeterminationDate(Date eventDeterminationDate);
	
	public String getIsdaDefinition();

	public void setIsdaDefinition(String isda);
}
