/*
 * Holds a query request in plain fields and turns it into a message, or back, under the five key
 * constants. toMessageAdapter writes each field and wraps the parameters in a MessageableMap, and
 * populate reads them back under the same keys. QueryResultSetImpl extends this class, so a result
 * carries the request fields it answers.
 */
package com.velterio.util.dataservice;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableMap;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.HashMap;
import java.util.Map;

public class QueryRequestImpl implements Messageable, QueryRequest {
    Integer requestId;
    String queryName;
    String username;
    /**
     * The page size stays 25 until it is set or read from a message.
     */
    Integer pageSize = new Integer(25);
    HashMap parameters = new HashMap();

    protected static final String PAGESIZE = "PAGESIZE";
    protected static final String QUERYNAME = "QUERYNAME";
    protected static final String USERNAME = "USERNAME";
    protected static final String REQUESTID = "REQUESTID";
    protected static final String PARAMETERS = "PARAMETERS";

    public QueryRequestImpl() {
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * A null page size reads as 0, and QueryResultSetImpl.getPageCount divides by this value.
     */
    public int getPageSize() {
        return pageSize == null ? 0 : pageSize.intValue();
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public Object getParameter(String key) {
        return parameters.get(key);
    }

    /**
     * Returns the live map, so changes made through it change this request.
     */
    public Map getParameters() {
        return parameters;
    }
    public void setParameters(Map parameters) {
        // Copies the given map, so later changes to the caller's map are not seen here.
        this.parameters = new HashMap(parameters);
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setInteger(REQUESTID, requestId);
        ma.setInteger(PAGESIZE, pageSize);
        ma.setString(QUERYNAME, queryName);
        ma.setString(USERNAME, username);
        ma.setMessageable(PARAMETERS, new MessageableMap(parameters));
    }

    public void populate(MessageableReader ma) {
        requestId = ma.getInteger(REQUESTID);
        pageSize = ma.getInteger(PAGESIZE);

        queryName = ma.getString(QUERYNAME);
        username = ma.getString(USERNAME);
        // Clearing also empties any map a caller got from getParameters, and the parameters stay
        // empty when the message has no PARAMETERS entry.
        if (parameters != null) {
            parameters.clear();
        } else {
            parameters = new HashMap();
        }
        // The cast throws ClassCastException if the PARAMETERS entry is any other Messageable
        // type.
        MessageableMap para = (MessageableMap) ma.getMessageable(PARAMETERS);
        if (para != null) {
            parameters = new HashMap(para.getMap());
        }
    }
}
