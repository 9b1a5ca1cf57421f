package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

/**
 * Terms for affirming an option exercise.
 * 
 *
 */

public interface AffirmOptionExerciseTerms extends TransactionTerms {
	/**
	 * Get collection of EnrichDealData terms
	 * 
	 */
	public Collection<EnrichDealData> getEnrichDealData();

	/**
	 * Get FeeAmount
	 * 
	 */
	public BigDecimal getFeeAmount();

	/**
	 * Get FeeCalculationModel
	 * 
	 */
	public String getFeeCalculationModel();

	/**
	 * Get FeeCurrency
	 * 
	 */
	public Currency getFeeCurrency();

	/**
	 * Get feePayDate
	 * 
	 */
	public Date getFeePayDate();

	/**
	 * Get feePayer
	 * 
	 */
	public String getFeePayer();

	/**
	 * Get transactionId
	 * 
	 */
	public String getTransactionId();

	/**
	 * Get transactionRefId
	 * 
	 */
	public String getTransactionRefId();

	/**
	 * Get exercisePremiumPercent
	 * 
	 */
	public BigDecimal getExercisePremiumPercent();

	/**
	 * The collection of EnrichDealData terms.
	 * 
	 */
	public void setEnrichDealData(Collection<EnrichDealData> enrichDealData);

	/**
	 * The fee amount for the exercise.
	 * 
	 * @param feeAmount Fee amount to be updated
	 */

	public void setFeeAmount(BigDecimal feeAmount);

	/**
	 * Currency in which the fee is set.
	 * 
	 * @param feeCurrency currency
	 */
	public void setFeeCurrency(Currency feeCurrency);

	/**
	 * The date on which the fee should be payed.
	 * 
	 * @param feePayDate Fee pay date to be set
	 */
	public void setFeePayDate(Date feePayDate);

	/**
	 * The party which will pay the fee.
	 * 
	 * @param feePayer Who pays the fee
	 */
	public void setFeePayer(String feePayer);

	/**
	 * setter for Transaction ID
	 * 
	 * @param transactionId ID
	 */
	public void setTransactionId(String transactionId);

	/**
	 * Sets the ID of the referenced transaction.
	 * 
	 */
	public void setTransactionRefId(String transactionRefId);

	/**
	 * Set exercise premium percentage
	 * 
	 */
	public void setExercisePremiumPercent(BigDecimal exercisePremiumPercent);
}
