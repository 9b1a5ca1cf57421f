/*
 * Defines the two confirmation types, paper and NOMCA, using the name as the code, and resolves a
 * code to its constant without any fallback.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class ConfirmTypeEnum extends AbstractTZeroEnum {
    public static ConfirmTypeEnum PAPER = new ConfirmTypeEnum("PAPER");
    public static ConfirmTypeEnum NOMCA = new ConfirmTypeEnum("NOMCA");

    private ConfirmTypeEnum(String code) {
        super(code);
    }

    public static ConfirmTypeEnum valueOf(String str) {
        return StringCodedLabeledEnumImpl.getByCode(ConfirmTypeEnum.class, str);
    }
}
