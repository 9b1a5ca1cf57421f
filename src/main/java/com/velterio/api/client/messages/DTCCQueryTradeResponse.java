/*
 * Answers a DTCC trade query on the same topic as the request, carrying the trade id, the
 * requesting party, the owner and a collection of result data. The strings are plain keyed fields,
 * while the collection is stored with setMessageableList and read back through getMessageableList.
 */
package com.velterio.api.client.messages;

import com.velterio.message.AbstractMessage;

import java.util.Collection;

public final class DTCCQueryTradeResponse extends AbstractMessage {

    public DTCCQueryTradeResponse() {
        super.setTopic(DtccMessageConstants.DTCC_TOPIC);
    }

    public DTCCQueryTradeResponse(final String tradeId,
                                  final String tradeRequestor,
                                  final String tradeOwner,
                                  Collection data) {
        this();
        super.setString(TRADE_ID, tradeId);
        super.setString(REQUESTOR, tradeRequestor);
        super.setString(OWNER, tradeOwner);
        super.setMessageableList(DATA_STRUCTURE, data);
    }

    public final Collection getData() {
        return super.getMessageableList(DATA_STRUCTURE);
    }

    public final String getTradeId() {
        return super.getString(TRADE_ID);
    }

    public final String getRequestor() {
        return super.getString(REQUESTOR);
    }

    public final String getTradeOwner() {
        return super.getString(OWNER);
    }

    /**
     * Neither constructor fills the username; it is present only after setUsername has been
     * called.
     */
    public String getUsername() {
        return getString(USERNAME);
    }

    public void setUsername(String username) {
        setString(USERNAME, username);
    }

    /**
     * Always returns false, which opts this response out of message-room broadcast.
     */
    @Override
    public boolean isMessageRoomBroadcastable() {
        return false;
    }

///
///    priv
///

    public static final String DATA_STRUCTURE = "DATA_STRUCTURE";
    private static final String TRADE_ID = "TRADE_ID";
    private static final String REQUESTOR = "REQUESTOR";
    private static final String OWNER     = "OWNER";
    private static final String USERNAME     = "USERNAME";

}
