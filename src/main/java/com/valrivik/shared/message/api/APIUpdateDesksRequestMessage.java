package com.valrivik.shared.message.api;

import com.valrivik.shared.enumtype.ClearingAccountPositionType;

import java.util.List;

/**
 * The Class APIUpdateDesksRequestMessage.
 */
public class APIUpdateDesksRequestMessage extends APIRequestMessage {
	/**
	 * The keys are instance finals rather than statics. REQUESTING_USER has the same text as in
	 * the other requesting-user messages.
	 */
	private final String DESK_IDS = "DESK_IDS";
	private final String POSITION_TYPE = "POSITION_TYPE";
	private final String REQUESTING_USER = "REQUESTING_USER";
	private final String PORTFOLIO_CODE = "PORTFOLIO_CODE";

	/**
	 * Gets the portfolio code.
	 * 
	 * @return the portfolio code
	 */
	public String getPortfolioCode() {
		return getString(PORTFOLIO_CODE);
	}

	/**
	 * Sets the portfolio code.
	 * 
	 * @param portfolioCode
	 *            the portfolio code
	 */
	public void setPortfolioCode(String portfolioCode) {
		setString(PORTFOLIO_CODE, portfolioCode);
	}

	/**
	 * Gets the desk I ds.
	 * 
	 * @return the desk I ds
	 */
	public List<Long> getDeskIDs() {
		// Elements are read back with Long as their class, so only Long desk ids should be stored.
		return super.getObjectList(DESK_IDS, Long.class);
	}

	/**
	 * Sets the desk I ds.
	 * 
	 * @param deskIDs
	 *            the desk I ds
	 */
	public void setDeskIDs(List<Long> deskIDs) {
		super.setObjectList(DESK_IDS, deskIDs);
	}

	/**
	 * Gets the position type.
	 * 
	 * @return the position type
	 */
	public ClearingAccountPositionType getPositionType() {
		// Stored as a plain Serializable, not a labeled enum, and cast back to
		// ClearingAccountPositionType on read.
		return (ClearingAccountPositionType) super
				.getSerializable(POSITION_TYPE);
	}

	/**
	 * Sets the position type.
	 * 
	 * @param positionType
	 *            the position type
	 */
	public void setPositionType(ClearingAccountPositionType positionType) {
		// Written through the serializable accessor, which must match the serializable read in the
		// getter.
		super.setSerializable(POSITION_TYPE, positionType);
	}
	
	/**
	 * Gets the requesting user's name
	 * 
	 * @return requesting user's name
	 */
	public String getClientUserName() {
		return getString(REQUESTING_USER);
	}
	
	/**
	 * Sets the requesting user's name 
	 * 
	 * @param clientUserName
	 */
	public void setClientUserName(String clientUserName) {
		// Stored under REQUESTING_USER as a plain string.
		setString(REQUESTING_USER, clientUserName);
	}
}
