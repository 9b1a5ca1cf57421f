package com.velterio.util;

import java.io.InputStream;

/**
 * An unsynchronised ByteArrayInputStream over the whole of the given array.
 */
public class FastByteArrayInputStream extends InputStream {

	private final byte[] buf;
	private int pos;
	private int mark;

	public FastByteArrayInputStream(byte[] buf) {
		this.buf = buf;
	}

	@Override
	public int read() {
		return pos < buf.length ? buf[pos++] & 0xff : -1;
	}

	@Override
	public int read(byte[] b, int off, int len) {
		if (off < 0 || len < 0 || off + len > b.length) {
			throw new IndexOutOfBoundsException();
		}
		if (len == 0) {
			return 0;
		}
		if (pos >= buf.length) {
			return -1;
		}
		int n = Math.min(len, buf.length - pos);
		System.arraycopy(buf, pos, b, off, n);
		pos += n;
		return n;
	}

	@Override
	public long skip(long n) {
		long k = Math.max(0, Math.min(n, buf.length - pos));
		pos += (int) k;
		return k;
	}

	@Override
	public int available() {
		return buf.length - pos;
	}

	@Override
	public boolean markSupported() {
		return true;
	}

	@Override
	public void mark(int readLimit) {
		mark = pos;
	}

	@Override
	public void reset() {
		pos = mark;
	}
}
