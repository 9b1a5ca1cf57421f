package com.velterio.authentication.permissions;

import com.velterio.authentication.MessagingUser;

/**
 * Contains a list of all codes used to identify modules within
 * CDSConnect. All methods use a code string to identify access 
 * to a module.
 * The Methods take a MessagingUser object and will use it 
 * to test for A/B/C all access
 *
 */
public class CDSConnectPermissions {
	public static final String MODULE_CDSCONNECT_CLIENT = "CDSC";
	public static final String MODULE_CDSCONNECT_DEALER = "CDSD";
	public static final String MODULE_CDSCONNECT_READONLY = "CDSR";
	public static final String MODULE_CDSCONNECT_OPS = "CDSO";
	public static final String MODULE_OPERATION_GUI = "OPS";
	public static final String MODULE_CDSCONNECT_PRIME_BROKER = "CDSP";
	public static final String MODULE_CDSCONNECT_MID_OFFICE = "CDSM";
	public static final String MODULE_CDSCONNECT_LEGAL = "CDSL";
	public static final String MODULE_CDSCONNECT_COMPLIANCE = "CDSA";
	public static final String MODULE_CDSCONNECT_BACK_OFFICE = "CDSB";
	public static final String APPROVAL_ROLE_FCMFACINGBUYER = "FCMB";
	public static final String APPROVAL_ROLE_FCMFACINGSELLER = "FCMS";
	public static final String MODULE_CDSCONNECT_FIRM_TRADE = "FIRM";

	public static final String CDSCONNECTACCESSGROUP = "T-Zero";


	public static final String MODULE_ONBOARD = "ONB";//onboarding module
	private static String [] CDS_MODULES ={MODULE_CDSCONNECT_CLIENT,MODULE_CDSCONNECT_DEALER,MODULE_CDSCONNECT_OPS,
		MODULE_CDSCONNECT_PRIME_BROKER,MODULE_CDSCONNECT_MID_OFFICE,MODULE_CDSCONNECT_LEGAL,
		MODULE_CDSCONNECT_BACK_OFFICE,MODULE_CDSCONNECT_COMPLIANCE,MODULE_CDSCONNECT_READONLY,APPROVAL_ROLE_FCMFACINGBUYER, APPROVAL_ROLE_FCMFACINGSELLER,MODULE_OPERATION_GUI,MODULE_ONBOARD};

	private static final String FULL_ACCESS = "F";
	private static final String NO_ACCESS = "N";
	private static final String MODULE_D2C_DEALER= "D2CD";
	private static final String MODULE_D2C_CLIENT = "D2CC";


	public static final String CDSCONNECT_CLIENT_FULL_ACCESS = FULL_ACCESS;
	public static final String CDSCONNECT_CLIENT_NO_ACCESS = NO_ACCESS;
	public static final String CDSCONNECT_DEALER_FULL_ACCESS = FULL_ACCESS;
	public static final String CDSCONNECT_DEALER_NO_ACCESS = NO_ACCESS;

	public static final String getCdsConnectModuleAccessLevel (MessagingUser user, String moduleAccessCode) {
		return user.getModuleAccessLevel(moduleAccessCode);
	}

	/**
	 * Tests the module's access level for full access.
	 * The ModuleAccess class in MessagingUser offers the same test.
	 */
	public static final boolean hasCdsConnectModuleAccess (MessagingUser user, String moduleAccessCode) {
		return user.getModuleAccessLevel(moduleAccessCode).equals(FULL_ACCESS);
	}

	public static final void setCdsConnectModuleAccessLevel(MessagingUser user, String moduleAccessCode, String accessLevel) {
		user.setModuleAccessLevel(moduleAccessCode, accessLevel);
	}

	public static String hasCdsConnectAccess(MessagingUser user, String moduleCode) {
		if (moduleCode == null)
			return null;
		return user.getModuleAccessLevel(moduleCode);
	}

	public static void setCdsConnectAccess(MessagingUser user, String accessLevel, String moduleCode) {
		if (moduleCode == null)
			return;
		user.setModuleAccessLevel(moduleCode, accessLevel);
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */
	public static boolean hasCdsConnectComplianceAccess(MessagingUser user) {
		return user.getModuleAccess(MODULE_CDSCONNECT_COMPLIANCE).hasFullAccess();
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */
	public static boolean hasCdsConnectLegalAccess(MessagingUser user) {
		return user.getModuleAccess(MODULE_CDSCONNECT_LEGAL).hasFullAccess();
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */
	public static boolean hasCdsConnectReadOnlyAccess(MessagingUser user) {
		return user.getModuleAccess(MODULE_CDSCONNECT_READONLY).hasFullAccess();
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */
	public static boolean hasCdsConnectBackOfficeAccess(MessagingUser user) {
		return user.getModuleAccess(MODULE_CDSCONNECT_BACK_OFFICE).hasFullAccess();
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */
	public static boolean hasCdsConnectMidOfficeAccess(MessagingUser user) {
		return user.getModuleAccess(MODULE_CDSCONNECT_MID_OFFICE).hasFullAccess();
	}

	public static String getCdsConnectClientAccessLevel(MessagingUser user) {
		return user.getModuleAccessLevel(MODULE_CDSCONNECT_CLIENT);
	}

	public static void setCdsConnectClientAccessLevel(MessagingUser user, String cdsConnectClientAccessLevel) {
		user.setModuleAccessLevel(MODULE_CDSCONNECT_CLIENT, cdsConnectClientAccessLevel);
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */
	public static boolean hasCdsConnectClientAccess(MessagingUser user) {

		return getCdsConnectClientAccessLevel(user).equals(FULL_ACCESS);
	}

	public static String getCdsConnectDealerAccessLevel(MessagingUser user) {
		return user.getModuleAccessLevel(MODULE_CDSCONNECT_DEALER);
	}

	public static void setCdsConnectDealerAccessLevel(MessagingUser user, String cdsConnectDealerAccessLevel) {
		user.setModuleAccessLevel(MODULE_CDSCONNECT_DEALER, cdsConnectDealerAccessLevel);
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */
	public static boolean hasCdsConnectDealerAccess(MessagingUser user) {
		return user.getModuleAccess(MODULE_CDSCONNECT_DEALER).hasFullAccess();
	}

	public static String getCdsConnectPrimeBrokerAccessLevel(MessagingUser user) {
		return user.getModuleAccessLevel(MODULE_CDSCONNECT_PRIME_BROKER);
	}

	public static void setCdsConnectPrimeBrokerAccessLevel(MessagingUser user, String cdsConnectPrimeBrokerAccessLevel) {
		user.setModuleAccessLevel(MODULE_CDSCONNECT_PRIME_BROKER, cdsConnectPrimeBrokerAccessLevel);
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */
	public static boolean hasCdsConnectPrimeBrokerAccess(MessagingUser user) {
		return user.getModuleAccess(MODULE_CDSCONNECT_PRIME_BROKER).hasFullAccess();
	}

	public static String getCdsConnectOpsAccessLevel(MessagingUser user) {
		return user.getModuleAccessLevel(MODULE_CDSCONNECT_OPS);
	}

	public static void setCdsConnectOpsAccessLevel(MessagingUser user, String cdsConnectOpsAccessLevel) {
		user.setModuleAccessLevel(MODULE_CDSCONNECT_OPS, cdsConnectOpsAccessLevel);
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */
	public static boolean hasCdsConnectOpsAccess(MessagingUser user) {
		if (user == null) {
			return false;
		}
		return user.getModuleAccess(MODULE_CDSCONNECT_OPS).hasFullAccess();
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for each module
	 */
	public static boolean hasCdsConnectAccess(MessagingUser user) {
		for (int i=0; i<CDS_MODULES.length;i++) {
			if (user.getModuleAccess(CDS_MODULES[i]).hasFullAccess()){
				return true;
			}
		}
		return false;
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */
	public static boolean hasFullD2CClientAccess(MessagingUser user) {
		return user.getModuleAccess(MODULE_D2C_CLIENT).hasFullAccess();
	}

	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */	
	public static boolean hasFullD2CDealerAccess(MessagingUser user) {
		return user.getModuleAccess(MODULE_D2C_DEALER).hasFullAccess();
	}
	
	/**
	 * If you want to test for full access, use the getModuleAccess for this module
	 */	
	public static boolean hasOperationGuiAccess(MessagingUser user) {
		return user.getModuleAccess(MODULE_OPERATION_GUI).hasFullAccess();
	}
}
