/*
 * Helpers that convert between Boolean objects, primitives, strings and "Y"/"N" flags, treating
 * null as false.
 */
package com.velterio.core.util;

public class BooleanUtils {	
	public static final String Y = "Y";
	public static final String N = "N";
	
	/**
	 * @return Boolean.FALSE if the given object is null, otherwise the given object
	 */
	public static final Boolean getNonNullBoolean(Boolean value) {
		return value != null ? value : Boolean.FALSE;
	}
	
	public static final Boolean getBoolean(boolean value) {
		return value ? Boolean.TRUE : Boolean.FALSE;
	}
	
	public static final Boolean getBoolean(String value) {
		// Boolean.valueOf yields TRUE only for "true" in any case, so "Y", "yes" and null all give
		// FALSE.
		return Boolean.valueOf(value);
	}
	
	public static final boolean getBooleanValue(String value) {
		return Boolean.valueOf(value).booleanValue();
	}
	
	public static final String toStringYorN(Boolean value) {
		// Starts at "N", so a null Boolean prints as "N", the same as FALSE.
		String str = N;
		if (value != null) {
			str = value.booleanValue() ? Y : N;
		}
		
		return str;
	}
	
	public static boolean isTrue(Boolean value) {
		return Boolean.TRUE == BooleanUtils.getNonNullBoolean(value);
	}
	
	public static boolean isFalse(Boolean value) {
		return Boolean.FALSE == BooleanUtils.getNonNullBoolean(value);
	}
}
