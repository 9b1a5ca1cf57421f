/*
 * Two comparison directions, less and greater, coded "L" and "G".
 */
package com.valrivik.shared.enumtype;

public class AlertOrderEnum extends AbstractTZeroEnum {

	public static final AlertOrderEnum LESS = new AlertOrderEnum("L");
	public static final AlertOrderEnum GREATER = new AlertOrderEnum("G");

	public AlertOrderEnum(String code) {
		super(code);
	}
}
