package com.velterio.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads each of the given streams to its end in turn, as one stream. Closing it closes them all.
 */
public class CompositeInputStream extends InputStream {

	private final InputStream[] streams;
	private int current;

	public CompositeInputStream(InputStream[] streams) {
		this.streams = streams;
	}

	@Override
	public int read() throws IOException {
		while (current < streams.length) {
			int b = streams[current].read();
			if (b >= 0) {
				return b;
			}
			current++;
		}
		return -1;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if (len == 0) {
			return 0;
		}
		while (current < streams.length) {
			int n = streams[current].read(b, off, len);
			if (n > 0) {
				return n;
			}
			if (n < 0) {
				current++;
			}
		}
		return -1;
	}

	@Override
	public int available() throws IOException {
		return current < streams.length ? streams[current].available() : 0;
	}

	@Override
	public void close() throws IOException {
		IOException failure = null;
		for (InputStream in : streams) {
			try {
				in.close();
			}
			catch (IOException e) {
				failure = e;
			}
		}
		if (failure != null) {
			throw failure;
		}
	}
}
