/*
 * Response message carrying one confirmation event. The setter takes the concrete implementation,
 * while the getter returns the interface type.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.confirmation.ConfirmationEvent;
import com.valrivik.api.java.confirmation.ConfirmationEventImpl;

public class APIConfirmationUpdateMessage extends APIResponseMessage
{
    private static final String EVENT = "EVENT";

    public APIConfirmationUpdateMessage() {

    }

    public final void setConfirmationEvent(ConfirmationEventImpl confirmationEvent) {
       super.setMessageable(this.EVENT, confirmationEvent);
    }

    public final ConfirmationEvent getConfirmationEvent() {
        return (ConfirmationEvent)super.getMessageable(this.EVENT);
    }
}
