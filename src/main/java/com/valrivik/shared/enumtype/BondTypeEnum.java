/*
 * A Spring labeled-enum set of four bond types, each keyed by a short code with a readable label.
 * valueOf resolves a code through Spring's static resolver and does not fail on codes outside the
 * set.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.core.enums.StringCodedLabeledEnum;

public class BondTypeEnum extends StringCodedLabeledEnum {

	private static final long serialVersionUID = -3851695376777877874L;

	public static final BondTypeEnum CORP = new BondTypeEnum("CORP", "Corporate");
	public static final BondTypeEnum GOVT = new BondTypeEnum("GOVT", "Government");
	public static final BondTypeEnum MUNI = new BondTypeEnum("MUNI", "Municipal");
	public static final BondTypeEnum CMBS = new BondTypeEnum("CMBS", "Commercial Mortgage Back Securities");

	private BondTypeEnum(String code, String label) {
		super(code, label);
	}

    /**
     * if <code>code</code> is <code>null</code> return <code>null</code>
     *
     * @return the enum with the code or a new BondTypeEnum enum if not found
     */
    public static BondTypeEnum valueOf(String code) {
        try {
            if (code == null) {
                return null;
            }
            return (BondTypeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(BondTypeEnum.class, code);
        } catch (Exception e) {
            // Any resolver failure, such as a code like "ABS" that matches no constant, gives a
            // new instance with the input as both code and label. It is a fresh object, so ==
            // checks against CORP and the rest are false for it.
            return new BondTypeEnum(code, code);
        }
    }
}
