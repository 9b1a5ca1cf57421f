package com.velterio.core.util;

import com.velterio.cache.ImmutableObjectCache;

import java.util.ArrayList;
import java.util.List;

public class IntegerUtils {
	/**
	 * Every run of digits is one id and any other character separates them: "12, 7;x300" gives
	 * [12, 7, 300]. Null or blank input gives null, and text without digits gives an empty list. A
	 * minus sign is dropped, so "-5" gives [5]. Runs past Integer.MAX_VALUE wrap around.
	 */
	public static final List<Integer> getIntegerList(String dealIds) {
		if (!org.springframework.util.StringUtils.hasText(dealIds)) return null;
		
		int num = 0;
		boolean inNum = false;
		List<Integer> ids = new ArrayList<Integer>();
		char[] charArray = dealIds.toCharArray();
		for (char c : charArray) {
			if (Character.isDigit(c)) {
				inNum = true;
				num *= 10;
				// Subtracting 48 ('0') turns an ASCII digit into its value; "42" builds 4, then
				// 4*10+2.
				num += (int) c - 48;
			} else {
				if (inNum) {
					ids.add(Integer.valueOf(num));
				}
				
				inNum = false;
				num = 0;
			}
		}
		
		if (inNum) {
			ids.add(Integer.valueOf(num));
		}
		
		return ids;
	}
	
	/**
	 * Interns the value through the shared ImmutableObjectCache.
	 * 
	 * @param value
	 *            the value that you wish to intern to a Integer
	 *            object
	 * 
	 * @return the interned Integer
	 */
	public static Integer intern(Integer value) {
		return ImmutableObjectCache.getInstance().internInteger(value);
	}

	/**
	 * Parses and interns the value through the shared ImmutableObjectCache.
	 * 
	 * @param value
	 *            the value to be interned
	 * 
	 * @return the interned Integer
	 */
	public static Integer intern(String value) {
		// Throws NumberFormatException for null or non-numeric text.
		return ImmutableObjectCache.getInstance().internInteger(value);
	}

	public static Integer intern(int value) {
		return ImmutableObjectCache.getInstance().internInteger(value);
	}

	public static Integer valueOf(String value) {
		return ImmutableObjectCache.getInstance().valueOfInteger(value);
	}

	public static Integer valueOf(int value) {
		return ImmutableObjectCache.getInstance().valueOfInteger(value);
	}

	/**
	 * A null update returns current unchanged. Otherwise absolute values are added, with a null
	 * current counted as 0: (-3, 4) gives 7.
	 */
	public static Integer sumExistingAbsValue(Integer updateVal, Integer currentVal) {
		Integer newVal = currentVal;
		
		if (updateVal != null) {
			int subVal = Math.abs(updateVal.intValue());
			if (currentVal != null) {
				subVal += Math.abs(currentVal.intValue());
			}
			newVal = IntegerUtils.intern(subVal);
		}
		
		return newVal;
	}

	/**
	 * Signs kept: (-3, 4) gives 1; a null update returns current unchanged.
	 */
	public static Integer sumExistingValue(Integer updateVal, Integer currentVal) {
		Integer newVal = currentVal;
		if (updateVal != null) {
			int subVal = updateVal.intValue();
			if (currentVal != null) {
				subVal += currentVal.intValue();
			}
			newVal = IntegerUtils.intern(subVal);
		}
		
		return newVal;
	}
}
