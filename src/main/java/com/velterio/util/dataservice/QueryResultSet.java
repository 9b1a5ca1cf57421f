/*
 * The answer to a query request as a message: result rows, paging figures and an optional error,
 * tagged with a request id.
 */
package com.velterio.util.dataservice;

import com.velterio.message.Messageable;

public interface QueryResultSet extends Messageable {
    Integer getRequestId();

    void setRequestId(Integer requestId);

    QueryResultRow getResultRow(int row);

    QueryResultRow[] getResults();

    int getRowCount();    // rows in result

    int getPageSize();    // rows in page

    int getPageNumber();

    int getPageCount();

    int getFullResultSetSize();

    boolean hasError();

    String getErrorMessage();
}
