/*
 * Message that names the target user for a bulk login; the bulk server echoes it back to the child
 * session on success.
 */
package com.velterio.realtime.connection.bulk.message;

import com.velterio.message.AbstractMessage;

public class BulkAccountLoginMessage  extends AbstractMessage
{
    public BulkAccountLoginMessage()
    {
    }
	
	public BulkAccountLoginMessage(String username)
	{
		setTargetUsername(username);
	}

}
