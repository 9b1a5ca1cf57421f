/*
 * Carries a deal's FCM details: a clearing-house-facing deal id, a client-facing deal id, a desk
 * id and a nullable approval flag. toMessageAdapter writes the four fields under fixed string
 * keys, populate reads them back under the same keys, and toString prints them for logs.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.FcmDetails;

public class FcmDetailsImpl implements FcmDetails, Messageable {
	
	/**
	 * Message keys for the four fields; both directions of the conversion use these constants, so
	 * renaming one changes the message format and values written under the old name would not be
	 * found.
	 */
	private static final String FCM_FACING_CLEARING_HOUSE_DEAL_ID = "fcmFacingClearingHouseDealId";
	private static final String FCM_FACING_CLIENT_DEAL_ID = "fcmFacingClientDealId";
	private static final String DESK_ID = "deskId";
	private static final String IS_FCM_APPROVED = "isFcmApproved";
	
	public FcmDetailsImpl() {
		
	}
	
	/* (non-Javadoc)
	 * @see com.valrivik.api.terms.FcmDetails#getFcmFacingClearingHouseDealId()
	 */
	@Override
	public String getFcmFacingClearingHouseDealId() {
		return fcmFacingClearingHouseDealId;
	}
	
	/* (non-Javadoc)
	 * @see com.valrivik.api.terms.FcmDetails#setFcmFacingClearingHouseDealId(java.lang.String)
	 */
	public void setFcmFacingClearingHouseDealId(String fcmFacingClearingHouseDealId) {
		this.fcmFacingClearingHouseDealId = fcmFacingClearingHouseDealId;
	}
	
	/* (non-Javadoc)
	 * @see com.valrivik.api.terms.FcmDetails#getFcmFacingClientDealId()
	 */
	 @Override
	public String getFcmFacingClientDealId() {
		return fcmFacingClientDealId;
	}
	
	/* (non-Javadoc)
	 * @see com.valrivik.api.terms.FcmDetails#setFcmFacingClientDealId(java.lang.String)
	 */
	public void setFcmFacingClientDealId(String oppFcmFacingClientDealId) {
		// The parameter name differs from the field, but the value is stored as the client-facing
		// deal id.
		this.fcmFacingClientDealId = oppFcmFacingClientDealId;
	}
	
	/* (non-Javadoc)
	 * @see com.valrivik.api.terms.FcmDetails#getDeskId()
	 */
	@Override
	public String getDeskId() {
		return deskId;
	}
	
	/* (non-Javadoc)
	 * @see com.valrivik.api.terms.FcmDetails#setDeskId(java.lang.String)
	 */
	public void setDeskId(String deskId) {
		this.deskId = deskId;
	}
	
	/* (non-Javadoc)
	 * @see com.valrivik.api.terms.FcmDetails#getIsFcmApproved()
	 */
	@Override
	public Boolean getIsFcmApproved() {
		// Returns a Boolean object, so callers must handle null when no flag was set or read.
		return isFcmApproved;
	}
	
	/* (non-Javadoc)
	 * @see com.valrivik.api.terms.FcmDetails#setIsFcmApproved(java.lang.Boolean)
	 */
	public void setIsFcmApproved(Boolean isFcmApproved) {
		this.isFcmApproved = isFcmApproved;
	}

	/* (non-Javadoc)
	 * @see com.velterio.message.Messageable#toMessageAdapter(com.velterio.message.MessageableWriter)
	 */
	@Override
	public void toMessageAdapter(final MessageableWriter ma) {
		ma.setString(FCM_FACING_CLEARING_HOUSE_DEAL_ID, fcmFacingClearingHouseDealId);
		ma.setString(FCM_FACING_CLIENT_DEAL_ID, fcmFacingClientDealId);
		ma.setString(DESK_ID, deskId);
		// The flag is passed as a Boolean object, so a null flag reaches the writer as null rather
		// than false.
		ma.setBoolean(IS_FCM_APPROVED, isFcmApproved);
	}
	
	/* (non-Javadoc)
	 * @see com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
	 */
	@Override
	public void populate(final MessageableReader ma) {
		// Reads the fields in a different order than toMessageAdapter writes them; each is looked
		// up by its key, so the order makes no difference.
		deskId = ma.getString(DESK_ID);
		fcmFacingClearingHouseDealId = ma.getString(FCM_FACING_CLEARING_HOUSE_DEAL_ID);
		fcmFacingClientDealId = ma.getString(FCM_FACING_CLIENT_DEAL_ID);
		isFcmApproved = ma.getBoolean(IS_FCM_APPROVED);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Appends each field directly, so a null value shows as the word null, and an approved
		// flag prints as "IS_FCM_APPROVED: true".
		final StringBuffer result = new StringBuffer();

		result.append("\nFcm Details: \n");
		result.append("---------------\n");
		result.append("DESK ID: ");
		result.append(this.deskId);
		result.append("\n");
		result.append("FCM_FACING_CLIENT_DEAL_ID: ");
		result.append(this.fcmFacingClientDealId);
		result.append("\n");
		result.append("FCM_FACING_CLEARING_HOUSE_DEAL_ID: ");
		result.append(this.fcmFacingClearingHouseDealId);
		result.append("\n");	
		result.append("IS_FCM_APPROVED: ");
		result.append(this.isFcmApproved);
		result.append("\n");
		
		return result.toString();
	}

	/**
	 * All fields start null and change only through the setters or populate.
	 */
	private String fcmFacingClearingHouseDealId;
	private String fcmFacingClientDealId;
	private String deskId;
	private Boolean isFcmApproved;
}
