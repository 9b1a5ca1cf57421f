/*
 * Registers this manager with the messenger for eight cache message types and routes each message
 * to the Cache named by its topic. For refresh, element-update and atomic-update messages it first
 * scans DependingCacheable elements for ids they reference in other caches. It asks one
 * DependingCacheItemLoader per referenced cache to load those ids, and applies the message only
 * after every loader has called back. A refresh can arrive in chunks: ids from all chunks collect
 * in refreshPendingDependingIds, and only the last chunk waits for loading. Other message types go
 * to the cache immediately.
 */
package com.velterio.util.cache;

import com.velterio.client.configuration.initializer.Initializable;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.cache.message.AtomicUpdateCacheMessage;
import com.velterio.util.cache.message.CacheMembershipListMessage;
import com.velterio.util.cache.message.CacheOperationFailedMessage;
import com.velterio.util.cache.message.CacheRefreshMessage;
import com.velterio.util.cache.message.DeleteCacheElementMessage;
import com.velterio.util.cache.message.RequestCacheRefreshMessage;
import com.velterio.util.cache.message.UpdateCacheDeltaMessage;
import com.velterio.util.cache.message.UpdateCacheElementMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class ClientCacheManager extends CacheManager implements Initializable {
	private Messenger messenger;

	/**
	 * One loader per depending cache name, created on first use in loadDependingCacheItems and
	 * reused afterwards; uninitialize empties the map.
	 */
	private Map<String, DependingCacheItemLoader> dependingCacheLoader = new HashMap<String, DependingCacheItemLoader>();

	/**
	 * Refreshing cache name, then depending cache name, then the pending ids; an entry lives from
	 * the first refresh chunk until the last chunk has been applied.
	 */
	private Map<String, Map<String, Set<Object>>> refreshPendingDependingIds = new HashMap<String, Map<String, Set<Object>>>();

	public void setMessenger(Messenger messenger) {
		this.messenger = messenger;
	}

	public void afterPropertiesSet() throws Exception {
		super.afterPropertiesSet();
		// Both arguments are ignored by initialize, so nulls are passed.
		initialize(null, null);
	}

	public void destroy() throws Exception {
		super.destroy();
		uninitialize();
	}

	/**
	 * Undoes initialize and also clears every cache's listeners and states; the loaders are
	 * dropped, so fresh ones are created on the next load.
	 */
	public void uninitialize() {
		dependingCacheLoader.clear();
		messenger.removeMessageListener(this);
		Iterator iter = this.caches.values().iterator();
		while (iter.hasNext()) {
			Cache c = (Cache) iter.next();
			c.clearAllCacheListeners();
			c.resetCacheStates();
		}
	}

	public void initialize(List messages, List caches) {
		// A new instance of each message type is passed together with this manager as the
		// listener.
		messenger.addMessageListener(new CacheRefreshMessage(), this);
		messenger.addMessageListener(new CacheMembershipListMessage(), this);
		messenger.addMessageListener(new DeleteCacheElementMessage(), this);
		messenger.addMessageListener(new UpdateCacheElementMessage(), this);
		messenger.addMessageListener(new CacheOperationFailedMessage(), this);
		messenger.addMessageListener(new RequestCacheRefreshMessage(), this);
		messenger.addMessageListener(new AtomicUpdateCacheMessage(), this);
		messenger.addMessageListener(new UpdateCacheDeltaMessage(), this);
	}

	/**
	 * Unlike uninitialize, this only detaches from the messenger and leaves loaders and cache
	 * state untouched.
	 */
	public synchronized void clearInstance() {
		messenger.removeMessageListener(this);
	}

	protected void logCacheCreated(String topic) {
	}

	public void processMessage(RequestCacheRefreshMessage msg) {
		// Reads the map directly, so a topic with no registered cache is silently skipped.
		Cache c = caches.get(msg.getTopic());
		if (c != null) {
			c.refresh();
		}
	}

	/**
	 * Example: chunk 1 (not last) holds an element needing ids {7} from cache X, so X maps to {7}
	 * and the chunk is applied at once; chunk 2 (last) adds {8}, so X maps to {7, 8}, both are
	 * loaded, and only then is chunk 2 applied.
	 */
	public void processMessage(final CacheRefreshMessage msg) {
		final Cache refreshingCache = getCache(msg.getTopic());

		Vector allValues = msg.getElements();

		Map<String, Set<Object>> dependingCacheNamePendingIdsMap = refreshPendingDependingIds
				.get(refreshingCache.getName());

		// first chunk of a refresh: start collecting pending ids for this cache
		if (dependingCacheNamePendingIdsMap == null) {
			dependingCacheNamePendingIdsMap = new HashMap<String, Set<Object>>();
			refreshPendingDependingIds.put(refreshingCache.getName(),
					dependingCacheNamePendingIdsMap);
		}

		findDependingCacheItems(allValues, dependingCacheNamePendingIdsMap);

		// The map entry is removed inside the callback, after the last chunk is applied, so the
		// next refresh of this cache starts with an empty id map.
		if (msg.isLast()) {
			loadDependingCacheItems(refreshingCache.getName(),
					dependingCacheNamePendingIdsMap, new Runnable() {
						public void run() {
							refreshingCache.processMessage(msg);
							refreshPendingDependingIds.remove(refreshingCache
									.getName());
						}
					});
		} else {
			refreshingCache.processMessage(msg);
		}
	}

	public void processMessage(final UpdateCacheElementMessage msg) {
		final Cache c = getCache(msg.getTopic());
		Cacheable element = msg.getElement();

		// The single element is wrapped in a Vector so the shared scanning code can be reused.
		Vector v = new Vector();
		v.add(element);
		Map<String, Set<Object>> cacheIdMap = findDependingCacheItems(v);
		loadDependingCacheItems(c.getName(), cacheIdMap, new Runnable() {
			public void run() {
				c.processMessage(msg);
			}
		});

	}

	/**
	 * Delete, failure, membership and delta messages carry nothing to preload and are forwarded as
	 * they are.
	 */
	public void processMessage(DeleteCacheElementMessage msg) {
		Cache c = getCache(msg.getTopic());
		c.processMessage(msg);
	}

	public void processMessage(final AtomicUpdateCacheMessage msg) {
		final Cache c = getCache(msg.getTopic());

		// Update and insert elements are scanned together, so ids needed by either kind are loaded
		// before the message is applied.
		Vector v = msg.getUpdateElements();
		v.addAll(msg.getInsertElements());

		Map<String, Set<Object>> cacheIdMap = findDependingCacheItems(v);
		loadDependingCacheItems(c.getName(), cacheIdMap, new Runnable() {
			public void run() {
				c.processMessage(msg);
			}
		});
	}

	public void processMessage(CacheOperationFailedMessage msg) {
		Cache c = getCache(msg.getTopic());
		c.processMessage(msg);
	}

	public void processMessage(CacheMembershipListMessage msg) {
		Cache c = getCache(msg.getTopic());
		c.processMessage(msg);
	}

	public void processMessage(UpdateCacheDeltaMessage msg) {
		Cache c = getCache(msg.getTopic());
		c.processMessage(msg);
	}

	protected void logCacheAdded(Cache cache) {
	}

	/**
	 * checks the cacheobjects in the vector to find depending cache ids, and
	 * collects them per depending cache name in a new map
	 */
	private Map<String, Set<Object>> findDependingCacheItems(Vector allValues) {
		HashMap<String, Set<Object>> dependingCacheNamePendingIdsMap = new HashMap<String, Set<Object>>();
		return findDependingCacheItems(allValues, dependingCacheNamePendingIdsMap);
	}

	/**
	 * checks the cacheobjects in the vector to find depending cache ids, and
	 * adds them per depending cache name to the given map
	 */
	private Map<String, Set<Object>> findDependingCacheItems(Vector allValues,
			Map<String, Set<Object>> dependingCacheNamePendingIdsMap) {
		// Elements that are not DependingCacheable, and null or empty name or key sets, are
		// skipped. Example: A needs X→{1,2} and B needs X→{2}, Y→{5}; the result is X→{1,2},
		// Y→{5}, since the HashSet merges duplicate ids.
		for (int i = 0; i < allValues.size(); i++) {
			Cacheable thisCacheObject = (Cacheable) allValues.get(i);

			if (thisCacheObject instanceof DependingCacheable) {
				DependingCacheable depObj = (DependingCacheable) thisCacheObject;

				Set<String> dependingCacheNames = depObj
						.getDependingCacheNames();
				if (dependingCacheNames != null
						&& dependingCacheNames.size() > 0) {
					for (String dependingCacheName : dependingCacheNames) {
						Set<Object> dependingKeys = depObj
								.getDependingCacheKeys(dependingCacheName);
						if (dependingKeys != null && dependingKeys.size() > 0) {
							Set<Object> pendingIds = dependingCacheNamePendingIdsMap
									.get(dependingCacheName);
							if (pendingIds == null) {
								pendingIds = new HashSet<Object>();
								dependingCacheNamePendingIdsMap.put(
										dependingCacheName, pendingIds);
							}
							pendingIds.addAll(dependingKeys);
						}
					}
				}
			}
		}
		return dependingCacheNamePendingIdsMap;

	}

	private void loadDependingCacheItems(String thisCache,
			Map<String, Set<Object>> dependingCacheNamePendingIdsMap,
			final Runnable task) {
		Set<String> dependingCaches = dependingCacheNamePendingIdsMap.keySet();
		// A separate copy of the cache names is used as the countdown, so removals in the
		// callbacks never touch the caller's map.
		final Set<String> unloadedCache = new HashSet<String>(dependingCaches);

		if (dependingCaches.size() > 0) {
			for (String cacheName : dependingCaches) {
				// A final copy is needed for capture by the anonymous callback.
				final String thisCacheName = cacheName;
				DependingCacheItemLoader cacheLoader = dependingCacheLoader
						.get(cacheName);
				// a loader is created only the first time a cache name is seen
				if (cacheLoader == null) {
					cacheLoader = new DependingCacheItemLoader(cacheName);
					dependingCacheLoader.put(cacheName, cacheLoader);
				}

				Set<Object> dependingIds = dependingCacheNamePendingIdsMap
						.get(cacheName);

				cacheLoader.loadItems(dependingIds, new Runnable() {
					public void run() {
						// The task runs once, when the last outstanding cache reports back; if any
						// loader never invokes its callback, the task never runs.
						unloadedCache.remove(thisCacheName);
						if (unloadedCache.size() == 0) {
							task.run();
						}
					}
				});
			}
		} else {
			// With no depending caches, the task runs at once on the calling thread.
			task.run();
		}

	}

}
