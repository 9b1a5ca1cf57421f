package com.velterio.message.converter;

/**
 * Thrown by a StringConverter when a value cannot be encoded or decoded. The callers name the
 * error by a code and its arguments; the exception carries the default (English) message.
 */
public class ConverterException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConverterException(String message) {
		super(message);
	}

	public ConverterException(String code, Object[] args, String defaultMessage, Throwable cause) {
		super(defaultMessage, cause);
	}
}
