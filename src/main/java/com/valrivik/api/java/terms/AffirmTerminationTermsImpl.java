/*
 * Carries the terms of an affirmed termination and moves them to and from a keyed message. The
 * terms are the fee amount, currency, payer, pay date and calculation model, two transaction
 * identifiers, an event determination date and a collection of deal enrichment records.
 * toMessageAdapter and populate each let TransactionTermsImpl handle the inherited fields first,
 * then write or read this class's fields under the key constants below. toString renders the same
 * values as labelled text.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AffirmTerminationTerms;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

public class AffirmTerminationTermsImpl extends TransactionTermsImpl implements AffirmTerminationTerms {

	/**
	 * Each constant is the message key for one field, shared by the writer and populate; changing
	 * a value means messages written under the old key are no longer read back.
	 */
	private static final String FEE_AMOUNT = "feeAmount";
	private static final String FEE_CURRENCY = "feeCurrency";
	private static final String FEE_PAYER = "feePayer";
	private static final String FEE_PAY_DATE = "feePayDate";
	private static final String FEE_CALCULATION_MODEL = "feeCalculationModel";
	private static final String TRANSACTION_REF_ID = "transactionRefId";
	private static final String ENRICH_DEAL_DATA = "enrichDealData";
	private static final String TRANSACTION_ID = "transactionId";
	private static final String EVENT_DETERMINATION_DATE = "eventDeterminationDate";

	private BigDecimal feeAmount;

	private Currency feeCurrency;

	private String feePayer;

	private Date feePayDate;

	private String transactionRefId;

	private String feeCalculationModel;

	private Date eventDeterminationDate;

	/**
	 * Written and read as a messageable list, so its elements must be ones the message writer can
	 * serialise.
	 */
	private Collection<EnrichDealData> enrichDealData;

	private String transactionId;

	public String getTransactionId() {
		return this.transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getTransactionRefId() {
		return this.transactionRefId;
	}

	public void setTransactionRefId(String txnId) {
		this.transactionRefId = txnId;
	}

	public BigDecimal getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(BigDecimal amount) {
		this.feeAmount = amount;
	}

	public void setFeeCurrency(Currency currency) {
		this.feeCurrency = currency;
	}

	public Currency getFeeCurrency() {
		return feeCurrency;
	}

	public String getFeePayer() {
		return feePayer;
	}

	public void setFeePayer(String payer) {
		feePayer = payer;
	}

	public Date getFeePayDate() {
		return feePayDate;
	}

	public void setFeePayDate(Date date) {
		feePayDate = date;
	}

	public String getFeeCalculationModel() {
		return feeCalculationModel;
	}

	public void setFeeCalculationModel(String feeCalculationModel) {
		this.feeCalculationModel = feeCalculationModel;
	}

	public Collection<EnrichDealData> getEnrichDealData() {
		return enrichDealData;
	}

	public void setEnrichDealData(Collection<EnrichDealData> enrichDealData) {
		this.enrichDealData = enrichDealData;
	}

	public Date getEventDeterminationDate() {
		return eventDeterminationDate;
	}

	public void setEventDeterminationDate(Date eventDeterminationDate) {
		this.eventDeterminationDate = eventDeterminationDate;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);
		ma.setBigDecimal(FEE_AMOUNT, getFeeAmount());
		// The currency key is written only when a currency is set, so such a message lacks
		// FEE_CURRENCY entirely; every other field here is handed to the writer even when null.
		if (feeCurrency != null) {
			ma.setString(FEE_CURRENCY, getFeeCurrency().toString());
		}
		ma.setString(FEE_PAYER, getFeePayer());
		// The pay date travels as a string made by HelperDateConverter and is turned back into a
		// Date by the same helper in populate, while the event determination date uses the
		// writer's ISO date form.
		ma.setString(FEE_PAY_DATE, HelperDateConverter.convert(getFeePayDate()));
		ma.setString(FEE_CALCULATION_MODEL, getFeeCalculationModel());
		ma.setString(TRANSACTION_REF_ID, getTransactionRefId());
		ma.setMessageableList(ENRICH_DEAL_DATA, this.enrichDealData);
		ma.setString(TRANSACTION_ID, transactionId);
		ma.setIsoDate(EVENT_DETERMINATION_DATE, eventDeterminationDate);

	}

	@Override
	public void populate(MessageableReader ma) {
		super.populate(ma);
		setFeeAmount(ma.getBigDecimal(FEE_AMOUNT));
		// The currency is rebuilt from its stored string with Currency.valueOf, the counterpart of
		// the toString used when writing.
		setFeeCurrency(Currency.valueOf(ma.getString(FEE_CURRENCY)));
		setFeePayer(ma.getString(FEE_PAYER));
		setFeePayDate(HelperDateConverter.convert(ma.getString(FEE_PAY_DATE)));
		setFeeCalculationModel(ma.getString(FEE_CALCULATION_MODEL));
		setTransactionRefId(ma.getString(TRANSACTION_REF_ID));
		setEnrichDealData(ma.getMessageableList(ENRICH_DEAL_DATA));
		setTransactionId(ma.getString(TRANSACTION_ID));
		eventDeterminationDate = ma.getIsoDate(EVENT_DETERMINATION_DATE);

	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("Affirm Termination Terms:");
		result.append("\n");
		result.append("---------------");
		result.append("\n");
		result.append("\nFee Amount: ");
		result.append(getFeeAmount());
		result.append("\nFee Currency: ");
		result.append(getFeeCurrency());
		result.append("\nFee Payer: ");
		result.append(getFeePayer());
		result.append("\nFee Pay Date: ");
		result.append(getFeePayDate());
		result.append("\nFee Calculation Model: ");
		result.append(getFeeCalculationModel());
		result.append("\nEvent Determination Date: ");
		result.append(getEventDeterminationDate());
		result.append("\nTransaction Ref Id: ");
		result.append(getTransactionRefId());
		// Enrichment entries are listed only when the collection is non-null and non-empty; each
		// entry adds its own toString, with no separator between entries.
		if (this.enrichDealData != null && !this.enrichDealData.isEmpty()) {
			result.append("enrichDealData:\n");
			for (EnrichDealData leg : this.enrichDealData) {
				result.append(leg.toString());
			}
		}
		result.append("\nTransaction Id: ");
		result.append(getTransactionId());
		result.append("\n");
		return result.toString();
	}
}
