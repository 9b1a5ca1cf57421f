/*
 * Fans out APIError messages from the messenger to the registered APIErrorListener objects. The
 * single instance is created lazily, using double-checked locking on a volatile field, and
 * subscribes itself to APIError messages when it is built. Each message reaches every listener
 * through a call to apiOperationFailed by name. Any exceptions the listeners throw are collected
 * and printed rather than passed back.
 */
package com.velterio.api.client.java;

import com.velterio.api.client.messages.APIError;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.Helper;
import com.velterio.util.WeakReferenceListenerList;

import java.util.ArrayList;

public class APIErrorManager implements MessageListener {
	private static final String ERROROCCURREDMETHOD = "apiOperationFailed";

	private static volatile APIErrorManager instance;
	
	WeakReferenceListenerList l = new WeakReferenceListenerList();

	
	
	public static APIErrorManager getInstance() {
		if (instance == null) {
			synchronized (APIErrorManager.class) {
				if (instance == null) {
					instance = new APIErrorManager();
				}
			}
		}

		return instance;
	}

	private APIErrorManager() {
		// The listener list calls listeners by method name and parameter types, so this constant
		// must match the method in APIErrorListener exactly.
		l.registerMethod(APIErrorListener.class, ERROROCCURREDMETHOD, new Class[] {APIError.class});
		l.registerMethod(APIErrorListener.class, ERROROCCURREDMETHOD, new Class[] {APIError.class});
		Messenger m = Messenger.getInstance();
		// An empty APIError serves only to name the message type for the subscription.
		m.addMessageListener(new APIError("", "", ""), this);
	}
	
	public void addAPIErrorListener(APIErrorListener el) {
		l.add(el);
	}

	public void removeAPIErrorListener(APIErrorListener el) {
		l.remove(el);
	}
	
	public void processMessage(APIError msg) {
		fireApiOperationFailed(msg);
	}

	private void fireApiOperationFailed(APIError e) {
		ArrayList thrownExceptions = l.fireChangedAndReturnExceptions(ERROROCCURREDMETHOD, new Object [] {e});
		dumpExceptions(thrownExceptions);
	}

	private void dumpExceptions(ArrayList thrownExceptions) {
		int numExceptions = thrownExceptions.size();
		if (numExceptions > 0) {
			String msg = "VelterioApi: detected exceptions in client callback";
			// With two or more exceptions the header becomes plural; for example, 2 gives
			// "...client callbacks".
			if (numExceptions > 1) msg += "s";
			System.out.println(msg);
			for (int i=0;i<numExceptions;i++) {
				Exception e = (Exception) thrownExceptions.get(i);
				Helper.printTrace(e);
			}
		}
	}
}
