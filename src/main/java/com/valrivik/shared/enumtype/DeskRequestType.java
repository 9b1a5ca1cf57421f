/*
 * Defines the dealer and FCM request codes and resolves text to them, turning a code the lookup
 * rejects into a new ad-hoc instance instead of failing.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeskRequestType extends AbstractTZeroEnum {

	private static final Logger log = LoggerFactory.getLogger(DeskRequestType.class);

	public static final DeskRequestType DEALER = new DeskRequestType("D", "Dealer");
	public static final DeskRequestType FCM = new DeskRequestType("F", "FCM");

	private DeskRequestType(String code, String desc) {
		super(code, desc);
	}

	public static DeskRequestType valueOf(final String aText) {
		DeskRequestType rv = null;
		try {
			rv = StringCodedLabeledEnumImpl.getByCode(DeskRequestType.class, aText);
		} catch (Exception ex) {
			log.warn("Unknown enum code " + aText + " for " + DeskRequestType.class.getName(), ex);
			// The fallback instance uses the raw text as both code and label and is neither DEALER
			// nor FCM.
			rv = new DeskRequestType(aText, aText);
		}
		return rv;
	}

}
