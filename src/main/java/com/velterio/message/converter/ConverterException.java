package com.velterio.message.converter;

/**
 * Thrown by a StringConverter when a value cannot be encoded or decoded. Carries an error code
 * and its arguments next to the default (English) message.
 */
public class ConverterException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String code;
	private final Object[] args;

	public ConverterException(String message) {
		this(null, null, message, null);
	}

	public ConverterException(String code, Object[] args, String defaultMessage, Throwable cause) {
		super(defaultMessage, cause);
		this.code = code;
		this.args = args;
	}

	public String getCode() {
		return code;
	}

	public Object[] getArgs() {
		return args;
	}
}
