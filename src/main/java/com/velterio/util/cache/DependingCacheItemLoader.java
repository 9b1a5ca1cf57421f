/*
 * Tracks callers waiting for elements of one named cache and fetches the missing elements for
 * them. loadItems checks the cache and records each absent id in two maps under pendingLock. One
 * map links an id to its waiting callbacks; the other links a callback to the ids it still needs.
 * Load requests are then sent in batches. The inner listener hears inserted elements, cache
 * refreshes and load-error messages, and for each settled id strips it from both maps. A callback
 * runs once its outstanding set empties, whether its ids arrived or were reported missing, and it
 * runs at once if nothing was absent.
 */
package com.velterio.util.cache;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.cache.message.RequestLoadCacheElementsErrorMessage;
import com.velterio.util.cache.message.RequestLoadCacheElementsMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Class DependingCacheItemLoader requests missing elements of a depending cache
 * and runs the callbacks once all requested ids have arrived or were reported missing.
 * <p/>
 *
 */
public class DependingCacheItemLoader {

	/**
	 * Maps each callback to the ids it still waits for; the entry is removed when its set empties,
	 * right before the callback is queued to run.
	 */
	private Map<CallbackWrapper, Set<Object>> callbackToDependingCacheIdsMap = null;
	/**
	 * Maps each id to the callbacks waiting on it; the entry is removed as soon as the id arrives
	 * or is reported missing, so only ids still in flight appear here.
	 */
	private Map<Object, Set<CallbackWrapper>> dependingCacheIdToCallbacksMap = null;
	private DependingCacheListener dependingCacheListener = null;
	private String dependingCacheName;
	/**
	 * Guards the check-and-register step in loadItems and the settle step in
	 * checkAndInvokeCallback, so the two maps always change together.
	 */
	private final Object pendingLock = new Object();

	/**
	 * The named cache must already be registered with CacheManager, since the result of getCache
	 * is used without a check. Modified-time checks are switched off on that cache, and the
	 * listener is added both to the cache and to the messenger for load-error messages.
	 */
	public DependingCacheItemLoader(String dependingCacheName) {
		this.dependingCacheName = dependingCacheName;
		if (dependingCacheListener == null) {
			dependingCacheListener = new DependingCacheListener();
			Cache dependingCache = CacheManager.getInstance().getCache(this.dependingCacheName);
			dependingCache.setCheckModifiedTime(false);
			dependingCache.addAtomicUpdateCacheListener(dependingCacheListener);
			Messenger.getInstance().addMessageListener(new RequestLoadCacheElementsErrorMessage(), dependingCacheListener);
		}

		if (dependingCacheIdToCallbacksMap == null) {
			dependingCacheIdToCallbacksMap = Collections.synchronizedMap(new HashMap<Object, Set<CallbackWrapper>>());
		}

		if (callbackToDependingCacheIdsMap == null) {
			callbackToDependingCacheIdsMap = Collections.synchronizedMap(new HashMap<CallbackWrapper, Set<Object>>());
		}
	}

	/**
	 * Wraps the single id in a set and hands off to loadItems, so the callback may run on the
	 * calling thread if the element is already cached.
	 */
	public void loadItem(Object cacheId, Runnable callback) {
		HashSet<Object> cacheIdSet = new HashSet<Object>();
		cacheIdSet.add(cacheId);
		loadItems(cacheIdSet, callback);
	}

	/**
	 * Each call gets its own CallbackWrapper, so the same Runnable passed twice is tracked twice
	 * and runs twice. Example: with ids {a, b, c} and only b cached, a and c are registered and
	 * one request carrying both is sent; the callback runs after both settle.
	 */
	public void loadItems(Set<? extends Object> cacheIds, Runnable callback) {
		CallbackWrapper callbackWrapper = new CallbackWrapper(callback);
		Set<Object> idsToLoad = new HashSet<Object>();
		// Taken from the first absent id and sent as the id type for every batch, so the ids in
		// one call are expected to share a class.
		Class cacheIdClass = null;

		// Registration holds the same lock that checkAndInvokeCallback takes, so a settle never
		// sees this callback with only some of its ids recorded.
		synchronized (pendingLock) {
			for (Object cacheId : cacheIds) {
				Cache dependingCache = CacheManager.getInstance().getCache(dependingCacheName);

				Cacheable cacheObject = dependingCache.getElement(cacheId);
				if (cacheObject == null) {
					Set<CallbackWrapper> waitingCallbackSet = dependingCacheIdToCallbacksMap.get(cacheId);
					if (waitingCallbackSet == null) {
						waitingCallbackSet = Collections.synchronizedSet(new LinkedHashSet<CallbackWrapper>());
						dependingCacheIdToCallbacksMap.put(cacheId, waitingCallbackSet);
					}
					waitingCallbackSet.add(callbackWrapper);

					Set<Object> waitingCacheIdSet = callbackToDependingCacheIdsMap.get(callbackWrapper);
					if (waitingCacheIdSet == null) {
						waitingCacheIdSet = Collections.synchronizedSet(new LinkedHashSet<Object>());
						callbackToDependingCacheIdsMap.put(callbackWrapper, waitingCacheIdSet);
					}
					boolean newCacheId = waitingCacheIdSet.add(cacheId);
					if (newCacheId) {
						idsToLoad.add(cacheId);
						if (cacheIdClass == null) {
							cacheIdClass = cacheId.getClass();
						}
					}
				}
			}
			// Copy taken before the loop below empties idsToLoad, and before any id can settle.
			callbackWrapper.missingCacheIds = new HashSet<Object>(idsToLoad);
		}

		// Nothing was absent, so no request is sent and the callback runs right away on this
		// thread, bypassing invokeCallback.
		if (idsToLoad.size() == 0) {
			callback.run();
		} else {
			Iterator<Object> ids = idsToLoad.iterator();
			Set<Object> batchIds = new HashSet<Object>();
			// ids are requested in batches of at most 100
			while (ids.hasNext()) {
				batchIds.add(ids.next());
				ids.remove();
				// Example: 250 absent ids give requests of 100, 100 and 50; the last batch is sent
				// when the iterator runs dry.
				if (batchIds.size() == 100 || !ids.hasNext()) {
					CacheableInfo cacheInfo = new CacheableInfo(dependingCacheName, cacheIdClass);
					RequestLoadCacheElementsMessage loadMsg = new RequestLoadCacheElementsMessage(cacheInfo, batchIds);
					loadMsg.setUseAtomicMsg(true);
					Messenger.getInstance().sendMessage(loadMsg);
					batchIds = new HashSet<Object>();
				}
			}
		}
	}

	/**
	 * Receives the copy of the ids this call requested and is invoked outside pendingLock; the
	 * base version ignores the ids and just runs the callback.
	 */
	protected void invokeCallback(Set<Object> idLoaded, Runnable runnable) {
		runnable.run();
	}

	/**
	 * Returns a snapshot of the ids still awaited, which is empty after dispose.
	 */
	protected Set<Object> getPendingCacheIds() {
		HashSet<Object> pendingCacheIds = new HashSet<Object>();
		if (dependingCacheIdToCallbacksMap != null && dependingCacheIdToCallbacksMap.size() > 0) {
			pendingCacheIds.addAll(dependingCacheIdToCallbacksMap.keySet());
		}
		return pendingCacheIds;
	}

	/**
	 * Detaches the listener from the cache and the messenger and clears both maps; callbacks still
	 * waiting are dropped without running.
	 */
	public void dispose() {
		if (dependingCacheListener != null) {
			CacheManager.getInstance().getCache(dependingCacheName).removeCacheListener(dependingCacheListener);
			Messenger.getInstance().removeMessageListener(dependingCacheListener);
			dependingCacheListener = null;
		}

		if (callbackToDependingCacheIdsMap != null) {
			callbackToDependingCacheIdsMap.clear();
			callbackToDependingCacheIdsMap = null;
		}

		if (dependingCacheIdToCallbacksMap != null) {
			dependingCacheIdToCallbacksMap.clear();
			dependingCacheIdToCallbacksMap = null;
		}
	}

	/**
	 * One instance is created per loadItems call; it keeps identity equality, so separate calls
	 * stay apart in the maps.
	 */
	class CallbackWrapper {
		long startTime = System.currentTimeMillis();
		Runnable runnable;
		Set<Object> missingCacheIds;

		CallbackWrapper(Runnable runnable) {
			this.runnable = runnable;
		}

		public void run() {
			long timeToLoad = System.currentTimeMillis() - startTime;
			runnable.run();
		}

	}

	/**
	 * Feeds cache events and load-error messages into checkAndInvokeCallback; loaded ids and
	 * missing ids are settled in the same way.
	 */
	public class DependingCacheListener implements AtomicUpdateCacheListener, MessageListener {
		private void processMissingCacheId(Object cacheId) {
			checkAndInvokeCallback(cacheId, true);
		}

		private void processLoadedCacheObject(Cacheable cacheObject) {
			Object cacheId = cacheObject.getCacheId();
			checkAndInvokeCallback(cacheId, false);
		}

		private void checkAndInvokeCallback(Object cacheId, boolean missingCacheId) {

			// The id is removed first, so a second arrival or error for the same id finds no
			// waiters and does nothing. Ready callbacks run after the lock is released.
			List<CallbackWrapper> readyCallbacks = new ArrayList<CallbackWrapper>();
			synchronized (pendingLock) {
				Set<CallbackWrapper> waitingCallbackSet = dependingCacheIdToCallbacksMap.remove(cacheId);
				if (waitingCallbackSet != null && waitingCallbackSet.size() > 0) {
					Iterator<CallbackWrapper> waitingCallbacks = waitingCallbackSet.iterator();
					while (waitingCallbacks.hasNext()) {
						CallbackWrapper callback = waitingCallbacks.next();
						waitingCallbacks.remove();
						Set<Object> waitingCacheIdSet = callbackToDependingCacheIdsMap.get(callback);
						if (waitingCacheIdSet != null) {
							waitingCacheIdSet.remove(cacheId);
							if (waitingCacheIdSet.size() == 0) {
								callbackToDependingCacheIdsMap.remove(callback);
								readyCallbacks.add(callback);
							}
						}
					}
				}
			}
			for (CallbackWrapper callback : readyCallbacks) {
				invokeCallback(callback.missingCacheIds, callback.runnable);
			}
		}

		public void cacheElementInserted(Cacheable e, Cache c) {
			processLoadedCacheObject(e);
		}

		/**
		 * Updates, deletes and failed operations are ignored; a waiting id settles only through an
		 * insert, a refresh or a load-error message.
		 */
		public void cacheElementUpdated(Cacheable newElement, Cacheable oldElement, Cache c) {
		}

		public void cacheElementDeleted(Cacheable e, Cache c) {
		}

		/**
		 * Every element now in the cache is treated as loaded; ids no one waits for find no entry
		 * and cause no change.
		 */
		public void cacheRefreshed(Cache c) {
			Collection allCacheObjects = c.values();
			Iterator cacheObjects = allCacheObjects.iterator();
			while (cacheObjects.hasNext()) {
				processLoadedCacheObject((Cacheable) cacheObjects.next());
			}
		}

		public void cacheOperationFailed(Cacheable e, String message, Cache c) {
		}

		/**
		 * Only the inserted vector is used.
		 */
		public void cacheAtomicUpdate(Vector insertedElements, Vector updatedElements, Vector oldUpdatedElements, Vector deletedElements, Cache c) {
			Iterator cacheObjects = insertedElements.iterator();
			while (cacheObjects.hasNext()) {
				processLoadedCacheObject((Cacheable) cacheObjects.next());
			}
		}

		/**
		 * Messages for other caches are skipped by comparing the topic with this cache's name;
		 * each listed id is then settled as missing.
		 */
		public void processMessage(RequestLoadCacheElementsErrorMessage errorMsg) {
			if (dependingCacheName.equals(errorMsg.getTopic())) {
				List missingCacheIds = errorMsg.getCacheIds();
				if (missingCacheIds != null && missingCacheIds.size() > 0) {
					System.out.println(dependingCacheName + ", missing cache ids: " + missingCacheIds);
					for (int i = 0; i < missingCacheIds.size(); i++) {
						processMissingCacheId(missingCacheIds.get(i));
					}
				}
			}
		}

	}
}
