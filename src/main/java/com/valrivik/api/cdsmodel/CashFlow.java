/*
 * Holds one dated cash flow as five fields: its date, amount, discount factor, survival
 * probability and discounted amount. populate fills the fields from a MessageableReader and
 * toMessageAdapter writes them to a MessageableWriter. Both use the same key constants, so a
 * written message reads back into an equal set of fields. The object keeps no state beyond the
 * five fields and makes no check between them.
 */
package com.valrivik.api.cdsmodel;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.math.BigDecimal;
import java.util.Date;

public class CashFlow implements Messageable {
	/**
	 * These strings are the message field names shared by populate and toMessageAdapter. Changing
	 * one changes the wire format for both reading and writing.
	 */
	public static final String DATE = "date";
	public static final String CASH_FLOW = "cashFlow";
	public static final String DISCOUNT_FACTOR = "discountFactor";
	public static final String SURVIVAL_PROBABILITY = "survivalProbability";
	public static final String DISCOUNTED_CASH_FLOW = "discountedCashFlow";
	private Date date;
	private BigDecimal cashFlow;
	private BigDecimal discountFactor;
	private BigDecimal survivalProbability;
	private BigDecimal discountedCashFlow;
	
	/**
	 * Needed so the messaging layer can create an empty instance before calling populate.
	 */
	public CashFlow() { }

	
	public Date getDate() {
		return this.date;
	}
	public void setDate(Date date) {
		this.date = date;
	}


	public BigDecimal getCashFlow() {
		return this.cashFlow;
	}
	public void setCashFlow(BigDecimal cashFlow) {
		this.cashFlow = cashFlow;
	}


	public BigDecimal getDiscountFactor() {
		return this.discountFactor;
	}
	public void setDiscountFactor(BigDecimal discountFactor) {
		this.discountFactor = discountFactor;
	}

	public BigDecimal getSurvivalProbability() {
		return this.survivalProbability;
	}
	public void setSurvivalProbability(BigDecimal survivalProbability) {
		this.survivalProbability = survivalProbability;
	}


	public BigDecimal getDiscountedCashFlow() {
		return this.discountedCashFlow;
	}
	public void setDiscountedCashFlow(BigDecimal discountedCashFlow) {
		this.discountedCashFlow = discountedCashFlow;
	}

	/**
	 * Assigns all five fields from the reader, replacing any values set earlier through the
	 * setters.
	 */
	public void populate(MessageableReader reader) {
		// The date is read in ISO date form to match setIsoDate in toMessageAdapter. Using getDate
		// here would not read back what is written.
		this.date = reader.getIsoDate(DATE); 
		this.cashFlow = reader.getBigDecimal(CASH_FLOW); 
		this.discountFactor = reader.getBigDecimal(DISCOUNT_FACTOR); 
		this.survivalProbability = reader.getBigDecimal(SURVIVAL_PROBABILITY); 
		this.discountedCashFlow = reader.getBigDecimal(DISCOUNTED_CASH_FLOW); 
	}

	public void toMessageAdapter(MessageableWriter writer) {
		writer.setIsoDate(DATE, this.date);
		writer.setBigDecimal(CASH_FLOW, this.cashFlow);
		writer.setBigDecimal(DISCOUNT_FACTOR, this.discountFactor);
		writer.setBigDecimal(SURVIVAL_PROBABILITY, this.survivalProbability);
		writer.setBigDecimal(DISCOUNTED_CASH_FLOW, this.discountedCashFlow);
	}
}
