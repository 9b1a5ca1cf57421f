/*
 * Splits a string on one delimiter character, finding each token's end only when asked and caching
 * it in newPosition until next consumes it.
 */
package com.velterio.realtime.connection;

public final class MyTokenizer {

	String data;

	int index;

	int length;

	int delim;

	int newPosition;



	public MyTokenizer (String data, final int delim) {
		this.data = data;
		this.length = data.length();
		this.delim = delim;
		newPosition = Integer.MIN_VALUE;

	}

	private final void calcPosition() {

		// Past the end, newPosition keeps its sentinel and hasNext reports false, so "a,b," yields
		// "a" and "b" but no trailing empty token.
		if (newPosition != Integer.MIN_VALUE || index >= length) {
			return;
		}

		newPosition = data.indexOf(delim, index);

		if (newPosition < 0) {
			newPosition = length;
		}
	}

	public final boolean hasNext() {
		calcPosition();
		return newPosition >= 0;

	}

	public final String next() {
		calcPosition();
		final String returnValue = data.substring(index, newPosition);

		index = newPosition+1;
		newPosition = Integer.MIN_VALUE;

		return returnValue;


	}



}
