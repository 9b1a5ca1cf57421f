/*
 * Carries a confirmation status across the message as the enum constant's name string under key
 * DTCC_STATUS.
 */
package com.valrivik.shared.message.api;

import com.valrivik.shared.enumtype.ConfirmationStatusEnum;

public class APIGetDTCCStatusResponseMessage extends APISynchronousResponseMessage {

    private static final String DTCC_STATUS = "DTCC_STATUS";

    /**
     * Get the DTCC status code.
     */
    public ConfirmationStatusEnum getStatus() {
    	// valueOf throws IllegalArgumentException for a name with no matching constant, and
    	// NullPointerException if the stored string is null.
    	return ConfirmationStatusEnum.valueOf(super.getString(DTCC_STATUS));
    }

    /**
     * Set the DTCC status code.
     */
    public void setStatus(ConfirmationStatusEnum status) {
    	super.setString(DTCC_STATUS, status.toString());
    }

}
