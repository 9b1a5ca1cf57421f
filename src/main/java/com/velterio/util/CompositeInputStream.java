package com.velterio.util;

import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.Arrays;
import java.util.Collections;

/**
 * Reads each of the given streams to its end in turn, as one stream. Closing it closes them all.
 */
public class CompositeInputStream extends SequenceInputStream {

	public CompositeInputStream(InputStream[] streams) {
		super(Collections.enumeration(Arrays.asList(streams)));
	}
}
