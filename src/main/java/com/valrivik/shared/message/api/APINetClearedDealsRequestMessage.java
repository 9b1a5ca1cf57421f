/*
 * Request message carrying three numbers under public keys: the UTRAN and clearing house
 * institution id as Integer values, the clearing cycle id as a Long.
 */
package com.valrivik.shared.message.api;

public class APINetClearedDealsRequestMessage extends APIRequestMessage {
	public static final String UTRAN = "UTRAN";
	public static final String CLEARING_HOUSE_INSTITUTION_ID = "clearingHouseInstitutionId";
	public static final String CLEAR_CYCLE_ID = "CLEAR_CYCLE_ID";
	
	public Integer getUtran() {
		return getInteger(UTRAN);
	}
	
	public void setUtran(Integer utran) {
		setInteger(UTRAN, utran);
	}
	
	public Integer getClearingHouseInstitutionId() {
		return getInteger(CLEARING_HOUSE_INSTITUTION_ID);
	}

	public void setClearingHouseInstitutionId(
			Integer clearingHouseInstitutionId) {
		setInteger(CLEARING_HOUSE_INSTITUTION_ID, clearingHouseInstitutionId);
	}
	
	/**
	 * Read with the long accessor, matching setClearingCycleId, not the integer accessor used by
	 * the other two fields.
	 */
	public Long getClearingCycleId() {
		return getLong(CLEAR_CYCLE_ID);
	}
	
	public void setClearingCycleId(Long clearingCycleId) {
		setLong(CLEAR_CYCLE_ID, clearingCycleId);
	}
}
