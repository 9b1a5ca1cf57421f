/*
 * Lists the terms an affirm step uses for a termination: the reference ID of the transaction being
 * terminated, a fee described by amount, payer, pay date, currency and calculation model,
 * enrich-deal data, the transaction's own ID and an event determination date. Every member is a
 * get or set, so implementations hold the values and no order of calls is required.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

public interface AffirmTerminationTerms {

	/**
	 * The ID of the transaction being terminated.
	 * 
	 * @return ID of the transaction
	 */
	public String getTransactionRefId();

	public void setTransactionRefId(String transactionRefId);

	public BigDecimal getFeeAmount();

	public void setFeeAmount(BigDecimal feeAmount);

	public String getFeePayer();

	public void setFeePayer(String feePayer);

	public Date getFeePayDate();

	public void setFeePayDate(Date feePayDate);

	public Currency getFeeCurrency();

	public void setFeeCurrency(Currency feeCurrency);

	public String getFeeCalculationModel();

	public void setFeeCalculationModel(String feeCalculationModel);

	public Collection<EnrichDealData> getEnrichDealData();

	public void setEnrichDealData(Collection<EnrichDealData> enrichDealData);

	public String getTransactionId();

	public void setTransactionId(String transactionId);

	public Date getEventDeterminationDate();

	public void setEventDeterminationDate(Date eventDeterminationDate);

}
