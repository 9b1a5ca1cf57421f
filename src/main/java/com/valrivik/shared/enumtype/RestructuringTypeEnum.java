/*
 * Holds the restructuring type codes as constants built from a single code string and maps an
 * input string back to one of them, with parse acting as an alias of valueOf.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class RestructuringTypeEnum extends AbstractTZeroEnum {
	private static final long serialVersionUID = 8448087685426160757L;


	public static final RestructuringTypeEnum R     = new RestructuringTypeEnum("R");
	public static final RestructuringTypeEnum MR    = new RestructuringTypeEnum("MR");
	public static final RestructuringTypeEnum MMR   = new RestructuringTypeEnum("MMR");
	public static final RestructuringTypeEnum N     = new RestructuringTypeEnum("N");
	public static final RestructuringTypeEnum Y     = new RestructuringTypeEnum("Y");
	public static final RestructuringTypeEnum NA    = new RestructuringTypeEnum("N/A");

	
	private RestructuringTypeEnum(String data) {
		super(data);
	}
	

	/**
	 * A null lookup result becomes NA (code "N/A") rather than null. If the lookup throws, a new
	 * instance carrying the input as its code is returned instead.
	 */
	public static RestructuringTypeEnum valueOf(String restructuringType) {
		
		try {
			RestructuringTypeEnum restructuringTypeEnum = StringCodedLabeledEnumImpl.getByCode(RestructuringTypeEnum.class, restructuringType);
			return (restructuringTypeEnum == null) ? NA : restructuringTypeEnum;
		} catch (Exception e) {
			return new RestructuringTypeEnum(restructuringType);
		}
	}


	public static RestructuringTypeEnum parse(String restructuringType) {
		return valueOf(restructuringType);
	}
	
}
