/*
 * Enumerates the supported deal types, each tying a code and label to its deal class and to a
 * product type, which is null for BOND. Static valueOf overloads derive the type from a code, a
 * product type, a deal object or class, or a terms object. The class and terms lookups test types
 * in a fixed order and return the first match, so that order decides which type wins when several
 * would match. Unknown codes are logged and turned into ad hoc instances. getAllDTCCProductTypes
 * gathers product-level codes from every registered type that has a product type.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;
import com.valrivik.api.businessObjects.ABSDeal;
import com.valrivik.api.businessObjects.BondDeal;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.ELCDSDeal;
import com.valrivik.api.businessObjects.IndexDeal;
import com.valrivik.api.businessObjects.LCDSDeal;
import com.valrivik.api.businessObjects.OptionIndexDeal;
import com.valrivik.api.businessObjects.OptionSingleNameDeal;
import com.valrivik.api.businessObjects.SingleNameDeal;
import com.valrivik.api.businessObjects.Tranche;
import com.valrivik.api.terms.ABSTerms;
import com.valrivik.api.terms.BondTerms;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.ELCDSTerms;
import com.valrivik.api.terms.IndexTerms;
import com.valrivik.api.terms.LCDSTerms;
import com.valrivik.api.terms.OptionIndexTerms;
import com.valrivik.api.terms.OptionSingleNameTerms;
import com.valrivik.api.terms.SingleNameTerms;
import com.valrivik.api.terms.TrancheTerms;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.enums.StaticLabeledEnumResolver;

/**
 * enum for all the supported deal types.
 */
public class DealTypeEnum extends AbstractTZeroEnum {
	
    private static final Logger log = LoggerFactory.getLogger(DealTypeEnum.class);
	private static final long serialVersionUID = 1L;
	/**
	 * SINGLENAME, ABS, LCDS and ELCDS all share ProductTypeEnum.SINGLENAME, so mapping from
	 * product type back to deal type cannot tell these four apart.
	 */
	public static final DealTypeEnum SINGLENAME = new DealTypeEnum("CSN", "Single Name", SingleNameDeal.class, ProductTypeEnum.SINGLENAME);
    public static final DealTypeEnum INDEX = new DealTypeEnum("CIX", "Index", IndexDeal.class, ProductTypeEnum.INDEX);
    public static final DealTypeEnum INDEX_TRANCHE = new DealTypeEnum("CIT", "Tranche", Tranche.class, ProductTypeEnum.INDEX_TRANCHE);
    public static final DealTypeEnum BOND = new DealTypeEnum("BND", "Bond", BondDeal.class, null);
    public static final DealTypeEnum ABS = new DealTypeEnum("ABS", "ABS", ABSDeal.class, ProductTypeEnum.SINGLENAME);
    public static final DealTypeEnum LCDS = new DealTypeEnum("LCDS", "NA LCDS", LCDSDeal.class, ProductTypeEnum.SINGLENAME);
    public static final DealTypeEnum ELCDS = new DealTypeEnum("ELCDS", "EU LCDS", ELCDSDeal.class, ProductTypeEnum.SINGLENAME);
    public static final DealTypeEnum OPTION_INDEX = new DealTypeEnum("OCIX", "Option Index", OptionIndexDeal.class, ProductTypeEnum.OPTION_INDEX);
    public static final DealTypeEnum OPTION_SINGLE_NAME = new DealTypeEnum("OCSN", "Option Single Name", OptionSingleNameDeal.class, ProductTypeEnum.OPTION_SINGLE_NAME);
    
    
	private ProductTypeEnum productType;
    private Class dealClass;
	
	/**
	 * Protected, so subclasses and the valueOf fallback can create instances beyond the constants.
	 */
	protected DealTypeEnum(String aCode, String aDesc, Class dealClass, ProductTypeEnum productType) {
		super(aCode, aDesc);
        this.dealClass = dealClass;
		this.productType = productType;
	}
	
    public final static Set<DealTypeEnum> getEnumSet() {
        return getEnumSet(DealTypeEnum.class);
    }
    
    public static DealTypeEnum valueOf(String aCode) 
    {
    	try {
	        // On any lookup failure the code is logged together with the exception and returned as
	        // a new instance labeled with the code and with a null deal class and product type; ==
	        // against the constants is false for it.
	        return StringCodedLabeledEnumImpl.getByCode(DealTypeEnum.class, aCode);
    	} 
    	catch (Exception e) {
    		log.warn("Unknown enum code " + aCode + " for " + DealTypeEnum.class.getName(), e);
    		return new DealTypeEnum(aCode,aCode,null,null);
    	}
    }
    
    public final static DealTypeEnum parse (String aCode) {
    	// Same fallback as valueOf(String), including the warning log for unknown codes.
    	return valueOf(aCode);
    }
    
    public final String getDesc() {
        return getLabel();
    }
    
    /**
     * @return Returns the productType.
     */
    public ProductTypeEnum getProductType() {
        return productType;
    }

    public String getDtccProductType(){
        // Requires a non-null product type; BOND and ad hoc instances from the valueOf fallback
        // have none.
        return getProductType().getDtccProductType();
    }

    /**
     * @return Returns the dealClass.
     */
    public Class getDealClass() {
        return dealClass;
    }
    

    /**
     * Returns the first deal type with the given product type.
     */
    public static DealTypeEnum valueOf (ProductTypeEnum productType) {
        // Null yields null; otherwise the first registered deal type in the resolver's set order
        // whose product type is the same instance is returned, so for ProductTypeEnum.SINGLENAME
        // the result is whichever of the four sharing types that order puts first.
        if (productType == null) return null;
        
        Set set = StaticLabeledEnumResolver.instance ().getLabeledEnumSet(DealTypeEnum.class);
        
        for (Iterator iterator = set.iterator(); iterator.hasNext();) {
            DealTypeEnum dealType = (DealTypeEnum) iterator.next();
            if (dealType.getProductType() == productType)
                return dealType;
        }
        return null;        
    }
    
    
    /**
     * Calculate the deal type from the passed object
     */
    public static DealTypeEnum valueOf (Deal deal) {
        if (deal == null) return null;
        
        return valueOf(deal.getClass());
        
    }

    
    /**
     * Calculate the deal type based on deal class
     */
    public static DealTypeEnum valueOf (Class dealClass) {
       
        // Only the fallback loop at the end uses this set. Checks run in a fixed order and the
        // first hit wins: LCDS, ELCDS and ABS by assignability, SINGLENAME only on an exact class
        // match, then OPTION_INDEX, INDEX_TRANCHE and INDEX by assignability.
        Set set = StaticLabeledEnumResolver.instance ().getLabeledEnumSet(DealTypeEnum.class);
        
        //check for LCDSs before single name
    	if(LCDS.getDealClass().isAssignableFrom(dealClass))
    		return LCDS;
    	
    	if(ELCDS.getDealClass().isAssignableFrom(dealClass))
    		return ELCDS;

        //check for ABS before single name
    	if(ABS.getDealClass().isAssignableFrom(dealClass))
    		return ABS;
        
        // Uses equals rather than isAssignableFrom, so a subclass of SingleNameDeal not caught
        // above skips this check and is left to the loop.
        if(SINGLENAME.getDealClass().equals(dealClass))
    		return SINGLENAME;    

        if(SINGLENAME.getDealClass().equals(dealClass))
    		return SINGLENAME;    

        //check for option index before tranche
    	if(OPTION_INDEX.getDealClass().isAssignableFrom(dealClass))
    		return OPTION_INDEX;

        // check for tranche before index
        if(INDEX_TRANCHE.getDealClass().isAssignableFrom(dealClass))
            return INDEX_TRANCHE;

        // Reached only when the class matched neither OPTION_INDEX nor INDEX_TRANCHE, so a class
        // assignable to both Tranche and IndexDeal has already returned INDEX_TRANCHE.
        if(INDEX.getDealClass().isAssignableFrom(dealClass))
            return INDEX;

        // Covers types with no explicit check, such as OPTION_SINGLE_NAME and BOND, in resolver
        // set order; a class that matches nothing gives null.
        for (Iterator iterator = set.iterator(); iterator.hasNext();) {
            DealTypeEnum dealType = (DealTypeEnum) iterator.next();
            if (dealType.getDealClass().isAssignableFrom(dealClass))
                return dealType;
        }
        return null;
    }
    
    /**
     * Calculate the deal type based on deal terms
     * @param terms
     */
    public static DealTypeEnum valueOf (DealTerms terms) {
    	
    	// Look for subclasses first!
    	if (terms instanceof LCDSTerms)
    		return LCDS;
    	// Tests run in a fixed order and return on the first instanceof hit. OPTION_SINGLE_NAME is
    	// tested before SINGLENAME, and INDEX_TRANCHE and OPTION_INDEX before INDEX. Null terms
    	// fail every test and yield null, as does any terms type not listed.
    	if (terms instanceof ELCDSTerms)
    		return ELCDS;
        if (terms instanceof ABSTerms)
    		return ABS;
    	if (terms instanceof OptionSingleNameTerms)
    		return OPTION_SINGLE_NAME;
    	if (terms instanceof SingleNameTerms)
    		return SINGLENAME;
        if (terms instanceof TrancheTerms)
            return INDEX_TRANCHE;
    	if (terms instanceof OptionIndexTerms)
    		return OPTION_INDEX;
        if (terms instanceof IndexTerms)
            return INDEX;
        if (terms instanceof BondTerms)
            return BOND;
    	return null;

        
    } 
    
    /**
     * @return Returns the DTCC product types for all the product types in the system
     */
    public static Collection getAllDTCCProductTypes() {
        // Types without a product type, such as BOND, are skipped. The result is a new list in
        // resolver set order with no de-duplication, so a value appears once per deal type sharing
        // a product type, e.g. up to four times for ProductTypeEnum.SINGLENAME.
        Set set = StaticLabeledEnumResolver.instance ().getLabeledEnumSet(DealTypeEnum.class);
        Collection coll = new ArrayList();
        
        for (Iterator iterator = set.iterator(); iterator.hasNext();) {
            DealTypeEnum type = (DealTypeEnum) iterator.next();
            if (type.getProductType() != null)
                coll.add (type.getDtccProductType());
        }
        
        return coll;
    }
}
