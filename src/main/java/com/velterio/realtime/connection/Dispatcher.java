/*
 * Contract between a connection and the rest of the client. It owns the current Connection and can
 * open or close it. It routes incoming messages to listeners registered against a baseline
 * message, with a variant for the event queue, and routes outgoing messages to their own
 * listeners. It also sends messages and reports code-support errors.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.util.cache.message.AbstractCacheMessage;

import java.util.Map;

public interface Dispatcher {
    
    public void newConnection();
    public void closeConnection();
    
    public Connection getConnection();
    
    /**
     * Only one watcher is held. DefaultRequestManager installs itself through a messenger's
     * setMessageWatcher and clears the old one by passing null.
     */
    public void setMessageWatcher(MessageWatcher watcher);
    public MessageWatcher getMessageWatcher();
    
    public void addMessageListener(AbstractMessage baseline, MessageListener listener);
    public void addEventQueueMessageListener(AbstractMessage baseline, MessageListener listener);
    public void removeMessageListener(MessageListener listener);
    public void removeMessageListener(AbstractMessage baseline, MessageListener listeners);
    
    public void addOutgoingMessageListener(AbstractMessage baseline, MessageListener listener);
    public void removeOutgoingMessageListener(MessageListener listener);
    public void removeOutgoingMessageListener(AbstractMessage baseline, MessageListener listener);    

    public boolean processMessage(AbstractMessage m);
    public void sendMessage(AbstractMessage m);
    /**
     * Variant for cache messages; the flag asks for fewer retries.
     */
    public void sendMessage(AbstractCacheMessage m, boolean lessRetries);

    /**
     * Overloads add an optional problem description and an optional map of extra data to the
     * reported throwable.
     */
    public void sendCodeSupportMessage(Class origin, Throwable throwable);
    public void sendCodeSupportMessage(Class origin, Throwable throwable, String problemDescription);
    public void sendCodeSupportMessage(Class origin, Throwable throwable, String problemDescription, Map extra);
    
    /**
     * destroy
     * @throws Exception
     */
    public void destroy() throws Exception;
}
