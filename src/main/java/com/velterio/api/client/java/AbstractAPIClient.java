/*
 * Base class for API clients: it creates the APIConnectionManager that connects and logs in, and
 * receives that manager's lifecycle callbacks. Subclasses must supply initialize and close, while
 * the other hooks do nothing or print a notice by default. Each createConnectionManager overload
 * blocks until the manager's startup wait ends, and only then stores the manager.
 */
package com.velterio.api.client.java;

import com.velterio.util.Helper;

public abstract class AbstractAPIClient {

	protected APIConnectionManager apiConnectionManager = null;
	
	public AbstractAPIClient() {}

	public AbstractAPIClient(String server, String username, String password) 
	{
		// Runs inside the superclass constructor, so any callback that arrives before this returns
		// sees the subclass fields not yet initialized.
		createConnectionManager(server, username, password);
	}

	public void createConnectionManager(String server, String username, String password) {
		createConnectionManager("noname", server, username, password);
	}
	
	public void createConnectionManager(String clientName, String server, String username, String password) {
		// Publishes the server as the system property "server" unless Helper.runningInWebStart()
		// reports true.
		if (!Helper.runningInWebStart()) {
			System.setProperty("server", server);
		}
		apiConnectionManager = new APIConnectionManager(clientName, server, username, password, this);
	}

	public void createConnectionManager(String server, String username, String password,
			  							String proxyHost, String proxyPort, String proxyUsername, String proxyPassword)
	{
		createConnectionManager("noname", server, username, password, proxyHost, proxyPort, proxyUsername, proxyPassword);
	}
	
	public void createConnectionManager(String clientName, String server, String username, String password,
			  							String proxyHost, String proxyPort, String proxyUsername, String proxyPassword) {
		if (!Helper.runningInWebStart()) {
			System.setProperty("server", server);
		}
		apiConnectionManager = new APIConnectionManager(clientName, server, username, password,
													proxyHost, proxyPort, proxyUsername, proxyPassword,
													this);
	}
	
	public APIConnectionManager getApiConnectionManager() {
		return apiConnectionManager;
	}
	
	public abstract void initialize();
	public abstract void close();
	/**
	 * Called just before initialize() after a successful login; it does nothing by default.
	 */
	protected void apiInternalInitialize() {}
	
	public void connected() {
		// do nothing by default
	}

	public void authenticationFailed() {
		// do nothing by default
	}
	
	public void disconnectAPI() {
		// Does nothing while the manager is still null, which includes the time a
		// createConnectionManager call is blocked in its startup wait.
		if (apiConnectionManager != null) {
			APIConnectionManager.logout();
			// Pauses five seconds after logout, and closeAPI then pauses five more before
			// detaching.
			try { Thread.sleep(5000L); }
			catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
			}
			apiConnectionManager.closeAPI();
		}
	}

	public void notConnected() {
		System.out.println("API: server not available at this time");
	}

	public void messageRecoveryCompleted() {
		// do nothing by default
	}
}
