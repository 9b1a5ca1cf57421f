package com.valrivik.shared.message.api;

import com.valrivik.api.desk.DeskStatus;
import com.valrivik.api.java.desk.DeskStatusImpl;

/**
 * Encapsulates a desk object within a message. It is used for querying of desk status.
 * 
 */
public class APIDeskResponseMessage extends APIResponseMessage {

    private static final String DESKSTATUS = "DESKSTATUS";

    /**
     * Gets the desk status information
     * 
     * @return DeskStatusImpl
     */
    public DeskStatus getDeskStatus() {
        // Casts to DeskStatusImpl, so only that implementation can be read back, matching the type
        // the setter accepts.
        return (DeskStatusImpl) getMessageable(DESKSTATUS);
    }

    /**
     * Sets the desk status information
     * 
     * @param deskStatus Desk status object
     */
    public void setDeskStatus(DeskStatusImpl deskStatus) {
        setMessageable(DESKSTATUS, deskStatus);
    }

}
