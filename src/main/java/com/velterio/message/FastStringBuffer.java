package com.velterio.message;

import java.util.Arrays;

/**
 * An unsynchronised, reusable character buffer (like StringBuilder) that exposes its live array:
 * callers rewrite characters in place and decode straight into it after ensureCapacity, then set
 * the length over what they wrote.
 */
public class FastStringBuffer {

	private char[] buffer;
	private int length;

	public FastStringBuffer() {
		this(128);
	}

	public FastStringBuffer(int initialCapacity) {
		buffer = new char[Math.max(initialCapacity, 16)];
	}

	public FastStringBuffer append(String s) {
		if (s == null) {
			s = "null";
		}
		int len = s.length();
		ensureCapacity(length + len);
		s.getChars(0, len, buffer, length);
		length += len;
		return this;
	}

	public FastStringBuffer append(CharSequence s) {
		if (s == null) {
			return append((String) null);
		}
		int len = s.length();
		ensureCapacity(length + len);
		for (int i = 0; i < len; i++) {
			buffer[length++] = s.charAt(i);
		}
		return this;
	}

	public FastStringBuffer append(char c) {
		ensureCapacity(length + 1);
		buffer[length++] = c;
		return this;
	}

	public FastStringBuffer append(int i) {
		return append(Integer.toString(i));
	}

	public int length() {
		return length;
	}

	public int getCapacity() {
		return buffer.length;
	}

	public void ensureCapacity(int minimumCapacity) {
		if (minimumCapacity > buffer.length) {
			buffer = Arrays.copyOf(buffer, Math.max(minimumCapacity, buffer.length * 2));
		}
	}

	/**
	 * Sets the length; growing it keeps the characters already written straight into the array.
	 */
	public void setLength(int newLength) {
		ensureCapacity(newLength);
		length = newLength;
	}

	public void truncateToLength(int newLength) {
		if (newLength < length) {
			length = newLength;
		}
	}

	public void clear() {
		length = 0;
	}

	/** The live internal array, not a copy. */
	public char[] charArray() {
		return buffer;
	}

	/** The live internal array, not a copy. */
	public char[] getBuffer() {
		return buffer;
	}

	@Override
	public String toString() {
		return new String(buffer, 0, length);
	}
}
