/*
 * Each call takes one of two locks from one ReentrantReadWriteLock and forwards to the delegate
 * inside try/finally, so the lock is released even if the delegate throws. Plain reads share the
 * read lock. Writes hold the write lock, and the check-then-act methods hold it across both their
 * check and their change, so no other call through this map can run between the two.
 */
package com.velterio.cache;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Makes any map a ConcurrentMap: reads take a shared lock, writes and the atomic
 * putIfAbsent/replace/remove an exclusive one. The delegate's get must not change it (an LRUMap in
 * insertion order qualifies). entrySet() is a snapshot, so iterating it never fails on a
 * concurrent change.
 */
public class ReadWriteLockMap<K, V> extends AbstractMap<K, V> implements ConcurrentMap<K, V> {

	private final Map<K, V> delegate;
	private final Lock readLock;
	private final Lock writeLock;

	/**
	 * The delegate is held by reference; calls made on it directly, not through this map, take no
	 * lock.
	 */
	public ReadWriteLockMap(Map<K, V> delegate) {
		this.delegate = delegate;
		ReadWriteLock lock = new ReentrantReadWriteLock();
		readLock = lock.readLock();
		writeLock = lock.writeLock();
	}

	@Override
	public V get(Object key) {
		readLock.lock();
		try {
			return delegate.get(key);
		}
		finally {
			readLock.unlock();
		}
	}

	@Override
	public boolean containsKey(Object key) {
		readLock.lock();
		try {
			return delegate.containsKey(key);
		}
		finally {
			readLock.unlock();
		}
	}

	@Override
	public boolean containsValue(Object value) {
		readLock.lock();
		try {
			return delegate.containsValue(value);
		}
		finally {
			readLock.unlock();
		}
	}

	@Override
	public int size() {
		readLock.lock();
		try {
			return delegate.size();
		}
		finally {
			readLock.unlock();
		}
	}

	@Override
	public V put(K key, V value) {
		writeLock.lock();
		try {
			return delegate.put(key, value);
		}
		finally {
			writeLock.unlock();
		}
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> m) {
		writeLock.lock();
		try {
			delegate.putAll(m);
		}
		finally {
			writeLock.unlock();
		}
	}

	@Override
	public V remove(Object key) {
		writeLock.lock();
		try {
			return delegate.remove(key);
		}
		finally {
			writeLock.unlock();
		}
	}

	@Override
	public void clear() {
		writeLock.lock();
		try {
			delegate.clear();
		}
		finally {
			writeLock.unlock();
		}
	}

	@Override
	public V putIfAbsent(K key, V value) {
		writeLock.lock();
		try {
			V current = delegate.get(key);
			// A null from get means either no key or a key mapped to null; containsKey tells them
			// apart, so a key mapped to null is left unchanged and null is returned.
			if (current == null && !delegate.containsKey(key)) {
				delegate.put(key, value);
			}
			return current;
		}
		finally {
			writeLock.unlock();
		}
	}

	@Override
	public boolean remove(Object key, Object value) {
		writeLock.lock();
		try {
			// Without containsKey an absent key would match a null value, since get returns null
			// and eq(null, null) is true.
			if (delegate.containsKey(key) && eq(delegate.get(key), value)) {
				delegate.remove(key);
				return true;
			}
			return false;
		}
		finally {
			writeLock.unlock();
		}
	}

	@Override
	public boolean replace(K key, V oldValue, V newValue) {
		writeLock.lock();
		try {
			if (delegate.containsKey(key) && eq(delegate.get(key), oldValue)) {
				delegate.put(key, newValue);
				return true;
			}
			return false;
		}
		finally {
			writeLock.unlock();
		}
	}

	@Override
	public V replace(K key, V value) {
		writeLock.lock();
		try {
			// An absent key is not inserted and null is returned, the same result as for a key
			// mapped to null.
			if (delegate.containsKey(key)) {
				return delegate.put(key, value);
			}
			return null;
		}
		finally {
			writeLock.unlock();
		}
	}

	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		readLock.lock();
		try {
			// The copy is taken under the read lock. Removing through the returned set, or setting
			// an entry's value, changes only the copy, never the delegate.
			return new LinkedHashMap<K, V>(delegate).entrySet();
		}
		finally {
			readLock.unlock();
		}
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
