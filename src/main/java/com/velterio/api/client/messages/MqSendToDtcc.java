/*
 * Wraps one trade string bound for DTCC in a single keyed field; both constructors tag the message
 * with the DTCC topic, so it carries that topic even when built empty.
 */
package com.velterio.api.client.messages;

import com.velterio.message.AbstractMessage;

public class MqSendToDtcc extends AbstractMessage {
    public MqSendToDtcc(){
        super.setTopic(DtccMessageConstants.DTCC_TOPIC);
    }

    public MqSendToDtcc(String tradeFpml) {
        super.setTopic(DtccMessageConstants.DTCC_TOPIC);
        super.setString(TRADE, tradeFpml);
    }

    public String getTrade() {
        return super.getString(TRADE);
    }

///
///    priv
///

    private static final String TRADE = "TRADE";
}
