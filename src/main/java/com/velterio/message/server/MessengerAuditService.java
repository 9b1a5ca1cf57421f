/*
 * Declares the audit hooks a messaging server calls for messages sent or received on a real-time
 * session and for ping round-trip timings.
 */
package com.velterio.message.server;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.RealTimeSession;

public interface MessengerAuditService
{
    public void auditOutgoingMessage(AbstractMessage m, RealTimeSession session);

    public void auditIncomingMessage(AbstractMessage m, RealTimeSession session);

    public void insertPingResponseTimeAudit(String username, long timeToSend, long timeToRespond);
}
