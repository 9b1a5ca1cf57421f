package com.velterio.util.cache;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.util.cache.message.AtomicUpdateCacheMessage;
import com.velterio.util.cache.message.CacheMembershipListMessage;
import com.velterio.util.cache.message.CacheOperationFailedMessage;
import com.velterio.util.cache.message.CacheRefreshMessage;
import com.velterio.util.cache.message.DeleteCacheElementMessage;
import com.velterio.util.cache.message.RequestCacheRefreshMessage;
import com.velterio.util.cache.message.UpdateCacheDeltaMessage;
import com.velterio.util.cache.message.UpdateCacheElementMessage;

import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public interface Cache extends MessageListener {

	/**
	 * Returns the Class of the object used as key of this cache
	 */
	Class getKeyClass();

	public Cacheable getElement(Object objKey);
	
	public Cacheable getKey(Object cache);

	public Iterator iterator();

	public Vector vector();
	
	public Collection values();
	
	public Enumeration keys();

	public Vector keyList();

	public Map getMap();

	public void initialRefresh();
	
	public RequestCacheRefreshMessage initialMessageRefresh();

	public void refresh();

	public RequestCacheRefreshMessage createRefreshMessage();
	
	public void refreshElement(Cacheable objKey);
	
	public void refreshElement(Cacheable objKey, boolean blnSendCacheWarning);
	
	public void refreshElement(Cacheable objKey, String strOption, boolean blnNotifyListeners);
	
	public void insert(Cacheable objKey);
	
	public void update(Cacheable objKey);
	
	public void delete(Cacheable objKey);
	
	public void updateDelta(CacheableDelta delta);
	
	public boolean containsElement(Cacheable objKey);

	/**
	 * Indicates to the cache that a call to insert, update or
	 * delete is to be treated as a transaction. This means that
	 * no listeners will be notified of changes till the corresponding
	 * commit call is received.
	 */
	public void beginTransaction();
	
	/**
	 * Commits all outstanding calls to insert, update and delete
	 * to this cache. This will cause all listeners with an outstanding
	 * event to be notifed of that event. If necessary the listener
	 * may release this message from the queue. The listener
	 * is encouraged to perform the process of the updates while
	 * within this call. This process is synchronized with this cache among
	 * many other operations on this cache.
	 */
	public void commitTransaction();
	
	/**
	 * Commits all outstanding calls to insert, update and delete
	 * to this cache. This will cause all listeners with an outstanding
	 * event to be notifed of that event. If necessary the listener
	 * may release this message from the queue. The listener
	 * is encouraged to perform the process of the updates while
	 * within this call. This process is synchronized with this cache among
	 * many other operations on this cache.
	 */	
	public void commitTransaction(int nUpdateId);
	
	/**
	 * Clears the list of all objects associated with an outstanding
	 * transaction.
	 */
	public void clearTransaction();
	
	/**
	 * Indicates to the call whether there is a transaction in progress.
	 * 
	 */
	public boolean isTransactionInProgress();
	
	public void addIndex(String strIndexName, String strMethodName);
	
	public void addUniqueIndex(String strIndexName, String strMethodName);
	
	public Cacheable lookup(String strIndexName, Object objKey);
	
	public List lookupList(String strIndexName, Object objKey);
	
	public void addCacheListener(CacheListener objListener);

	/**
	 * Removes all registered cache listeners
	 */
	public void clearAllCacheListeners();
	
	public void removeCacheListener(CacheListener objListener);
	
	public void addAtomicUpdateCacheListener(AtomicUpdateCacheListener objAtomicListener);
	
	public void removeAtomicUpdateCacheListener(AtomicUpdateCacheListener objAtomicListener);

	public void processMessage(final UpdateCacheElementMessage objUpdateCacheMessage);

	public void processMessage(final DeleteCacheElementMessage objDeleteCacheMessage);

	public void processMessage(CacheMembershipListMessage objMessage);
	
	public void clearCaches();
	
	/**
	 * Processes the given cache refresh message to update this cache.
	 * 
	 * @param objRefreshMessage
	 *            A cross-worker cache refresh message.
	 */
	public void processAtomicRefresh(CacheRefreshMessage objRefreshMessage);

	public void processAtomicRefresh(final boolean blnReplace, boolean blnLoadOnly, Vector vectAllElements);
	
	public void processMessage(final CacheRefreshMessage objRefreshMessage);

	public void processMessage(CacheOperationFailedMessage objOperationFailedMessge);
	
	public void processMessage(AtomicUpdateCacheMessage objUpdateCacheMessage);

	public void processMessage(UpdateCacheDeltaMessage objUpdateCacheDeltaMessage) ;
	
	public String getName();
	
	public void cacheKeys(boolean blnCacheKeys);
	
	public boolean isEncrypted();
	
	public void setEncrypted(boolean blnEncrypt);
	
	public Date getLastModifiedTime();
	
	public void refreshLastModifiedTime();
	
	public void resetCacheStates();
	public boolean isCacheRefreshed();
	public boolean isCacheInRefreshProcess();
	
	public void setCheckModifiedTime(boolean blnModifiedTime);
	
	public int getSize();
	
	public void setOnDemandLoading(boolean blnOnDemand);
	
	public boolean isOnDemandLoading();

	public void loadingOnDemand(List keysToLoad, List actualKeys);

	public void setLazyLoading(boolean blnLazy);
	
	public boolean isLazyLoading();

}
