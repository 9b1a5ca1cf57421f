package com.velterio.util;

import java.io.ByteArrayInputStream;

/**
 * A ByteArrayInputStream over the whole of the given array.
 */
public class FastByteArrayInputStream extends ByteArrayInputStream {

	public FastByteArrayInputStream(byte[] buf) {
		super(buf);
	}
}
