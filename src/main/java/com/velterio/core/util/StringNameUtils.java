/*
 * Builds display names from an optional first and last name, skipping any part that is null or
 * empty.
 */
package com.velterio.core.util;

public abstract class StringNameUtils {
	
	public static String createShortFullName(String firstName, String lastName) {
		StringBuffer s = new StringBuffer();
		if (org.springframework.util.StringUtils.hasLength(firstName)) {
			// ("First", "Last") gives "F. Last"; with no last name it gives "F. ", trailing space
			// included.
			s.append(firstName.charAt(0));
			s.append(". ");
		}
		
		if (org.springframework.util.StringUtils.hasLength(lastName)) {
			s.append(lastName);
		}
		
		return s.toString();
	}
	
	public static String createFullName(String firstName, String lastName) {
		StringBuffer s = new StringBuffer();
		if (org.springframework.util.StringUtils.hasLength(firstName)) {
			s.append(firstName);
			// The separator is added only with a first name, so ("", "Last") gives "Last" with no
			// leading space.
			s.append(" ");
		}
		
		if (org.springframework.util.StringUtils.hasLength(lastName)) {
			s.append(lastName);
		}
		
		return s.toString();
	}
}
