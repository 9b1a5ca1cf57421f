package com.valrivik.shared.util.dataservice.java;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.shared.util.dataservice.QueryResultRow;
import com.valrivik.shared.util.dataservice.QueryResultSet;

import java.util.Map;

/**
 * All state lives in cxInstance. Every method here delegates, including serialisation, so the wire
 * form is the velterio one.
 */
public class QueryResultSetImpl implements QueryResultSet {

    private com.velterio.util.dataservice.QueryResultSetImpl cxInstance;

    public QueryResultSetImpl() {
        cxInstance = new com.velterio.util.dataservice.QueryResultSetImpl();
    }

    public QueryResultSetImpl(com.velterio.util.dataservice.QueryResultSet cxQRS){
        // Only the velterio QueryResultSetImpl is accepted. Any other QueryResultSet fails with
        // ClassCastException at construction, not later.
        cxInstance = (com.velterio.util.dataservice.QueryResultSetImpl) cxQRS;
    }

    public void addResultRow(QueryResultRowImpl row) {
        // Passes the row's wrapped velterio row, not the wrapper itself.
        cxInstance.addResultRow(row.getCxInstance());
    }

    public QueryResultRow getResultRow(int row) {
        // Builds a new wrapper on every call, so two calls for the same index give different
        // objects over the same row.
        return new QueryResultRowImpl((com.velterio.util.dataservice.QueryResultRowImpl) cxInstance.getResultRow(row));
    }

    public QueryResultRow[] getResults() {
        com.velterio.util.dataservice.QueryResultRow[] cxResults = cxInstance.getResults();
        // Sized from the velterio result, so a set with no rows yields an empty array. Replacing
        // entries in the returned array does not change the set.
        QueryResultRowImpl[] tzResults = new QueryResultRowImpl[cxResults.length];
        for (int i=0; i < tzResults.length; i++) {
            // The default constructor's fresh velterio row is replaced on the next line.
            tzResults[i] = new QueryResultRowImpl();
            tzResults[i].setCxInstance((com.velterio.util.dataservice.QueryResultRowImpl) cxResults[i]);
        }
        return tzResults;
    }

    public int getRowCount() {
        return cxInstance.getRowCount();
    }

    public int getPageNumber() {
        return cxInstance.getPageNumber();
    }

    public int getPageCount() {
        return cxInstance.getPageCount();
    }

    public int getFullResultSetSize() {
        return cxInstance.getFullResultSetSize();
    }

    public boolean hasError() {
        return cxInstance.hasError();
    }

    public String getErrorMessage() {
        return cxInstance.getErrorMessage();
    }

    public void setErrorMessage(String errorMsg) {
        cxInstance.setErrorMessage(errorMsg);
    }

    /* MessageableGetters / Setters */
    public void setFullResultSetSize(Integer fullResultSetSize) {
        cxInstance.setFullResultSetSize(fullResultSetSize);
    }

    public void setPage(Integer page) {
        cxInstance.setPage(page);
    }

    public void toMessageAdapter(MessageableWriter writer) {
        cxInstance.toMessageAdapter(writer);
    }

    public void populate(MessageableReader reader) {
        cxInstance.populate(reader);
    }

    /**
     * Returned typed as the velterio interface so the managers can pass it straight to velterio
     * requestPage.
     */
    public com.velterio.util.dataservice.QueryResultSet getCxInstance() {
        return cxInstance;
    }

    public Integer getRequestId() {
        return cxInstance.getRequestId();
    }

    public void setRequestId(Integer requestId) {
        cxInstance.setRequestId(requestId);
    }

    public String getQueryName() {
        return cxInstance.getQueryName();
    }

    public void setQueryName(String queryName) {
        cxInstance.setQueryName(queryName);
    }

    public String getUsername() {
        return cxInstance.getUsername();
    }

    public void setUsername(String username) {
        cxInstance.setUsername(username);
    }

    public int getPageSize(){
        return cxInstance.getPageSize();
    }

    public void setPageSize(Integer pageSize){
        cxInstance.setPageSize(pageSize);
    }

    public void setParameter(String key, Object value){
        cxInstance.setParameter(key, value);
    }

    public Object getParameter(String key){
        return cxInstance.getParameter(key);
    }

    public Map getParameters(){
        return cxInstance.getParameters();
    }

    public void setParameters( Map parameters){
        cxInstance.setParameters(parameters);
    }
}
