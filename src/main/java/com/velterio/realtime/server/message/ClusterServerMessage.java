package com.velterio.realtime.server.message;

import com.velterio.message.AbstractMessage;

/**
 * A message exchanged between the members of the server group rather than with a client.
 */
public class ClusterServerMessage extends AbstractMessage {

	public ClusterServerMessage() {
	}
}
