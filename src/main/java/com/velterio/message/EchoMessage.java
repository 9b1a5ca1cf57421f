/*
 * Message carrying one string value, set by the constructor or setValue and read back with
 * getValue.
 */
package com.velterio.message;

public class EchoMessage extends AbstractMessage {
	private static final String VALUE = "VALUE";

	public EchoMessage() {
	}

	public EchoMessage(String value) {

		setValue(value);
	}//EOM

	public void setValue(String msg) {
		setString(VALUE, msg);
	}//EOM

	public String getValue() {
		return getString(VALUE);
	}//EOM
}//EOC
