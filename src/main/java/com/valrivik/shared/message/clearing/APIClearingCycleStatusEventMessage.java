/*
 * Wraps one clearing cycle status in a response message, kept under a fixed key in the inherited
 * messageable store.
 */
package com.valrivik.shared.message.clearing;

import com.velterio.message.Messageable;
import com.valrivik.api.clearing.ClearingCycleStatus;
import com.valrivik.shared.message.api.APIResponseMessage;

public class APIClearingCycleStatusEventMessage extends APIResponseMessage {

    public static final String CLEARING_CYCLE_STATUS = "CLEARING_CYCLE_STATUS";

    public APIClearingCycleStatusEventMessage() {
    }

    public APIClearingCycleStatusEventMessage(ClearingCycleStatus clearingCycleStatus) {
        setClearingCycleStatus(clearingCycleStatus);
    }

    public ClearingCycleStatus getClearingCycleStatus() {
        return (ClearingCycleStatus) getMessageable(CLEARING_CYCLE_STATUS);
    }

    public void setClearingCycleStatus(ClearingCycleStatus clearingCycleStatus) {
        // The cast to Messageable throws ClassCastException if the given status does not implement
        // that interface; a null status passes the cast.
        this.setMessageable(CLEARING_CYCLE_STATUS, (Messageable) clearingCycleStatus);
    }

}
