/*
 * Opens a cache file written by LocalFileCache.saveElements and records the total element count,
 * the chunk size and whether the elements are encrypted. The loader uses the count to size its
 * vector and, with debug logging on, to check the total. Absent integer fields read back as 0.
 */
package com.velterio.util.cache;

import com.velterio.core.util.BooleanUtils;
import com.velterio.message.AbstractMessage;

public class FileCacheHeaderMessage extends AbstractMessage  {

	private static final String NUM_ELEMENTS = "NUM_ELEMENTS";
	private static final String MAX_ELEMENTS_PER_MSG = "MAX_ELEMENTS_PER_MSG";
	private static final String ENCRYPTED = "ENCRYPTED";

	public FileCacheHeaderMessage() {
	}

	public FileCacheHeaderMessage(int size, int maxElementsPerMsg, boolean encrypted) {
		setInteger(NUM_ELEMENTS, new Integer(size));
		setInteger(MAX_ELEMENTS_PER_MSG, new Integer(maxElementsPerMsg));
		setBoolean(ENCRYPTED, encrypted);
	}

	public int getNumElements() {
		Integer integer = getInteger(NUM_ELEMENTS);
		return integer == null ? 0 : integer.intValue();
	}

	public int getMaxElementsPerMsg() {
		Integer integer = getInteger(MAX_ELEMENTS_PER_MSG);
		return integer == null ? 0 : integer.intValue();
	}

	@Override
	public boolean isEncrypted() {
		// A missing flag is resolved through BooleanUtils.getNonNullBoolean rather than returned
		// as null.
		Boolean bool = getBoolean(ENCRYPTED);
		return BooleanUtils.getNonNullBoolean(bool);
	}

}
