package com.velterio.core.util;

import com.velterio.cache.ImmutableObjectCache;

public class LongUtils {
	/**
	 * Interns the value through the shared ImmutableObjectCache.
	 * 
	 * @param value
	 *            the value that you wish to intern to a Long
	 *            object
	 * 
	 * @return the interned Long
	 */
	public static Long intern(Long value) {
		// A null Long is returned as is, since internLong(Long) returns its argument.
		return ImmutableObjectCache.getInstance().internLong(value);
	}

	/**
	 * Parses and interns the value through the shared ImmutableObjectCache.
	 * 
	 * @param value
	 *            the value to be interned
	 * 
	 * @return the interned Long
	 */
	public static Long intern(String value) {
		// Throws NumberFormatException for null or non-numeric text.
		return ImmutableObjectCache.getInstance().internLong(value);
	}

	/**
	 * Interns the value through the shared ImmutableObjectCache.
	 * 
	 * @param value
	 *            the value that you wish to intern to a Long
	 *            object
	 * 
	 * @return the interned Long
	 */
	public static Long intern(long value) {
		// Boxing shares instances for -128 to 127.
		return ImmutableObjectCache.getInstance().internLong(value);
	}

	/**
	 * Parses the value through the shared ImmutableObjectCache.
	 * 
	 * @param value
	 *            the value to be converted
	 * 
	 * @return the Long value
	 */
	public static Long valueOf(String value) {
		return ImmutableObjectCache.getInstance().valueOfLong(value);
	}

	/**
	 * Converts the value through the shared ImmutableObjectCache.
	 * 
	 * @param value
	 *            the value to be converted
	 * 
	 * @return the Long value
	 */
	public static Long valueOf(long value) {
		return ImmutableObjectCache.getInstance().valueOfLong(value);
	}
}
