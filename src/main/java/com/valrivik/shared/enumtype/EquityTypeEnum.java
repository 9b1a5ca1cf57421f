/*
 * Describes equity derivative product kinds, each carrying a display label and a DTCC product-type
 * string, and maps between the two vocabularies. Lookups by code go through Spring's static enum
 * resolver. Lookups by DTCC type, and the list of all DTCC types, both scan every constant the
 * resolver reports for this class. The is* predicates group the eight constants into four pairs of
 * index and share variants.
 */
package com.valrivik.shared.enumtype;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.springframework.core.enums.StaticLabeledEnumResolver;

/**
 * Supports all the Equity Type Enums
 */
public class EquityTypeEnum extends AbstractTZeroEnum {

	public static final EquityTypeEnum EQUITY_INDEX_VARIANCE_SWAP = new EquityTypeEnum("EDVI", "Equity Variance - Index", "EquityIndexVarianceSwap");
	public static final EquityTypeEnum EQUITY_SHARE_VARIANCE_SWAP = new EquityTypeEnum("EDVS", "Equity Variance - Share", "EquityShareVarianceSwap");
	public static final EquityTypeEnum EQUITY_INDEX_OPTION = new EquityTypeEnum("EDOI", "Equity Option - Index", "EquityIndexOption");
	public static final EquityTypeEnum EQUITY_SHARE_OPTION = new EquityTypeEnum("EDOS", "Equity Option - Share", "EquityShareOption");
	public static final EquityTypeEnum EQUITY_INDEX_TOTAL_RETURN_SWAP = new EquityTypeEnum("EDSI", "Equity Total Return Swap - Index", "EquityIndexSwap");
	public static final EquityTypeEnum EQUITY_SHARE_TOTAL_RETURN_SWAP = new EquityTypeEnum("EDSS", "Equity Total Return Swap - Share", "EquityShareSwap");
	public static final EquityTypeEnum EQUITY_INDEX_DIVIDEND_SWAP = new EquityTypeEnum("EDDI", "Equity Dividend Swap - Index", "EquityIndexDividendSwap");
	public static final EquityTypeEnum EQUITY_SHARE_DIVIDEND_SWAP = new EquityTypeEnum("EDDS", "Equity Dividend Swap - Share", "EquityShareDividendSwap");

	/**
	 * DTCC product name paired with the code; setDtccProductType can change it, so a change on a
	 * shared constant alters what valueOfDtccProducType matches for all callers.
	 */
	private String dtccProductType;

	protected EquityTypeEnum(String code, String desc, String dtccProdType) {
		super(code, desc);
		dtccProductType = dtccProdType;
	}

	public static EquityTypeEnum valueOf(final String aText) {
		return (EquityTypeEnum) StaticLabeledEnumResolver.instance().getLabeledEnumByCode(EquityTypeEnum.class,
				aText);
	}

	public final String getDesc() {
		return getLabel();
	}

	public boolean isOption() {
		return EQUITY_INDEX_OPTION.equals(this) || EQUITY_SHARE_OPTION.equals(this);
	}
	
	public boolean isVariance() {
		return EQUITY_INDEX_VARIANCE_SWAP.equals(this) || EQUITY_SHARE_VARIANCE_SWAP.equals(this);
	}

	/**
	 * Covers total return swaps only; variance and dividend swaps have their own predicates and
	 * answer false here.
	 */
	public boolean isSwap() {
		return EQUITY_INDEX_TOTAL_RETURN_SWAP.equals(this) || EQUITY_SHARE_TOTAL_RETURN_SWAP.equals(this);
	}

	public boolean isDividend() {
		return EQUITY_INDEX_DIVIDEND_SWAP.equals(this) || EQUITY_SHARE_DIVIDEND_SWAP.equals(this);
	}

	/**
	 * @return Returns the dtccProductType.
	 */
	public String getDtccProductType() {
		return dtccProductType;
	}

	/**
	 * @param dtccProductType The dtccProductType to set.
	 */
	public void setDtccProductType(String dtccProductType) {
		this.dtccProductType = dtccProductType;
	}

	/**
	 * Returns a defined EquityType enum from the given DTCC Product Type
	 */
	public static EquityTypeEnum valueOfDtccProducType(String dtccProductType) {
		// Linear scan over all constants; the null check skips entries without a DTCC type, and a
		// null argument never matches, so the method returns null.
		Set s = StaticLabeledEnumResolver.instance().getLabeledEnumSet(EquityTypeEnum.class);
		for (Iterator it = s.iterator(); it.hasNext();) {
			EquityTypeEnum aEquityType = (EquityTypeEnum) it.next();
			if (aEquityType.getDtccProductType() != null && aEquityType.getDtccProductType().equals(dtccProductType)) {
				return aEquityType;
			}
		}
		return null;
	}
	
	/**
	 * Returns all DTCC values for Product Types
	 */
	public static Collection getAllDTCCProductTypes() {
		Set s = StaticLabeledEnumResolver.instance().getLabeledEnumSet(EquityTypeEnum.class);
		
		// A new list is built on each call, with one entry per constant in the set's iteration
		// order, so changes a caller makes to it do not touch the constants.
		ArrayList coll = new ArrayList();
		for (Iterator it = s.iterator(); it.hasNext();) {
			EquityTypeEnum aEquityType = (EquityTypeEnum) it.next();
			coll.add(aEquityType.getDtccProductType());
		}
		return coll;
	}
}
