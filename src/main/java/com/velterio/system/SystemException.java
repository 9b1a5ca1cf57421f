package com.velterio.system;

/**
 * Unchecked failure of a system service, e.g. an object that ObjectCopier cannot serialize.
 */
public class SystemException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SystemException(String message, Throwable cause) {
		super(message, cause);
	}
}
