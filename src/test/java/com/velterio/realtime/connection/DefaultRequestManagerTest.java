package com.velterio.realtime.connection;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.velterio.message.AbstractMessage;
import com.velterio.message.PingMessage;

import org.junit.Test;

/**
 * A synchronous request through the request manager.
 */
public class DefaultRequestManagerTest {

	/** a reply that comes in before the sender starts to wait (a fast server) ends the wait at once */
	@Test(timeout = 20000)
	public void aReplyBeforeTheWaitIsTaken() throws Exception {
		final DefaultRequestManager requests = new DefaultRequestManager(null, 1000);
		final AbstractMessage reply = new PingMessage();
		requests.setMessenger(new Messenger() {
			public void sendMessage(AbstractMessage message) {
				reply.setInteger("_CORR_ID", message.getInteger("_CORR_ID"));
				requests.receiving(reply);
			}
		});
		assertSame(reply, requests.sendSync(new PingMessage(), 60000));
	}

	/** an asynchronous request still pending when the connection comes back gets an error */
	@Test(timeout = 20000)
	public void aPendingRequestFailsWhenTheConnectionComesBack() throws Exception {
		DefaultRequestManager requests = new DefaultRequestManager(null, 1000);
		requests.setMessenger(new Messenger() {
			public void sendMessage(AbstractMessage message) {
			}
		});
		final Throwable[] error = new Throwable[1];
		requests.sendAsync(new PingMessage(), 60000, new MessageCallback() {
			public void onResponse(AbstractMessage response) {
			}

			public void onError(Throwable exception) {
				error[0] = exception;
			}
		});
		requests.connectionStatusChanged(ConnectionManager.CONNECTED);
		assertNotNull(error[0]);
	}
}
