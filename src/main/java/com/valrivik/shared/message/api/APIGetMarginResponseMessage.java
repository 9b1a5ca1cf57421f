/*
 * Response message carrying one untyped list, stored and read under the LIST key through the
 * inherited messageable-list accessors.
 */
package com.valrivik.shared.message.api;

import java.util.List;

public class APIGetMarginResponseMessage extends APISynchronousResponseMessage {
    private static final String LIST = "LIST";

    @SuppressWarnings({ "unchecked" })
    public List getList() {
        return (List)super.getMessageableList(LIST);
    }

    public void setList(List list) {
        super.setMessageableList(LIST, list);
    }
}
