/*
 * Defines string-coded source values with display labels, plus a valueOf that turns unknown codes
 * into ad hoc instances instead of failing.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;

public class AeqCSourceEnum extends AbstractTZeroEnum {
    
	private AeqCSourceEnum(String code, String label) {
		super(code, label);		
	}
	
    public static final AeqCSourceEnum NONIDB = new AeqCSourceEnum("nonidb", "Non-IDB");

    public static final AeqCSourceEnum EBPB = new AeqCSourceEnum("ebpb", "EB-PB");

    public static final AeqCSourceEnum LANTENIX = new AeqCSourceEnum("icelinknc", "ICE LINK Novation");

    public static final AeqCSourceEnum OPTIONEX = new AeqCSourceEnum("optionex", "Swap Exercise");
    
    public static final AeqCSourceEnum MARKITSERV = new AeqCSourceEnum("mservnc", "MarkitServ NCP");

    public static final AeqCSourceEnum OTHER = new AeqCSourceEnum("other", "Other");


    
    /**
     * Null returns null. If the registry lookup throws, as for a code with no constant, a new
     * instance is made with the code as both code and label. That instance is a fresh object on
     * every call, so compare its code rather than testing identity against the constants.
     */
    public static AeqCSourceEnum valueOf(String code) {
    	if (code == null){
    		return null;
    	}
        try {
            return (AeqCSourceEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(AeqCSourceEnum.class, code);
        }
        catch (Exception e) {
            return new AeqCSourceEnum(code, code);
        }
    }

}
