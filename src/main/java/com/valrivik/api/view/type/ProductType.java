/*
 * Holds the two product families as Spring labeled-enum constants, each using one string as both
 * code and label.
 */
package com.valrivik.api.view.type;

import org.springframework.core.enums.AbstractLabeledEnum;

public class ProductType extends AbstractLabeledEnum {

    private ProductType(String code) {
        this.code = code;
    }

    private String code = null;

    public Comparable getCode() {
        return code;
    }

    public String getLabel() {
        return code;
    }
	public static final ProductType CDS = new ProductType("CDS");
	public static final ProductType BOND = new ProductType("BOND");
}
