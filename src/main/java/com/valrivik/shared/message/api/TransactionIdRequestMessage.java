/*
 * Request carrying only an Integer request id, stored in the inherited message field store.
 */
package com.valrivik.shared.message.api;

import com.velterio.message.AbstractMessage;

public class TransactionIdRequestMessage extends AbstractMessage {
    /**
     * The response message uses this same key string for its request id.
     */
    private static final String REQUEST_ID = "RequestId";

    public final void setRequestId(Integer requestId) {
        setInteger(REQUEST_ID, requestId);
    }

    public final Integer getRequestId() {
        return getInteger(REQUEST_ID);
    }
}
