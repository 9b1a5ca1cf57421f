/*
 * Hands each username-addressed message to the persistent message service, which must be set
 * through the setter before the first dispatch.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.PersistentMessageService;

public class HTTPPersistentMessageDispatcher extends AbstractMessageDispatcher {

	private PersistentMessageService persistentMessageService;

	public void setPersistentMessageService(PersistentMessageService persistentMessageService) {
		this.persistentMessageService = persistentMessageService;
	}

	@Override
	public void dispatch(AbstractMessage msg, String username, String requestMsgId) {
		persistentMessageService.sendPersistentMessage(username, msg, false, requestMsgId);
	}

	@Override
	public int numBufferedMessages() {
		// Nothing is buffered here, so the count is always zero.
		return 0;
	}

}
