package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

/**
 * {Y: "agreed", N: "disagreed", S: "seen", I: "ignored"}
 *
 */
public class UserAgreementState extends AbstractTZeroEnum {

	public static final UserAgreementState  AGREE = new UserAgreementState("Y", "Agree");
	public static final UserAgreementState  DISAGREE = new UserAgreementState("N", "Disagree");
	public static final UserAgreementState  SEEN  = new UserAgreementState("S", "Seen");
	public static final UserAgreementState  IGNORE  = new UserAgreementState("I", "Ignore");

	@SuppressWarnings({"UnusedDeclaration"})
	public UserAgreementState(String code, String label) {
		super(code, label);
	}

	/**
	 * Lookup is by code only, since labels are display text. There is no fallback for unknown
	 * codes.
	 */
	public static UserAgreementState valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(UserAgreementState.class, code);
	}
}
