/*
 * Client contract for bulk-account login and logout by username, login-state queries, and
 * login-status listeners.
 */
package com.velterio.realtime.connection.bulk;

import java.util.List;

public interface BulkAccountManager {

    public void login(String username);

    public void logout(String username);

    public List getLoggedInUserList();

    public boolean isLoggedIn(String username);

    public void addBulkLoginListener(BulkLoginListener l);
}
