package com.valrivik.api.transactions;

import java.util.Date;
import java.util.List;

/**
 * Result of communicating to the novation server that notional should be managed
 */
public interface ReserveNotionalDetails {
	
	/**
	 * Expiration time of the out-of-band series. This should always be set.
	 * @return the expiration time
	 */
	public Date getExpireTime();
	 
	/**
	 * Id associated with the series of trades created for this
	 * confirmed novation
	 * @return the id
	 */
	public String getId();
	
	/**
	 * The status of the reserve notional
	 * @return the status
	 */
	public String getStatus();
	
	/**
	 * The error message from the rn server response if any
	 * @return the errors
	 */
	public List<String> getErrors();
}
