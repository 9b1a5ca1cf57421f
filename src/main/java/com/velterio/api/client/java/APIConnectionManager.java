/*
 * Connects an API client to the server and keeps the constructor blocked until startup finishes or
 * fails. The constructor sets up the connection and registers this object with the key,
 * connection, authentication, error and message services. It then logs in, either at once or, when
 * encryption is on, after the key exchange reports success. A successful login runs initializeAPI,
 * which sends an init-complete message. The replies that follow end in a server stage that marks
 * startup complete and wakes the waiting constructor through the SEMA monitor.
 */
package com.velterio.api.client.java;

import com.velterio.api.client.messages.APIError;
import com.velterio.authentication.AuthenticationListener;
import com.velterio.authentication.AuthenticationManager;
import com.velterio.authentication.message.ChangePasswordMessage;
import com.velterio.authentication.message.LoginSuccessMessage;
import com.velterio.crypto.CryptoKeyListener;
import com.velterio.crypto.KeyManager;
import com.velterio.crypto.message.ClientToServerKeyMessage;
import com.velterio.crypto.message.KeyMessage;
import com.velterio.message.ClientStartupCompleteMessage;
import com.velterio.message.InitCompleteMessage;
import com.velterio.realtime.connection.ConnectionListener;
import com.velterio.realtime.connection.ConnectionManager;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.Helper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unchecked")
public final class APIConnectionManager implements
		CryptoKeyListener, AuthenticationListener, APIErrorListener, MessageListener, ConnectionListener {
	private static final Logger log;

	static {
		// Runs the shared setup as soon as the class loads, before the logger field is assigned;
		// the constructor calls initialize() again, which returns at once because the flag is
		// already set.
		if(!APIInitializer.isInitialized()) {
			APIInitializer.initialize();
		}
		log = LoggerFactory.getLogger(APIConnectionManager.class);
	}

	@SuppressWarnings("unused")
	private static APIConnectionManager instance;

	private String username;
	private String password;
	private AbstractAPIClient client;
	/**
	 * Monitor the constructor waits on; every release sets startupWaitReleased inside this same
	 * lock before calling notifyAll.
	 */
	private final Integer SEMA = new Integer(0);
	/**
	 * Set by authentication status 5 and never cleared, so any later key success no longer logs
	 * in.
	 */
	private boolean duplicateLogin;
	private String loginType = "API";
	/**
	 * Cleared when the connection goes down, on authentication statuses 0, 5 and 6, and set only
	 * when the server reports ALLMESSAGESPROCESSEDBYSERVER.
	 */
	private boolean clientStartupComplete = false;
	private boolean startupWaitReleased = false;

	
	protected APIConnectionManager(String clientName, String serverHostname,
									String username, String password, AbstractAPIClient client) {
		this(clientName, serverHostname, username, password, null, null, null, null, client);
	}

	
	protected APIConnectionManager(String clientName, String serverHostname,
									String username, String password,
									String proxyHost,
									String proxyPort,
									String proxyUsername,
									String proxyPassword,
									AbstractAPIClient client
								  ) {
		instance = this;
		
		// Encryption is used only for a non-JMS transport, and this one flag decides both the key
		// listener setup and whether login waits for the key exchange.
		boolean encript = !Messenger.getInstance().isJMS();
		
		this.username = username;
		this.password = password;
		this.client = client;
		
		APIInitializer.initialize();
		ConnectionManager.setServerHostname(serverHostname);
		ConnectionManager.setProxyHost(proxyHost);
		ConnectionManager.setProxyPort(proxyPort);
		ConnectionManager.setProxyUsername(proxyUsername);
		ConnectionManager.setProxyPassword(proxyPassword);
		
		if (encript) {
			Messenger.getInstance().addMessageListener(new KeyMessage(), KeyManager.getInstance());
			Messenger.getInstance().addMessageListener(new ClientToServerKeyMessage(), KeyManager.getInstance());
			KeyManager.getInstance().addKeyListener(this);
		}
		
		ConnectionManager.getInstance().addConnectionListener(this);
		Messenger.getInstance().newConnection();
		
		AuthenticationManager.getInstance().addAuthenticationListener(this);
        AuthenticationManager.getInstance().setClientName(clientName);

		String version = AuthenticationManager.getInstance().getApplicationInfoObject().getVersion();
		log.info("Starting API Client Version "+ version);		

		APIErrorManager.getInstance().addAPIErrorListener(this);
		// Registered before login below, so the handshake replies that follow a successful login
		// reach this object.
		Messenger.getInstance().addMessageListener(new LoginSuccessMessage(), this);
		Messenger.getInstance().addMessageListener(new InitCompleteMessage(), this);
		Messenger.getInstance().addMessageListener(new ClientStartupCompleteMessage(), this);

		// with encryption, login happens in keyStatusChanged()
		if (!encript) {
			login();
		}
		
		// wait until the API was initialized
		synchronized (SEMA) {
			// Released by notifyAll on authentication failure (status 3) or when the server
			// reports ALLMESSAGESPROCESSEDBYSERVER. A duplicate login (status 5) releases nothing,
			// so the full timeout elapses. A release issued before this wait begins is
			// remembered by startupWaitReleased.
			try {
				// wait at most five minutes
				long deadline = System.currentTimeMillis() + 1000l * 60 * 5;
				// 1000 * 60 * 5 = 300000 ms; after each wake-up the remaining time is recomputed
				// from the deadline, so a wake-up without a release keeps waiting instead of
				// ending early.
				long remaining = 1000l * 60 * 5;
				while (!startupWaitReleased && remaining > 0) {
					SEMA.wait(remaining);
					remaining = deadline - System.currentTimeMillis();
				}
			}
			catch (InterruptedException e) {
				e.printStackTrace();
				// Restores the interrupt flag and leaves the wait early, so the constructor
				// finishes without startup having completed.
				Thread.currentThread().interrupt();
			}
		}
		log.info("APIConnectionManager.APIConnectionManager:Initialization Complete");
	}
	
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
	
	public void keyStatusChanged(int status) {
		synchronized(APIConnectionManager.class) {
			// Status 1 is the only value that logs in, and only while no duplicate login has been
			// seen; every other status reports the same duplicate-login error to the error
			// listeners.
			if (status == 1 && !duplicateLogin) {
				login();
			}
			else {
				APIError err = new APIError("APIConnectionManager.keyStatusChanged", "", "DUPLICATE LOGIN - YOU HAVE BEEN DISCONNECTED");
				APIErrorManager.getInstance().processMessage(err);
			}
		}
	}
	
	
	private void login() {
		// Uses the credentials kept from the constructor and loginType, which is "API" unless
		// setLoginType was called first.
		AuthenticationManager.getInstance().login(username, password, loginType);
	}

	public static void logout() {
		AuthenticationManager.getInstance().logout();
	}
	
	public void authenticationStatusChanged(int status) {
		switch (status) {
			case 2:
				// Client initialization runs on whatever thread delivers this callback, and only
				// then does the handshake start.
				initializeAPI();
				break;
			case 3:
				log.error("Velterio.API: authentication failed!");
				synchronized (SEMA) {
					startupWaitReleased = true;
					SEMA.notifyAll();
				}
				// The client is told only after the waiting constructor has been released.
				client.authenticationFailed();
				break;
			case 0:
				clientStartupComplete = false;
				break;          
			case 5:
				//SEMA is not notified here
				duplicateLogin = true;
				clientStartupComplete = false;
				//destroy api
				closeAPI();
				break;
			case 6:
				clientStartupComplete = false;
				//destroy api
				closeAPI();
				break;
		}
	}
	
	private void initializeAPI() {
		// apiInternalInitialize runs before the subclass's initialize, and the InitCompleteMessage
		// is sent only after both return.
		client.apiInternalInitialize();
		client.initialize();

		Messenger.getInstance().sendMessage(new InitCompleteMessage());
	}

	protected void closeAPI() {
		// Waits five seconds before detaching; together with the pause in
		// AbstractAPIClient.disconnectAPI, a disconnect takes at least ten seconds.
		try { Thread.sleep(5000l); }
		catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}

		KeyManager.getInstance().removeKeyListener(this);
		ConnectionManager.getInstance().removeConnectionListener(this);
		AuthenticationManager.getInstance().removeAuthenticationListener(this);
		APIErrorManager.getInstance().removeAPIErrorListener(this);
		Messenger.getInstance().removeMessageListener(this);
		Messenger.getInstance().removeMessageListener(new ClientStartupCompleteMessage(), this);
		ConnectionManager.getInstance().resetConnect();
		client.close();
	}

	
	public void connectionStatusChanged(int status) {
		switch (status) {
			case 0:
				// Status 0 prints a short stack trace and clears the startup flag, so
				// isClientStartupComplete reports false until the handshake completes again; only
				// then is the client told.
				Helper.printTersifiedStackTrace();
				clientStartupComplete = false;
                client.notConnected();
				break;
			case 1:
				client.connected();
				break;
		}
	}

	public boolean isConnected() {
		return ConnectionManager.getInstance().isConnected();
	}
	
	public void apiOperationFailed(APIError e) {
		// errors are ignored here
	}

	public void processMessage(LoginSuccessMessage msg) {
		// On a successful login with an expired password, a change request is sent that uses the
		// stored password as both the old and the new value.
		if (AuthenticationManager.getInstance().hasPasswordExpired()) {
			Messenger.getInstance().sendMessage(new ChangePasswordMessage(password, password));
		}
	}

	public void processMessage(InitCompleteMessage msg) {
		log.info("process InitComplete");
		// Each InitCompleteMessage received is answered with the ALLMESSAGESSENTBYCLIENT stage.
		Messenger.getInstance().sendMessage(new ClientStartupCompleteMessage("ALLMESSAGESSENTBYCLIENT"));
	}

	public void processMessage(ClientStartupCompleteMessage msg) {
		log.info("process ClientStartup");
		// Every startup message is acknowledged, whatever its stage, but only
		// ALLMESSAGESPROCESSEDBYSERVER completes startup.
		Messenger.getInstance().sendMessage(new ClientStartupCompleteMessage("ALLREPONSESPROCESSEDBYCLIENT"));
		if ("ALLMESSAGESPROCESSEDBYSERVER".equals(msg.getStage())) {
			clientStartupComplete = true;
			try {
				client.messageRecoveryCompleted();
			}
			catch (Throwable  t) {
				Messenger.getInstance().sendCodeSupportMessage(APIConnectionManager.class, new Exception(t));				
			}
			synchronized (SEMA) {
				startupWaitReleased = true;
				SEMA.notifyAll();
			}
		}
	}

	public String getUsername() {
		return username;
	}
	
	public final synchronized String getApiVersion() {
		return AuthenticationManager.getInstance().getApplicationVersion();
	}
	
	public boolean isClientStartupComplete() {
		return clientStartupComplete;
	}
}
