package com.velterio.core.util;

import java.math.BigInteger;

/**
 * <pre>
 * PaddedBigInt handles the case where a String has leading zeros.
 * 
 * (e.g. a string has leading zeros due to column padding in a file format)
 * 
 * Your string's numerical value may be 123, but if you use BigInt to 
 * represent it, BigInt will drop the leading zeros making it 
 * difficult to have the string representation match the original...
 *  
 * Store it as a PaddedBigInt, and when you .toString(), you get back
 * the original string, with leading zeros kept and non-digit chars removed, e.g.
 * <code>
 * 00000123 yields 123 as a PaddedBigInt, but .toString() yields 00000123
 * </code>
 *  
 * </pre>
 */
public class PaddedBigInt extends BigInteger {
	private String origString; 
	public PaddedBigInt(String val) {
		// Non-digits, including a minus sign, are stripped before parsing: "00-0123" is 123 and
		// the value is never negative. Text without digits makes BigInteger throw
		// NumberFormatException.
		super(val.replaceAll("[^\\d]", ""));
		origString = val.replaceAll("[^\\d]","");
	}
	/**
	 * Only toString is overridden; equals and hashCode come from BigInteger, so "007" and "7" are
	 * equal but print differently.
	 */
	@Override
	public String toString() {
		return origString;
	}
}
