package com.valrivik.shared.message.api;

import com.valrivik.api.java.util.PageRequestImpl;

/**
 * APIPagedDataRequestMessage is used when requesting "Paged" results, usually some form of data with parameters.
 * 
 */
public class APIPagedDataRequestMessage extends APIRequestMessage {
    private static final String PAGEREQUEST = "pageRequest";

    public final void setPageRequest(final PageRequestImpl pageRequest) {
        // The setter takes PageRequestImpl, which matches the cast used when reading the value
        // back.
        super.setMessageable(PAGEREQUEST, pageRequest);
    }

    public final PageRequestImpl getPageRequest() {
        return (PageRequestImpl) super.getMessageable(PAGEREQUEST);
    }
}
