/*
 * Adds a conversion id stored as a Long and a Messageable conversion payload to the export
 * message, each under a private key; each getter returns what its setter stored under that key.
 */
package com.valrivik.server.export;

import com.velterio.message.Messageable;

public class APIExportPortfolioConversionMessage extends APIExportMessage
{
	private static final String PORTFOLIO_CONVERSION = "PORTFOLIO_CONVERSION";
	private static final String PORTFOLIO_CONVERSION_ID = "PORTFOLIO_CONVERSION_ID";
	
	public void setPortfolioConversionId(final Long id) {
		setLong(PORTFOLIO_CONVERSION_ID, id);
	}

	public Long getPortfolioConversionId() {
		return this.getLong(PORTFOLIO_CONVERSION_ID);
	}
	
	public void setGuiPortfolioConversion(final Messageable m) {
		setMessageable(PORTFOLIO_CONVERSION, m);
	}
	
	public Messageable getGuiPortfolioConversion() {
		return getMessageable(PORTFOLIO_CONVERSION);
	}
}
