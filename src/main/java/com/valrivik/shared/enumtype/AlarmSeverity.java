/*
 * Defines four alarm severity levels, each using its name as its code; the public constructor lets
 * further levels be created elsewhere.
 */
package com.valrivik.shared.enumtype;

public class AlarmSeverity extends AbstractTZeroEnum {

	public static final AlarmSeverity CRITICAL = new AlarmSeverity("CRITICAL");
	public static final AlarmSeverity MAJOR = new AlarmSeverity("MAJOR");
	public static final AlarmSeverity MINOR = new AlarmSeverity("MINOR");
	public static final AlarmSeverity INFO = new AlarmSeverity("INFO");

	public AlarmSeverity(String code) {
		super(code);
	}
}
