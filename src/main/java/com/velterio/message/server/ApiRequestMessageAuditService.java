/*
 * Declares hooks that record a message handled on a real-time session, either normally or together
 * with the error it raised.
 */
package com.velterio.message.server;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.RealTimeSession;

/**
 * Interface for audit api request message.
 */
public interface ApiRequestMessageAuditService {

	void record(AbstractMessage message, RealTimeSession session);
	
	void recordError(AbstractMessage message, RealTimeSession session, Throwable e);
	
}
