package com.velterio.util;

/**
 * A map whose entries expire a timeout after they were last put or read. Expired entries are
 * removed by purge(), which the owner calls on its own schedule; the map starts no thread.
 */
public interface TimeoutMap<K, V> {

	V get(K key);

	V put(K key, V value);

	V remove(K key);

	/** Evicts the expired entries, asking the handler about each one. */
	void purge();

	void clear();

	void setTimeout(long millis);
}
