/*
 * Defines buyer, seller and both aggressor sides as Spring string-coded labeled values, extending
 * Spring's class directly rather than AbstractTZeroEnum.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.core.enums.StringCodedLabeledEnum;

public class AggressorEnum extends StringCodedLabeledEnum {
    private static final long serialVersionUID = -3851695376777877874L;

    public static final AggressorEnum BUYER = new AggressorEnum("B", "Buyer");
    public static final AggressorEnum SELLER = new AggressorEnum("S", "Seller");
    public static final AggressorEnum BOTH = new AggressorEnum("A", "Both");
    
    private AggressorEnum(String code, String label) {
        super(code, label);
    }
    

    /**
     * Instance method that resolves the code within this value's own enum type, so it needs an
     * existing value to be called on. Exceptions from the resolver for an unknown code reach the
     * caller.
     */
    public AggressorEnum valueOf(String code) {
        return (AggressorEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(this.getType(), code);
    }
    
    /**
     * Static counterpart of valueOf, looking up the code in the AggressorEnum type.
     */
    public static final AggressorEnum parse(String code) {
        return (AggressorEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(AggressorEnum.class, code);
    }
}
