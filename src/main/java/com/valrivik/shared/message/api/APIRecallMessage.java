/*
 * Transaction operation message carrying one recall code, stored as the text of its getCode()
 * value, and the requesting user's name.
 */
package com.valrivik.shared.message.api;

import com.valrivik.shared.enumtype.RejectCodeEnum;

public class APIRecallMessage extends APITransactionOperationMessage {
    private static final String RECALL_CODE = "recallCode";
    private static final String REQUESTING_USER = "REQUESTING_USER";

    public RejectCodeEnum getRecallCode() {
        // No stored code yields null; otherwise the string is converted through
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
        // A null code is ignored, so it cannot clear a code set earlier.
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
