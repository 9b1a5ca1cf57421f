/*
 * Holds the FCM deal ids facing the clearing house and facing the client, together with a desk id
 * and a boxed approval flag that may be null.
 */
package com.valrivik.api.terms;

public interface FcmDetails {
	public String getFcmFacingClearingHouseDealId();

	public void setFcmFacingClearingHouseDealId(String fcmFacingClearingHouseDealId);

	public String getFcmFacingClientDealId();

	public void setFcmFacingClientDealId(String fcmFacingClientDealId);
	
	public String getDeskId();

	public void setDeskId(String deskId);

	public Boolean getIsFcmApproved();

	public void setIsFcmApproved(Boolean isFcmApproved); 
}
