/*
 * Mutable holder that pairs a username with a BulkLoginStatusEnum for listeners. Its toString
 * joins the two, for example user "u1" with Fail gives "username-u1-status-FAIL".
 */
package com.velterio.realtime.connection.bulk;

public class BulkLoginStatusEvent
{
	String           username;
	BulkLoginStatusEnum status;

	public BulkLoginStatusEvent() {}

	public BulkLoginStatusEvent(String username, BulkLoginStatusEnum status)
	{
		setUsername(username);
		setStatus(status);
	}
	
	public String getUsername()
	{
		return username;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public BulkLoginStatusEnum getStatus()
	{
		return status;
	}

	public void setStatus(BulkLoginStatusEnum status)
	{
		this.status = status;
	}
	
	public String toString()
	{
		return "username-"+getUsername()+"-status-"+getStatus();
	}
}
