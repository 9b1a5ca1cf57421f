/*
 * Holds short string codes for modules, features and approval roles, and groups twelve of them in
 * CDS_MODULES. Every field is a compile-time constant, because interface fields are implicitly
 * public, static and final, so code that compares these codes does so by string value. Two names
 * can share one value: MODULE_CDSCONNECT_BACK_OFFICE and BUYER_BROKER_MODULE_ACCESS are both
 * "CDSB", so a check by value cannot tell them apart.
 */
package com.valrivik.shared.util;

/**
 * Feature identification
 *
 */
public interface ModuleKeys {

	public static final String MODULE_CDSCONNECT_CLIENT = "CDSC";
	public static final String MODULE_CDSCONNECT_DEALER = "CDSD";
	public static final String MODULE_CDSCONNECT_READONLY = "CDSR";
	public static final String MODULE_CDSCONNECT_OPS = "CDSO";
	public static final String MODULE_OPERATION_GUI = "OPS";
	public static final String MODULE_CDSCONNECT_PRIME_BROKER = "CDSP";
	public static final String MODULE_CDSCONNECT_MID_OFFICE = "CDSM";
	public static final String MODULE_CDSCONNECT_LEGAL = "CDSL";
	public static final String MODULE_CDSCONNECT_COMPLIANCE = "CDSA"; // NOTE! : this is "A", not "C"

	public static final String MODULE_CDSCONNECT_BACK_OFFICE = "CDSB";

	public static final String APPROVAL_ROLE_FCMFACINGBUYER = "FCMB";
	public static final String APPROVAL_ROLE_FCMFACINGSELLER = "FCMS";
    /**
     * These lack modifiers but are still public static final, like every other field of this
     * interface.
     */
    String BUYER_BROKER_MODULE_ACCESS = "CDSB";
    String SELLER_BROKER_MODULE_ACCESS = "CDBB";

	public static final String IDB_BLOTTER = "GBBD";
	public static final String IDB_HISTORY = "GHBD";
	public static final String IDB_VOICE_BLOTTER = "GBBV";
	public static final String IDB_VOICE_HISTORY = "GHBV";
	public static final String AFFIRM_EQUALS_C = "AAEC";
	public static final String AFFIRM_EQUALS_C_CPTY = "ACCP";
	public static final String AUTO_AFFIRM = "AAAA";
	public static final String AUTO_AFFIRM_CPTY = "AACP";
	public static final String BBG_VCON = "VCON";
	public static final String BBG_VCON_SUBMIT = "VCNS";
	public static final String ALL = "ALL";
	public static final String D2D = "D2D";
	public static final String D2C = "D2C";
	public static final String FIX = "FIX";
	public static final String CGUI = "CGUI";
	public static final String SGUI = "SGUI";
	public static final String CETIP = "CETP";
	public static final String CETIP_READ_ONLY = "CTPR";
	public static final String CETIP_BACKOFFICE = "CTBO";
	public static final String CETIP_BACKOFFICE_READONLY = "CTBR";
	public static final String TVAS = "TVAS";
	public static final String TVGU = "TVGU";
	public static final String CFTC = "CFTC";

	/**
	 * Lists twelve codes: the nine CDSConnect module codes, both FCM approval roles and the
	 * operations GUI code ("OPS"). The broker access, IDB, affirm, CETIP and other feature codes
	 * are left out, so a membership test against this array is false for them.
	 */
	public static final String[] CDS_MODULES = {
		MODULE_CDSCONNECT_CLIENT,
		MODULE_CDSCONNECT_DEALER,
		MODULE_CDSCONNECT_OPS,
		MODULE_CDSCONNECT_PRIME_BROKER,
		MODULE_CDSCONNECT_MID_OFFICE,
		MODULE_CDSCONNECT_LEGAL,
		MODULE_CDSCONNECT_BACK_OFFICE,
		MODULE_CDSCONNECT_COMPLIANCE,
        MODULE_CDSCONNECT_READONLY,
        APPROVAL_ROLE_FCMFACINGBUYER,
        APPROVAL_ROLE_FCMFACINGSELLER,
        MODULE_OPERATION_GUI
	};


}
