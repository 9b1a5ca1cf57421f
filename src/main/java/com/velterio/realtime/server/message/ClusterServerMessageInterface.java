package com.velterio.realtime.server.message;

/**
 * Marks a message, whatever its base class, as one exchanged between the members of the server
 * group.
 */
public interface ClusterServerMessageInterface {
}
