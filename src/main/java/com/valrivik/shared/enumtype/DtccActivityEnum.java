/*
 * Defines four activity constants whose codes are the private strings, and resolves text back to
 * them through StringCodedLabeledEnumImpl with no fallback for unknown codes.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

/**
 * The type of activity that a DTCC record represents: new, modify, cancel or inquiry.
 */
public class DtccActivityEnum extends AbstractTZeroEnum {
	private static final String _NEW = "New";
	private static final String _MODIFY = "Modify";
	private static final String _CANCEL = "Cancel";
	private static final String _INQUIRY = "Inquiry";
	
	
	/**
	 * Constant names are shortened (MOD, CXL) but the codes are the full words, so valueOf expects
	 * "Modify" and "Cancel".
	 */
	public static final DtccActivityEnum NEW = new DtccActivityEnum(_NEW);
	public static final DtccActivityEnum MOD = new DtccActivityEnum(_MODIFY);
	public static final DtccActivityEnum CXL = new DtccActivityEnum(_CANCEL);
	public static final DtccActivityEnum INQUIRY = new DtccActivityEnum(_INQUIRY);
	
	private DtccActivityEnum(String data) {
		super(data);
	}

	  public static DtccActivityEnum valueOf(final String data) {
		return StringCodedLabeledEnumImpl.getByCode(DtccActivityEnum.class, data);
	}
	
	
	
}
