package com.velterio.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A ByteArrayOutputStream. toString() decodes the bytes as UTF-8, the encoding of the wire formats
 * written into it.
 */
public class FastByteArrayOutputStream extends ByteArrayOutputStream {

	public FastByteArrayOutputStream() {
		super(512);
	}

	public FastByteArrayOutputStream(int initialSize) {
		super(initialSize);
	}

	/** The number of bytes written. */
	public int getSize() {
		return size();
	}

	@Override
	public String toString() {
		return toString(StandardCharsets.UTF_8);
	}
}
