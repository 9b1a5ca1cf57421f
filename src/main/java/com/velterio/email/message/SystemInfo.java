/*
 * Builds, once at construction, a text summary of sixteen Java runtime, operating system and VM
 * specification properties, and returns that same text from toString. Each line reads key: value,
 * and lines are joined by \n with no newline after the last. For example, a java.version of 17
 * gives the line java.version: 17.
 */
package com.velterio.email.message;

/**
 * <code>SystemInfo</code> is a simple parser 
 * for system properties of a Java VM. 
 * 
 * @see java.lang.System
 */
public class SystemInfo {

	private String systemInfo;
	
	public SystemInfo() {
		// The snapshot is fixed here, so property changes made after construction never reach
		// toString.
		systemInfo = getSystemInfo();
	}
	
	private String getSystemProperty(String key) {
		// String concatenation turns an undefined property into the text null, as in some.key:
		// null, rather than failing.
		return key + ": " + System.getProperty(key);
	}

	private String getSystemInfo() {
		
		StringBuffer stringBuffer = new StringBuffer();
		
		stringBuffer.append(getSystemProperty("java.version")).append("\n");		
		stringBuffer.append(getSystemProperty("java.vendor")).append("\n");
		stringBuffer.append(getSystemProperty("java.vendor.url")).append("\n");
		stringBuffer.append(getSystemProperty("java.class.version")).append("\n");
			
		stringBuffer.append(getSystemProperty("os.name")).append("\n");
		stringBuffer.append(getSystemProperty("os.version")).append("\n");
		stringBuffer.append(getSystemProperty("os.arch")).append("\n");
			
		stringBuffer.append(getSystemProperty("java.specification.version")).append("\n");
		stringBuffer.append(getSystemProperty("java.specification.vendor")).append("\n");
		stringBuffer.append(getSystemProperty("java.specification.name")).append("\n");

		stringBuffer.append(getSystemProperty("java.vm.specification.version")).append("\n");
		stringBuffer.append(getSystemProperty("java.vm.specification.vendor")).append("\n");
		stringBuffer.append(getSystemProperty("java.vm.specification.name")).append("\n");
		
		stringBuffer.append(getSystemProperty("java.vm.version")).append("\n");
		stringBuffer.append(getSystemProperty("java.vm.vendor")).append("\n");
		stringBuffer.append(getSystemProperty("java.vm.name"));
		
		return stringBuffer.toString();
	}
	
	public String toString() {
		return systemInfo;
	}
}
