package com.valrivik.shared.message.attachment;

import com.valrivik.api.java.attachment.AttachmentEventImpl;
import com.valrivik.shared.message.api.APIResponseMessage;

/**
 * Message used to notify the client of a
 * attachment being added, modified or deleted.
 */
public class AttachmentEventMessage extends APIResponseMessage {

    private static final String EVENT = "EVENT";

    public final void setEvent(AttachmentEventImpl value) {
        setMessageable(EVENT, value);
    }

    /**
     * Returns null when no event is stored. A stored value of another type throws
     * ClassCastException.
     */
    public final AttachmentEventImpl getEvent() {
        AttachmentEventImpl result = null;
        Object temp = getMessageable(EVENT);
        if (temp != null)
            result = (AttachmentEventImpl)temp;
        return result;
    }

}
