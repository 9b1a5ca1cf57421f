package com.velterio.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Rounding to steps below 1, as roundToQuarter and its callers use it.
 */
public class HelperTest {

	@Test
	public void roundToAStepThatIsNotAUnitFractionGivesAMultipleOfThatStep() {
		assertEquals(0.9, Helper.roundTo(1.0, 0.3), 1e-9);
		assertEquals(0.6, Helper.roundTo(0.5, 0.3), 1e-9);
		assertEquals(1.2, Helper.roundTo(1.1, 0.4), 1e-9);
	}
}
