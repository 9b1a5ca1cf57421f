package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearingAccountPositionType extends AbstractTZeroEnum {

	private static final long serialVersionUID = 1975217210683949832L;

	private static final Logger log = LoggerFactory.getLogger(ClearingAccountPositionType.class);

	public static final ClearingAccountPositionType NET = new ClearingAccountPositionType("NET", "NET");
	/**
	 * The code is "TRADEBYTRADE" with no underscores, unlike the constant name, so
	 * "TRADE_BY_TRADE" is not this code.
	 */
	public static final ClearingAccountPositionType TRADE_BY_TRADE = new ClearingAccountPositionType("TRADEBYTRADE", "TRADEBYTRADE");

	private ClearingAccountPositionType(String code, String label) {
		super(code, label);
	}

	/**
	 * Returns the enum associated with this code, if one does not exist it creates one
	 * @return the status associated with this code
	 */
	public static ClearingAccountPositionType valueOf(String status) {
		try {
			return StringCodedLabeledEnumImpl.getByCode(ClearingAccountPositionType.class, status);
		} catch (Exception e) {
			// An unknown code is logged and returned as a new instance labelled with the code; ==
			// against NET or TRADE_BY_TRADE is then false.
			log.warn("Unknown enum code " + status + " for " + ClearingAccountPositionType.class.getName(), e);
			return new ClearingAccountPositionType(status, status);
		}
	}
}
