package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.core.enums.StringCodedLabeledEnum;

/**
 * Indicates type of credits, each represented by a bit so that types can be combined.
 */
public class ClearingEligibleCreditTypeEnum extends StringCodedLabeledEnum {

    /**
     * Clearing Eligible Credit Type of Dealer-to-Client (D2C) trades.
     */
    public static final ClearingEligibleCreditTypeEnum D2C = new ClearingEligibleCreditTypeEnum("D2C", "D2C", 1 << 1);

    /**
     * Clearing Eligible Credit Type of Dealer-to-Dealer (D2D) trades.
     */
    public static final ClearingEligibleCreditTypeEnum D2D = new ClearingEligibleCreditTypeEnum("D2D", "D2D", 1 << 2);

    /**
     * Clearing Eligible Credit Type of SIM trades.
     */
    public static final ClearingEligibleCreditTypeEnum SIM = new ClearingEligibleCreditTypeEnum("SIM", "SIM", 1 << 3);

    /**
     * Shortcut for <code>(D2D | D2C)</code>.
     */
    public static final ClearingEligibleCreditTypeEnum BOTH = new ClearingEligibleCreditTypeEnum("BOTH", "BOTH", D2C.bit | D2D.bit);

    /**
     * Shortut for empty credit type.
     */
    public static final ClearingEligibleCreditTypeEnum NONE = new ClearingEligibleCreditTypeEnum("NONE", "NONE", 0);

    private static final long serialVersionUID = -3851695376777877874L;
    /**
     * One bit per base type: D2C is 2, D2D is 4, SIM is 8. BOTH is 6 and NONE is 0.
     */
    private int bit;

    private ClearingEligibleCreditTypeEnum(String code, String label, int bit) {
        super(code, label);
        this.bit = bit;
    }

    /**
     * An unknown code does not throw. It becomes a new instance with bit 0, which the static
     * equals matches only against itself.
     */
    public static ClearingEligibleCreditTypeEnum valueOf(String code) {
        try {
            return  (ClearingEligibleCreditTypeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(ClearingEligibleCreditTypeEnum.class, code);
        } catch (Throwable e) {
            return new ClearingEligibleCreditTypeEnum(code, code, 0);
        }
    }

    /**
     * Compares two enums using bitwise comparison.
     */
    public static final boolean equals(ClearingEligibleCreditTypeEnum o1, ClearingEligibleCreditTypeEnum o2) {
        // This identity check is what lets NONE equal NONE, because its bit 0 would fail the mask
        // test below.
        if (o1 == o2)
            return true;
        if (o1 == null || o2 == null)
            return false;
        // Two types are equal if they share any bit. BOTH (6) and D2C (2) give 2, so true. D2C and
        // D2D give 0, so false. SIM (8) and BOTH also give 0.
        return (o1.bit & o2.bit) != 0;
    }
}
