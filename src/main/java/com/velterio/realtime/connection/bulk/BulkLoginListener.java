/*
 * Callback that is passed BulkLoginStatusEvent notifications.
 */
package com.velterio.realtime.connection.bulk;

public interface BulkLoginListener
{
	public void loginStatusChanged(BulkLoginStatusEvent event);
}
