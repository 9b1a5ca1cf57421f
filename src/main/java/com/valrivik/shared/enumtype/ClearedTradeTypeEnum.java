/*
 * Four cleared-trade types whose code and label are the same text. valueOf looks them up by code
 * through the shared helper with no fallback here, so whatever the helper does for an unknown code
 * reaches the caller.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class ClearedTradeTypeEnum extends AbstractTZeroEnum {

	public static final ClearedTradeTypeEnum SEF = new ClearedTradeTypeEnum("SEF", "SEF");
	public static final ClearedTradeTypeEnum AEQC = new ClearedTradeTypeEnum("AEQC", "AEQC");
	public static final ClearedTradeTypeEnum CCOFF = new ClearedTradeTypeEnum("CCOFF", "CCOFF");
	public static final ClearedTradeTypeEnum TRANSFER = new ClearedTradeTypeEnum("TRANSFER", "TRANSFER");

	private ClearedTradeTypeEnum(String code, String label) {
		super(code, label);
	}

	/**
	 * Returns the enum associated with this value
	 * @return the status associated with this code
	 */
	public static ClearedTradeTypeEnum valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(ClearedTradeTypeEnum.class, code);
	}
}
