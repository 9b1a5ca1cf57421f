/*
 * Contract for delivering one message or a raw List of messages, either with no target, to a
 * username with a request message id, or to a RealTimeSession. It also covers shutdown, running
 * state, buffered count, per-message commit and reset, and extends TopicObserver.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.RealTimeSession;

import java.util.List;

public interface MessageDispatcher extends TopicObserver {
    void dispatch(AbstractMessage message);
    void dispatch(List messages);
    void dispatch(AbstractMessage message, String username, String requestMsgId);
    void dispatch(List messages, String username, String requestMsgId);
    void dispatch(AbstractMessage message, RealTimeSession rts);
    void dispatch(List messages, RealTimeSession rts);
    void shutdown();
    boolean running();
    int numBufferedMessages();
    void commit(String messageId);
    void reset();
}
