package com.velterio.core.util;

import com.velterio.cache.ImmutableObjectCache;

public class DoubleUtils {
	/**
	 * Interns the value through the shared ImmutableObjectCache.
	 * 
	 * @param value
	 *            the value that you wish to intern to a Double
	 *            object
	 * 
	 * @return the interned Double
	 */
	public static Double intern(Double value) {
		return ImmutableObjectCache.getInstance().internDouble(value);
	}

	/**
	 * Parses and interns the value through the shared ImmutableObjectCache.
	 * 
	 * @param value
	 *            the value to be interned
	 * 
	 * @return the interned Double
	 */
	public static Double intern(String value) {
		// Throws NumberFormatException for bad text and NullPointerException for null.
		return ImmutableObjectCache.getInstance().internDouble(value);
	}

	public static Double intern(double value) {
		return ImmutableObjectCache.getInstance().internDouble(value);
	}

	public static Double valueOf(String value) {
		return ImmutableObjectCache.getInstance().valueOfDouble(value);
	}

	public static Double valueOf(double value) {
		return ImmutableObjectCache.getInstance().valueOfDouble(value);
	}

	/**
	 * A null update returns current unchanged, possibly null. Otherwise the result is |update| +
	 * |current|, with a null current counted as 0: (-2.5, 1.0) gives 3.5.
	 */
	public static Double sumExistingAbsValue(Double updateVal, Double currentVal) {
		Double newVal = currentVal;
		
		if (updateVal != null) {
			double subVal = Math.abs(updateVal.doubleValue());
			if (currentVal != null) {
				subVal += Math.abs(currentVal.doubleValue());
			}
			// New Double, not passed through the cache.
			newVal = new Double(subVal);
		}
		
		return newVal;
	}

	/**
	 * Same null rules as sumExistingAbsValue, with signs kept: (-2.5, 1.0) gives -1.5.
	 */
	public static Double sumExistingValue(Double updateVal, Double currentVal) {
		Double newVal = currentVal;
		if (updateVal != null) {
			double subVal = updateVal.doubleValue();
			if (currentVal != null) {
				subVal += currentVal.doubleValue();
			}
			newVal = new Double(subVal);
		}
		
		return newVal;
	}
}
