/*
 * Common base for the string-coded enum types here, passing a code and an optional label straight
 * to StringCodedLabeledEnumImpl.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public abstract class AbstractTZeroEnum extends StringCodedLabeledEnumImpl {

    public AbstractTZeroEnum(String code) {
        super(code);
    }

    public AbstractTZeroEnum(String code, String label) {
        super(code, label);
    }
}
