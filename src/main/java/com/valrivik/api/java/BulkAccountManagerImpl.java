/*
 * Exposes bulk login state, login and logout by delegating each BulkAccountManager call to the
 * injected connection-layer manager of the same simple name. It publishes itself as a static
 * singleton once afterPropertiesSet runs, and BulkAutoAffirmManagerImpl reads that singleton for
 * its login checks.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.bulk.BulkLoginListener;
import com.valrivik.api.BulkAccountManager;

import java.util.List;

public class BulkAccountManagerImpl extends AbstractAPIManger implements BulkAccountManager, MessageListener {

    /**
     * volatile, so a thread calling getInstance sees the value written by afterPropertiesSet or
     * clearInstance.
     */
    private static volatile BulkAccountManager instance;
    private com.velterio.realtime.connection.bulk.BulkAccountManager cxBulkAccountManager;

    public static BulkAccountManager getInstance() {
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    /**
     * Must be set before any delegating method is called, or those calls throw a
     * NullPointerException on cxBulkAccountManager.
     */
    public void setCxBulkAccountManager(com.velterio.realtime.connection.bulk.BulkAccountManager cxInstance) {
        cxBulkAccountManager = cxInstance;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        instance = this;
    }

    @Override
    public void destroy() throws Exception {
        clearInstance();
    }

    @Override
    public List getLoggedInUserList() {
        return cxBulkAccountManager.getLoggedInUserList();
    }

    @Override
    public boolean isLoggedIn(String username) {
        // Bulk auto-affirm requests are rejected when this returns false for their username.
        return cxBulkAccountManager.isLoggedIn(username);
    }

    @Override
    public void addBulkLoginListener(BulkLoginListener l) {
        cxBulkAccountManager.addBulkLoginListener(l);
    }

    @Override
    public void login(String username) {
        cxBulkAccountManager.login(username);
    }

    @Override
    public void logout(String username) {
        cxBulkAccountManager.logout(username);
    }
}
