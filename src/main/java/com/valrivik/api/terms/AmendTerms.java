/*
 * Extends TransactionTerms with what an amendment carries: the deal ID, the existing deal ID and
 * legal entity, a fee by amount, currency, pay date and payer, an effective date and the
 * referenced transaction ID, all as plain get/set pairs.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Date;

public interface AmendTerms extends TransactionTerms {

	public String getDealId();

	public void setDealId(String value);

	public String getMyExistingDealId();

	public void setMyExistingDealId(String myExistingDealId);

	public String getMyExistingLegalEntity();

	public void setMyExistingLegalEntity(String myLegalEntity);

	public BigDecimal getFeeAmount();

	public void setFeeAmount(BigDecimal feeAmount);

	public Currency getFeeCurrency();

	public void setFeeCurrency(Currency feeCurrency);

	public Date getFeePayDate();

	public void setFeePayDate(Date feePayDate);

	public String getFeePayer();

	public void setFeePayer(String feePayer);

	public Date getAmendEffectiveDate();

	public void setAmendEffectiveDate(Date amendEffectiveDate);

	public String getTransactionRefId();

	public void setTransactionRefId(String transactionRefId);

}
