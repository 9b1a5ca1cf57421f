/*
 * Declares a MessageListener subtype whose single callback takes an AbstractMessage and a
 * RealTimeSession.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.RealTimeSession;

public interface AbstractMessageListener extends MessageListener {

	public void processMessage(AbstractMessage message, RealTimeSession client);

}
