package com.velterio.realtime.connection;

import javax.servlet.http.HttpServletRequest;

/**
 * A class with static methods to help determine if message is being communicating encrypted, i.e. HTTPS or
 * terminated SSL.
 */
public class F5Helper {

	/**
	 * the header flag to denote an encrypted communication.
	 */
	public static final String ENCRYPTED_HEADER = "encrypted";

	/**
	 * Whether this request is encrypted, i.e. HTTPS or
	 * terminated SSL.
	 * 
	 * @param request The http request to check.
	 * 
	 * @return whether the connection is encrypted.
	 */
	public static final boolean isEncrypted(HttpServletRequest request) {
		if (request.isSecure()) {
			return true;
		}
		
		String enc = request.getHeader(F5Helper.ENCRYPTED_HEADER);
		
		if (enc == null) {
			return false;
		}
		
		return ("True".equalsIgnoreCase(enc));
	}
}
