/*
 * A two-value applicable/not-applicable marker built on the shared coded-enum base. valueOf and
 * parse both look up by code, with parse only forwarding, and the public constructors allow
 * instances that are not among the constants.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class BooleanDescriptionEnum extends AbstractTZeroEnum {

    public static final BooleanDescriptionEnum Applicable = new BooleanDescriptionEnum("Applicable", "Applicable");
    public static final BooleanDescriptionEnum NonApplicable = new BooleanDescriptionEnum("NonApplicable", "Non Applicable");

    public BooleanDescriptionEnum(String code) {
        super(code);
    }

    public BooleanDescriptionEnum(String code, String label) {
        super(code, label);
    }

    public static BooleanDescriptionEnum valueOf(String code) {
        return StringCodedLabeledEnumImpl.getByCode(BooleanDescriptionEnum.class, code);
    }

    public static final BooleanDescriptionEnum parse(String value) {
        return valueOf(value);
    }
}
