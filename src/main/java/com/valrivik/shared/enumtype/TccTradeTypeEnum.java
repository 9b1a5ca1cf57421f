/*
 * Trade type codes whose code and label are the same hyphenated text, plus a lookup that never
 * throws. An unknown code is logged and wrapped in a new instance rather than rejected.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TccTradeTypeEnum extends AbstractTZeroEnum {

	private static final long serialVersionUID = 1975217210683949832L;
	private static final Logger log = LoggerFactory.getLogger(TccTradeTypeEnum.class);

	public static final TccTradeTypeEnum NEW_CLIENT_TRADE = new TccTradeTypeEnum("NEW-CLIENT-TRADE", "NEW-CLIENT-TRADE");
	public static final TccTradeTypeEnum NEW_CP_TRADE = new TccTradeTypeEnum("NEW-CP-TRADE", "NEW-CP-TRADE");
	public static final TccTradeTypeEnum CP_BACKLOAD = new TccTradeTypeEnum("CP-BACKLOAD", "CP-BACKLOAD");
	public static final TccTradeTypeEnum CLIENT_BACKLOAD = new TccTradeTypeEnum("CLIENT-BACKLOAD", "CLIENT-BACKLOAD");
	public static final TccTradeTypeEnum NEW_CP_NOVATION = new TccTradeTypeEnum("NEW-CP-NOVATION", "NEW-CP-NOVATION");
	public static final TccTradeTypeEnum NEW_BUNCH_TRADE = new TccTradeTypeEnum("NEW-BUNCH-TRADE", "NEW-BUNCH-TRADE");
	public static final TccTradeTypeEnum NEW_BUNCH_ALLOC = new TccTradeTypeEnum("NEW-BUNCH-ALLOC", "NEW-BUNCH-ALLOC");

	private TccTradeTypeEnum(String code, String label) {
		super(code, label);
	}

	/**
	 * Any exception from the registry lookup is caught and logged with its stack trace. The result
	 * is then a fresh instance whose code and label are both the input, so "NEW-X" comes back as a
	 * value coded "NEW-X" instead of an error. Such an instance is not one of the constants above,
	 * so identity checks against them fail.
	 */
	public static TccTradeTypeEnum valueOf(String status) {
		TccTradeTypeEnum instance;
		try {
			instance = StringCodedLabeledEnumImpl.getByCode(TccTradeTypeEnum.class, status);
		} catch (Exception e) {
			log.warn("Unknown enum code " + status + " for " + TccTradeTypeEnum.class.getName(), e);
			instance = new TccTradeTypeEnum(status, status);
		}

		return instance;
	}
}
