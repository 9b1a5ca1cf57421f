/*
 * Delivers messages to a user's session by handing them to a Spring JmsTemplate, which converts
 * each message and sends it to the session's JMS destination. Lookup by username goes through the
 * SessionManager singleton, and the message is silently dropped when no session exists. A generic
 * RealTimeSession is cast to JMSRealTimeSession, so any other session type raises
 * ClassCastException.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.JMSRealTimeSession;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.SessionManager;

import org.springframework.jms.core.JmsTemplate;

public class JMSMessageDispatcher extends AbstractMessageDispatcher {
    private JmsTemplate jmsTemplate;
    public JMSMessageDispatcher(JmsTemplate jmsTemplate) {
        super();
        this.jmsTemplate = jmsTemplate;
    }

    public void dispatch(AbstractMessage message, String username, String requestMsgId) {
        RealTimeSession rts = SessionManager.getInstance().getSession(username);
        if (rts == null) {
            return;
        }
        this.dispatch(message, rts);
    }

    //the is the only method that is relevant for JMS
    public void dispatch(AbstractMessage message, JMSRealTimeSession rts) {
        // For bulk-account sessions, the message is stamped with the session's username before it
        // is sent.
        if (rts.isBulkAccountSession()) {
            message.setTargetUsername(rts.getUsername());
        }
        jmsTemplate.convertAndSend(rts.getDestination(), message);
    }

    public void dispatch(AbstractMessage message, RealTimeSession rts) {
        this.dispatch(message, (JMSRealTimeSession) rts);
    }

    /**
     * Each dispatch sends immediately through the template, so this dispatcher reports no buffered
     * messages.
     */
    public int numBufferedMessages() {
        return 0;
    }

    public void shutdown() {
        super.shutdown();
    }
}
