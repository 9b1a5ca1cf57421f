/*
 * Transaction operation message carrying a list of transaction id strings, a recall code and the
 * requesting user's name, each under its own key.
 */
package com.valrivik.shared.message.api;

import com.valrivik.shared.enumtype.RejectCodeEnum;

import java.util.ArrayList;
import java.util.List;

public class APIRecallAsBlockMessage extends APITransactionOperationMessage {
    private static final String TRANSACTION_IDS = "collection_transaction_ids";
    private static final String RECALL_CODE = "recallCode";
    private static final String REQUESTING_USER = "REQUESTING_USER";

    @SuppressWarnings("unchecked")
    public List<String> getTransactionIds() {
        return super.getSerializableList(TRANSACTION_IDS);
    }

    @SuppressWarnings("unchecked")
    public void setTransactionIds(final List<String> transactionIds) {
        // Copies the ids into a new ArrayList, so later changes to the caller's list are not
        // carried; a null list throws NullPointerException.
        super.setSerializableList(TRANSACTION_IDS, new ArrayList<String>(transactionIds));
    }

    public RejectCodeEnum getRecallCode() {
        // Returns null when no code was stored, otherwise converts the stored string through
        // RejectCodeEnum.valueOf.
        String voidCode = super.getString(RECALL_CODE);
        if (voidCode == null) {
            return null;
        }
        else {
            return RejectCodeEnum.valueOf(voidCode);
        }
    }

    public void setRecallCode(final RejectCodeEnum recallCode) {
        // A null code is skipped, leaving any earlier stored code unchanged.
        if (recallCode != null) {
            super.setString(RECALL_CODE, recallCode.getCode().toString());
        }
    }

    public String getClientUserName() {
        return super.getString(REQUESTING_USER);
    }

    public void setClientUserName(final String id) {
        super.setString(REQUESTING_USER, id);
    }
}
