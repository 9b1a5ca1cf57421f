/*
 * A LinkedHashMap that drops its eldest entry once a put takes its size past maximumSize. Entries
 * are kept in insertion order, unless the four-argument constructor is called with accessOrder set
 * to true.
 */
package com.velterio.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class LRUMap<K, V> extends LinkedHashMap {
	private static final long serialVersionUID = -8694090925651287496L;
	private int maximumSize;
	
	public LRUMap(int maximumSize) {
		this.maximumSize = maximumSize;
	}
	
	public LRUMap(int initialCapacity, int maximumSize) {
		super(initialCapacity);
		this.maximumSize = maximumSize;
	}
	
	public LRUMap(int initialCapacity, float loadFactor, boolean accessOrder, int maximumSize) {
		super(initialCapacity, loadFactor, accessOrder);
		this.maximumSize = maximumSize;
	}
	
	public LRUMap(int initialCapacity, float loadFactor, int maximumSize) {
		super(initialCapacity, loadFactor);
		this.maximumSize = maximumSize;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry eldest) {
		// With maximumSize 2, a third put makes size 3 > 2, so the eldest entry is removed and the
		// size returns to 2.
		return size() > maximumSize;
	}
	
	protected int getMaximumSize() {
		return maximumSize;
	}
}
