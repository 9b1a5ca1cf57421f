/*
 * Business-center constants identified by four-letter codes, each created with the code only, so
 * its label comes from the one-argument base constructor. Lookup goes through valueOf, which asks
 * the shared helper for the instance of this class with a matching code, and parse is an alias for
 * it. The public constructors let callers build further instances that are not among the static
 * fields.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

public class BusinessCenterEnum extends AbstractTZeroEnum {

    public static final BusinessCenterEnum USNY = new BusinessCenterEnum("USNY");
    public static final BusinessCenterEnum GBLO = new BusinessCenterEnum("GBLO");
    public static final BusinessCenterEnum EUTA = new BusinessCenterEnum("EUTA");
    public static final BusinessCenterEnum ATVI = new BusinessCenterEnum("ATVI");
    public static final BusinessCenterEnum BEBR = new BusinessCenterEnum("BEBR");
    public static final BusinessCenterEnum CHGE = new BusinessCenterEnum("CHGE");
    public static final BusinessCenterEnum CHZU = new BusinessCenterEnum("CHZU");
    public static final BusinessCenterEnum DEFR = new BusinessCenterEnum("DEFR");
    public static final BusinessCenterEnum DKCO = new BusinessCenterEnum("DKCO");
    public static final BusinessCenterEnum ESMA = new BusinessCenterEnum("ESMA");
    public static final BusinessCenterEnum FIHE = new BusinessCenterEnum("FIHE");
    public static final BusinessCenterEnum FRPA = new BusinessCenterEnum("FRPA");
    public static final BusinessCenterEnum GRAT = new BusinessCenterEnum("GRAT");
    public static final BusinessCenterEnum HUBU = new BusinessCenterEnum("HUBU");
    public static final BusinessCenterEnum ITMI = new BusinessCenterEnum("ITMI");
    public static final BusinessCenterEnum ITRO = new BusinessCenterEnum("ITRO");
    public static final BusinessCenterEnum LULU = new BusinessCenterEnum("LULU");
    public static final BusinessCenterEnum NLAM = new BusinessCenterEnum("NLAM");
    public static final BusinessCenterEnum NOOS = new BusinessCenterEnum("NOOS");
    public static final BusinessCenterEnum SEST = new BusinessCenterEnum("SEST");

    /**
     * Every constant above uses this code-only form, and the base class decides what label it
     * gets.
     */
    public BusinessCenterEnum(String code) {
        super(code);
    }

    public BusinessCenterEnum(String code, String label) {
        super(code, label);
    }

    public static BusinessCenterEnum valueOf(String code) {
        return StringCodedLabeledEnumImpl.getByCode(BusinessCenterEnum.class, code);
    }

    /**
     * Gives the same result as valueOf for any input, including null or unknown codes, because it
     * only forwards the value.
     */
    public static final BusinessCenterEnum parse(String value) {
        return valueOf(value);
    }
}
