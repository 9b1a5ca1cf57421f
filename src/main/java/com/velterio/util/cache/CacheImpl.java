/*
 * Keeps a named local replica of Cacheable elements keyed by cache id, and changes that replica
 * only when server messages arrive. The request methods (insert, update, delete, updateDelta,
 * refreshElement, the transaction methods and refresh) only send request messages through
 * Messenger. The processMessage overloads, processAtomicRefresh and loadingOnDemand apply incoming
 * changes to the map. Each applied change also goes to the optional value-to-element map and the
 * registered indexes, and listener callbacks fire. The collection views stay empty until
 * initialRefresh is true and isRefreshing is false. A refresh request carries the element count,
 * an id checksum and the newest modified time, and refresh replies are merged chunk by chunk until
 * the last chunk settles the size check.
 */
package com.velterio.util.cache;

import com.velterio.realtime.connection.LogHelper;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.Helper;
import com.velterio.util.WeakReferenceListenerList;
import com.velterio.util.cache.message.AtomicUpdateCacheMessage;
import com.velterio.util.cache.message.CacheMembershipListMessage;
import com.velterio.util.cache.message.CacheOperationFailedMessage;
import com.velterio.util.cache.message.CacheRefreshMessage;
import com.velterio.util.cache.message.DeleteCacheElementMessage;
import com.velterio.util.cache.message.RequestAtomicUpdateCacheMessage;
import com.velterio.util.cache.message.RequestCacheRefreshElementMessage;
import com.velterio.util.cache.message.RequestCacheRefreshMessage;
import com.velterio.util.cache.message.RequestDeleteCacheElementMessage;
import com.velterio.util.cache.message.RequestInsertCacheElementMessage;
import com.velterio.util.cache.message.RequestUpdateCacheDeltaMessage;
import com.velterio.util.cache.message.RequestUpdateCacheElementMessage;
import com.velterio.util.cache.message.UpdateCacheDeltaMessage;
import com.velterio.util.cache.message.UpdateCacheElementMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Thread safety rests on the map supplied to the constructor: single gets and puts go straight to
 * it, while copies and the check-then-put in insertElement lock on the map itself.
 */
public class CacheImpl implements Cache {

    /**
     * Receives the five per-element and refresh callbacks registered in the constructor, but never
     * the batch cacheAtomicUpdate callback.
     */
    protected WeakReferenceListenerList weakListenerList;
    /**
     * Receives the same callbacks as weakListenerList plus the batch cacheAtomicUpdate, which is
     * how atomic listeners see a whole AtomicUpdateCacheMessage or on-demand load as one event.
     */
    protected WeakReferenceListenerList weakAtomicListenerList;
    private Logger log;
    private String name;
    /**
     * Maps getCacheId() to the Cacheable instance; updates copy values into the stored instance
     * rather than replacing it, so references handed out earlier keep seeing current values.
     */
    private Map cache;
    /**
     * Maps getCacheValue() to the element; it exists only after cacheKeys(true) and is consulted
     * only while cacheKeys is true.
     */
    private Map keysCache;
    private boolean cacheKeys;
    private boolean isEncrypted;
    /**
     * Newest modified time among stored elements, sent with refresh requests; setLastModifiedTime
     * only moves it forward and refreshLastModifiedTime recomputes it from scratch.
     */
    private Date lastModifiedTime;
    private boolean isRefreshing = false;
    /**
     * Starts true when Helper.runningOnServer() reports true, so initialRefresh() sends nothing
     * there; together with isRefreshing it decides isCacheRefreshed().
     */
    private boolean initialRefresh = Helper.runningOnServer(); //if running on server, returns true
    /**
     * Element count recorded when the last refresh request was built; zero means the refresh
     * started from an empty cache, and then a size mismatch on the last refresh chunk does not
     * trigger a resync.
     */
    private int cacheSizeOnRefresh = 0;
    /**
     * Stays false until the first fireCacheRefreshed; while false, createRefreshMessage empties
     * the cache before reporting its count and checksum.
     */
    private boolean refreshSuccess = false;
    /**
     * Indexes are notified through this list by name-based dispatch of insert, update, delete and
     * clear; cacheIndexMap keeps them reachable by name for lookup and lookupList.
     */
    protected WeakReferenceListenerList cacheIndexList;
    private Map cacheIndexMap;
    /**
     * These three vectors exist only between beginTransaction and clearTransaction; outside a
     * transaction they are null.
     */
    private Vector insertElements;
    private Vector updateElements;
    private Vector deleteElements;
    private boolean transactionInProgress = false;
    private boolean checkModifiedTime = false;
    /**
     * Filled only by checkModifiedTime while checkModifiedTime is on; entries are never removed,
     * even when the element is deleted.
     */
    private Map modifiedTimeMap; //contains a mapping primary key to modified time. Should be only maintained when check modifiedTime flag is true
    /**
     * When true, update messages for ids not already present are ignored instead of inserted.
     */
    private boolean onDemandLoading = false;
    private boolean isLazyLoading = false;
    /**
     * These strings must match the listener interface method names exactly, because the
     * constructor registers them and every fireChanged call dispatches by them.
     */
    private static String insertedMethod = "cacheElementInserted";
    private static String updatedMethod = "cacheElementUpdated";
    private static String deletedMethod = "cacheElementDeleted";
    private static String refreshedMethod = "cacheRefreshed";
    private static String operationFailedMethod = "cacheOperationFailed";
    private static String atomicUpdateMethod = "cacheAtomicUpdate";
    private static String cacheClearedMethod = "cacheCleared";
    private static AtomicUpdateCacheListener auclPlaceholder;

    /**
     * Default constructor
     *
     * @param name cache name
     */
    public CacheImpl(String name) {
        // A synchronized HashMap makes single operations thread-safe; iteration and compound steps
        // still lock on the map explicitly.
        this(name, Collections.synchronizedMap(new HashMap()));
    }

    /**
     * Constructor that allows caller to use specific map
     *
     * @param name         cache name
     * @param cacheMap     map holding the cache elements
     */
    protected CacheImpl(String name, Map cacheMap) {

        // The logger name gets the cache name appended, so each cache can have its own log level;
        // for example a cache named prices logs under the runtime class name followed by
        // ".prices".
        log = LoggerFactory.getLogger(this.getClass().getName() + "." + name);
        auclPlaceholder = new AUCLPlaceholder();
        cache = cacheMap;
        this.name = name;
        this.modifiedTimeMap = Collections.synchronizedMap(new HashMap());

        /*Quarantine cache Indexes*/
        if (cacheIndexList == null) {
            cacheIndexList = new WeakReferenceListenerList();

            cacheIndexList.registerMethod(AbstractCacheIndex.class, CacheImpl.insertedMethod, new Class[]{Cacheable.class, Cache.class});
            cacheIndexList.registerMethod(AbstractCacheIndex.class, CacheImpl.updatedMethod, new Class[]{Cacheable.class, Cacheable.class, Cache.class});
            cacheIndexList.registerMethod(AbstractCacheIndex.class, CacheImpl.deletedMethod, new Class[]{Cacheable.class, Cache.class});
            cacheIndexList.registerMethod(AbstractCacheIndex.class, CacheImpl.cacheClearedMethod, new Class[]{Cache.class});
        }

        if (weakListenerList == null) {
            weakListenerList = new WeakReferenceListenerList();

            weakListenerList.registerMethod(CacheListener.class, CacheImpl.insertedMethod, new Class[]{Cacheable.class, Cache.class});
            weakListenerList.registerMethod(CacheListener.class, CacheImpl.updatedMethod, new Class[]{Cacheable.class, Cacheable.class, Cache.class});
            weakListenerList.registerMethod(CacheListener.class, CacheImpl.deletedMethod, new Class[]{Cacheable.class, Cache.class});
            weakListenerList.registerMethod(CacheListener.class, CacheImpl.refreshedMethod, new Class[]{Cache.class});
            weakListenerList.registerMethod(CacheListener.class, CacheImpl.operationFailedMethod, new Class[]{Cacheable.class, String.class, Cache.class});

        }

        // The atomic list registers six methods, the five of the plain list plus the five-argument
        // cacheAtomicUpdate taking four vectors and the cache.
        if (weakAtomicListenerList == null) {
            weakAtomicListenerList = new WeakReferenceListenerList();
            weakAtomicListenerList.registerMethod(AtomicUpdateCacheListener.class, CacheImpl.insertedMethod, new Class[]{Cacheable.class, Cache.class});
            weakAtomicListenerList.registerMethod(AtomicUpdateCacheListener.class, CacheImpl.updatedMethod, new Class[]{Cacheable.class, Cacheable.class, Cache.class});
            weakAtomicListenerList.registerMethod(AtomicUpdateCacheListener.class, CacheImpl.deletedMethod, new Class[]{Cacheable.class, Cache.class});
            weakAtomicListenerList.registerMethod(AtomicUpdateCacheListener.class, CacheImpl.atomicUpdateMethod, new Class[]{Vector.class, Vector.class, Vector.class, Vector.class, Cache.class});
            weakAtomicListenerList.registerMethod(AtomicUpdateCacheListener.class, CacheImpl.refreshedMethod, new Class[]{Cache.class});
            weakAtomicListenerList.registerMethod(AtomicUpdateCacheListener.class, CacheImpl.operationFailedMethod, new Class[]{Cacheable.class, String.class, Cache.class});
        }

    }

    private Class keyClass;

    /**
     * The class of the first key found is remembered for later calls; while the cache is empty
     * Object.class is returned and nothing is remembered, so a later call after loading can still
     * find the real key class.
     */
    public Class getKeyClass() {
        if (keyClass != null) return keyClass;
        Collection keys = getCopyOfKeys();
        Object aKey = keys.isEmpty() ? null : keys.iterator().next();
        if (aKey != null) {
            keyClass = aKey.getClass();
            return keyClass;
        }
        return Object.class;
    }

    /**
     * returns the element with the given ID from cache
     *
     * @param id
     * @return cacheable T
     */
    public Cacheable getElement(Object id) {
        // A null id returns null without touching the map.
        if (id == null) {
            return null;
        }

        return (Cacheable) cache.get(id);
    }

    public Cacheable getKey(Object value) {
        // Returns null whenever value caching is off, even if keysCache still holds entries from
        // an earlier on period.
        if (cacheKeys == false || value == null)
            return null;
        return (Cacheable) keysCache.get(value);
    }

    /*makes a copy of data to avoid concurrent modification of children Values when an iteration is performed*/
    public Iterator iterator() {
        Iterator itr;

        // Until the first refresh completes, and again during any later refresh, callers get the
        // shared empty vector instead of partial contents; otherwise they get a snapshot copy they
        // can iterate while messages change the map.
        if (isCacheRefreshed()) {
            itr = getCopyOfValues().iterator();
        } else {
            // emptyList is one static vector shared by every cache and caller, so callers must not
            // add to it.
            itr = emptyList.iterator();
        }

        return itr;
    }

    public Vector vector() {
        if (isCacheRefreshed()) {
            return new Vector(getCopyOfValues());
        }

        return emptyList;
    }

    public Collection values() {
        return isCacheRefreshed() ? getCopyOfValues() : emptyList;
    }

    public Enumeration keys() {
        return isCacheRefreshed() ? Collections.enumeration(getCopyOfKeys()) : Collections.enumeration(emptyList);
    }

    public Vector keyList() {
        return isCacheRefreshed() ? new Vector(getCopyOfKeys()) : emptyList;
    }

    /**
     * Unlike the other views, this ignores the refresh state and always returns the current
     * contents as a fresh HashMap keyed by each element's own cache id.
     */
    public Map getMap() {
        Map map = new HashMap(this.cache.size());

        Iterator iter = getCopyOfValues().iterator();

        while (iter.hasNext()) {
            Cacheable c = (Cacheable) iter.next();

            map.put(c.getCacheId(), c);
        }

        return map;
    }

    /**
     * Triggers a refresh only if the initial refresh has not been done
     */
    public void initialRefresh() {
        // Does nothing once a refresh has been requested, or from the start on the server.
        if (!this.initialRefresh) {
            refresh();
        }
    }

    /**
     * Follows the same guards as refresh() but hands the request back instead of sending it; it
     * returns null if the initial refresh was already done or a refresh is in flight, and it marks
     * initialRefresh either way.
     */
    public RequestCacheRefreshMessage initialMessageRefresh() {
        RequestCacheRefreshMessage message = null;

        if (!this.initialRefresh) {
            this.initialRefresh = true;

            if (!this.isRefreshing) {
                this.isRefreshing = true;

                log.info("Initial refresh " + this.getName());

                message = createRefreshMessage();
            }
        }
        return message;
    }

    /**
     * sends a refresh request to the server
     */
    public void refresh() {
        // initialRefresh is set before the guard, and isRefreshing stays true until
        // fireCacheRefreshed, so repeated calls while a request is outstanding send nothing more.
        this.initialRefresh = true;

        if (!this.isRefreshing) {
            this.isRefreshing = true;

            RequestCacheRefreshMessage message = createRefreshMessage();
            if (log.isDebugEnabled()) {
                log.debug("Sending RefreshMessage Count = " + message.getCount() + " chkSum = " + message.getCheckSum()
                        + " lastModifiedTime = " + message.getLastModifiedDate());
            }
            Messenger.getInstance().sendMessage(message);
        }
    }

    /*Signifies that client's cache size does not match server's size find out which entries
    are different*/
    private void resyncRefresh() {

        // Marks the next last refresh chunk to fire refreshed whatever the size, and sends a zero
        // count, zero checksum and no date instead of the current contents; isRefreshing stays
        // true, so the views stay empty meanwhile.
        this.revalidate = true;
        RequestCacheRefreshMessage message = new RequestCacheRefreshMessage(this.name, this.isEncrypted, true);
        message.setLazyLoading(this.isLazyLoading);

        message.setCount(0);
        message.setLastModifiedDate(null);
        message.setCheckSum(0);
        if (log.isDebugEnabled()) {
            log.debug("Sending resyncRefresh Count = " + message.getCount() + " chkSum = " + message.getCheckSum()
                    + " lastModifiedTime = " + message.getLastModifiedDate());
        }
        Messenger.getInstance().sendMessage(message);
    }

    /**
     * Set only by resyncRefresh and cleared when the last chunk of the following refresh arrives
     * on the client.
     */
    private boolean revalidate;

    /*sets values for the refresh message and sets the checksum on the server to check on re-sync*/
    public RequestCacheRefreshMessage createRefreshMessage() {

        // Before the first successful refresh the contents are dropped, so the request reports
        // count 0, checksum 0 and a null date (clearCaches recomputes the time over an empty map).
        if (!refreshSuccess) {
            clearCaches();
        }

        RequestCacheRefreshMessage message = new RequestCacheRefreshMessage(this.name, this.isEncrypted, true);
        message.setLazyLoading(isLazyLoading);

        if (isLazyLoading) {
            // In lazy-loading mode the request also lists every id currently held.
            message.setLazyLoadingCacheIds(new ArrayList(getCopyOfKeys()));
        }

        Collection copyOfValues = getCopyOfValues();
        // For example, with 3 elements held the request reports count 3 and cacheSizeOnRefresh
        // becomes 3, which later allows a size mismatch on the last chunk to trigger
        // resyncRefresh.
        cacheSizeOnRefresh = copyOfValues.size();

        message.setCount(cacheSizeOnRefresh);
        long chkSum = getHashCodeForData(copyOfValues);
        message.setCheckSum(chkSum);

        message.setLastModifiedDate(lastModifiedTime);

        return message;
    }

    /**
     * sends request to refresh (only) the given element
     *
     * @param c element to be refreshed
     */
    public void refreshElement(Cacheable c) {
        // Only sends a request; the local element changes when the server's reply message is
        // processed.
        Messenger.getInstance().sendMessage(new RequestCacheRefreshElementMessage(this.name, c, this.isEncrypted));
    }

    public void refreshElement(Cacheable c, boolean forceFromDB) {
        Messenger.getInstance().sendMessage(new RequestCacheRefreshElementMessage(this.name, c, this.isEncrypted, forceFromDB));
    }

    public void refreshElement(Cacheable c, String cacheIdString, boolean forceFromDB) {
        RequestCacheRefreshElementMessage msg = new RequestCacheRefreshElementMessage(this.name, c, this.isEncrypted, forceFromDB);
        msg.setCacheIdAsString(cacheIdString);
        Messenger.getInstance().sendMessage(msg);
    }

    /**
     * sends update delta request to the server
     *
     * @param delta which delta to upd
     */
    public void updateDelta(CacheableDelta delta) {
        // Only ids already held locally are accepted, and an unknown id throws
        // IllegalArgumentException; deltas are sent at once even inside a transaction.
        if (cache.containsKey(delta.getCacheId())) {
            RequestUpdateCacheDeltaMessage reqMsg = new RequestUpdateCacheDeltaMessage(name, delta);
            Messenger.getInstance().sendMessage(reqMsg, this.isEncrypted);
        } else {
            throw new IllegalArgumentException("updateDelta - No cache entry found for id: " + delta.getCacheId());
        }
    }

    /**
     * sends insert request to server
     *
     * @param element to be inserted
     */
    public void insert(Cacheable element) {
        // insert and update share one path, so the request type depends on whether the id is
        // already held, not on which method was called.
        insertOrUpdate(element);
    }

    /**
     * sends update request to server
     *
     * @param element to be updated
     */
    public void update(Cacheable element) {
        insertOrUpdate(element);
    }

    /**
     * sends delete request to server
     *
     * @param element to be deleted
     */
    public void delete(Cacheable element) {
        // Inside a transaction the element is queued for commit; otherwise a delete request goes
        // out. Either way the local map is untouched until a DeleteCacheElementMessage is
        // processed.
        if (isTransactionInProgress()) {
            deleteElements.add(element);
        } else {
            Messenger.getInstance().sendMessage(new RequestDeleteCacheElementMessage(name, element), isEncrypted());
        }
    }

    private void insertOrUpdate(Cacheable element) {
        // A null element or one with a null id counts as absent and is sent or queued as an
        // insert.
        if (containsElement(element)) {
            if (isTransactionInProgress()) {
                updateElements.add(element);
            } else {
                Messenger.getInstance().sendMessage(new RequestUpdateCacheElementMessage(name, element), isEncrypted());
            }
        } else {
            if (isTransactionInProgress()) {
                insertElements.add(element);
            } else {
                Messenger.getInstance().sendMessage(new RequestInsertCacheElementMessage(name, element), isEncrypted());
            }
        }
    }

    public boolean containsElement(Cacheable element) {
        boolean b = false;

        if (element != null && element.getCacheId() != null) {
            b = cache.containsKey(element.getCacheId());
        }

        return b;
    }

    /**
     * Starts fresh vectors, which discards anything queued by an earlier transaction that was
     * never committed.
     */
    public void beginTransaction() {
        this.transactionInProgress = true;
        this.insertElements = new Vector(5);
        this.updateElements = new Vector(5);
        this.deleteElements = new Vector(5);
    }

    public void commitTransaction() {
        // Sends all queued inserts, updates and deletes as a single atomic request;
        // beginTransaction must have run first or the vectors are null.
        Messenger.getInstance().sendMessage(new RequestAtomicUpdateCacheMessage(name, insertElements, updateElements, deleteElements), isEncrypted());
        clearTransaction();
    }

    /**
     * Splits the queued work into several atomic requests. Index i takes the i-th element of each
     * list, and the size check comes after all three lists have added theirs, so a batch can hold
     * up to maxTransactionSize + 2. Example with max 2, inserts a,b,c and update u: i=0 adds a,u
     * and sends; i=1 adds b; i=2 adds c and sends [b,c]. Nothing remains for the final send.
     */
    public void commitTransaction(int maxTransactionSize) {
        int elementCount = Math.max(insertElements.size(), updateElements.size());
        elementCount = Math.max(elementCount, deleteElements.size());
        Vector insertElementsLimited = new Vector(maxTransactionSize);
        Vector updateElementsLimited = new Vector(maxTransactionSize);
        Vector deleteElementsLimited = new Vector(maxTransactionSize);
        int elementsIncluded = 0;
        for (int i = 0; i < elementCount; i++) {
            if (insertElements.size() > i) {
                insertElementsLimited.add(insertElements.get(i));
                elementsIncluded++;
            }
            if (updateElements.size() > i) {
                updateElementsLimited.add(updateElements.get(i));
                elementsIncluded++;
            }
            if (deleteElements.size() > i) {
                deleteElementsLimited.add(deleteElements.get(i));
                elementsIncluded++;
            }
            if (elementsIncluded >= maxTransactionSize) {
                Messenger.getInstance().sendMessage(new RequestAtomicUpdateCacheMessage(name, insertElementsLimited, updateElementsLimited, deleteElementsLimited), isEncrypted());
                insertElementsLimited.clear();
                updateElementsLimited.clear();
                deleteElementsLimited.clear();
                elementsIncluded = 0;
            }
        }
        // Sends the remainder that never reached the limit.
        if (elementsIncluded > 0) {
            Messenger.getInstance().sendMessage(new RequestAtomicUpdateCacheMessage(name, insertElementsLimited, updateElementsLimited, deleteElementsLimited), isEncrypted());
            insertElementsLimited.clear();
            updateElementsLimited.clear();
            deleteElementsLimited.clear();
            elementsIncluded = 0;
        }
        clearTransaction();
    }

    public void clearTransaction() {
        // After this, insert, update and delete send requests immediately again.
        this.transactionInProgress = false;
        this.insertElements = null;
        this.updateElements = null;
        this.deleteElements = null;
    }

    public boolean isTransactionInProgress() {
        return transactionInProgress;
    }

    /*Inserts the element into the cache and its indexes, or updates it if the id is already present*/
    private Cacheable insertElement(Cacheable element) {
        // Check and put happen under the map lock, so two messages carrying the same id cannot
        // both store an element; a known id falls through to updateElement outside the lock. An
        // element with a null id is logged with a stack trace and not stored, yet its modified
        // time still counts and it is still returned.
        if (element != null) {
            boolean insertedNewElement = false;
            if (element.getCacheId() != null) {
                synchronized (cache) {

                    // Doing it here as we want protection from ConcurrentModificationException
                    if (!cache.containsKey(element.getCacheId())) {  //prevents multiple same id elements from coming
                        // into the cache which can cause cache
                        // corruption
                        cache.put(element.getCacheId(), element);
                        insertElementInIndex(element);

                        insertedNewElement = true;
                    }
                }
                if (!insertedNewElement) {
                    updateElement(element);
                }
            } else {
                log.error("Cache element ID is null for element: " + element + " in cache: " + this.getName(), new Exception());
            }

            // Only newly stored elements enter keysCache; updated elements keep the entry made
            // when they were inserted.
            if (cacheKeys && insertedNewElement)
                keysCache.put(element.getCacheValue(), element);

            setLastModifiedTime(element.getModifiedTime());
        }

        return element;
    }

    /*Copies the received values into the cached element and returns a copy of its previous state*/
    private Cacheable updateElement(Cacheable element) {
        // Snapshots the stored instance into a new object via its no-arg constructor and copy(),
        // then copies the incoming values into the stored instance in place and gives indexes both
        // versions. If construction fails the trace is printed, the snapshot is null, and the
        // update still happens. An id that is not held changes nothing and returns null.
        Cacheable currentElement = (Cacheable) cache.get(element.getCacheId());

        Cacheable oldElement = null;
        try {
            if (currentElement != null) {
                //Instantiate
                oldElement = (Cacheable) currentElement.getClass().getConstructor(null).newInstance(null);
                oldElement.copy(currentElement);
            }
        } catch (Exception e) {
            Helper.printTrace(e);
        }

        if (currentElement != null) {
            currentElement.copy(element);
            updateElementInIndex(currentElement, oldElement);
        } else {
            currentElement = element;
        }

        setLastModifiedTime(element.getModifiedTime());

        return oldElement;
    }

    /* handles deleting of the received element from the cache and its indexes*/
    private Cacheable deleteElement(Cacheable element) {
        // Removes by id and returns the stored instance if there was one, otherwise the received
        // element; indexes are notified only when something was actually removed.
        Cacheable objInCache = (Cacheable) cache.remove(element.getCacheId());

        if (cacheKeys) {
            keysCache.remove(element.getCacheValue());
        }

        // If the removed element carried the newest modified time, the newest time is recomputed
        // from the remaining elements.
        if (objInCache != null && objInCache.getModifiedTime() != null && lastModifiedTime != null && lastModifiedTime.equals(objInCache.getModifiedTime())) {
            refreshLastModifiedTime();
        }
        if (objInCache != null) {
            deleteElementInIndex(objInCache);

            return objInCache;
        }
        return element;
    }

    /**
     * A null name is ignored, and an existing name keeps its current index, so the methodName of a
     * duplicate call has no effect.
     */
    public void addIndex(String indexName, String methodName) {
        if (indexName == null)
            return;
        if (cacheIndexMap == null || cacheIndexMap.get(indexName) == null) {
            CacheIndex ci = new CacheIndex(indexName, methodName, this);
            addCacheIndex(ci);
        }
    }

    public void addUniqueIndex(String indexName, String methodName) {
        if (indexName == null)
            return;
        if (cacheIndexMap == null || cacheIndexMap.get(indexName) == null) {
            CacheIndexUnique ci = new CacheIndexUnique(indexName, methodName, this);
            addCacheIndex(ci);
        }
    }

    /**
     * The index map is created on first use; the index joins cacheIndexList to receive change
     * callbacks and is stored under its own name for lookups.
     */
    private void addCacheIndex(AbstractCacheIndex ci) {
        if (cacheIndexMap == null) {
            cacheIndexMap = Collections.synchronizedMap(new HashMap());
        }
        cacheIndexList.add(ci);
        cacheIndexMap.put(ci.getName(), ci);
    }

    /**
     * The name must belong to an index added with addUniqueIndex, since the stored index is cast
     * to CacheIndexUnique; an unknown name logs a warning and returns null.
     */
    public Cacheable lookup(String indexName, Object key) {

        CacheIndexUnique ci = (CacheIndexUnique) cacheIndexMap.get(indexName);
        if (ci == null) {
            if (log.isWarnEnabled())
                log.warn("CacheIndexUnique is null", new NullPointerException());
            return null;
        }
        return ci.lookup(key);
    }

    /**
     * Returns null when no index was ever added or the name is unknown; the name must belong to an
     * index added with addIndex because of the CacheIndex cast.
     */
    public List lookupList(String indexName, Object key) {
        if (cacheIndexMap != null) {
            CacheIndex ci = (CacheIndex) cacheIndexMap.get(indexName);

            if (ci == null) {
                if (log.isWarnEnabled())
                    log.warn("CacheIndexUnique is null", new NullPointerException());
                return null;
            }
            return ci.lookupList(key);
        }
        return null;
    }

    /**
     * adds weak reference to a listener
     *
     * @param l listener
     */
    public void addCacheListener(CacheListener l) {
        weakListenerList.add(l);
    }

    /**
     * Only plain and atomic listeners are removed; indexes keep receiving changes.
     */
    public void clearAllCacheListeners() {
        weakListenerList.removeAllListeners();
        weakAtomicListenerList.removeAllListeners();
    }

    /**
     * removes weak references to a listener
     *
     * @param l listener
     */
    public void removeCacheListener(CacheListener l) {
        weakListenerList.remove(l);
    }

    public void addAtomicUpdateCacheListener(AtomicUpdateCacheListener l) {
        weakAtomicListenerList.add(l);
    }

    public void removeAtomicUpdateCacheListener(AtomicUpdateCacheListener l) {
        weakAtomicListenerList.remove(l);
    }

    /**
     * Plain and atomic firing are kept separate so an atomic update can notify plain listeners per
     * element and atomic listeners once per batch.
     */
    protected void fireCacheElementInserted(Cacheable element) {
        weakListenerList.fireChanged(insertedMethod, new Object[]{element, this});
    }

    protected void fireAtomicCacheElementInserted(Cacheable element) {
        weakAtomicListenerList.fireChanged(insertedMethod, new Object[]{element, this});
    }

    protected void fireCacheElementUpdated(Cacheable newElement, Cacheable oldElement) {
        LogHelper.logClient("fireCacheElementUpdated " + getName(), log);
        weakListenerList.fireChanged(updatedMethod, new Object[]{newElement, oldElement, this});
        LogHelper.logClient("done fireCacheElementUpdated " + getName(), log);
    }

    protected void fireAtomicCacheElementUpdated(Cacheable newElement, Cacheable oldElement) {
        weakAtomicListenerList.fireChanged(updatedMethod, new Object[]{newElement, oldElement, this});
    }

    protected void fireCacheElementDeleted(Cacheable element) {
        weakListenerList.fireChanged(deletedMethod, new Object[]{element, this});
    }

    protected void fireAtomicCacheElementDeleted(Cacheable element) {
        weakAtomicListenerList.fireChanged(deletedMethod, new Object[]{element, this});
    }

    /**
     * refreshSuccess and isRefreshing are set before notifying, so listeners reading values()
     * inside cacheRefreshed already see the full contents.
     */
    protected void fireCacheRefreshed() {
        refreshSuccess = true;
        this.isRefreshing = false;
        weakListenerList.fireChanged(refreshedMethod, new Object[]{this});
        weakAtomicListenerList.fireChanged(refreshedMethod, new Object[]{this});
    }

    /**
     * Failures reach both plain and atomic listeners.
     */
    protected void fireCacheOperationFailed(Cacheable element, String message) {
        weakListenerList.fireChanged(operationFailedMethod, new Object[]{element, message, this});
        weakAtomicListenerList.fireChanged(operationFailedMethod, new Object[]{element, message, this});
    }

    protected void fireAtomicCacheUpdate(Vector insertedElements, Vector updatedElements, Vector oldUpdatedElements, Vector deletedElements) {
        weakAtomicListenerList.fireChanged(atomicUpdateMethod, new Object[]{insertedElements, updatedElements, oldUpdatedElements, deletedElements, this});
    }

    /**
     * processes the received UpdateCacheDeltaMessage
     * applies the delta to the cache and fires cacheElementUpdated with the new and old element
     *
     * @param msg contains delta info
     */
    public void processMessage(UpdateCacheDeltaMessage msg) {
        // element is fetched before the update, but because updateElement copies into that same
        // stored instance, the listeners receive it holding the new values. Nothing happens when
        // the delta yields null or checkModifiedTime rejects it.
        CacheableDelta delta = msg.getDelta();
        Cacheable element = getElement(delta.getCacheId());

        Cacheable updatingElement = delta.processRequest(this);

        if (updatingElement != null && checkModifiedTime(updatingElement)) {
            Cacheable oldElement = updateElement(updatingElement);
            fireCacheElementUpdated(element, oldElement);
            fireAtomicCacheElementUpdated(element, oldElement);
        }
    }

    /**
     * processes the received UpdateCacheElementMessage- handles both update and insert
     * For update cases- update the element using the new values, and fire the CacheListener.cacheElementUpdated
     * For insert cases- insert the element and fire the CacheListener.cacheElementInserted
     *
     * @param msg containing the element
     */
    public void processMessage(UpdateCacheElementMessage msg) {
        Cacheable updatingElement = msg.getElement();

        if (updatingElement != null) {
            // A known id is updated in place and the stored instance is fired as the new element;
            // an unknown id is inserted unless on-demand loading is on. checkModifiedTime records
            // the time as a side effect, and short-circuiting means it runs at most once per
            // message.
            Cacheable element = getElement(updatingElement.getCacheId());

            if (element != null) { //to check if the element exists in the cache- exists then update
                if (checkModifiedTime(updatingElement)) {
                    Cacheable oldElement = updateElement(updatingElement);
                    fireCacheElementUpdated(element, oldElement);
                    fireAtomicCacheElementUpdated(element, oldElement);
                }
            } else if (!this.isOnDemandLoading() && checkModifiedTime(updatingElement)) { //does not exist- insert, case not for ondemand loading
                element = insertElement(updatingElement);
                fireCacheElementInserted(element);
                fireAtomicCacheElementInserted(element);
            }
        } else {
            log.warn("issue with cache update " + msg.toString());
        }
    }

    /**
     * processes the received DeleteCacheElementMessage
     * removes the element from the cache and its indexes and fires cacheElementDeleted
     *
     * @param msg containing the element to be deleted
     */
    public void processMessage(DeleteCacheElementMessage msg) {
        // Depending on the message flag, listeners get the instance that was stored or the one
        // that arrived; when the id was not held, both are the received element.
        Cacheable element = msg.getElement();

        if (element != null) {
            Cacheable obj = deleteElement(element);

            if (msg.isBroadcastDeletedElementInCache())  //send back the element held in the cache rather than the received one
            {
                fireCacheElementDeleted(obj);
                fireAtomicCacheElementDeleted(obj);
            } else {
                fireCacheElementDeleted(element);
                fireAtomicCacheElementDeleted(element);
            }
        }
    }

    /**
     * Deletes every local id that the server's list does not contain; ids only on the server are
     * not added. Example: local {1,2,3}, server [2,3,4] deletes 1 and ignores 4. Matching relies
     * on the server's ids being equal to and hashing like the local keys.
     */
    public void processMessage(CacheMembershipListMessage msg) {
        long start = System.currentTimeMillis();

        Vector fromServer = msg.getIdList();
        Map validateCache = new HashMap();

        Iterator iter = getCopyOfKeys().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            validateCache.put(key, Boolean.TRUE);
        }

        if (fromServer != null) {
            for (int i = 0; i < fromServer.size(); i++) {
                Object serverKey = fromServer.get(i);
                validateCache.remove(serverKey);
            }
        }

        int deleteElements = validateCache.size();

        if (log.isDebugEnabled()) {
            long exec = System.currentTimeMillis() - start;
            int fromServerSize = 0;
            if (fromServer != null) {
                fromServerSize = fromServer.size();
            }

            // Execution time is logged in seconds by dividing the milliseconds by 1000.
            log.debug("CacheMembershipListMessage fromServer = " + fromServerSize + " deleteElements = " + deleteElements + " CurrentCache = " + cache.size() + " Exec: " + exec / 1000d);
        }

        if (deleteElements > 0) {
            try {
                iter = validateCache.keySet().iterator();

                while (iter.hasNext()) {
                    Object key = iter.next();
                    // An id copied earlier can already be gone by now, which logs a warning
                    // instead of firing.
                    Cacheable element = (Cacheable) cache.get(key);

                    if (element != null) {
                        Cacheable obj = deleteElement(element);

                        fireCacheElementDeleted(obj);
                        fireAtomicCacheElementDeleted(obj);

                    } else {
                        log.warn("Cache Validation Expected Element not found id = " + key);
                    }
                }

                validateCache.clear();

                if (log.isDebugEnabled()) {
                    long exec = System.currentTimeMillis() - start;
                    log.debug("Process CacheMembershipListMessage " + exec / 1000d);
                }
            } catch (Exception e) {
                log.error("Error Processing CacheMembershipListMessage", e);
            }
        }

    }

    /**
     * clears the cache, its indexes and the keys cache
     */
    public void clearCaches() {
        // Empties the map, indexes and value map without notifying listeners; recomputing over the
        // empty map sets lastModifiedTime to null.
        cache.clear();
        clearElementsInIndex();
        if (cacheKeys && keysCache != null) {
            keysCache.clear();
        }
        refreshLastModifiedTime();

        if (log.isInfoEnabled()) {
            log.info("Cache " + this.getName() + " is being cleared");
        }
    }

    /**
     * initiate Atomic refreshing of the server cache
     *
     * @param msg refresh message carrying the encryption flag, clear flag and elements
     */
    public void processAtomicRefresh(CacheRefreshMessage msg) {
        this.processAtomicRefresh(msg.isEncrypted(), msg.clearCache(), msg.getElements());
    }

    public void processAtomicRefresh(boolean isEncrypted, boolean clearCache, Vector
            elements) {
        // Only runs on the server and does nothing on a client. The clear and all inserts happen
        // under the map lock, so snapshot copies see either the old or the new contents, while
        // listeners are notified after the lock is released.
        if (Helper.runningOnServer()) {
            synchronized (cache) {
                this.isRefreshing = false;
                this.initialRefresh = true;
                this.isEncrypted = isEncrypted;

                if (clearCache) { //clear caches
                    if (log.isInfoEnabled()) {
                        log.info("Cache " + this.getName() + " is being cleared");
                    }
                    cache.clear();
                    clearElementsInIndex();
                    if (cacheKeys && keysCache != null) {
                        keysCache.clear();
                    }
                    lastModifiedTime = null;
                }

                // CollectionUtils.isEmpty is true for null as well as empty, so a null element
                // vector just clears (if asked) and fires refreshed.
                if (!(CollectionUtils.isEmpty(elements))) {

                    Iterator i = elements.iterator();

                    while (i.hasNext()) {
                        insertElement((Cacheable) i.next());
                    }
                }
            }
            if (log.isInfoEnabled()) {
                log.info("Atomic Refreshing Server Cache -- " + name + " rows " + cache.size());
            }
            fireCacheRefreshed();
        }
    }

    /**
     * starts processing the cache refresh process
     *
     * @param msg used to initiate the entry to the refresh process
     */
    public void processMessage(CacheRefreshMessage msg) {

        // On the server this only warns; the chunk is still processed by the client path below.
        if (Helper.runningOnServer()) {
            log.warn("runningOnServer should call processAtomicRefresh()");
        }

        this.initialRefresh = true;

        this.isEncrypted = msg.isCacheEncrypted();
        int msgCacheSize = msg.getCacheSize();

        // Each chunk is merged through insertElement, so known ids are updated in place and no
        // per-element listener events fire during a refresh.
        List elements = msg.getElements();

        Iterator iter = elements.iterator();
        while (iter != null && iter.hasNext()) {
            insertElement((Cacheable) iter.next());
        }

        // On the last chunk: after a resync, refreshed always fires; otherwise a client whose size
        // differs from the server's count resyncs, unless the refresh began from empty. Example:
        // cacheSizeOnRefresh 10, server count 12, cache holds 11 after merging, so resyncRefresh
        // runs; with cacheSizeOnRefresh 0 the mismatch is accepted.
        if (msg.isLast()) {

            if (log.isDebugEnabled()) {
                List msgList = msg.getElements();

                if (log.isDebugEnabled())
                    log.debug("CacheRefresh Last MsgSize: " + msgList.size() + " CurrentSize: " + cache.size() + " ExpectedSize: " + msgCacheSize);
            }

            if (this.revalidate && Helper.runningOnClient()) {
                this.revalidate = false;
                if (msgCacheSize == cache.size()) {
                    log.info(name + " Cache Refreshed after Re-Sync " + cache.size());
                } else {
                    log.error(name + " Cache-Size-Mismatch After Re-Sync Expected " + msgCacheSize + " but size = " + cache.size());
                }
                fireCacheRefreshed();
            } else if ((cache.size() != msgCacheSize) && Helper.runningOnClient() && cacheSizeOnRefresh != 0) {
                if (log.isDebugEnabled()) {
                    log.debug("Cache Message size mismatch " + cache.size() + " != " + msgCacheSize);
                }
                resyncRefresh();
            } else {
                fireCacheRefreshed();
            }
        }
    }

    public void processMessage(CacheOperationFailedMessage msg) {
        fireCacheOperationFailed(msg.getElement(), msg.getMessage());
    }

    /**
     * Deletes are applied first, then updates, then inserts, since the update list is placed ahead
     * of the inserts. Plain listeners get one event per element, while atomic listeners get only
     * the final batch; oldUpdateElements lines up index by index with updatedElements.
     */
    public void processMessage(AtomicUpdateCacheMessage msg) {
        Iterator deleteElements = msg.getDeleteElements().iterator();

        List insertOrderUpdateElementsInMsg = new ArrayList(msg.getUpdateElements());
        insertOrderUpdateElementsInMsg.addAll(msg.getInsertElements());
        Iterator insertOrderUpdateElements = insertOrderUpdateElementsInMsg.iterator();

        Vector deletedElements = new Vector();
        Vector updatedElements = new Vector();
        Vector insertedElements = new Vector();
        Vector oldUpdateElements = new Vector(5);

        while (deleteElements.hasNext()) {
            Cacheable c = (Cacheable) deleteElements.next();
            Cacheable obj = deleteElement(c);

            if (msg.isBroadcastDeletedElementInCache()) {
                deletedElements.add(obj);
                fireCacheElementDeleted(obj);
            } else {
                deletedElements.add(c);
                fireCacheElementDeleted(c);
            }
        }

        while (insertOrderUpdateElements.hasNext()) {
            Cacheable c = (Cacheable) insertOrderUpdateElements.next();

            if (checkModifiedTime(c)) {
                if (cache.containsKey(c.getCacheId())) {
                    Cacheable oldC = updateElement(c);
                    oldUpdateElements.add(oldC);
                    updatedElements.add(c);
                    fireCacheElementUpdated(c, oldC);
                } else if (!this.isOnDemandLoading()) { //not if on-demand loading
                    insertElement(c);
                    insertedElements.add(c);
                    fireCacheElementInserted(c);
                }
            }
        }

        fireAtomicCacheUpdate(insertedElements, updatedElements, oldUpdateElements, deletedElements);
    }

    public String getName() {
        return name;
    }

    /**
     * sets the keys cache
     * the keys cache is only built when cacheKeys is switched on
     *
     * @param cacheKeys whether caching keys
     */
    public void cacheKeys(boolean cacheKeys) {
        // The value map is built only when switching from off to on; switching off leaves it in
        // place but unused and no longer maintained, and switching on again rebuilds it. Hashtable
        // throws NullPointerException for a null getCacheValue().
        if (cacheKeys == true && this.cacheKeys == false) {
            keysCache = new Hashtable();

            Iterator iter = getCopyOfValues().iterator();

            while (iter.hasNext()) {
                Cacheable cacheable = (Cacheable) iter.next();

                keysCache.put(cacheable.getCacheValue(), cacheable);
            }
        }

        this.cacheKeys = cacheKeys;
    }

    public boolean isEncrypted() {
        return isEncrypted;
    }

    public void setEncrypted(boolean encrypted) {
        isEncrypted = encrypted;
    }

    public Date getLastModifiedTime() {
        return lastModifiedTime;
    }

    /**
     * Recomputes the newest time over a snapshot; the result is null when the cache is empty or no
     * element has a time.
     */
    public void refreshLastModifiedTime() {
        lastModifiedTime = null;

        Iterator iter = getCopyOfValues().iterator();

        while (iter.hasNext()) {
            setLastModifiedTime(((Cacheable) iter.next()).getModifiedTime());
        }
    }

    /**
     * Moves the time only forward: with 10:00 stored, 09:00 is ignored and 11:00 replaces it. A
     * null argument never changes a non-null value.
     */
    private void setLastModifiedTime(Date lastModifiedTime) {
        if (this.lastModifiedTime == null) {
            this.lastModifiedTime = lastModifiedTime;
        }

        if (lastModifiedTime != null && this.lastModifiedTime.before(lastModifiedTime)) {
            this.lastModifiedTime = lastModifiedTime;
        }
    }

    /**
     * No-op implementation of all six atomic listener callbacks.
     */
    private class AUCLPlaceholder implements AtomicUpdateCacheListener {

        public void cacheAtomicUpdate(Vector insertedElements, Vector updatedElements, Vector updatedOldElements, Vector deletedElements, Cache which) {

        }

        public void cacheElementInserted(Cacheable element, Cache which) {

        }

        public void cacheElementUpdated(Cacheable newElement, Cacheable oldElement, Cache which) {

        }

        public void cacheElementDeleted(Cacheable element, Cache which) {

        }

        public void cacheRefreshed(Cache which) {

        }

        public void cacheOperationFailed(Cacheable element, String message, Cache which) {

        }
    }

    /**
     * Given a set of cacheables returns a hash based on the cache ids
     *
     * @param cacheables
     * @return
     */
    public static long getHashCodeForData(Collection cacheables) {
        // Sums the id hash codes and clears the sign bit after each addition, which is the same as
        // summing modulo 2^63, so the result does not depend on order. Example: a single Integer
        // id -7 gives 0 + (-7) masked to 9223372036854775801. A null id throws
        // NullPointerException.
        long result = 0;

        ArrayList list = new ArrayList(cacheables);

        if (list != null) {
            Iterator iter = list.iterator();

            while (iter.hasNext()) {
                Cacheable c = (Cacheable) iter.next();
                result += c.getCacheId().hashCode();
                result = result & 0x7FFFFFFFFFFFFFFFl;    //ignore sign
            }
        }

        return result;
    }

    /**
     * Resets the refresh and transaction state so the cache behaves as if
     * it has not been initially refreshed.
     */
    public void resetCacheStates() {
        // Contents, refreshSuccess and queued transaction vectors are left as they are; with the
        // flag false, later insert, update and delete calls send immediately.
        this.initialRefresh = false;
        this.transactionInProgress = false;
        this.isRefreshing = false;
    }

    public boolean isCacheRefreshed() {
        return (initialRefresh && !isRefreshing);
    }

    public boolean isCacheInRefreshProcess() {
        return (isRefreshing);
    }

    public void setCheckModifiedTime(boolean checkModifiedTime) {
        this.checkModifiedTime = checkModifiedTime;
    }

    //This method will check to see whether the element modified time
    // is the most recent. If not most recent, it will be rejected.
    private boolean checkModifiedTime(Cacheable element) {
        // Accepts when checking is off or the incoming time is null; otherwise it rejects a time
        // earlier than the one recorded for that id (09:59 against a recorded 10:00), accepts an
        // equal or later time and records it. Because records survive deletes, a deleted id that
        // comes back with an older time is still rejected.
        boolean modifiedTimeAcceptable = true;
        if (this.checkModifiedTime && element.getModifiedTime() != null) {
            Date savedModifiedTime = (Date) modifiedTimeMap.get(element.getCacheId());
            if (savedModifiedTime != null) {
                modifiedTimeAcceptable = !(element.getModifiedTime().before(savedModifiedTime));
            }
            if (modifiedTimeAcceptable) {
                modifiedTimeMap.put(element.getCacheId(), element.getModifiedTime());
            }
            if (!modifiedTimeAcceptable && log.isWarnEnabled()) {
                log.warn("Cache " + this.name + " ID " + element.getCacheId() + " modified time is stale, saved "
                        + savedModifiedTime.getTime() + " new " + element.getModifiedTime().getTime());
            }
        }
        return modifiedTimeAcceptable;
    }

    public int getSize() {
        return cache.size();
    }

    /*Get a copy of the all the keys in the cache. This is used to ensure proper concurrency*/
    protected Collection getCopyOfKeys() {
        ArrayList al = null;

        // Iterating a synchronized map's views requires holding its lock, so the keys and values
        // are copied under the lock and callers iterate the copy.
        synchronized (cache) {
            al = new ArrayList(cache.keySet());
        }

        return al;
    }

    /*Get a copy of the all the values in the cache. This is used to ensure proper concurrency*/
    protected Collection getCopyOfValues() {
        ArrayList al = null;

        synchronized (cache) {
            al = new ArrayList(cache.values());
        }

        return al;
    }

    /*
    * Empty list that is re-used all the time for empty collection views (vector,iterator)
    */
    public static final Vector emptyList = new Vector();

    public void setOnDemandLoading(boolean isOnDemand) {
        this.onDemandLoading = isOnDemand;
    }

    public boolean isOnDemandLoading() {
        return this.onDemandLoading;
    }

    public boolean isLazyLoading() {
        return isLazyLoading;
    }

    public void setLazyLoading(boolean isLazyLoad) {
        this.isLazyLoading = isLazyLoad;
    }

    /*Applies the deleted and inserted elements loaded on demand*/
    public synchronized void loadingOnDemand(List deletedElements, List insertedElements) {

        Iterator iter = deletedElements.iterator();

        while (iter.hasNext()) {
            Cacheable c = (Cacheable) iter.next();
            deleteElement(c);
        }

        iter = insertedElements.iterator();

        while (iter.hasNext()) {
            Cacheable c = (Cacheable) iter.next();

            /*On demand loading might overwrite an updated element with an old copy*/
            if (!cache.containsKey(c.getCacheId())) {
                insertElement(c);
            }
        }

        fireAtomicCacheUpdate (new Vector (insertedElements), new Vector(), new Vector(),  new Vector (deletedElements));
    }

    /**
     * insertElement - insert an element for the index
     *
     * @param newElement the insert element
     */
    private void insertElementInIndex(Cacheable newElement) {

        // The index callbacks use the argument orders registered in the constructor: element and
        // cache for insert and delete, new, old and cache for update, and the cache alone for
        // clear.
        cacheIndexList.fireChanged(insertedMethod, new Object[]{newElement, this});
    }

    /**
     * deleteElement - delete an element from the index
     *
     * @param deletedElement the Element deleted
     */
    private void deleteElementInIndex(Cacheable deletedElement) {
        cacheIndexList.fireChanged(deletedMethod, new Object[]{deletedElement, this});
    }

    /**
     * updateElement - update an element for the index
     *
     * @param newElement   the updated Element
     * @param oldElement   copy of the Element before the update
     */
    private void updateElementInIndex(Cacheable newElement, Cacheable oldElement) {
        cacheIndexList.fireChanged(updatedMethod, new Object[]{newElement, oldElement, this});
    }

    private void clearElementsInIndex() {
        cacheIndexList.fireChanged(cacheClearedMethod, new Object[]{this});
    }


}
