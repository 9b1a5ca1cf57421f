/*
 * Message that starts a query: it wraps a QueryRequestImpl under the QUERYREQUEST key. Every
 * instance sets the optimized flag to true at construction.
 */
package com.velterio.util.dataservice.message;

import com.velterio.message.AbstractMessage;
import com.velterio.util.dataservice.QueryRequestImpl;

public class DataServiceRequestMessage extends AbstractMessage {
    private static final String QUERYREQUEST = "QUERYREQUEST";
    /**
     * DataServiceServer's getHandler picks the optimized handler only when this flag reads
     * Boolean.TRUE, and otherwise picks the fall-back handler.
     */
    public static final String USE_OPTIMIZED_DSQ = "USE_OPTIMIZED_DSQ";

    public DataServiceRequestMessage() {
        this(null);
    }

    public DataServiceRequestMessage(QueryRequestImpl request) {
        super();
        setBoolean(USE_OPTIMIZED_DSQ, true);
        setMessageable(QUERYREQUEST, request);
    }

    public QueryRequestImpl getQueryRequest() {
        return (QueryRequestImpl) getMessageable(QUERYREQUEST);
    }
}
