/*
 * Wraps a list of clearing statuses in a response message, stored as a messageable list under one
 * fixed key.
 */
package com.valrivik.shared.message.clearing;

import com.valrivik.api.clearing.ClearingStatus;
import com.valrivik.shared.message.api.APIResponseMessage;

import java.util.List;

public class APIClearingEventMessage extends APIResponseMessage {

    public static final String CLEARING_EVENTS = "CLEARING_EVENTS";

    public APIClearingEventMessage() {
    }

    public APIClearingEventMessage(List<ClearingStatus> clearingEvents) {
        setClearingEvents(clearingEvents);
    }

    public List<ClearingStatus> getClearingEvents() {
        // Returns whatever list the inherited store holds for this key; the element type comes
        // only from the declared return type.
        return getMessageableList(CLEARING_EVENTS);
    }

    public void setClearingEvents(List<ClearingStatus> clearingEvents) {
        this.setMessageableList(CLEARING_EVENTS, clearingEvents);
    }


}
