package com.valrivik.api.terms;

import java.math.BigDecimal;

/**
 * Interface IndexTerms extends CDSTerms, and is the base for Index based CDS Terms classes
 */
public interface IndexTerms extends CDSTerms {
	/**
	 * 
	 * @return BigDecimal tradedFixedRate value
	 */
	public BigDecimal getTradedFixedRate();
	
	/**
	 * 
	 * @param tradedFixedSpread sets the tradedFixedRate value of an Indexterms
	 */
	public void setTradedFixedRate(BigDecimal tradedFixedSpread);
	
	/**
	 * 
	 * @return BigDecimal fixedRate value
	 */
	public BigDecimal getFixedRate();
	
	/**
	 * 
	 * @param fixedRate sets the fixedRate value of an IndexTerms
	 */
	public void setFixedRate(BigDecimal fixedRate);


}
