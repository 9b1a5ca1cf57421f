package com.velterio.authentication.permissions;

import com.velterio.authentication.MessagingUser;

/**
 * Contains a list of all codes used to identify modules within
 * Real Time. All methods use a code string to identify access 
 * to a module.
 * The Methods take a MessagingUser object and will use it 
 * to test for admin access.
 *
 */
public class RTPermissions {

	public static final String MODULE_CONSOLE = "CSOL";
	public static final String MODULE_RT = "RT";	
	
	public static final String RT_FULL_ACCESS = "F"; 
	/**
	 * Tests the console module's access level for full access.
	 * The ModuleAccess class in MessagingUser offers the same test.
	 */
	public static boolean hasFullAdminAccess(MessagingUser abstractUser){
		return abstractUser != null && abstractUser.getModuleAccessLevel(MODULE_CONSOLE).equals(RT_FULL_ACCESS);
	}
	
	/**
	 * This is a boolean test. There are no A/B/C permissions to this module
	 * 
	 */
	public static boolean hasAdminAccess(MessagingUser abstractUser){
		return abstractUser != null && abstractUser.getBooleanModuleAccess(MODULE_CONSOLE);
	}
	
}
