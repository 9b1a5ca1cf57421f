/*
 * Maps deal-search choices to codes, labels and the business-object class each one covers, with
 * lookups in both directions: from a code through Spring's static enum resolver, and from a deal
 * class by scanning every constant. The string code of the two single-name entries is folded into
 * one shared code whenever it contains that code, and toString returns this folded value.
 */
package com.valrivik.shared.enumtype;

import com.valrivik.api.businessObjects.IndexDeal;
import com.valrivik.api.businessObjects.SingleNameDeal;
import com.valrivik.api.businessObjects.Tranche;

import java.util.Iterator;
import java.util.Set;

import org.springframework.core.enums.StaticLabeledEnumResolver;

/**
 * Supports all the DealType Enums needed for searching the detailed deal screens
 */
public class DealTypeEnumSearch extends AbstractTZeroEnum {

	public static final DealTypeEnumSearch SINGLENAME_FULLNAME = new DealTypeEnumSearch("CSNF", "Single Name - Full Name", SingleNameDeal.class);
	public static final DealTypeEnumSearch SINGLENAME_TICKER = new DealTypeEnumSearch("CSNT", "Single Name - Ticker", SingleNameDeal.class);
	public static final DealTypeEnumSearch INDEX = new DealTypeEnumSearch("CIX", "Index", IndexDeal.class);
	public static final DealTypeEnumSearch INDEX_TRANCHE = new DealTypeEnumSearch("CIT", "Tranche", Tranche.class);

	/**
	 * Class whose instances this entry covers; valueOf(Class) tests it with isAssignableFrom, so
	 * subclasses of it match too.
	 */
	private Class dealClass;

	protected DealTypeEnumSearch(String code, String desc, Class aDealClass) {
		super(code, desc);
		dealClass = aDealClass;
	}

	public static DealTypeEnumSearch valueOf(final String aText) {
		return (DealTypeEnumSearch) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(DealTypeEnumSearch.class,
				aText);
	}
	
	public final String getDesc() {
		return getLabel();
	}

	public final String toString() {
		return getStringCode();
	}

	/**
	 * @return Returns the dealClass.
	 */
	public Class getDealClass() {
		return dealClass;
	}


	/**
	 * Returns a DealType given a specified Deal Class.
	 */
	public static DealTypeEnumSearch valueOf(final Class aDealClass) {
		Set s = StaticLabeledEnumResolver.instance().getLabeledEnumSet(DealTypeEnumSearch.class);
		for (Iterator it = s.iterator(); it.hasNext();) {
			DealTypeEnumSearch aDealType = (DealTypeEnumSearch) it.next();
			// Returns the first constant whose class is the argument's class or a supertype of it;
			// both single-name entries use SingleNameDeal, so which of them is returned depends on
			// the set's iteration order.
			if (aDealType.getDealClass().isAssignableFrom(aDealClass))
				return aDealType;
		}
		return null;
	}
	
	@Override
	public String getStringCode() {
		if(((String)this.getCode()).contains(DealTypeEnum.SINGLENAME.getStringCode())){
			return DealTypeEnum.SINGLENAME.getStringCode();
		}else{
			return (String)this.getCode(); 
		}
	}

}
