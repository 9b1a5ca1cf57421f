/*
 * Lists auto-affirm states under one-letter codes with upper-case labels, looked up by code
 * through the shared registry.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class AutoAffirmState extends AbstractTZeroEnum {

    public static final AutoAffirmState SUBMITTED = new AutoAffirmState("S","SUBMITTED");
    public static final AutoAffirmState RECALLED = new AutoAffirmState("R","RECALLED");
    public static final AutoAffirmState MATCHED = new AutoAffirmState("M","MATCHED");
    public static final AutoAffirmState COMPLETED = new AutoAffirmState("C","COMPLETED");
    /**
     * REMOVED uses the code "V", since "R" already belongs to RECALLED and lookups go by code.
     */
    public static final AutoAffirmState REMOVED = new AutoAffirmState("V","REMOVED");
    public static final AutoAffirmState INVALID = new AutoAffirmState("I","INVALID");

    private String state;

    private AutoAffirmState(String code, String label) {
        super(code, label);

    }

    /**
     * Return the enum value for the given code.
     */
    public static AutoAffirmState valueOf(String code) {
        return StringCodedLabeledEnumImpl.getByCode(AutoAffirmState.class, code);
    }

    /**
     * Same as valueOf and expects the code, not the label; e.g. "C" gives COMPLETED.
     */
    public static AutoAffirmState parse(String code) {
        return valueOf(code);
    }
}
