package com.lantenix.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class FilterTest {

	/** Passes numbers at or above the context's threshold. */
	private static final Filter<Integer, Integer> AT_LEAST = new Filter<Integer, Integer>() {
		public boolean pass(Integer threshold, Integer elem) {
			return elem >= threshold;
		}
	};

	private static final Filter<Integer, Integer> EVEN = new Filter<Integer, Integer>() {
		public boolean pass(Integer context, Integer elem) {
			return elem % 2 == 0;
		}
	};

	@Test
	public void compositeNeedsEveryFilterByDefaultAndOneWithMatchAny() {
		CompositeFilter<Integer, Integer> all = new CompositeFilter<Integer, Integer>();
		all.addFilter(AT_LEAST);
		all.addFilter(EVEN);
		assertTrue(all.pass(3, 4));
		assertFalse(all.pass(3, 5));
		assertFalse(all.pass(3, 2));

		CompositeFilter<Integer, Integer> any = new CompositeFilter<Integer, Integer>();
		any.setMatchAny(true);
		any.addFilter(AT_LEAST);
		any.addFilter(EVEN);
		assertTrue(any.pass(3, 5));
		assertTrue(any.pass(3, 2));
		assertFalse(any.pass(3, 1));
	}

	@Test
	public void emptyCompositePassesAllByDefaultAndNoneWithMatchAny() {
		CompositeFilter<Integer, Integer> composite = new CompositeFilter<Integer, Integer>();
		assertTrue(composite.pass(0, 1));
		composite.setMatchAny(true);
		assertFalse(composite.pass(0, 1));
	}

	@Test
	public void filterAppendsThePassingElementsToOut() {
		List<Integer> out = new ArrayList<Integer>(Arrays.asList(9));
		FilterUtils.filter(3, AT_LEAST, Arrays.asList(1, 3, 2, 5), out);
		assertEquals(Arrays.asList(9, 3, 5), out);
	}

	@Test
	public void filterCopiesAllWithoutAFilterAndNothingFromAnEmptyInput() {
		List<Integer> out = new ArrayList<Integer>();
		FilterUtils.filter(3, null, Arrays.asList(1, 2), out);
		assertEquals(Arrays.asList(1, 2), out);

		FilterUtils.filter(3, AT_LEAST, null, out);
		FilterUtils.filter(3, AT_LEAST, Collections.<Integer> emptyList(), out);
		assertEquals(Arrays.asList(1, 2), out);
	}
}
