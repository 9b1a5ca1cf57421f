/*
 * Enumerates trade types whose code and label are identical strings, and converts either form back
 * to an instance. Both lookups go through StringCodedLabeledEnumImpl. On an exception they log a
 * warning with the stack trace and return a new instance that uses the input as code and label, so
 * callers never see the exception.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SdrFpmlTradeTypeEnum extends AbstractTZeroEnum {
	
	private static final Logger log = LoggerFactory.getLogger(SdrFpmlTradeTypeEnum.class);

	public static final SdrFpmlTradeTypeEnum NEW_TRADE = new SdrFpmlTradeTypeEnum("NewTrade", "NewTrade");
	public static final SdrFpmlTradeTypeEnum TERMINATION = new SdrFpmlTradeTypeEnum("Termination", "Termination");
	public static final SdrFpmlTradeTypeEnum NOVATION_NEW_TRADE = new SdrFpmlTradeTypeEnum("NovationNewTrade", "NovationNewTrade");
	public static final SdrFpmlTradeTypeEnum NOVATION_OLD_TRADE = new SdrFpmlTradeTypeEnum("NovationOldTrade", "NovationOldTrade");
	public static final SdrFpmlTradeTypeEnum NOVATION_FEE_TRADE = new SdrFpmlTradeTypeEnum("NovationFeeTrade", "NovationFeeTrade");
	public static final SdrFpmlTradeTypeEnum AMEND = new SdrFpmlTradeTypeEnum("Amend", "Amend");

	private SdrFpmlTradeTypeEnum(String code, String label) {
		super(code, label);
	}

	/**
	 * Delegates to the library for the set of instances registered under this class.
	 */
	public static Set<SdrFpmlTradeTypeEnum> getValues() {
		return StringCodedLabeledEnumImpl.getEnumSet(SdrFpmlTradeTypeEnum.class);
	}

	public static SdrFpmlTradeTypeEnum valueOf(String status) {
		try {
			return StringCodedLabeledEnumImpl.getByCode(SdrFpmlTradeTypeEnum.class, status);
		} catch (Exception e) {
			log.warn("Unknown enum code " + status + " for " + SdrFpmlTradeTypeEnum.class.getName(), e);
			return new SdrFpmlTradeTypeEnum(status, status);
		}
	}
	
	/**
	 * Because every declared code equals its label, this finds the same constant as valueOf for
	 * any declared name, e.g. "Amend".
	 */
	public static SdrFpmlTradeTypeEnum valueOfLabel(String label) {
		try {
			return StringCodedLabeledEnumImpl.getByLabel(SdrFpmlTradeTypeEnum.class, label);
		} catch (Exception e) {
			log.warn("Unknown enum code " + label + " for " + SdrFpmlTradeTypeEnum.class.getName(), e);
			return new SdrFpmlTradeTypeEnum(label, label);
		}
	}
}
