/*
 * Models the settlement types, each with a code, a label and a separate value returned by
 * getFmplCode, and resolves them by code or by label through Spring's StaticLabeledEnumResolver.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class SettlementTypeEnum extends AbstractTZeroEnum {

    public static final SettlementTypeEnum PHYSICAL = new SettlementTypeEnum("P", "Physical", "Physical");
    public static final SettlementTypeEnum CASH = new SettlementTypeEnum("C", "Cash", "Cash");

    private String fmplCode;

    protected SettlementTypeEnum(String code, String label, String fmplCode) {
        super(code, label);
        this.fmplCode = fmplCode;
    }

    public String getFmplCode() {
        return fmplCode;
    }

	/**
	 * Null maps to null. When the resolver throws, a new instance is built from the input, and its
	 * getFmplCode value is null.
	 */
	public static SettlementTypeEnum valueOf(String code) {
		if (code == null) {
			return null;
		}
		try {
			return (SettlementTypeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(SettlementTypeEnum.class, code);	
		} catch (Exception e) {
			return new SettlementTypeEnum(code, code, null);
		}
		
	}

    /**
     * Unlike valueOf, a failed lookup yields null, not an ad-hoc instance.
     */
    public static SettlementTypeEnum valueOfByLabel(String label) {
        if (label == null) {
            return null;
        }
        try {
            return (SettlementTypeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByLabel(SettlementTypeEnum.class, label);
        } catch (Exception e) {
            return null;
        }

    }
}
