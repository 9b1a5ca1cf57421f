/*
 * Keeps the client-side messenger that Spring publishes as a static singleton, caches the web
 * client connection it resolves lazily, and holds one process-wide estimate of the server clock.
 * afterPropertiesSet stores the bean, and getInstance hands it out only on the client.
 * setServerTimeDiff writes the shared static clock offset and getServerTime reads it.
 */
package com.velterio.realtime.connection;

import com.velterio.util.Helper;
import com.velterio.util.Singleton;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public class Messenger extends BaseDispatcher implements Singleton, InitializingBean, DisposableBean {
	private static Messenger instance = null;
	private WebClientConnectionFactory webClientConnectionFactory;

	private WebClientConnection webClientConnection;

	/**
	 * Connection tests taking this many milliseconds or longer are too slow to trust for the clock
	 * offset.
	 */
	private static final long CONNECTION_TEST_TIME_SERVER_TIME_DIFF_THREASHOLD = 2000; // 2 secs

	@Override
	public void afterPropertiesSet() throws Exception {
		instance = this;
	}

	public static Messenger getInstance() {
		if (Helper.runningOnClient()) {
			return instance;
		} else {
			Helper.sendEmailWithoutServerClassReference("Reference Messenger on server");
			return null;
		}
	}

	public void setWebClientConnectionFactory(WebClientConnectionFactory webClientConnectionFactory) {
		this.webClientConnectionFactory = webClientConnectionFactory;
	}

	@Override
	public void newConnection() {
		super.newConnection();
		// Clearing the cache makes getWebClientConnection resolve again against the new connection
		// instead of returning the old one.
		webClientConnection = null;
		getWebClientConnection();
	}

	public WebClientConnection getWebClientConnection() {
		if (webClientConnection == null) {
			Connection con = getConnection();
			if (con instanceof WebClientConnection) {
				webClientConnection = (WebClientConnection) con;
			} else {
				webClientConnection = (WebClientConnection) webClientConnectionFactory.getConnection(this);
			}
		}

		return webClientConnection;
	}

	// offset between the local clock and the server clock
	private static long serverTimeDiff = 0;
	private static boolean serverTimeInitialized = false;

	public static long getServerTime() {
		return System.currentTimeMillis() + serverTimeDiff;
	}

	public static boolean isServerTimeInitialized() {
		return serverTimeInitialized;
	}

	public static void setServerTimeDiff(long newServerTimeDiff, long connectionTestTime) {
		// Half the round trip is added as the one-way delay, so a diff of 500 with a test time of
		// 300 gives an offset of 650.
		if (connectionTestTime < CONNECTION_TEST_TIME_SERVER_TIME_DIFF_THREASHOLD) {
			serverTimeDiff = newServerTimeDiff + connectionTestTime / 2;
			serverTimeInitialized = true;
		}
	}
}
