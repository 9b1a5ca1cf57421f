/*
 * Accumulates the count, total, min and max of long samples through add, and reset zeroes them
 * all; both are package-private, so only this package feeds samples in.
 */
package com.velterio.logging;

public class BasicSummaryStats {
	
	private long count;
	private long totalTime;
	private long min;
	private long max;

	final void add(long individual) {
		count++;
		totalTime += individual;
		// The first sample after a reset becomes the min.
		min = count == 1 ? individual: Math.min(min, individual);
		max = Math.max(max, individual);
	}

	final void reset() {
		count = 0;
		totalTime = 0;
		min = 0;
		max = 0;
	}

	public long getCount() {
		return count;
	}

	public double getAverage() {
		// Returns 0 when there are no samples, which avoids dividing by zero; a total of 30 over 4
		// samples gives 7.5.
		return count <= 0 ? 0 : (double) totalTime / count;
	}

	public long getMin() {
		return min;
	}

	public long getMax() {
		return max;
	}

	public long getTotalTime() {
		return totalTime;
	}



}
