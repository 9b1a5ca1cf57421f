/*
 * Checks coded enums: the reporting-style value list, lookup of user actions by their string code,
 * and that two agreement states keep different labels.
 */
package com.valrivik.shared.enumtype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class CodedEnumTest {

	@Test
	public void reportingStyleValuesAreReportingStyles() {
		Set<RegReportingStyleEnum> styles = new HashSet<RegReportingStyleEnum>();
		// Collecting into a set makes the comparison independent of order and duplicates in
		// getValues.
		for (RegReportingStyleEnum style : RegReportingStyleEnum.getValues())
			styles.add(style);
		assertEquals(new HashSet<RegReportingStyleEnum>(Arrays.asList(RegReportingStyleEnum.NO_REPORTING,
				RegReportingStyleEnum.SINGLE_REPORTING_PARTY, RegReportingStyleEnum.MULTIPLE_REPORTING_PARTY)), styles);
	}

	@Test
	public void eachUserActionIsFoundByItsCode() {
		// valueOf with an action's own string code must return that same instance, not an equal
		// copy.
		assertSame(UserActionEnum.AFFIRM, UserActionEnum.valueOf(UserActionEnum.AFFIRM.getStringCode()));
		assertSame(UserActionEnum.ACTION, UserActionEnum.valueOf(UserActionEnum.ACTION.getStringCode()));
		assertFalse(UserActionEnum.ACTION.equals(UserActionEnum.AFFIRM));
	}

	@Test
	public void disagreementIsNotShownAsIgnored() {
		// The states looked up by codes "N" and "I" must not share a label.
		assertFalse(UserAgreementState.valueOf("N").getLabel().equals(UserAgreementState.valueOf("I").getLabel()));
	}
}
