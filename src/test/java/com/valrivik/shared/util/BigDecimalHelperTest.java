/*
 * Checks BigDecimalHelper.prorate, which splits a total over weighted legs in whole units. The
 * boolean chooses whether rounding leftovers go to the last leg or the first. The tests also cover
 * zero weights and a zero total. assertArrayEquals uses BigDecimal.equals, so the scale of each
 * result counts as well as its value.
 */
package com.valrivik.shared.util;

import static org.junit.Assert.assertArrayEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class BigDecimalHelperTest {

	/**
	 * Turns each string into a BigDecimal, keeping the scale as written. Because of that, "0" and
	 * "0.00" are different expected values.
	 */
	private static BigDecimal[] values(String... s) {
		BigDecimal[] v = new BigDecimal[s.length];
		for (int i = 0; i < s.length; i++)
			v[i] = new BigDecimal(s[i]);
		return v;
	}

	@Test
	public void prorateRoundsToUnitsAndPutsTheRemainderOnTheChosenLeg() {
		BigDecimal unit = new BigDecimal("0.01");
		// With 1.00 split 1:1:1 in units of 0.01, each share rounds to 0.33, which sums to 0.99.
		// The leftover 0.01 goes to the last leg when the flag is true and to the first when it is
		// false.
		assertArrayEquals(values("0.33", "0.33", "0.34"),
				BigDecimalHelper.prorate(new BigDecimal("1.00"), values("1", "1", "1"), unit, true));
		assertArrayEquals(values("0.34", "0.33", "0.33"),
				BigDecimalHelper.prorate(new BigDecimal("1.00"), values("1", "1", "1"), unit, false));
	}

	@Test
	public void prorateGivesATotalBelowOneUnitToTheLastLeg() {
		// With a zero total, the first two legs come back as plain 0 and the last as 0.00, taking
		// the total's scale.
		assertArrayEquals(values("0", "0", "0.00"), BigDecimalHelper.prorate(new BigDecimal("0.00"),
				values("0.27", "0.078", "2.652"), new BigDecimal("0.01"), true));
	}

	@Test
	public void prorateSkipsZeroLegsForTheRemainder() {
		// The zero-weight leg stays at plain 0 while the two weighted legs each get 0.50.
		assertArrayEquals(values("0.50", "0.50", "0"), BigDecimalHelper.prorate(new BigDecimal("1.00"),
				values("1", "1", "0"), new BigDecimal("0.01"), true));
	}

	@Test
	public void prorateGivesTheWholeTotalToTheChosenLegWhenEverySplitIsZero() {
		BigDecimal unit = new BigDecimal("0.01");
		// With all weights zero, the whole 1.00 goes to the last leg when the flag is true and to
		// the first when it is false. The other leg stays at plain 0.
		assertArrayEquals(values("0", "1.00"),
				BigDecimalHelper.prorate(new BigDecimal("1.00"), values("0", "0"), unit, true));
		assertArrayEquals(values("1.00", "0"),
				BigDecimalHelper.prorate(new BigDecimal("1.00"), values("0", "0"), unit, false));
	}
}
