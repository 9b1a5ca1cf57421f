/*
 * Callback receiving an acknowledged message together with an identifying string.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

public interface MessageAcknowledgeListener {

	void messageAcknowledged(AbstractMessage msg, String clientId);

}
