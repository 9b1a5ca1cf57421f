/*
 * Legal-entity categories for Cetip and Selic registration, with static predicates that sort an
 * instance into intermediation, Cetip or Selic groups. valueOf looks up by code. When the helper
 * throws IllegalArgumentException, it returns an ad hoc instance for a non-null code, or null for
 * a null one.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class CetipLegalEntityTypeEnum extends AbstractTZeroEnum {

    public static final CetipLegalEntityTypeEnum CETIP_STANDARD = new CetipLegalEntityTypeEnum("CTSD", "Cetip Standard");
    public static final CetipLegalEntityTypeEnum SELIC_STANDARD = new CetipLegalEntityTypeEnum("SLSD", "Selic Standard");
    public static final CetipLegalEntityTypeEnum CETIP_INTERMEDIATION = new CetipLegalEntityTypeEnum("CTIN", "Cetip Intermediation");
    public static final CetipLegalEntityTypeEnum SELIC_INTERMEDIATION = new CetipLegalEntityTypeEnum("SLIN", "Selic Intermediation");
    public static final CetipLegalEntityTypeEnum ALLOCATION = new CetipLegalEntityTypeEnum("ALOC", "Allocation");

    protected CetipLegalEntityTypeEnum(String code) {
        super(code, code);
    }

    protected CetipLegalEntityTypeEnum(String code, String label) {
        super(code, label);
    }

    public static CetipLegalEntityTypeEnum valueOf(String code) {
        try {
            return StringCodedLabeledEnumImpl.getByCode(CetipLegalEntityTypeEnum.class, code);
        } catch (IllegalArgumentException e) {
            if (code != null) {
                return new CetipLegalEntityTypeEnum(code, code);
            } else {
                return null;
            }
        }
    }

    public static boolean isIntermediationLegalEntityType(CetipLegalEntityTypeEnum cetipLegalEntityTypeEnum) {
    	// These checks compare identity with ==, so null gives false. An instance built by the
    	// fallback in valueOf or through a subclass constructor matches none of these groups.
    	return cetipLegalEntityTypeEnum == CETIP_INTERMEDIATION || cetipLegalEntityTypeEnum == SELIC_INTERMEDIATION;
    }

    public static boolean isCetipLegalEntityType(CetipLegalEntityTypeEnum cetipLegalEntityTypeEnum) {
        // ALLOCATION belongs to both this group and the Selic group. For ALLOCATION,
        // isCetipLegalEntityType and isSelicLegalEntityType both return true, while
        // isIntermediationLegalEntityType returns false.
        return cetipLegalEntityTypeEnum == CETIP_STANDARD
                || cetipLegalEntityTypeEnum == ALLOCATION
                || cetipLegalEntityTypeEnum == CETIP_INTERMEDIATION;
    }

    public static boolean isSelicLegalEntityType(CetipLegalEntityTypeEnum cetipLegalEntityTypeEnum) {
        return cetipLegalEntityTypeEnum == SELIC_STANDARD
                || cetipLegalEntityTypeEnum == ALLOCATION
                || cetipLegalEntityTypeEnum == SELIC_INTERMEDIATION;
    }
}
