/*
 * User actions on a trade, each a one-letter code with a label, built directly on the static
 * coded-enum base instead of the project's common enum base. Lookup goes through Spring's static
 * resolver. toString returns the code, so string conversion yields values such as "F" for AFFIRM.
 */
package com.valrivik.shared.enumtype;

import com.velterio.core.enums.StaticStringCodedLabeledEnum;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class UserActionEnum extends StaticStringCodedLabeledEnum {

	public static final UserActionEnum ALLEGE = new UserActionEnum("A", "Allege");
	public static final UserActionEnum AFFIRM = new UserActionEnum("F", "Affirm");
	public static final UserActionEnum VOID = new UserActionEnum("V", "Void");
	public static final UserActionEnum REJECT = new UserActionEnum("J", "Reject");
	public static final UserActionEnum RECALL = new UserActionEnum("C", "Recall");
	public static final UserActionEnum ACTION = new UserActionEnum("T", "Action");

	protected UserActionEnum(String code, String label) {
		super(code, label);
	}

	/**
	 * The cast narrows the resolver's result; no fallback is applied for unknown codes.
	 */
	public static UserActionEnum valueOf(String code) {
		return (UserActionEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(UserActionEnum.class, code);
	}

	

	public final String getDesc() {
		return getLabel();
	}

	/**
	 * Final, so subclasses cannot change the code-based text; getDesc gives the label instead.
	 */
	@Override
	public final String toString() {
		return getStringCode();
	}


}
