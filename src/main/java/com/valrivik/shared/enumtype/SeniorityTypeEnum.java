/*
 * Declares the two seniority codes as code-only constants and looks a code up through
 * StringCodedLabeledEnumImpl, with parse simply delegating to valueOf.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class SeniorityTypeEnum extends AbstractTZeroEnum {
	private static final long serialVersionUID = -1018403698348933322L;
	public static final SeniorityTypeEnum SNR = new SeniorityTypeEnum("SNR");
	public static final SeniorityTypeEnum SUB = new SeniorityTypeEnum("SUB");
	
	public SeniorityTypeEnum(String code) {
		super(code);
	}

	/**
	 * There is no catch here, so lookup failures reach the caller.
	 */
	public static SeniorityTypeEnum valueOf(String seniority) {
		return StringCodedLabeledEnumImpl.getByCode(SeniorityTypeEnum.class, seniority);
	}
	
	public static final SeniorityTypeEnum parse(String seniority) {
		return valueOf(seniority);
	}

	
}
