/*
 * Request message carrying a batch of brokered new-deal terms as a single list.
 */
package com.valrivik.shared.message.api;

import java.util.List;

public class APIBatchBrokeredNewDealRequestMessage extends APIRequestMessage {
    /**
     * The key string is TERMS, not the field's name, so code reading this entry by key must use
     * TERMS.
     */
    private final String NEWBROKERDEALTERMS = "TERMS";


    public APIBatchBrokeredNewDealRequestMessage() {
    }


    public void setBrokeredDealTermsList(List newBrokerDealTerms) {
        this.setMessageableList(NEWBROKERDEALTERMS, newBrokerDealTerms);
    }

    public List getBrokeredDealTermsList() {
        return this.getMessageableList(NEWBROKERDEALTERMS);
    }
}
