package com.velterio.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An unsynchronised ByteArrayOutputStream. toString() decodes the bytes as UTF-8, the encoding
 * of the wire formats written into it.
 */
public class FastByteArrayOutputStream extends OutputStream {

	private byte[] buf;
	private int count;

	public FastByteArrayOutputStream() {
		this(512);
	}

	public FastByteArrayOutputStream(int initialSize) {
		buf = new byte[Math.max(initialSize, 16)];
	}

	private void ensureCapacity(int minCapacity) {
		if (minCapacity > buf.length) {
			buf = Arrays.copyOf(buf, Math.max(minCapacity, buf.length * 2));
		}
	}

	@Override
	public void write(int b) {
		ensureCapacity(count + 1);
		buf[count++] = (byte) b;
	}

	@Override
	public void write(byte[] b, int off, int len) {
		if (off < 0 || len < 0 || off + len > b.length) {
			throw new IndexOutOfBoundsException();
		}
		ensureCapacity(count + len);
		System.arraycopy(b, off, buf, count, len);
		count += len;
	}

	/** The number of bytes written. */
	public int getSize() {
		return count;
	}

	/** A copy of the bytes written. */
	public byte[] toByteArray() {
		return Arrays.copyOf(buf, count);
	}

	public void writeTo(OutputStream out) throws IOException {
		out.write(buf, 0, count);
	}

	@Override
	public String toString() {
		return new String(buf, 0, count, StandardCharsets.UTF_8);
	}
}
