/*
 * main starts and stops a TzApiRequestManagerImpl over a stub connection, then prints "stopped".
 * The test runs main in a separate JVM and requires that JVM to end by itself, so no thread left
 * by the manager may keep it alive.
 */
package com.valrivik.api.client.impl;

import static org.junit.Assert.assertTrue;

import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.client.TzApiConnection;
import com.valrivik.api.client.TzApiConnectionFactory;
import com.valrivik.api.host.HostTestSupport;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TzApiRequestManagerImplTest {

	/** a client program that starts its request manager, stops it and ends */
	public static void main(String[] args) {
		TzApiRequestManagerImpl manager = new TzApiRequestManagerImpl();
		// The stub reports itself connected and does nothing on start or stop, so no server is
		// needed.
		manager.setApiConnectionFactory(new TzApiConnectionFactory() {
			public TzApiConnection createTzApiConnection() {
				return new TzApiConnection() {
					public void start() {
					}

					public void stop() {
					}

					public boolean isConnected() {
						return true;
					}

					public TZeroAPIFactory getTZeroAPIFactory() {
						return TZeroAPIFactory.getInstance();
					}

					public void addTzApiConnectionListener(TzApiConnectionListener listener) {
					}

					public void removeTzApiConnectionListener(TzApiConnectionListener listener) {
					}
				};
			}
		});
		manager.start();
		manager.stop();
		System.out.println("stopped");
	}

	@Test
	public void aProgramEndsOnceItsRequestManagerStopped() throws Exception {
		Process program = HostTestSupport.java(TzApiRequestManagerImplTest.class.getName(), "request-manager-stop");
		// waitFor returns false if the program still runs after 60 seconds. destroy then ends it
		// so it cannot outlive the test.
		boolean ended = program.waitFor(60, TimeUnit.SECONDS);
		program.destroy();
		assertTrue(ended);
		// Uses the label passed to HostTestSupport.java above.
		HostTestSupport.awaitLog("request-manager-stop", 1000, "stopped");
	}
}
