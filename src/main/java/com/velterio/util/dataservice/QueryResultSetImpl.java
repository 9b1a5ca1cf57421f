/*
 * Stores one page of result rows in a list, together with paging figures and an error message, and
 * inherits the request fields from QueryRequestImpl. The row count is the size of that list, while
 * the page count is derived from the full result size and the inherited page size.
 * toMessageAdapter and populate handle the superclass keys first, then the four result keys.
 */
package com.velterio.util.dataservice;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.ArrayList;
import java.util.Vector;

public class QueryResultSetImpl extends QueryRequestImpl implements QueryResultSet {
    private static final String RESULTS = "RESULTS";
    private static final String PAGE = "PAGE";
    private static final String FULLRESULTSETSIZE = "FULLRESULTSETSIZE";
    private static final String ERRORMSG = "ERRORMSG";

    ArrayList results = new ArrayList();
    Integer page;
    Integer fullResultSetSize;
    String errorMsg;

    public QueryResultSetImpl () { }

    public void addResultRow(QueryResultRowImpl row) {
        results.add(row);
    }

    // rows are numbered from 1
    public QueryResultRow getResultRow(int row) {
        // Row 0, or a row past the count, throws IndexOutOfBoundsException from the list.
        return (QueryResultRow) results.get(row - 1);
    }

    public QueryResultRow[] getResults() {
        return (QueryResultRow[]) results.toArray(new QueryResultRow[0]);
    }

    public int getRowCount() {
        // Counts only the rows held in this page, not the full result size.
        return results.size();
    }

    public int getPageNumber() {
        return page == null ? 0 : page.intValue();
    }

    public int getPageCount() {
        // The double cast avoids integer division: 101 rows at page size 25 give 4.04, which
        // rounds up to 5 pages, where integer division would give 4.
        return (int) Math.ceil((double) getFullResultSetSize() / getPageSize());
    }

    public int getFullResultSetSize() {
        return fullResultSetSize == null ? 0 : fullResultSetSize.intValue();
    }

    public boolean hasError() {
        // Any message set, even an empty string, counts as an error.
        return errorMsg != null;
    }

    public String getErrorMessage() {
        return errorMsg;
    }

    public void setErrorMessage(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setFullResultSetSize(Integer fullResultSetSize) {
        this.fullResultSetSize = fullResultSetSize;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        ma.setInteger(PAGE, page);
        ma.setInteger(FULLRESULTSETSIZE, fullResultSetSize);
        ma.setString(ERRORMSG, errorMsg);
        ma.setMessageableList(RESULTS, results);
    }

    public void populate(MessageableReader ma) {
        super.populate(ma);
        page = ma.getInteger(PAGE);
        fullResultSetSize = ma.getInteger(FULLRESULTSETSIZE);
        errorMsg = ma.getString(ERRORMSG);
        // If the RESULTS list is missing, the rows are reset to an empty list, so getRowCount
        // returns 0.
        Vector v = ma.getMessageableList(RESULTS);
        if (v != null) {
            results = new ArrayList(v);
        } else {
            results = new ArrayList();
        }
    }

}
