/*
 * Three taxonomy type constants, each a one-letter code with a display label, looked up by code
 * through the shared coded-enum registry.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class TaxonomyTypeEnum  extends AbstractTZeroEnum {
		
	public static TaxonomyTypeEnum PRODUCT_IDENTIFIER = new TaxonomyTypeEnum("U", "Product Identifier");
	public static TaxonomyTypeEnum ISIN_ALL_CFI = new TaxonomyTypeEnum("I", "ISIN_ALL_CFI");
	public static TaxonomyTypeEnum INTERIM_TAXONOMY = new TaxonomyTypeEnum("E", "Interim Taxonomy");
	
	private TaxonomyTypeEnum(String code, String label) {
		super(code, label);
	}

	/**
	 * Adds no fallback of its own, so an unknown code gets whatever getByCode does.
	 */
	public static TaxonomyTypeEnum valueOf(String code) {
		return StringCodedLabeledEnumImpl.getByCode(TaxonomyTypeEnum.class, code);
	}
	
}
