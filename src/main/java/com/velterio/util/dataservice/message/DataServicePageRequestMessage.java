/*
 * Asks for another page of an earlier query, named by request id and page number, both stored as
 * message integers. The optimized flag is set true here, so DataServiceServer routes these like
 * fresh requests when no cached request matches.
 */
package com.velterio.util.dataservice.message;

import com.velterio.message.AbstractMessage;

public class DataServicePageRequestMessage extends AbstractMessage {
    private static final String REQUESTID = "REQUESTID";
    private static final String PAGE = "PAGE";

    public DataServicePageRequestMessage() {
        this(null,null);
    }

    public DataServicePageRequestMessage(Integer requestId, Integer page) {
        super();
        setBoolean(DataServiceRequestMessage.USE_OPTIMIZED_DSQ, true);
        setInteger(REQUESTID, requestId);
        setInteger(PAGE, page);
    }

    public Integer getRequestId() {
        return getInteger(REQUESTID);
    }

    public Integer getPage() {
        return getInteger(PAGE);
    }
}
