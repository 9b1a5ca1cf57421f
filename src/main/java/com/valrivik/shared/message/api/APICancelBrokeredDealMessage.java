/*
 * Request message to cancel a brokered deal. It holds the broker deal id and a cancel reason, and
 * the reason is kept as the enum's string code.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.transactions.UpdateReasonEnum;

public class APICancelBrokeredDealMessage extends APIRequestMessage {

    private static String CANCEL_REASON = "CANCEL_REASON";
    private static String BROKER_DEAL_ID = "BROKER_DEAL_ID";

    public APICancelBrokeredDealMessage() {
    }

    public String getBrokerDealId() {
        return this.getString(APICancelBrokeredDealMessage.BROKER_DEAL_ID);
    }

    public void setBrokerDealId(String brokerDealId) {
        this.setString(APICancelBrokeredDealMessage.BROKER_DEAL_ID, brokerDealId);
    }

    public UpdateReasonEnum getCancelReason() {
        String reason = this.getString(APICancelBrokeredDealMessage.CANCEL_REASON);
        // An absent reason yields null; otherwise the stored code is turned back into an
        // UpdateReasonEnum through valueOf.
        if( reason == null ) return null;
        else return UpdateReasonEnum.valueOf(reason);
    }

    public void setCancelReason(UpdateReasonEnum cancelReason) {
        // A null reason writes nothing, so any reason set earlier stays in place.
        if( cancelReason != null ) this.setString(APICancelBrokeredDealMessage.CANCEL_REASON, cancelReason.getStringCode());
    }
}
