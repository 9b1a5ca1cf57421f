package com.velterio.email.message;

import com.velterio.util.Helper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;

/**
 * Static helpers that turn a Throwable into the short strings stored on a support message. Every
 * method expects a non-null throwable.
 */
public class ExceptionParser {

	/**
	 * Simple class name, e.g. java.lang.IllegalStateException gives IllegalStateException; a
	 * nested class keeps its $ part, e.g. java.util.Map$Entry gives Map$Entry.
	 */
	public static String getType(Throwable exception) {
		String exceptionType = exception.getClass().getName();
		return exceptionType.substring(exceptionType.lastIndexOf(".") + 1);
	}
	
	/**
	 * Get the first StackTraceElement that originates in the
	 * com.velterio or com.valrivik package, or else the first element.
	 * 
	 * @param exception The exception to retrieve the StackTraceElement from.
	 * @return The first matching StackTraceElement, the first element if none
	 *         matches, or null if the stack trace is empty
	 */
	public static StackTraceElement getFirstVelterioStackTraceElement(
			Throwable exception) {
		
		StackTraceElement[] stackTraceElements = exception.getStackTrace();
		for(int i = 0; i < stackTraceElements.length; i++) {
			StackTraceElement stackTraceElement = stackTraceElements[i];
			if(stackTraceElement.getClassName().startsWith("com.velterio")) {
				return stackTraceElement;
			}
			if(stackTraceElement.getClassName().startsWith("com.valrivik")) {
				return stackTraceElement;
			}
		}
		
		// If we didn't find the first VelteRio element, then return the
		// first element.
		if(stackTraceElements != null && stackTraceElements.length > 0) {
			return stackTraceElements[0];
		}
		
		return null;
	}
	
	public static String getLocation(Throwable exception) {
		
		// Reflection wraps the real failure, so every level is unwrapped and the location points
		// at the invoked code rather than at the reflective call.
		while(exception instanceof InvocationTargetException) {
			exception = ((InvocationTargetException) exception).getTargetException();
		}
		
		StackTraceElement stackTraceElement = getFirstVelterioStackTraceElement(exception);
		if(stackTraceElement != null) {
			String className = stackTraceElement.getClassName();
			// Format is SimpleClass.method(line), e.g. Foo.bar(42); the line is negative when the
			// trace has no line number.
			className = className.substring(className.lastIndexOf((int)'.') + 1);
			
			StringBuffer exceptionLocation = new StringBuffer(className);
			
			exceptionLocation.append(".").append(stackTraceElement.getMethodName()).append("(");
			exceptionLocation.append(stackTraceElement.getLineNumber()).append(")");
			
			return exceptionLocation.toString();
		}
		
		return null;
	}

	/**
	 * Full text as printStackTrace writes it, including causes.
	 */
	public static String getStackTrace(Throwable exception) {
		StringWriter stringWriter = new StringWriter();
		exception.printStackTrace(new PrintWriter(stringWriter));
		
		String stackTrace = stringWriter.toString();
		
		// On Windows based system, replace \r\n with \n
		return Helper.replaceString(stackTrace, "\r\n", "\n");
	}
}
