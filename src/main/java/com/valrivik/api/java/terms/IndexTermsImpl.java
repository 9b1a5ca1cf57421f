package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.IndexTerms;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements the IndexTerms interface
 *
 */

public class IndexTermsImpl extends CDSTermsImpl implements IndexTerms {

	/**
	 * These keys are public, so other code can read the rate entries by name. Changing a string
	 * changes the message layout for every reader.
	 */
	public static final String FIXEDRATE = "FIXEDRATE";
	public static final String TRADEDFIXEDRATE = "TRADEDFIXEDRATE";

	private static final String DISPNAME = "DISPNAME";
	private static final String TICKER = "TICKER";
	private static final String EFFECTIVEDATE = "EFFECTIVEDATE";
	/**
	 * Unlike the other keys, this one is lower camel case. Key strings are matched exactly, so it
	 * must stay as written.
	 */
	private static final String INDEXID = "indexId";

	private BigDecimal tradedFixedRate;
	private BigDecimal fixedRate;
	private String ticker;
	private String nameForDisplay;
	private Date effectiveDate;
	private String indexId;

	public String getIndexId() {
		return indexId;
	}

	/**
	 * Sets the indexId to order on
	 *
	 * @param indexId the indexId of the order
	 */
	public void setIndexId(String indexId) {
		this.indexId = indexId;
	}

	/**
	 * Gets the fixed rate for a product.
	 *
	 * @return fixedRate -- the fixed rate of the product.
	 */
	public BigDecimal getFixedRate() {
		return fixedRate;
	}


	/**
	 * Sets the fixed rate for a product.
	 *
	 * @param fixedRate
	 *            -- the fixed rate of the product.
	 */
	public void setFixedRate(BigDecimal fixedRate) {
		this.fixedRate = fixedRate;
	}

	/**
	 * Gets the fixed rate for a product at the time of a trade.
	 *
	 * @return tradedFixedRate -- the fixed rate at the time of a trade.
	 */
	public BigDecimal getTradedFixedRate() {
		return tradedFixedRate;
	}

	/**
	 * Sets the fixed rate for a product at the time of a trade.
	 *
	 * @param payment
	 *            -- the fixed rate at the time of a trade.
	 */
	public void setTradedFixedRate(BigDecimal payment) {
		this.tradedFixedRate = payment;
	}

	/**
	 * Gets the effective date of an order
	 *
	 * @return effectiveDate -- the effective date of the order
	 */
	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Sets the effective date used to match on.
	 *
	 * @param effectiveDate
	 *            -- the effective date of the order.
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * Create a messageable list of name Index Tags and values.
	 */
	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		// The superclass fields are written before the index fields. populate calls super.populate
		// first in the same way.
		super.toMessageAdapter(ma);
		ma.setBigDecimal(TRADEDFIXEDRATE, this.tradedFixedRate);
		ma.setBigDecimal(FIXEDRATE, this.fixedRate);
		ma.setString(TICKER, this.ticker);
		ma.setString(DISPNAME, this.nameForDisplay);
		// The effective date travels in string form and populate reads it back with
		// getDateFromString. Both sides must use the string form.
		ma.setDateAsString(EFFECTIVEDATE, this.effectiveDate);
		ma.setString(INDEXID, this.indexId);
	}

	/**
	 * Populate the IndexTerms object from the messangeable list values.
	 */
	@Override
	public void populate(MessageableReader ma) {
		super.populate(ma);
		// Every index field is overwritten from the reader, including fields already set on this
		// object.
		this.setTradedFixedRate(ma.getBigDecimal(TRADEDFIXEDRATE));
		this.setFixedRate(ma.getBigDecimal(FIXEDRATE));
		this.setTicker(ma.getString(TICKER));
		this.setNameForDisplay(ma.getString(DISPNAME));
		this.setEffectiveDate(ma.getDateFromString(EFFECTIVEDATE));
		this.setIndexId(ma.getString(INDEXID));
	}

	/**
	 * Puts the Index terms into a string.
	 *
	 * @return concatenated string of term values.
	 */
	@Override
	public String toString() {
		// Ticker and display name are carried in the message but are not included in this text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append("\nIndexNameTerms:\n");
		result.append("---------------\n");
		result.append("\nFixed Rate: ");
		result.append(fixedRate);
		result.append("\nTraded Fixed Rate: ");
		result.append(tradedFixedRate);
		result.append("\nEffective Date: ");
		result.append(effectiveDate);
		result.append("\nIndex Id: ");
		result.append(indexId);
		result.append("\n");
		return result.toString();
	}

	/**
	 * Set Ticker Symbol
	 */
	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	/**
	 * Set Name for Display
	 */
	public void setNameForDisplay(String nameForDisplay) {
		this.nameForDisplay = nameForDisplay;
	}

	/**
	 * Get Ticker Symbol
	 */
	public String getTicker() {
		return ticker;
	}

	/**
	 * Get Name for Display
	 */
	public String getNameForDisplay() {
		return nameForDisplay;
	}
}
