/*
 * Marker interface; MessageListenerList finds handlers by reflection, looking for public methods
 * named processMessage that take one AbstractMessage subtype.
 */
package com.velterio.realtime.connection;

import java.util.EventListener;

public interface MessageListener extends EventListener {
    public static final String METHOD_NAME = "processMessage";
    public static final String OUTGOING_METHOD_NAME = "processOutgoingMessage";
}
