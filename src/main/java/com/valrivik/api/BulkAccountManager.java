/*
 * Logs named accounts in and out, reports which ones are logged in, and registers a
 * BulkLoginListener.
 */
package com.valrivik.api;

import com.velterio.realtime.connection.bulk.BulkLoginListener;

import java.util.List;

public interface BulkAccountManager {
	public void login(String accountName);
	public void logout(String accountName);
	public List<String> getLoggedInUserList();
	public boolean isLoggedIn(String accountName);
	public void addBulkLoginListener(BulkLoginListener bulkLoginListener);
}
