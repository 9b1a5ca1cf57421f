/*
 * Extends the per-session server queue so that, just before logging and enqueueing, a message is
 * replaced by a WrappedMessage bound to the session. This happens when the session is an API
 * session, has not completed login, or the message is a CacheRefreshMessage. Messages whose
 * ignore-file-cache flag is set are passed through unchanged.
 */
package com.velterio.realtime.connection;

import com.velterio.core.util.BooleanUtils;
import com.velterio.message.AbstractMessage;
import com.velterio.message.WrappedMessage;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.util.cache.message.CacheRefreshMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArrayBlockingServerFileMessageQueue extends ArrayBlockingServerMessageQueue {

	private static final Logger log = LoggerFactory.getLogger(ArrayBlockingServerFileMessageQueue.class);

	private boolean useFileCache = true;

	public ArrayBlockingServerFileMessageQueue(String id, RealTimeSession rts) {
		super(id, rts);
	}

	@Override
	protected AbstractMessage doAdditionalTranslation(AbstractMessage message) {

		if (useFileCache) {
			if ((rts.isAPISession() || !rts.isLoginComplete() || (message instanceof CacheRefreshMessage) ) && (BooleanUtils.isFalse(message.getIgnoreFileCache()))) {
				return new WrappedMessage(rts, message);
			}
		}
		return message;
	}
}
