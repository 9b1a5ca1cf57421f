/*
 * Carries a support report as named string fields, each written and read through the inherited
 * setString and getString under one private key constant. Most setters store their argument as
 * given. setException, setData(Map) and the no-argument setSystemInfo first turn an object into
 * text, using ExceptionParser, the map's own toString and a fresh SystemInfo snapshot. They then
 * pass that text to the plain string setter.
 */
package com.velterio.email.message;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ProtocolMessage;

import java.util.Map;

/**
 * Email message class for Support Messages.
 * Holds label and type constants and stores Support Data
 * as Strings.
 */
public class CodeSupportMessage extends AbstractMessage implements ProtocolMessage {

	// Label and type constants
	private static final String SUPPORT_CATEGORY 	= "SUPPORT_CATEGORY";
	private static final String APPLICATION_INFO 	= "APPLICATION_INFO";
	private static final String USER_NAME 			= "USER_NAME";
	private static final String TIME 				= "TIME";
	private static final String REPORTING_CLASS 	= "REPORTING_CLASS";
	private static final String DESCRIPTION 		= "DESCRIPTION";
	private static final String EXCEPTION_TYPE 		= "";
	private static final String EXCEPTION_LOCATION 	= "EXCEPTION_LOCATION";
	private static final String STACK_TRACE			= "STACK_TRACE";
	private static final String DATA 				= "DATA";
	private static final String SYSTEM_INFO			= "SYSTEM_INFO";

	public void setSupportCategory(String supportCategory) {
		setString(SUPPORT_CATEGORY, supportCategory);
	}
	
	public String getSupportCategory() {
		return getString(SUPPORT_CATEGORY);
	}

	public void setApplicationInfo(String applicationInfo) {
		setString(APPLICATION_INFO, applicationInfo);
	}
	
	public String getApplicationInfo() {
		return getString(APPLICATION_INFO);
	}
	
	public void setUserName(String userName) {
		setString(USER_NAME, userName);
	}
	
	public String getUserName() {
		return getString(USER_NAME);
	}
	
	public void setTime(String time) {
		setString(TIME, time);
	}
	
	public String getTime() {
		return getString(TIME);
	}
	
	public void setReportingClass(String reportingClass) {
		setString(REPORTING_CLASS, reportingClass);
	}
	
	public String getReportingClass() {
		return getString(REPORTING_CLASS);
	}
	
	public void setDescription(String description) {
		setString(DESCRIPTION, description);
	}
	
	public String getDescription() {
		return getString(DESCRIPTION);
	}
		
	/**
	 * A null exception is ignored, so exception fields set earlier keep their values. Otherwise
	 * three fields are derived. For a java.io.IOException the type becomes IOException. The
	 * location unwraps any InvocationTargetException, takes the first frame from a com.velterio or
	 * com.valrivik class, and writes it as Class.method(line). The trace is the full
	 * printStackTrace text with \r\n turned into \n.
	 */
	public void setException(Throwable exception) {
		if(exception == null) {
			return;
		}
		setExceptionType(ExceptionParser.getType(exception));
		setExceptionLocation(ExceptionParser.getLocation(exception));
		setStackTrace(ExceptionParser.getStackTrace(exception));
	}
	
	public void setExceptionType(String exceptionType) {
		setString(EXCEPTION_TYPE, exceptionType);
	}
	
	public String getExceptionType() {
		return getString(EXCEPTION_TYPE);
	}
	
	public void setExceptionLocation(String exceptionLocation) {
		setString(EXCEPTION_LOCATION, exceptionLocation);
	}
	
	public String getExceptionLocation() {
		return getString(EXCEPTION_LOCATION);
	}
	
	public void setStackTrace(String stackTrace) {
		setString(STACK_TRACE, stackTrace);
	}
	
	public String getStackTrace() {
		return getString(STACK_TRACE);
	}

	/**
	 * Stores the toString() output of the Map data
	 * in DATA.
	 * 
	 * @param data The Map to store.
	 */
	public void setData(Map data) {
		// A null map is skipped rather than stored. Otherwise only the map's toString text is
		// kept, so a HashMap holding a=1 is stored as {a=1} and cannot be read back as a map.
		if(data != null) {
			setData(data.toString());
		}
	}
	
	public void setData(String data) {
		setString(DATA, data);
	}
	
	public String getData() {
		return getString(DATA);
	}
	
	/**
	 * Captures the JVM and operating system properties at the moment of this call; later property
	 * changes are not reflected until it is called again.
	 */
	public void setSystemInfo() {
		setSystemInfo(new SystemInfo().toString());
	}
	
	public void setSystemInfo(String systemInfo) {
		setString(SYSTEM_INFO, systemInfo);
	}

	public String getSystemInfo() {
		return getString(SYSTEM_INFO);
	}
}
