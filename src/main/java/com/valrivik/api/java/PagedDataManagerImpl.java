/*
 * Serves paged deal and transaction queries by delegating each call to a BasePagedDataManager
 * built from the request manager. afterPropertiesSet must run before any query method, because
 * baseManager is null until then and each delegating call would throw NullPointerException. It
 * subscribes to no messages and keeps no listener list, although destroy still calls
 * removeMessageListener and clears the static instance.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.valrivik.api.PagedDataListener;
import com.valrivik.api.PagedDataManager;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.util.PageRequest;

/**
 * Manager for creating and retrieving paged data.
 */
public class PagedDataManagerImpl
        extends AbstractAPIManger
        implements PagedDataManager, MessageListener {

    private static PagedDataManagerImpl instance = null;

    public static PagedDataManagerImpl getInstance() {
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    /**
     * Created in afterPropertiesSet. Each query passes the caller's own PagedDataListener instead
     * of going through a registered listener list.
     */
    private BasePagedDataManager baseManager;


    public void afterPropertiesSet() throws Exception {
        instance = this;
        baseManager = new BasePagedDataManager(getRequestManager());
    }

    public void destroy() throws Exception {
        removeMessageListener(this);
        clearInstance();
    }


    public Integer getDeals(FilterTerms terms, PagedDataListener listener) {
        return baseManager.getDeals(terms, listener);
    }

    public Integer getTransactions(FilterTerms terms, PagedDataListener listener) {
        return baseManager.getTransactions(terms, listener);
    }

    public Integer getNext(PageRequest pageRequest, PagedDataListener listener) {
        return baseManager.getNext(pageRequest, listener);
    }

    public Integer getPrev(PageRequest pageRequest, PagedDataListener listener) {
        return baseManager.getPrev(pageRequest, listener);
    }

}
