package com.velterio.util;

import java.util.Arrays;

/**
 * A fixed number of long slots holding the most recent values added: each add drops the oldest
 * value. Not synchronised; callers lock it themselves.
 */
public class FixedLengthLongList {

	private final long[] values;

	/**
	 * @param initial the starting values; its length is the number of slots kept
	 */
	public FixedLengthLongList(long[] initial) {
		values = initial.clone();
	}

	public void add(long value) {
		System.arraycopy(values, 1, values, 0, values.length - 1);
		values[values.length - 1] = value;
	}

	/** Sets every slot back to 0. */
	public void reset() {
		Arrays.fill(values, 0);
	}

	/** The value added last, 0 after a reset with nothing added since. */
	public long getLastElement() {
		return values[values.length - 1];
	}

	/** The mean of all slots. */
	public long getAverage() {
		long sum = 0;
		for (long v : values) {
			sum += v;
		}
		return sum / values.length;
	}
}
