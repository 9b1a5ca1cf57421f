/*
 * Response message returning data as an untyped list under DATA together with a PageRequest under
 * its own key, both through the inherited messageable accessors.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.util.PageRequest;

import java.util.List;

/**
 * APIPagedDataResponseMessage is used when returning "Paged" results, usually some form of data within parameters.
 * 
 */
public class APIPagedDataResponseMessage extends APIResponseMessage {
    private static final String DATA = "DATA";
    /**
     * Spelled PageRequest here, while APIPagedDataRequestMessage uses pageRequest, so the two
     * messages do not share this key name.
     */
    private static final String PAGEREQUEST = "PageRequest";

    @SuppressWarnings({ "unchecked" })
    public List getData() {
        return (List) super.getMessageableList(DATA);
    }

    @SuppressWarnings({ "unchecked" })
    public void setData(List data) {
        super.setMessageableList(DATA, data);
    }

    public PageRequest getPageRequest() {
        return (PageRequest) super.getMessageable(PAGEREQUEST);
    }

    public void setPageRequest(PageRequest pageRequest) {
        super.setMessageable(PAGEREQUEST, pageRequest);
    }
}
