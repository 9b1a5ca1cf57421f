/*
 * Response that carries the processed-terms result list as a Vector, stored under one key through
 * the base class's messageable-list storage.
 */
package com.valrivik.shared.message.api;

import java.util.Vector;

public class UpLoadTradeResponseMessage extends APIResponseMessage {
     
    private static final String PROCESSEDTERMS_LIST = "ProcessedTermsList";
              
    public UpLoadTradeResponseMessage() {
        super();
    }

    
    /**
     * Setter and getter share the ProcessedTermsList key, so the getter reads back this list.
     */
    public final void setResultList(Vector resultList) {
        super.setMessageableList(PROCESSEDTERMS_LIST, resultList);
    }

    public final Vector getResultList() {
        return super.getMessageableList(PROCESSEDTERMS_LIST);
    }

}
