/*
 * Describes a failed API call: an error code, text and type, plus the method called and its
 * arguments as a string.
 */
package com.valrivik.api;

public interface ApiError {
	
	String getErrorCode();
	String getErrorText();
	ApiErrorEnum getErrorType();
	String getMethodCalled();
	String getMethodArgs();
}
