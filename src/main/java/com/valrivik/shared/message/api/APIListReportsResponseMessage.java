package com.valrivik.shared.message.api;

import java.util.List;

/**
 * APIListReportsResponseMessage provides the list of ReportElements
 * back to the client.
 *
 */
public class APIListReportsResponseMessage extends APISynchronousResponseMessage {
    private static final String LIST = "LIST";

    @SuppressWarnings({ "unchecked" })
    public List getList() {
        // This is a raw List; the class comment says it holds ReportElements, but nothing here
        // checks that.
        return (List)super.getMessageableList(LIST);
    }

    public void setList(List list) {
        super.setMessageableList(LIST, list);
    }
}
