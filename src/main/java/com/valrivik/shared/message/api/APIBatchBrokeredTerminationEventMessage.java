/*
 * Response message carrying a batch brokered termination event, stored through the interface type
 * but read back as the concrete implementation.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.idb.BatchBrokeredTerminationEvent;
import com.valrivik.api.java.idb.BatchBrokeredTerminationImpl;

public class APIBatchBrokeredTerminationEventMessage extends APIResponseMessage {
    private static final String EVENT = "EVENT";

    public APIBatchBrokeredTerminationEventMessage() {
    }

    public final void setEvent(BatchBrokeredTerminationEvent event) {
        super.setMessageable(APIBatchBrokeredTerminationEventMessage.EVENT, event);
    }

    public final BatchBrokeredTerminationEvent getEvent() {
        BatchBrokeredTerminationImpl result = null;
        Object temp = super.getMessageable(APIBatchBrokeredTerminationEventMessage.EVENT);
        if (temp != null) {
            // If the stored event is not a BatchBrokeredTerminationImpl, this cast throws
            // ClassCastException; an absent entry leaves the result null.
            result = (BatchBrokeredTerminationImpl) temp;
        }
        return result;
    }
}
