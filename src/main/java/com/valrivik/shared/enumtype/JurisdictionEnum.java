/*
 * Lists jurisdiction constants, each tied to a RegReportingStyleEnum value read through
 * getReportingStyle, and converts between single codes, labels, comma-separated code lists and
 * sets. valueOfList splits a list and sends each piece through valueOf; toCommaDelimitedString
 * joins a set back together using each element's toString. A lookup that throws falls back to a
 * logged new instance whose reporting style is null, so callers reading getReportingStyle must
 * handle null.
 */
package com.valrivik.shared.enumtype;

import com.velterio.spring.StringCodedLabeledEnumImpl;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class JurisdictionEnum extends AbstractTZeroEnum {

	private static final long serialVersionUID = 1975217210683949832L;
	private final static Logger log = LoggerFactory.getLogger(JurisdictionEnum.class);


	public static final JurisdictionEnum NONE = new JurisdictionEnum("NONE", "None", RegReportingStyleEnum.NO_REPORTING);
	public static final JurisdictionEnum CFTC = new JurisdictionEnum ("CFTC", "CFTC", RegReportingStyleEnum.SINGLE_REPORTING_PARTY);
	public static final JurisdictionEnum ESMA = new JurisdictionEnum ("ESMA", "ESMA", RegReportingStyleEnum.MULTIPLE_REPORTING_PARTY);
	public static final JurisdictionEnum ASIC = new JurisdictionEnum ("ASIC", "ASIC", RegReportingStyleEnum.MULTIPLE_REPORTING_PARTY);

	private final RegReportingStyleEnum reportingStyle;

	private JurisdictionEnum(String code, RegReportingStyleEnum reportingStyle) {
		super(code);
		this.reportingStyle= reportingStyle;
	}
	
	private JurisdictionEnum(String code, String label, RegReportingStyleEnum reportingStyle) {
		super(code, label);
		this.reportingStyle= reportingStyle;
	}

	public RegReportingStyleEnum getReportingStyle() {
		return reportingStyle;
	}

	public static Set<JurisdictionEnum> getValues() {
		return StringCodedLabeledEnumImpl.getEnumSet(JurisdictionEnum.class);
	}

	/**
	 * Returns null, not an empty set, for null, empty or whitespace-only input; otherwise
	 * "CFTC,ESMA" becomes a set holding CFTC and ESMA, and a repeated code is looked up only once
	 * because the pieces are first collected into a set.
	 */
	public static Set<JurisdictionEnum> valueOfList(String strList) {
		if(!StringUtils.hasText(strList))
			return null;
		Set<JurisdictionEnum> list = new HashSet<JurisdictionEnum>();
		Set<String> enumStr = StringUtils.commaDelimitedListToSet(strList);
		for(String string : enumStr) {
			list.add(JurisdictionEnum.valueOf(string));
		}

		return list;
	}
	
	/**
	 * A null or empty set gives null rather than an empty string.
	 */
	public static String toCommaDelimitedString(Set<JurisdictionEnum> list) {
		if(CollectionUtils.isEmpty(list))
			return null;
		return StringUtils.collectionToCommaDelimitedString(list);
	}

	public static JurisdictionEnum valueOf(String status) {
		JurisdictionEnum item;
		try {
			item = StringCodedLabeledEnumImpl.getByCode(JurisdictionEnum.class, status);
		} catch (Exception e) {
			log.warn("Unknown enum code " + status + " for " + JurisdictionEnum.class.getName(), e);
			// The fallback carries a null reporting style, unlike each of the declared constants.
			item = new JurisdictionEnum(status, status, null);
		}
		return item;
	}

	public static JurisdictionEnum valueOfLabel(final String label) {
		JurisdictionEnum item;
		try {
			item = StringCodedLabeledEnumImpl.getByLabel(JurisdictionEnum.class, label);
		} catch (Exception e) {
			log.warn("Unknown enum code " + label + " for " + JurisdictionEnum.class.getName(), e);
			item = new JurisdictionEnum(label, label, null);
		}
		return item;
	}
}
