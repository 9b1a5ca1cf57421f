package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

/**
 * Allows client to listen all incoming messages from server.
 *
 */
public interface RequestManagerListener {

	/**
	 * Called for every incoming message along with the correlation id it carries.
	 */
	public void onMessage(Integer correlationId, AbstractMessage message);
}
