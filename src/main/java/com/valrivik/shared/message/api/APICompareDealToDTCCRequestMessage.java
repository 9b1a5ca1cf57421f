/*
 * Request message asking for a deal to be compared with a DTCC trade. It carries the DTCC trade id
 * and a real-time session.
 */
package com.valrivik.shared.message.api;

import com.velterio.realtime.server.RealTimeSession;

public class APICompareDealToDTCCRequestMessage extends APIRequestMessage {

    private static final String DTCC_TRADE_ID = "DTCC_TRADE_ID";
    private static final String RTS = "RTS";

    public APICompareDealToDTCCRequestMessage() {
    }

    public RealTimeSession getRts()
    {
        return (RealTimeSession) getMessageable(RTS);
    }

    public void setRts(RealTimeSession rts)
    {
        setMessageable(RTS, rts);
    }

    public String getDtccTradeId()
    {
        return getString(DTCC_TRADE_ID);
    }

    public void setDtccTradeId(String dtccTradeId)
    {
        setString(DTCC_TRADE_ID, dtccTradeId);
    }

    /**
     * Overrides the base class so that this request reports itself as not broadcastable to a
     * message room.
     */
    @Override
    public boolean isMessageRoomBroadcastable()
    {
        return false;
    }

}
