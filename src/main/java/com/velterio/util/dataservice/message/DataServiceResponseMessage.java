/*
 * Reply message wrapping a query result set under the RESULTSET key. DataServiceServer sends one
 * for each request or page request, after stamping the request id on the result.
 */
package com.velterio.util.dataservice.message;

import com.velterio.message.AbstractMessage;
import com.velterio.util.dataservice.QueryResultSet;

public class DataServiceResponseMessage extends AbstractMessage {
    private static final String RESULTSET = "RESULTSET";

    public DataServiceResponseMessage() {
        super();
    }

    public DataServiceResponseMessage(QueryResultSet resultSet) {
        super();
        setMessageable(RESULTSET, resultSet);
    }

    public QueryResultSet getResultSet() {
        return (QueryResultSet) getMessageable(RESULTSET);
    }
}
