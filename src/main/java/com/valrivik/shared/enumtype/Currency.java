/*
 * Defines currency constants keyed by ISO 4217 code, each carrying a business center code, and
 * resolves codes or java.util.Currency objects back to them. The String lookup tolerates unknown
 * codes by building an ad hoc instance with no business center. The java.util.Currency lookup has
 * no such fallback. toJavaCurrency converts in the other direction.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import org.springframework.core.enums.StaticLabeledEnumResolver;

/**
 * An enumeration of currency constants
 */
public class Currency extends AbstractTZeroEnum {

    private static final long serialVersionUID = -1766581908551323619L;

    /**
     * The second argument is the business center, not a label; several currencies can share one,
     * e.g. EUR and GBP.
     */
    public static final Currency USD = new Currency("USD", "USNY");
    public static final Currency EUR = new Currency("EUR", "GBLO");
    public static final Currency GBP = new Currency("GBP", "GBLO");
    public static final Currency JPY = new Currency("JPY", "JPTO");
    public static final Currency AUD = new Currency("AUD", "AUSY");
    public static final Currency CAD = new Currency("CAD", "CATO");
    public static final Currency HKD = new Currency("HKD", "HKHK");
    public static final Currency SGD = new Currency("SGD", "SGSI");
    public static final Currency CHF = new Currency("CHF", "CHZU");
    public static final Currency DKK = new Currency("DKK", "DKCO");
    public static final Currency NOK = new Currency("NOK", "NOOS");
    public static final Currency SEK = new Currency("SEK", "SEST");
    public static final Currency CNY = new Currency("CNY", "CNBE");
    public static final Currency ZAR = new Currency("ZAR", "ZAJO");
    public static final Currency NZD = new Currency("NZD", "NZAU");
    public static final Currency RUB = new Currency("RUB", "RUMO");
    public static final Currency PHP = new Currency("PHP", "PHMA");
    public static final Currency INR = new Currency("INR", "INMU");
    public static final Currency ILS = new Currency("ILS", "ILTA");
    public static final Currency CZK = new Currency("CZK", "CZPR");
    public static final Currency ISK = new Currency("ISK", "ISRE");
    public static final Currency KRW = new Currency("KRW", "KRSE");
    public static final Currency PLN = new Currency("PLN", "PLWA");
    public static final Currency TRY = new Currency("TRY", "TRIS");
    public static final Currency HUF = new Currency("HUF", "HUBU");
    public static final Currency BRL = new Currency("BRL", "BRSP");//Brazilian Real

    /**
     * Filled from the resolver during class initialisation; it sits after the constants so they
     * are already assigned when the resolver reads them.
     */
    public static Currency [] currencyList =
    	StaticLabeledEnumResolver.instance ().
    	    getLabeledEnumSet (Currency.class).toArray (new Currency[0]);

	public static final String CURRENCY_BUSINESSCENTER_MAP = "CURRENCY_BUSINESSCENTER_MAP";

	private String businessCenter;
    /**
     * Private constructor
     * 
     * @param isoCode ISO 4217 currency code
     */
    private Currency(String isoCode, String businessCenter) {
        // Only the ISO code reaches the superclass; the business center is kept in this class
        // alone.
        super(isoCode);
        this.businessCenter = businessCenter;
    }

    /**
     * Return the corresponding <code>Currency</code> instance for the given 
     * ISO 4217 currency code, or a new instance if none is found.
     * 
     * @param isoCode ISO 4217 currency code
     * @return <code>Currency</code> enumeration corresponding to the ISO code
     */
    static public Currency valueOf(String isoCode) {
    	try {
	        // When the lookup throws IllegalArgumentException, a non-null code such as "MXN"
	        // yields a new Currency with a null business center, and a null code yields null.
	        return StringCodedLabeledEnumImpl.getByCode(Currency.class, isoCode);
    	} catch (IllegalArgumentException e) {
    		if (isoCode != null)
    			return new Currency(isoCode,null);
    		else
    			return null;
    	}
    }
    
    static public Currency valueOf(java.util.Currency aCurrency) {
        if (aCurrency == null) {
            return null;
        }
        
        // Unlike the String overload there is no catch here, so any exception from the lookup for
        // a code without a constant reaches the caller.
        return StringCodedLabeledEnumImpl.getByCode(Currency.class, aCurrency.getCurrencyCode());
    }

	public String getBusinessCenter() {
		// Null for ad hoc instances created by the valueOf(String) fallback.
		return businessCenter;
	}
    
	/**
	 * Returns a java.util.Currency representation of this Currency enum instance.
	 */
    public java.util.Currency toJavaCurrency() {
        // java.util.Currency.getInstance throws IllegalArgumentException when the code is not a
        // valid ISO 4217 code, which can happen for ad hoc instances from valueOf(String).
        return java.util.Currency.getInstance(getStringCode());
    }
}
