/*
 * Distinguishes block-level from leg-level auto-affirmation with the codes "B" and "L", resolved
 * by code.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class AutoAffirmType extends AbstractTZeroEnum {

    
    /**
     * Label strings passed to the two constants below.
     */
    private final static String blockLevel = "BLOCK_LEVEL";
    private final static String legLevel = "LEG_LEVEL";
    public static final AutoAffirmType BLOCK_LEVEL = new AutoAffirmType("B", blockLevel);
    public static final AutoAffirmType LEG_LEVEL = new AutoAffirmType("L", legLevel);
    
    private AutoAffirmType(String code, String label) {
        super(code, label);
        
    }
    
    /**
     * Return the enum value for the given code.
     */
    public static AutoAffirmType valueOf(String code) {
        return StringCodedLabeledEnumImpl.getByCode(AutoAffirmType.class, code);
    }
    
    /**
     * Alias for valueOf, taking the one-letter code.
     */
    public static AutoAffirmType parse(String code) {
        return valueOf(code);
    }
}
