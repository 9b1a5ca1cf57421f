package com.velterio.util;

import java.util.Arrays;

/**
 * An unsynchronised array stack. get(0) is the bottom element, the first one pushed.
 */
public class FastStack<T> {

	private Object[] stack;
	private int size;

	public FastStack(int initialCapacity) {
		stack = new Object[Math.max(initialCapacity, 1)];
	}

	public T push(T value) {
		if (size == stack.length) {
			stack = Arrays.copyOf(stack, size * 2);
		}
		stack[size++] = value;
		return value;
	}

	/** Removes and returns the top element; throws when the stack is empty. */
	@SuppressWarnings("unchecked")
	public T pop() {
		if (size == 0) {
			throw new IllegalStateException("The stack is empty");
		}
		T value = (T) stack[--size];
		stack[size] = null;
		return value;
	}

	/** The top element, null when the stack is empty. */
	@SuppressWarnings("unchecked")
	public T peek() {
		return size == 0 ? null : (T) stack[size - 1];
	}

	@SuppressWarnings("unchecked")
	public T get(int index) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
		}
		return (T) stack[index];
	}

	public int size() {
		return size;
	}

	public boolean hasStuff() {
		return size > 0;
	}
}
