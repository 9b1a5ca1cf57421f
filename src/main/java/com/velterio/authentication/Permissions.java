/*
 * Static permission checks over a MessagingUser's module access: admin access is the yes/no access
 * for the CSOL module, and real-time access depends on the RT module's level string.
 */
package com.velterio.authentication;

public class Permissions {
	public final static String MODULE_CONSOLE = "CSOL";
	public final static String MODULE_MARKIT = "MRKT";
	public final static String MODULE_RT = "RT";
	public final static String RT_FULL_ACCESS = "F";
	public final static String RT_READ_ONLY_ACCESS = "R";

	public Permissions() {
	} 
	
	public static Boolean getHasAdminAccess(MessagingUser abstractUser) {
		return abstractUser.getBooleanModuleAccess(MODULE_CONSOLE) ?
				Boolean.TRUE : Boolean.FALSE;
	}

	public static boolean hasAdminAccess(MessagingUser abstractUser) {
		return abstractUser.getBooleanModuleAccess(MODULE_CONSOLE);
	}

	public static String getRTAccessLevel(MessagingUser abstractUser) {
		return abstractUser.getModuleAccessLevel(MODULE_RT);
	}

	/**
	 * True only for level F (full) or R (read-only); any other level string gives false.
	 */
	public static boolean hasRTAccess(MessagingUser abstractUser) {
		boolean hasRTFullAccess = getRTAccessLevel(abstractUser).equals(RT_FULL_ACCESS);
		boolean hasRTReadOnlyAccess = getRTAccessLevel(abstractUser).equals(RT_READ_ONLY_ACCESS);

		return (hasRTFullAccess || hasRTReadOnlyAccess);
	}
}
