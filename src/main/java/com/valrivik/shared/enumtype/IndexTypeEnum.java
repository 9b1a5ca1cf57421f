/*
 * Lists index-type constants, each built with the public one-argument constructor, which passes
 * its code straight to AbstractTZeroEnum. Because that constructor is public, other code can
 * create more instances with any code. Those instances are separate objects from the constants
 * here, even when a code matches. No lookup from a code back to a constant is defined here.
 */
package com.valrivik.shared.enumtype;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IndexTypeEnum extends AbstractTZeroEnum {
	private static final Logger log = LoggerFactory
			.getLogger(IndexTypeEnum.class);
	
	public static final IndexTypeEnum ABX = new IndexTypeEnum(
			"ABX");
	public static final IndexTypeEnum CMBX = new IndexTypeEnum(
			"CMBX");
	public static final IndexTypeEnum TRX = new IndexTypeEnum(
			"TRX");
    /**
     * The code is "TRX.II", with a dot, and not the field name TRX2.
     */
    public static final IndexTypeEnum TRX2 = new IndexTypeEnum(
            "TRX.II");
	public static final IndexTypeEnum IOS = new IndexTypeEnum(
			"IOS");
	public static final IndexTypeEnum PO = new IndexTypeEnum(
			"PO");
	public static final IndexTypeEnum PrimeX = new IndexTypeEnum(
			"PrimeX");
	public static final IndexTypeEnum ABXTranche = new IndexTypeEnum(
			"ABXTranche");
	public static final IndexTypeEnum CDSonMBS = new IndexTypeEnum(
			"CDSonMBS");
	public static final IndexTypeEnum MBX = new IndexTypeEnum("MBX");
    public static final IndexTypeEnum EuropeanCMBS = new IndexTypeEnum("EuropeanCMBS");
    public static final IndexTypeEnum EuropeanRMBS = new IndexTypeEnum("EuropeanRMBS");

	public IndexTypeEnum(String code) {
		super(code);
	}

}
