/*
 * Wraps one response string received from DTCC in a single keyed field.
 */
package com.velterio.api.client.messages;

import com.velterio.message.AbstractMessage;

public class MqRecvFromDtcc extends AbstractMessage {
    /**
     * Unlike the send message, neither constructor here sets a topic.
     */
    public MqRecvFromDtcc(){

    }

    public MqRecvFromDtcc(String fpmlResponseFromDtcc) {
        super.setString(RESPONSE, fpmlResponseFromDtcc);
    }

    public String getResponseFromDtcc() {
        return super.getString(RESPONSE);
    }

///
///    priv
///

    private static final String RESPONSE = "RESPONSE";
}
