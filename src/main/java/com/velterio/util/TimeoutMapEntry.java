package com.velterio.util;

/**
 * A key and value of a TimeoutMap with the time it was last put or read.
 */
public class TimeoutMapEntry<K, V> {

	private final K key;
	private final V value;
	private long lastAccess;

	TimeoutMapEntry(K key, V value, long lastAccess) {
		this.key = key;
		this.value = value;
		this.lastAccess = lastAccess;
	}

	public K getKey() {
		return key;
	}

	public V getValue() {
		return value;
	}

	long getLastAccess() {
		return lastAccess;
	}

	void setLastAccess(long lastAccess) {
		this.lastAccess = lastAccess;
	}

	@Override
	public String toString() {
		return key + "=" + value;
	}
}
