/*
 * Offers the two secured list settings as constants and resolves a code to one through
 * StringCodedLabeledEnumImpl, with parse delegating to valueOf.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class SecuredListEnum extends AbstractTZeroEnum {
	
	public static final SecuredListEnum Applicable = new SecuredListEnum("Applicable", "Applicable");
	public static final SecuredListEnum NonApplicable = new SecuredListEnum("NonApplicable", "Non Applicable");
	
	/**
	 * Public, so callers can create instances beyond the two constants.
	 */
	public SecuredListEnum(String code) {
		super(code);
	}
	
	
	public SecuredListEnum(String code, String label) {
		super(code, label);
	}

	public static SecuredListEnum valueOf(String s) {
		return StringCodedLabeledEnumImpl.getByCode(SecuredListEnum.class, s);
	}
	

	public static final SecuredListEnum parse(String s) {
		return valueOf(s);
	}

}
