/*
 * Lists trade execution methods as string-coded constants and parses text to them, mapping
 * unrecognised codes to OTHER.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class ExecutionMethodType extends AbstractTZeroEnum {
	public static final ExecutionMethodType RFQ = new ExecutionMethodType("RFQ", "Request For Quote");
	public static final ExecutionMethodType CLOB = new ExecutionMethodType("CLOB", "Central Limit Order Book");
	public static final ExecutionMethodType CTT = new ExecutionMethodType("CTT", "Click To Trade");
	public static final ExecutionMethodType RFC = new ExecutionMethodType("RFC", "Request For Cross");
	public static final ExecutionMethodType VOICE = new ExecutionMethodType("VOICE", "Voice");
	public static final ExecutionMethodType AUCTION = new ExecutionMethodType("AUCTION", "Auction");
	public static final ExecutionMethodType OTHER = new ExecutionMethodType("OTHER", "Other");

	
	public ExecutionMethodType(String code) {
		super(code);
	}

	public ExecutionMethodType(String code, String desc) {
		super(code, desc);
	}

	public static ExecutionMethodType valueOf(final String s) {
		try {
			// Null input returns null, not OTHER. A non-null code is looked up, and any exception
			// from the lookup is swallowed so the method falls through to OTHER; for example,
			// "PHONE" yields OTHER if the lookup rejects it.
			return (s == null) ? null : StringCodedLabeledEnumImpl.getByCode(ExecutionMethodType.class, s);
		} catch (Exception ex) {
			// unknown codes fall back to OTHER
		}
		return OTHER;
	}
	

}
