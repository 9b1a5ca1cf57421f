/*
 * Provides ascending and descending sort constants built directly on Spring's
 * StringCodedLabeledEnum, resolving codes through StaticLabeledEnumResolver.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.core.enums.StringCodedLabeledEnum;

public class SortDirectionEnum extends StringCodedLabeledEnum {

	private static final long serialVersionUID = -3851695376777877874L;

	public static final SortDirectionEnum ASC = new SortDirectionEnum("ASC", "ASC");
	public static final SortDirectionEnum DESC = new SortDirectionEnum("DESC", "DESC");
	
	
    private SortDirectionEnum(final String code, final String label) {
        super(code, label);
    }


    /**
     * An instance method that looks up by getType(), so it needs an existing constant to call it
     * on, e.g. ASC.valueOf("DESC") returns DESC.
     */
    public SortDirectionEnum valueOf(final String code) {
        return (SortDirectionEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(getType(), code);
    }

    /**
     * Static counterpart that needs no instance, because it is keyed on the class itself.
     */
    public static final SortDirectionEnum parse(final String code) {
        return (SortDirectionEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(SortDirectionEnum.class, code);
    }
    
    
}
