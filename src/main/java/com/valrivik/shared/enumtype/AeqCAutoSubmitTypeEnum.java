/*
 * Defines four auto-submit settings, each with a code and a label, resolved by code through
 * valueOf.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class AeqCAutoSubmitTypeEnum extends AbstractTZeroEnum {

    public AeqCAutoSubmitTypeEnum(String code, String label) {
        super(code, label);
    }

    /**
     * The code "EB-PB" has a hyphen and the label does not; valueOf matches only the hyphenated
     * code.
     */
    public static final AeqCAutoSubmitTypeEnum EBPB = new AeqCAutoSubmitTypeEnum("EB-PB", "EBPB");
    public static final AeqCAutoSubmitTypeEnum NOVATION = new AeqCAutoSubmitTypeEnum("NOVATION", "NOVATION");
    public static final AeqCAutoSubmitTypeEnum BOTH = new AeqCAutoSubmitTypeEnum("BOTH", "BOTH");
    
    //Lead to autosubmit of none
    public static final AeqCAutoSubmitTypeEnum NONE = new AeqCAutoSubmitTypeEnum("NONE", "NONE");
    
    public static AeqCAutoSubmitTypeEnum valueOf(String code){
        return StringCodedLabeledEnumImpl.getByCode(
                AeqCAutoSubmitTypeEnum.class, code);
    }
    
}
