/*
 * Produces a sequence of short tags over the printable characters 33 to 126, counting like an
 * odometer: "!" through "~", then "!!" through "!~", then "\"!", and so on. The last character
 * cycles on every call, and each wrap bumps the prefix. Both pieces of state live in the instance,
 * so each generator yields its own sequence.
 */
package com.velterio.message;

public class ShortenedTagGenerator {
	private static final int BEGIN_CODE = 33;
	private static final int END_CODE = 126;

	private int currentSingleCharCode = BEGIN_CODE;

	private StringBuffer prefixStringBuffer = new StringBuffer();

	public String getNextTag() {
		StringBuffer nextTagBuffer = new StringBuffer(prefixStringBuffer.toString());
		nextTagBuffer.append((char) currentSingleCharCode);

		currentSingleCharCode++;

		// if we had to move up to next prefixStringBuffer, then cycle current
		// char back to 33 and append shortened tag
		if (currentSingleCharCode > END_CODE) {
			currentSingleCharCode = BEGIN_CODE;

			//increment or add tag to prefix
			incrementOrAddPrefixChar(prefixStringBuffer.length() - 1);

		}
		return nextTagBuffer.toString();
	}

	/**
	 * Returns true when a character was inserted at the front. The caller then shifts its index up
	 * by one, because every existing character has moved right.
	 */
	protected boolean incrementOrAddPrefixChar(int incrementIndex) {

		if (incrementIndex < 0) {
			// Example: prefix "~" wraps; recursion inserts '!', giving "!~", then index 1 is
			// reset, giving "!!".
			prefixStringBuffer.insert(0, (char) BEGIN_CODE);
			return true;
		}

		int prefixChar = (int) prefixStringBuffer.charAt(incrementIndex);
		if (++prefixChar > END_CODE) {
			int indexBeforeIncrementIndex = incrementIndex - 1;
			boolean addedPrecision = incrementOrAddPrefixChar(indexBeforeIncrementIndex);
			if (addedPrecision) {
				incrementIndex++;
			}
			prefixStringBuffer.setCharAt(incrementIndex, (char) BEGIN_CODE);
			return addedPrecision;

		} else {
			prefixStringBuffer.setCharAt(incrementIndex, (char) prefixChar);
		}

		return false;
	}
}
