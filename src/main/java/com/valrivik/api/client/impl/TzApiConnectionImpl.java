/*
 * Opens an API session, with or without a proxy, and relays the session callbacks it overrides
 * from TzeroAPIClient to registered listeners. start runs the connect on a worker thread and then
 * blocks until the connected callback sets started or the authentication-failure callback sets
 * errored, throwing on timeout, interrupt or error. The three atomic flags are the state shared
 * between start, stop and those callbacks. stop clears every flag before notifying listeners of
 * the close, so a later start is accepted again.
 */
package com.valrivik.api.client.impl;

import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.TzeroAPIClient;
import com.valrivik.api.client.TzApiConnection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TzApiConnectionImpl extends TzeroAPIClient  implements TzApiConnection {
    private static final Logger log = LoggerFactory.getLogger(TzApiConnectionImpl.class);
	private String host;
	private String username;
	private String password;
    private boolean useProxy = false;
    private String proxyHost;
    private String proxyPort;
    private String proxyUsername;
    private String proxyPassword;


    /**
     * Set by connected() and cleared by notConnected() and stop(); isConnected reports it and
     * start waits for it.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * True only while a start call is in progress, so a second concurrent start is rejected
     * instead of opening another connection.
     */
    private final AtomicBoolean starting = new AtomicBoolean(false);
    /**
     * Set by authenticationFailed() so that start stops waiting and throws; reset at the beginning
     * of every start and by stop.
     */
    private final AtomicBoolean errored = new AtomicBoolean(false);
    
    /**
     * Copy-on-write so listeners can be added or removed while a callback is iterating, without a
     * ConcurrentModificationException.
     */
    private final List<TzApiConnectionListener> listeners = new CopyOnWriteArrayList<TzApiConnectionListener>();

    /**
     * Always selects the proxy overload in connect, whatever proxy values are passed.
     */
    public TzApiConnectionImpl(
    		String server, String username, String password,
    		String proxyHost, String proxyPort, String proxyUsername, String proxyPassword) {
    	this.host = server;
    	this.username = username;
    	this.password = password;
        this.proxyHost = proxyHost;
        this.proxyUsername = proxyUsername;
        this.proxyPort = proxyPort;
        this.proxyPassword = proxyPassword;
        this.useProxy = true;

    }
    public TzApiConnectionImpl(String server, String username, String password) {
    	this.host = server;
    	this.username = username;
    	this.password = password;
        this.useProxy = false;
    }

    /**
     * Picks the createConnectionManager overload that matches the constructor used; both paths log
     * only host and username.
     */
    private void connect() {
        if(useProxy) {
            log.info("Connecting: host="+host+", username="+username);
            createConnectionManager(host, username, password, proxyHost, proxyPort, proxyUsername, proxyPassword);
        } else {
            log.info("Connecting: host="+host+", username="+username);
            createConnectionManager(host, username, password);        	
        }
    }

    public boolean isConnected() {
    	return started.get();
    }
    
    /**
     * Blocks the caller for up to about two minutes: up to 60 s waiting for the connect thread,
     * then up to another 60 s polling the flags.
     */
    public void start() {
    	if(started.get())
    		throw new RuntimeException("Connection already started");
    	if(starting.get())
    		throw new RuntimeException("Connection already starting");
    	errored.set(false);
    	starting.set(true);
    	Thread t = new Thread() {
    		public void run() {
    			connect();
    		}
    	};
    	t.start();
    	try {
			// If connect has not returned within 60 s the worker keeps running and start moves on
			// to polling anyway.
			t.join(60000);
		} catch (InterruptedException e1) {
	        log.error("Error", e1);
	        // Restores the interrupt status that catching InterruptedException cleared, so callers
	        // further up can still see it.
	        Thread.currentThread().interrupt();
	        starting.set(false);
	        throw new RuntimeException("Connection interrupted");
		}
    	try {
        	// Polls once per second; for example if connected() fires 3.4 s into this window, the
        	// loop sees started on its check at about 4 s and returns.
        	long timeout = System.currentTimeMillis() + 60000;
        	try {
				while(!started.get() && !errored.get()) {
					if(System.currentTimeMillis() > timeout)
						throw new RuntimeException("Connection timed out");
					Thread.sleep(1000);
				}
			} catch (InterruptedException e) {
				throw new RuntimeException("Connection interrupted");
			}
    		// The loop also exits when errored is set, so this distinguishes an authentication
    		// failure from success.
    		if(errored.get())
    			throw new RuntimeException("Connection error");
    		log.info("Connected: host="+host+", username="+username);
    	} finally {
        	starting.set(false);
    	}
    	
    }
    

    /**
     * Clears the flags before close() so that listeners notified in onClose already see
     * isConnected as false.
     */
    public void stop() {
    	started.set(false);
    	starting.set(false);
    	errored.set(false);
    	close();
    }

	/**
	 * Returns the shared factory singleton, not one held per connection.
	 */
	public TZeroAPIFactory getTZeroAPIFactory() {
		return TZeroAPIFactory.getInstance();
	}
    
	public void addTzApiConnectionListener(TzApiConnectionListener listener) {
		listeners.add(listener);
	}
	public void removeTzApiConnectionListener(TzApiConnectionListener listener) {
		listeners.remove(listener);
	}
	@Override
	public void close() {
		log.debug("close()");
		// CollectionUtils.isEmpty treats an empty list as nothing to notify; the same guard
		// appears in each callback below.
		if(!CollectionUtils.isEmpty(listeners)) {
			for(TzApiConnectionListener listener : listeners)
				listener.onClose();
		}
	}

	@Override
	public void initialize() {
		log.debug("initialize()");
		if(!CollectionUtils.isEmpty(listeners)) {
			for(TzApiConnectionListener listener : listeners)
				listener.onInitialize();
		}
	}
	/**
	 * Clearing started makes isConnected false and keeps any running start waiting.
	 */
	@Override
	public void notConnected() {
    	started.set(false);
		log.debug("notConnected()");
		if(!CollectionUtils.isEmpty(listeners)) {
			for(TzApiConnectionListener listener : listeners)
				listener.onNotConnected();
		}		
	}
	@Override
	public void authenticationFailed() {
    	errored.set(true);
		log.debug("authenticationFailed()");
		if(!CollectionUtils.isEmpty(listeners)) {
			for(TzApiConnectionListener listener : listeners)
				listener.onAuthenticationFailed();
		}		
	}
	/**
	 * Setting started is what ends the wait loop in start successfully.
	 */
	@Override
	public void connected() {
    	started.set(true);
		log.debug("connected()");
		if(!CollectionUtils.isEmpty(listeners)) {
			for(TzApiConnectionListener listener : listeners)
				listener.onConnected();
		}		
		
	}
	@Override
	public void messageRecoveryCompleted() {
		log.debug("messageRecoveryCompleted()");
		if(!CollectionUtils.isEmpty(listeners)) {
			for(TzApiConnectionListener listener : listeners)
				listener.onMessageRecoveryCompleted();
		}		
		
	}

}
