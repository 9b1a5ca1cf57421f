package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearingAccountType extends AbstractTZeroEnum {

	private static final long serialVersionUID = 1975217210683949832L;

	private static final Logger log = LoggerFactory.getLogger(ClearingAccountType.class);

	/**
	 * Codes are lower case and labels capitalised; valueOf takes the code, e.g. "desk" for DESK.
	 */
	public static final ClearingAccountType DESK = new ClearingAccountType("desk", "Desk");
	public static final ClearingAccountType HUB = new ClearingAccountType("hub", "Hub");
	public static final ClearingAccountType DEFAULT = new ClearingAccountType("default", "Default");

	private ClearingAccountType(String code, String label) {
		super(code, label);
	}

	/**
	 * Returns the enum associated with this code, if one does not exist it creates one
	 * @param status
	 * @return the status associated with this code
	 */
	public static ClearingAccountType valueOf(String status) {
		try {
			return StringCodedLabeledEnumImpl.getByCode(ClearingAccountType.class, status);
		} catch (Exception e) {
			// Unknown codes are logged and wrapped in a new instance labelled with the code rather
			// than rejected.
			log.warn("Unknown enum code " + status + " for " + ClearingAccountType.class.getName(), e);
			return new ClearingAccountType(status, status);
		}
	}
}
