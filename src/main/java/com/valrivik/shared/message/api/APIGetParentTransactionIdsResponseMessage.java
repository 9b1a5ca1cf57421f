/*
 * Response message carrying a Vector of transaction ids under the ID_LIST key.
 */
package com.valrivik.shared.message.api;

import java.util.Vector;

public class APIGetParentTransactionIdsResponseMessage extends APISynchronousResponseMessage {
    private static final String IDS = "ID_LIST";

    public final void setTransactionIdList(Vector txnIdList) {
        super.setObjectList(IDS, txnIdList);
    }

    public final Vector getTransactionIdList() {
        // Integer.class is passed as the element type when the list is read back.
        return super.getObjectList(IDS, Integer.class);
    }
}
