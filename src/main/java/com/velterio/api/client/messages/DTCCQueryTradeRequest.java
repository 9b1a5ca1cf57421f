/*
 * Asks for trade information on the DTCC topic, carrying a user login, a trade id, the party
 * asking and the party that owns the trade, each as a string field of the inherited message under
 * its own key. Both constructors set the topic, so every instance is tagged with DTCC_MESSAGING.
 */
package com.velterio.api.client.messages;

import com.velterio.message.AbstractMessage;

public final class DTCCQueryTradeRequest extends AbstractMessage {

    public DTCCQueryTradeRequest() {
        super.setTopic(DtccMessageConstants.DTCC_TOPIC);
    }

    public DTCCQueryTradeRequest(final String userLogin,
                                 final String tradeId,
                                 final String contraRequestingTradeInfo,
                                 final String contraThatOwnsTheTrade) {
        // Runs the no-arg constructor first so the topic is already set before the checks run and
        // the fields are stored.
        this();
        // Login, trade id and requesting party must be non-null and fail with NullPointerException
        // otherwise; the owning party is stored as given, with no check.
        if (userLogin == null) {
            throw new NullPointerException("Null userLogin");
        }

        if (tradeId == null) {
            throw new NullPointerException("Null tradeId");
        }

        if (contraRequestingTradeInfo == null) {
            throw new NullPointerException("Null contraRequestingTradeInfo");
        }

        super.setString(USER, userLogin);
        super.setString(TRADE_ID, tradeId);
        super.setString(CONTRA_REQUESTING_TRADE_INFO, contraRequestingTradeInfo);
        super.setString(CONTRA_THAT_OWNS_THE_TRADE, contraThatOwnsTheTrade);
    }

    public final String getUserLogin() {
        return super.getString(USER);
    }

    public final String getTradeId() {
        return super.getString(TRADE_ID);
    }

    public final String getContraRequestingTradeInfo() {
        return super.getString(CONTRA_REQUESTING_TRADE_INFO);
    }

    public final String getContraThatOwnsTheTrade() {
        return super.getString(CONTRA_THAT_OWNS_THE_TRADE);
    }

///
///    priv
///

    private static final String TRADE_ID                     = "TRADE_ID";
    private static final String CONTRA_REQUESTING_TRADE_INFO = "CONTRA_REQUESTING_TRADE_INFO";
    private static final String CONTRA_THAT_OWNS_THE_TRADE   = "CONTRA_THAT_OWNS_THE_TRADE";
    private static final String USER                         = "USER";

}
