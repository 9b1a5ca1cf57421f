/*
 * Type-safe enumeration of five error severities, from Fatal down to Debug, each a single shared
 * instance holding its name. The is* checks compare that stored name, toString returns it, and
 * valueOf maps a name back to the shared constant, ignoring case.
 */
package com.valrivik.api;

import java.io.Serializable;

public class ApiErrorSeverity implements Serializable {

	// Implementing a simple type-safe enumeration

	private static final String FATAL = "Fatal";
	private static final String CRITICAL = "Critical";
	private static final String WARNING = "Warning";
	private static final String INFO = "Info";
	private static final String DEBUG = "Debug";

	public final static ApiErrorSeverity Fatal = new ApiErrorSeverity(FATAL);
	public final static ApiErrorSeverity Critical = new ApiErrorSeverity(CRITICAL);
	public final static ApiErrorSeverity Warning = new ApiErrorSeverity(WARNING);
	public final static ApiErrorSeverity Info = new ApiErrorSeverity(INFO);
	public final static ApiErrorSeverity Debug = new ApiErrorSeverity(DEBUG);
	
	/**
	 * The name is what the is* methods test and what toString returns.
	 */
	private final String myName;
	
	// private constructor so that clients more or less must use enumerated
	// values.
	private ApiErrorSeverity(String name) {
		this.myName = name;
	}

	public final String toString() {
		return this.myName;
	}

	public final boolean isFatal() {
		return this.myName.equals(FATAL);
	}

	public final boolean isCritical() {
		return this.myName.equals(CRITICAL);
	}

	public final boolean isWarning() {
		return this.myName.equals(WARNING);
	}

	public final boolean isInfo() {
		return this.myName.equals(INFO);
	}

	public final boolean isDebug() {
		return this.myName.equals(DEBUG);
	}

	/**
	 * Matching ignores case, so "warning" yields Warning. Null gives null rather than an
	 * exception, while any other unmatched text throws IllegalArgumentException.
	 */
	public final static ApiErrorSeverity valueOf(String name) {

		if (name == null) {
			return null;
		} else if (name.equalsIgnoreCase(FATAL)) {
			return Fatal;
		} else if (name.equalsIgnoreCase(CRITICAL)) {
			return Critical;
		} else if (name.equalsIgnoreCase(WARNING)) {
			return Warning;
		} else if (name.equalsIgnoreCase(INFO)) {
			return Info;
		} else if (name.equalsIgnoreCase(DEBUG)) {
			return Debug;
		} else {
			throw new IllegalArgumentException("Unknown severity [" + name + "]");
		}
	}
}
