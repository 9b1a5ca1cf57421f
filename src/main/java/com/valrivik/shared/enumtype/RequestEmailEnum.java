/*
 * Lists the request email categories as code/label constants and resolves a code back to its
 * constant through Spring's StaticLabeledEnumResolver; getDesc gives the label and toString the
 * code.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class RequestEmailEnum extends AbstractTZeroEnum {

	public static final RequestEmailEnum NOVATIONS = new RequestEmailEnum("Novations", "Novations");
	public static final RequestEmailEnum ALLOCATIONS = new RequestEmailEnum("Allocations", "Allocations");
	public static final RequestEmailEnum TERMINATIONS = new RequestEmailEnum("Terminations", "Terminations");
	public static final RequestEmailEnum GOLDSYNCPLUS = new RequestEmailEnum("GoldSyncPlus", "GoldSync+ Position Management");
	public static final RequestEmailEnum AUTOAFFIRM = new RequestEmailEnum("AutoAffirm", "Auto Affirmation");
	public static final RequestEmailEnum CONFIRMATIONS = new RequestEmailEnum("Confirmations", "Confirmations");
	public static final RequestEmailEnum OTHER = new RequestEmailEnum("Other", "Other");
	
	protected RequestEmailEnum(String code, String label) {
		super(code, label);
	}

	/**
	 * Has no null check and no catch, so any exception the resolver raises for a null or
	 * undeclared code reaches the caller instead of yielding an ad-hoc instance.
	 */
	public static RequestEmailEnum valueOf(String code) {
		return (RequestEmailEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(RequestEmailEnum.class, code);
	}

	public final String getDesc() {
		return getLabel();
	}

	@Override
	public final String toString() {
		return getStringCode();
	}

}
