/*
 * Names the four ways a search string can be matched, with short codes for storage and labels such
 * as "Contains" for display. A code is resolved back to its mode through
 * StringCodedLabeledEnumImpl.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class StringMatchMode extends AbstractTZeroEnum {

    private static final long serialVersionUID = 2247381897508090242L;
    
    public static final StringMatchMode EXACT = new StringMatchMode("EXACT", "Exact");
    public static final StringMatchMode START = new StringMatchMode("START", "Starts With");
    public static final StringMatchMode END = new StringMatchMode("END", "Ends With");
    public static final StringMatchMode ANYWHERE = new StringMatchMode("ANYWHERE", "Contains");

    private StringMatchMode(String code, String label) {
        super(code, label);
    }

    /**
     * Takes the code form, e.g. "ANYWHERE", not the label "Contains"; there is no fallback if the
     * lookup throws.
     */
    public static StringMatchMode valueOf(String status){
        return StringCodedLabeledEnumImpl.getByCode(StringMatchMode.class, status);
    }


}
