package com.valrivik.shared.message.api;

/**
 * Carries whether the server is ready to execute requests.
 */
public class CheckServerStateResponseMessage extends APIRequestMessage {
	
	public void setServerReady(boolean val) {
		setBoolean("READY", val);
	}
	
	public boolean getServerReady() {
		// The stored value is unboxed to a primitive boolean, so the flag must be set before it is
		// read.
		return getBoolean("READY");
	}

}
