/*
 * Lists the known coupon types as Spring string-coded labeled enum constants, each pairing a code
 * with a display label. Lookup by code goes through Spring's static resolver, and a code it cannot
 * resolve still yields a usable value rather than an error.
 */
package com.valrivik.shared.enumtype;

import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.core.enums.StringCodedLabeledEnum;

public class CouponTypeEnum extends StringCodedLabeledEnum 
{
    private static final long serialVersionUID = -3851695376777877874L;

    public static final CouponTypeEnum FIXED = new CouponTypeEnum ("Fixed","Fixed");
    public static final CouponTypeEnum FLOATING = new CouponTypeEnum ("Float","Floating");
    public static final CouponTypeEnum STRUCTURED = new CouponTypeEnum ("Struc","Structured");
    /**
     * Codes can contain spaces and symbols, so stored text must match them exactly, e.g. "DI +
     * Spread".
     */
    public static final CouponTypeEnum DI_SPREAD = new CouponTypeEnum ("DI + Spread","DI + Spread");
    public static final CouponTypeEnum PERCENT_DI = new CouponTypeEnum ("% de DI","% de DI");
    public static final CouponTypeEnum IGP_DI = new CouponTypeEnum ("IGP DI","IGP DI");
    public static final CouponTypeEnum IGPM = new CouponTypeEnum ("IGPM","IGPM");
    public static final CouponTypeEnum INPC = new CouponTypeEnum ("INPC","INPC");
    public static final CouponTypeEnum IPCA = new CouponTypeEnum ("IPCA","IPCA");
    public static final CouponTypeEnum PREFIXADO = new CouponTypeEnum ("PREFIXADO","PREFIXADO");
    public static final CouponTypeEnum TJLP = new CouponTypeEnum ("TJLP","TJLP");
    public static final CouponTypeEnum TR = new CouponTypeEnum ("TR","TR");
    public static final CouponTypeEnum PTAX = new CouponTypeEnum ("PTAX","PTAX");
    public static final CouponTypeEnum SELIC = new CouponTypeEnum ("SELIC","SELIC");
    public static final CouponTypeEnum NONE = new CouponTypeEnum ("None","None");
    public static final CouponTypeEnum USD_COMERCIAL = new CouponTypeEnum ("US$ COMERCIAL","US$ COMERCIAL");

    /**
     * Private, so the only instances beyond the constants come from the fallback in valueOf.
     */
    private CouponTypeEnum (String code, String label) 
    {
        super (code, label);
    }
    
    public static CouponTypeEnum valueOf (String aText) 
    {
        try 
        {
            // Null input returns null without touching the resolver.
            if (aText == null)
                return null;
            // Any exception from the resolver, such as for a code with no constant, is caught
            // below and becomes a fresh instance whose code and label both equal the input; each
            // such call makes a new object, so == against a constant is false for it.
            return (CouponTypeEnum) StaticLabeledEnumResolver.instance().
        	                             getLabeledEnumByCode (CouponTypeEnum.class, aText);
        }
        catch (Exception e) 
        {
            // unknown code: return a custom enum
            return new CouponTypeEnum (aText, aText);
        }
    }
}
