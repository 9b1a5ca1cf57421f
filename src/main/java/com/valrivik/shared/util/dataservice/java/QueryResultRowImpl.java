package com.valrivik.shared.util.dataservice.java;

import com.valrivik.shared.util.dataservice.QueryResultRow;

/**
 * Holds no state of its own. Reads and writes go to the wrapped velterio row, so wrappers over the
 * same row see each other's changes.
 */
public class QueryResultRowImpl implements QueryResultRow {

    private com.velterio.util.dataservice.QueryResultRowImpl cxInstance;

    public QueryResultRowImpl() {
        cxInstance = new com.velterio.util.dataservice.QueryResultRowImpl();
    }

    /**
     * No null check. A null row fails on the first get or put.
     */
    public QueryResultRowImpl(com.velterio.util.dataservice.QueryResultRowImpl cxInstance) {
        this.cxInstance = cxInstance;
    }

    public Object get(String key){
        return cxInstance.get(key);
    }

    public void put(String key, Object value){
         cxInstance.put(key,value);
    }

    public com.velterio.util.dataservice.QueryResultRowImpl getCxInstance() {
        return cxInstance;
    }

    public void setCxInstance(com.velterio.util.dataservice.QueryResultRowImpl cxRow) {
        this.cxInstance = cxRow;
    }

}
