/*
 * Replaces ${name} placeholders in text with values from a map, by default the system properties.
 * Placeholders inside substituted values are resolved as well. Unknown, unterminated or
 * self-referencing placeholders are left as written. The Map overload rewrites each String value
 * of a map in place.
 */
package com.velterio.core.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PropertyUtils {
	public static final String VAR_PREFIX = "${";
	public static final String VAR_SUFFIX = "}";
	
	public static void resolveVariables(Map values, Map dictionary) {
		for (Iterator it = values.keySet().iterator(); it.hasNext();) {
			Object key = it.next();
			Object val = values.get(key);
			if (val instanceof String) {
				values.put(key, resolveVariables((String) val, dictionary));
			}
		}
	}
	
	public static String resolveVariables(String text) {
		return resolveVariables(text, System.getProperties());
	}
		
	public static String resolveVariables(String text, Map properties) {
		return resolveVariables(text, properties, new HashSet());
	}

	private static String resolveVariables(String text, Map properties, Set visiting) {
		// Null or blank text is returned as is.
		if (!org.springframework.util.StringUtils.hasText(text)) return text;
		StringBuffer buf = new StringBuffer(text);
		int startIndex = text.indexOf(VAR_PREFIX), endIndex;
		String placeholder;
		while (startIndex != -1) { 			
			endIndex = buf.toString().indexOf(VAR_SUFFIX, startIndex + VAR_PREFIX.length());
			if (endIndex == -1)
				break; // var suffix not found
			
			placeholder = buf.substring(startIndex + VAR_PREFIX.length(), endIndex);
			int nextIndex = startIndex;
			try {
				Object propVal = properties.get(placeholder);
				if (propVal != null) {
					String propStr = propVal.toString();
					// A value that itself contains ${...} is resolved too, unless it refers back
					// to a placeholder that is already being resolved.
					if (visiting.add(placeholder)) {
						try {
							propStr = resolveVariables(propStr, properties, visiting);
						} finally {
							visiting.remove(placeholder);
						}
						buf.replace(startIndex, endIndex + VAR_SUFFIX.length(), propStr);
						// Scanning resumes after the inserted text, so it is not searched again:
						// "x${h}y" with h="/o" becomes "x/oy", and the next search starts at index
						// 3.
						nextIndex = startIndex + propStr.length();
					} else {
						nextIndex = endIndex;
					}
				} else {
					// An unknown name is skipped by restarting the search at its closing brace.
					nextIndex = endIndex;
				}
			} catch (Throwable ex) {
				// Any failure in the lookup or in toString leaves the placeholder untouched.
				nextIndex = endIndex;
			}
			startIndex = buf.toString().indexOf(VAR_PREFIX, nextIndex);
		}
		
		return buf.toString();
	}
}
