/*
 * Sends messages through the server group: a session's message goes to the member that created the
 * session, lists go through the group adapter, and username-addressed messages reach a session on
 * this server.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerGroupAdapter;
import com.velterio.realtime.server.SessionManager;

import java.util.List;

public class HTTPMessageDispatcher extends AbstractMessageDispatcher {

	@Override
	public void dispatch(AbstractMessage msg, RealTimeSession rts) {
		ServerGroupAdapter.getInstance().sendMessage(msg, rts,ServerGroupAdapter.getInstance().getAddress(rts.getSessionCreatingServerMember()),rts.getSessionId());
	}

	@Override
	public void dispatch(List list, RealTimeSession rts) {
		ServerGroupAdapter.getInstance().sendMessage(list, rts);
	}

	@Override
	public void dispatch(AbstractMessage msg, String username, String requestMsgId) {
		RealTimeSession rts = SessionManager.getInstance().getSession(username);
		// A username with no session here drops the message without error.
		if (rts != null) {
			rts.sendMessage(msg);
		}
	}

	@Override
	public int numBufferedMessages() {
		return 0;
	}

}
