/*
 * Synchronous response that pairs a list of deal amounts with a list of transactions, each held as
 * its own messageable list.
 */
package com.valrivik.shared.message.api;

import java.util.List;

public class APIDealAmountsResponseMessage extends APISynchronousResponseMessage 
{
    private static final String DEALAMOUNTS = "dealAmounts";
    private static final String TXNS = "txns";

    public APIDealAmountsResponseMessage() {
        
    }
    
    /**
     * The two lists are set independently; nothing here keeps them the same length or in the same
     * order.
     */
    public List getDealAmounts() {
        return super.getMessageableList(DEALAMOUNTS);
    }

    public void setDealAmounts(List amounts) {
        super.setMessageableList(DEALAMOUNTS, amounts);
    }

    public List getTransactions() {
        return super.getMessageableList(TXNS);
    }

    public void setTransactions(List txns) {
        super.setMessageableList(TXNS, txns);
    }
}
