/*
 * Carries one fund's portion of an allocation: the deal id, the counterparty entity and id, an
 * amount, a percentage and the prime broker. Besides plain getters and setters, it serializes
 * itself as a Messageable: toMessageAdapter writes all six fields to a MessageableWriter, and
 * populate reads them back from a MessageableReader under the same keys. A message written by one
 * instance can therefore populate another. Amount and percentage are stored separately, and
 * neither is computed from the other.
 */
package com.valrivik.api;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.AmountAllocationFund;

import java.math.BigDecimal;

public class AmountAllocationFundImpl implements AmountAllocationFund, Messageable {
	
	/**
	 * These are the message keys, one per field. toMessageAdapter and populate share each
	 * constant, so changing a value alters both what is written and what is read. DEALID is the
	 * only key not spelled in capitals, and readers of the message must use it as written.
	 */
	private static final String DEALID = "dealId";
	private static final String COUNTERPARTYENTITY = "COUNTERPARTYENTITY";
	private static final String AMOUNT = "AMOUNT";
	private static final String PERCENTAGE = "PERCENTAGE";
	private static final String COUNTERPARTYID = "COUNTERPARTYID";
	private static final String PRIMEBROKER = "PRIMEBROKER";


	private String dealId;
	private String counterPartyEntity;
	private BigDecimal amount;
	private BigDecimal percentage;
	private String counterPartyId;
	private String primeBroker;
	
	public String getCounterPartyEntity() {
		return counterPartyEntity;
	}

	public void setCounterPartyEntity(String counterPartyEntity) {
		this.counterPartyEntity = counterPartyEntity;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getPercentage() {
		return percentage;
	}

	public void setPercentage(BigDecimal percentage) {
		this.percentage = percentage;
	}

	public String getCounterPartyId() {
		return counterPartyId;
	}

	public void setCounterPartyId(String counterPartyId) {
		this.counterPartyId = counterPartyId;
	}

	public String getPrimeBroker() {
		return primeBroker;
	}

	public void setPrimeBroker(String primeBroker) {
		this.primeBroker = primeBroker;
	}

	public String getDealId() {
		return dealId;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
	}
	
	/**
	 * Each field goes out under its own key, with the two BigDecimal fields written through
	 * setBigDecimal and the rest written as strings.
	 */
	@Override
	public void toMessageAdapter(MessageableWriter adapter) {
		adapter.setString(DEALID, this.dealId);
		adapter.setString(COUNTERPARTYENTITY, this.counterPartyEntity);
		adapter.setBigDecimal(AMOUNT, this.amount);
		adapter.setBigDecimal(PERCENTAGE, this.percentage);
		adapter.setString(COUNTERPARTYID, this.counterPartyId);
		adapter.setString(PRIMEBROKER, this.primeBroker);
	}

	/**
	 * Overwrites all six fields from the reader, replacing anything set earlier through the
	 * setters.
	 */
	@Override
	public void populate(MessageableReader adapter) {
		this.dealId = adapter.getString(DEALID);
		this.counterPartyEntity = adapter.getString(COUNTERPARTYENTITY);
		this.amount = adapter.getBigDecimal(AMOUNT);
		this.percentage =  adapter.getBigDecimal(PERCENTAGE);
		this.counterPartyId = adapter.getString(COUNTERPARTYID);
		this.primeBroker = adapter.getString(PRIMEBROKER);
	}


}
