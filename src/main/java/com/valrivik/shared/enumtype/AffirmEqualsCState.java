/*
 * Defines the tracker states as string-coded labeled values, with a null-tolerant not-applicable
 * check and a lookup that keeps unknown codes rather than rejecting them.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;

/**
 * 
 * Information showing the current status of the AEQC tracker for a confirmation.
 *
 */
public class AffirmEqualsCState extends AbstractTZeroEnum {

    public static final AffirmEqualsCState NOT_APPLICABLE = new AffirmEqualsCState("NA", "N/A");
    
    public static final AffirmEqualsCState CONFIRMED = new AffirmEqualsCState("CONFIRM", "Confirmed");

    public static final AffirmEqualsCState CLEARED = new AffirmEqualsCState("CLEAR", "Clear");

    public static final AffirmEqualsCState SEF = new AffirmEqualsCState("SEF", "SEF");
    
    /**
     * Uses the code as the label too.
     */
    protected AffirmEqualsCState(String code) {
        super(code, code);
    }

    protected AffirmEqualsCState(String code, String label) {
        super(code, label);
    }
    
    /**
     * Null counts as not applicable, just like NOT_APPLICABLE. The test is by identity, so only
     * the shared constant matches, not another instance coded "NA".
     */
    public static boolean isNotApplicable(AffirmEqualsCState state){
    	if(state == null || AffirmEqualsCState.NOT_APPLICABLE == state){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /**
     * Null gives null. When the resolver throws, as for an unrecognised code, a new state is built
     * with the code as its label, and isNotApplicable then reports false for it.
     */
    public static AffirmEqualsCState valueOf(String code) {
    	if (code == null){
    		return null;
    	}
    	
        try {
            return (AffirmEqualsCState) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(AffirmEqualsCState.class, code);
        }
        catch (Exception e) {
            return new AffirmEqualsCState(code, code);
        }
    }
    
}
