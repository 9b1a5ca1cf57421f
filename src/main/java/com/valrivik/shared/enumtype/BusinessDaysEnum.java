/*
 * Business-day calendars as coded constants. Most codes name a single center, and some combine two
 * centers in one code string, such as "GBLO, USNY". Lookup by code goes through valueOf, with
 * parse forwarding to it, and the public constructors allow instances outside the listed set.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class BusinessDaysEnum extends AbstractTZeroEnum {

    /**
     * A combined code is one piece of text, comma and space included. Nothing here splits it into
     * GBLO and USNY, so those separate constants are unrelated objects.
     */
    public static final BusinessDaysEnum GBLOUSNY = new BusinessDaysEnum("GBLO, USNY");
    public static final BusinessDaysEnum GBLO = new BusinessDaysEnum("GBLO");
    public static final BusinessDaysEnum USNY = new BusinessDaysEnum("USNY");
    public static final BusinessDaysEnum EUTAGBLO = new BusinessDaysEnum("EUTA, GBLO");
    public static final BusinessDaysEnum EUTA = new BusinessDaysEnum("EUTA");
    public static final BusinessDaysEnum CHZUGBLO = new BusinessDaysEnum("CHZU, GBLO");
    public static final BusinessDaysEnum ATVI = new BusinessDaysEnum("ATVI");
    public static final BusinessDaysEnum BEBR = new BusinessDaysEnum("BEBR");
    public static final BusinessDaysEnum CHGE = new BusinessDaysEnum("CHGE");
    public static final BusinessDaysEnum CHZU = new BusinessDaysEnum("CHZU");
    public static final BusinessDaysEnum DEFR = new BusinessDaysEnum("DEFR");
    public static final BusinessDaysEnum DKCO = new BusinessDaysEnum("DKCO");
    public static final BusinessDaysEnum ESMA = new BusinessDaysEnum("ESMA");
    public static final BusinessDaysEnum FIHE = new BusinessDaysEnum("FIHE");
    public static final BusinessDaysEnum FRPA = new BusinessDaysEnum("FRPA");
    public static final BusinessDaysEnum GRAT = new BusinessDaysEnum("GRAT");
    public static final BusinessDaysEnum HUBU = new BusinessDaysEnum("HUBU");
    public static final BusinessDaysEnum ITMI = new BusinessDaysEnum("ITMI");
    public static final BusinessDaysEnum ITRO = new BusinessDaysEnum("ITRO");
    public static final BusinessDaysEnum LULU = new BusinessDaysEnum("LULU");
    public static final BusinessDaysEnum NLAM = new BusinessDaysEnum("NLAM");
    public static final BusinessDaysEnum NOOS = new BusinessDaysEnum("NOOS");
    public static final BusinessDaysEnum SEST = new BusinessDaysEnum("SEST");

    public BusinessDaysEnum(String code) {
        super(code);
    }

    public BusinessDaysEnum(String code, String label) {
        super(code, label);
    }

    /**
     * Resolves a code through the shared helper for this class. A string like "USNY, GBLO", with
     * the centers in reverse order, is not the code of any constant here, so its result depends on
     * how the helper handles unknown codes.
     */
    public static BusinessDaysEnum valueOf(String code) {
        return StringCodedLabeledEnumImpl.getByCode(BusinessDaysEnum.class, code);
    }

    public static final BusinessDaysEnum parse(String value) {
        return valueOf(value);
    }
}
