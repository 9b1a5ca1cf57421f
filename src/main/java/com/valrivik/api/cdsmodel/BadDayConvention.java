/*
 * Fixed set of codes for a bad day convention, each a code with a label. valueOf maps a code
 * string to one of the four constants below and never throws for an unknown code.
 */
package com.valrivik.api.cdsmodel;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.shared.enumtype.AbstractTZeroEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BadDayConvention extends AbstractTZeroEnum {

	private static final Logger log = LoggerFactory.getLogger(BadDayConvention.class);

	public static final BadDayConvention FOLLOW = new
			BadDayConvention("F", "Following");
	public static final BadDayConvention PREVIOUS = new
			BadDayConvention("P", "Previous");
	public static final BadDayConvention NONE = new
			BadDayConvention("N", "None");
	public static final BadDayConvention MODIFIED = new
			BadDayConvention("M", "Modified");

	private BadDayConvention(String code, String label) {
		super(code, label);
	}

	/**
	 * Any exception from the code lookup is caught and logged. The caller then gets a fresh
	 * instance whose code and label are both the given string.
	 */
	public static BadDayConvention valueOf(String code) {
		try {
			return StringCodedLabeledEnumImpl.getByCode(BadDayConvention.class, code);
		} catch (Exception e) {
			log.warn("Unknown enum code " + code + " for " +  BadDayConvention.class.getName(), e);
			// This object is not one of the four constants, so an identity check against FOLLOW,
			// PREVIOUS, NONE or MODIFIED is false for it.
			return new BadDayConvention(code, code);
		}
	}


}
