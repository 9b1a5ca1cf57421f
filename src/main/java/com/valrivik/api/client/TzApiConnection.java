/*
 * Contract for one API connection: start and stop drive its lifecycle, isConnected reports its
 * state, and registered listeners receive connection events.
 */
package com.valrivik.api.client;

import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.client.impl.TzApiConnectionListener;

public interface TzApiConnection {
	public void start();
	public void stop();
	public boolean isConnected();
	
	public TZeroAPIFactory getTZeroAPIFactory();

	public void addTzApiConnectionListener(TzApiConnectionListener listener);
	public void removeTzApiConnectionListener(TzApiConnectionListener listener);

}
