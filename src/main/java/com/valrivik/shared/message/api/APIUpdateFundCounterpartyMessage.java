/*
 * Request naming a fund and a counterparty as strings, with a flag telling whether the fund is to
 * be removed; each value has its own key.
 */
package com.valrivik.shared.message.api;

public class APIUpdateFundCounterpartyMessage extends APIRequestMessage {
	private static final String FUND = "fund";
	private static final String COUNTERPARTY = "counterparty";
	private static final String REMOVE = "remove";

	/**
	 * @param fund
	 */
	public void setFund(String fund) {
		super.setString(FUND, fund);
	}
	
	/**
	 * @return fund
	 */
	public String getFund() {
		return super.getString(FUND);
	}

	/**
	 * @param counterparty
	 */
	public void setCounterparty(String counterparty) {
		super.setString(COUNTERPARTY, counterparty);
	}
	
	/**
	 * @return counterparty
	 */
	public String getCounterparty() {
		return super.getString(COUNTERPARTY);
	}

	/**
	 * @return Should fund be removed.
	 */
	public Boolean removeFund() {
		// Reads the flag that setRemove writes; the name differs from the setter, but both use the
		// same key.
		return super.getBoolean(REMOVE);
	}

	/**
	 * @param remove
	 */
	public void setRemove(Boolean remove) {
		super.setBoolean(REMOVE, remove);
	}
}
