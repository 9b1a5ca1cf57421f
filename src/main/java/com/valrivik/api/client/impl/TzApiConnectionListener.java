/*
 * Receives the connection events TzApiConnectionImpl relays, one method per callback it overrides.
 */
package com.valrivik.api.client.impl;

public interface TzApiConnectionListener {
	public void onClose();
	public void onInitialize();
	public void onNotConnected();
	public void onAuthenticationFailed();
	public void onConnected();
	public void onMessageRecoveryCompleted();
}
