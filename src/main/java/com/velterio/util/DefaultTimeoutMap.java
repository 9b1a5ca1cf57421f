package com.velterio.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A TimeoutMap on a HashMap. Every method locks the map itself, the monitor its owners also hold
 * around purge and put. An entry put or read again starts its timeout over.
 */
public class DefaultTimeoutMap<K, V> implements TimeoutMap<K, V> {

	/** One minute, until setTimeout. */
	private long timeout = 60000;

	private final Map<K, TimeoutMapEntry<K, V>> map = new HashMap<K, TimeoutMapEntry<K, V>>();

	private final TimeoutMapHandler<K, V> handler;

	public DefaultTimeoutMap(TimeoutMapHandler<K, V> handler) {
		this.handler = handler;
	}

	public synchronized V get(K key) {
		TimeoutMapEntry<K, V> entry = map.get(key);
		if (entry == null) {
			return null;
		}
		entry.setLastAccess(System.currentTimeMillis());
		return entry.getValue();
	}

	public synchronized V put(K key, V value) {
		TimeoutMapEntry<K, V> old = map.put(key, new TimeoutMapEntry<K, V>(key, value, System.currentTimeMillis()));
		return old == null ? null : old.getValue();
	}

	public synchronized V remove(K key) {
		TimeoutMapEntry<K, V> old = map.remove(key);
		return old == null ? null : old.getValue();
	}

	public synchronized void purge() {
		long now = System.currentTimeMillis();
		List<TimeoutMapEntry<K, V>> expired = new ArrayList<TimeoutMapEntry<K, V>>();
		for (TimeoutMapEntry<K, V> entry : map.values()) {
			if (now - entry.getLastAccess() >= timeout) {
				expired.add(entry);
			}
		}
		for (TimeoutMapEntry<K, V> entry : expired) {
			if (handler.isValidForEviction(entry)) {
				handler.preEviction(entry);
				// only this entry: the handler may have put a new one under the key meanwhile
				if (map.get(entry.getKey()) == entry) {
					map.remove(entry.getKey());
				}
				handler.postEviction(entry);
			}
		}
	}

	public synchronized void clear() {
		map.clear();
	}

	public synchronized void setTimeout(long millis) {
		this.timeout = millis;
	}
}
