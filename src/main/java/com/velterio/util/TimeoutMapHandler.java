package com.velterio.util;

/**
 * Told by a TimeoutMap's purge about each expired entry: isValidForEviction decides whether it
 * goes, preEviction runs before it is removed and postEviction after.
 */
public interface TimeoutMapHandler<K, V> {

	boolean isValidForEviction(TimeoutMapEntry<K, V> entry);

	void preEviction(TimeoutMapEntry<K, V> entry);

	void postEviction(TimeoutMapEntry<K, V> entry);
}
