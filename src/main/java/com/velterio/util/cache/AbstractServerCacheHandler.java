package com.velterio.util.cache;

import com.velterio.database.AbstractDatabaseAccessService;
import com.velterio.email.server.MessageSender;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.MessageRoom;
import com.velterio.realtime.server.ClusterTaskManager;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerGroupAdapter;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.realtime.server.configuration.CacheDefinition;
import com.velterio.realtime.server.configuration.ServerConfiguration;
import com.velterio.util.CollectionFactory;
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
import com.velterio.util.cache.message.RequestLoadCacheElementsErrorMessage;
import com.velterio.util.cache.message.RequestLoadCacheElementsMessage;
import com.velterio.util.cache.message.RequestServerCacheCopyMessage;
import com.velterio.util.cache.message.RequestUpdateCacheDeltaMessage;
import com.velterio.util.cache.message.RequestUpdateCacheElementMessage;
import com.velterio.util.cache.message.ServerCacheCopyMessage;
import com.velterio.util.cache.message.ServerLoadCacheElementMessage;
import com.velterio.util.cache.message.UpdateCacheDeltaMessage;
import com.velterio.util.cache.message.UpdateCacheElementMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * AbstractServerCacheHandler is the server-side of the in memory cache.
 *
 */
public abstract class AbstractServerCacheHandler extends AbstractDatabaseAccessService implements MessageListener,
		CacheablePersistence {

	private static final Logger log = LoggerFactory.getLogger(AbstractServerCacheHandler.class);

	/**
	 * The default puts the whole refresh into one message; a cache definition may lower it in
	 * init.
	 */
	protected int MAX_CACHE_MESSAGE_RECORD_COUNT = Integer.MAX_VALUE;

	private String name;

	public abstract Vector getElementsFromDB();

	public abstract String insertElementIntoDB(Cacheable e, RealTimeSession session);

	public abstract String updateElementInDB(Cacheable e, RealTimeSession session);

	public abstract String deleteElementFromDB(Cacheable e, RealTimeSession session);

	public abstract Cacheable getElementFromDB(Object cacheIdentifier);

	/**
	 * Returns null, which callers read as success, so the session-less delta path broadcasts
	 * without any database write unless a subclass overrides this.
	 */
	public String updateElementInDB(Cacheable e, String username) {
		// do nothing
		return null;
	}

	private Cache cache = null;
	protected boolean cacheOnServer;
	/**
	 * Keyed by session id; entries live until removeFilter is called for that session.
	 */
	private Map<String, AbstractCacheFilter> filters = CollectionFactory.createConcurrentMap();

	private Class filterClass;
	/**
	 * Static registry shared by all handlers, keyed by cache name, which is also the topic name.
	 */
	private static Map cacheHandlerMap = CollectionFactory.createConcurrentMap();
	/**
	 * Set at class load and overwritten in place by cluster copies; used as the modified time for
	 * rows that lack one.
	 */
	private static Date initializedTime = new Date();
	/**
	 * Created in init and null before it; synchronized because sessions refresh concurrently.
	 */
	protected Set refreshedUserSet;

	protected boolean initComplete = false;

	protected Cache initCacheInstance;
	
	public AbstractServerCacheHandler(String name, boolean cacheOnServer) {
		// Only a server-cached handler gets a cache instance; without one, element reads go
		// straight to the database.
		this(name, cacheOnServer, (cacheOnServer ? new CacheImpl(name) : null));
	}

	protected AbstractServerCacheHandler(String name, boolean cacheOnServer, Cache newCache) {
		this.name = name;
		this.cacheOnServer = cacheOnServer;
		this.initCacheInstance = newCache;
	}

	/**
	 * init is called to initialize the server-side cache.
	 */
	public void init() {
		ServerMessenger m = ServerMessenger.getInstance();
		m.addMessageListener(new RequestServerCacheCopyMessage(), this);

		// Listen for requests to get a cache refresh
		m.addMessageListener(new RequestCacheRefreshMessage(), this);

		// Listen for requests to insert a Cacheable into list
		m.addMessageListener(new RequestInsertCacheElementMessage(), this);

		// Listen for requests to update a Cacheable
		m.addMessageListener(new RequestUpdateCacheElementMessage(), this);

		// Listen for requests to delete a Cacheable
		m.addMessageListener(new RequestDeleteCacheElementMessage(), this);

		// Listen for requests to do an atomic multiple update
		m.addMessageListener(new RequestAtomicUpdateCacheMessage(), this);

		// Listen for requests to refresh an element in a cache
		m.addMessageListener(new RequestCacheRefreshElementMessage(), this);

		m.addMessageListener(new RequestUpdateCacheDeltaMessage(), this);

		// Listen for request to load missing element in cache
		m.addMessageListener(new RequestLoadCacheElementsMessage(), this);

		// Remove the old AbstractCacheHandlers from caching this room
		Object tmp;
		// A handler registered earlier under the same name stops listening before this one
		// replaces it in the registry.
		if ((tmp = cacheHandlerMap.get(name)) != null) {
			m.removeMessageListener((MessageListener) tmp);
		}

		// Cache ourself for later reference
		cacheHandlerMap.put(name, this);

		// Override the refresh chunk size (MAX_CACHE_MESSAGE_RECORD_COUNT) if the cache definition sets one
		setMaxRefreshRecordCount(ServerConfiguration.getInstance().getCacheConfigurator().getCacheDefinition(getName()));

		// keep track of the refresh list
		refreshedUserSet = Collections.synchronizedSet(new HashSet(300));

		if (cacheOnServer) {
			// The cache field is set only here, so isCachedOnServer stays false until init runs,
			// even when cacheOnServer is true.
			this.cache = this.initCacheInstance;
			CacheManager.getInstance().addCache(cache);
			cacheOnServer();
		}
		// set it to true after the initialzation complete.
		initComplete = true;
	}

	public boolean isInitComplete() {
		return initComplete;
	}

	/**
	 * Destroys this cache handler object cleanly.
	 */
	public abstract void destroy();

	/**
	 * Returns the AbstractCacheHandler by its name. AbstractCacheHandler are in memory
	 * versions of Lists of objects kept on the server.
	 * 
	 * @param cacheName
	 * @return AbstractCacheHandler
	 */
	public static AbstractServerCacheHandler getCacheHandler(String cacheName) {
		AbstractServerCacheHandler hdl = (AbstractServerCacheHandler) cacheHandlerMap.get(cacheName);
		if (hdl == null) {
			log.warn("Cache Handler " + cacheName + " not found: " + cacheHandlerMap.size());
		}
		return hdl;
	}

	/**
	 * Removes an AbstractCacheHandler cache
	 * 
	 * @param cacheName
	 */
	public static void removeCacheHandler(String cacheName) {
		// Logs a warning when the name is not registered; the null result is then ignored.
		AbstractServerCacheHandler c = AbstractServerCacheHandler.getCacheHandler(cacheName);
		removeCacheHandler(c);
	}

	public static void removeCacheHandler(AbstractServerCacheHandler handler) {
		if (handler != null) {
			// Removes the handler from the registry, drops its direct and topic listeners and the
			// topic, and removes its cache from the CacheManager; a null handler is ignored.
			cacheHandlerMap.remove(handler.getName());
			ServerMessenger mes = ServerMessenger.getInstance();
			mes.removeMessageListener(handler);
			mes.removeTopicMessageListener(handler.name, handler);
			mes.removeTopicMessageListener(handler.name, handler.cache);
			mes.removeTopic(handler.name);
			CacheManager.getInstance().removeCache(handler.cache);
		}
	}

	/**
	 * Returns the Collection of AbstractCacheHandlers
	 *
	 * @return
	 */
	public static Collection getAllCache() {
		return cacheHandlerMap.values();
	}

	/**
	 * Returns the MessageRoom for a topic. Can be used to send messages (or pushes) to the clients.
	 * 
	 * @param topic
	 * @return
	 */
	public static MessageRoom getTopic(String topic) {
		return ServerMessenger.getInstance().getTopic(topic);
	}

	/**
	 * refreshes the client cache
	 */
	public void refreshClientCache() {
		MessageRoom mr = ServerMessenger.getInstance().getTopic(getName());
		if (mr != null) {
			// Without a cache instance, messages are sent encrypted.
			boolean isEncrypted = getCache() == null ? true : getCache().isEncrypted();
			mr.sendMessage(new RequestCacheRefreshMessage(getName(), isEncrypted));
			log.info("refreshing for all clients");
		} else {
			log.warn("unable to refresh all clients.  Room not found ");
		}
	}

	/**
	 * Sends a Cache refresh message to a specific RealTimeSession
	 * 
	 * @param rts
	 */
	public void refreshClientCache(RealTimeSession rts) {
		if (rts != null) {
			boolean isEncrypted = getCache() == null ? true : getCache().isEncrypted();
			rts.sendMessage(new RequestCacheRefreshMessage(getName(), isEncrypted));
		}
	}

	/**
	 * Destroys all registered cache handlers and clears the registry.
	 */
	public static void destroyAllCache() {

		Iterator it = getAllCache().iterator();
		AbstractServerCacheHandler hdl = null;
		while (it.hasNext()) {
			hdl = (AbstractServerCacheHandler) it.next();
			try {
				// A handler whose destroy throws is logged and skipped; the registry is still
				// cleared afterwards.
				hdl.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cacheHandlerMap.clear();
	}

	/**
	 * Sets up this cache for storing data on the server
	 *
	 */
	public void cacheOnServer() {
		ServerMessenger m = ServerMessenger.getInstance();
		m.addMessageListener(new ServerCacheCopyMessage(), this);
		m.addTopicMessageListener(name, new ServerLoadCacheElementMessage(), this);
		m.addTopicMessageListener(name, new DeleteCacheElementMessage(), cache);
		m.addTopicMessageListener(name, new UpdateCacheElementMessage(), cache);
		m.addTopicMessageListener(name, new AtomicUpdateCacheMessage(), cache);
		m.addTopicMessageListener(name, new UpdateCacheDeltaMessage(), cache);

		CacheDefinition cacheDef = ServerConfiguration.getInstance().getCacheConfigurator().getCacheDefinition(getName());
		// An empty atomic refresh still runs, so the cache is treated as loaded with no rows.
		if (cacheDef != null && cacheDef.isSkipInitialDatabaeRefresh()) {
			if (log.isDebugEnabled()) {
				log.debug("Skip initial database refresh for cache " + getName());
			}
			cache.processAtomicRefresh(cache.isEncrypted(), true, new Vector());
		} else {
			// The local file cache is used when there is no cache definition or the definition
			// allows it.
			boolean tryLoadFromLocalCache = cacheDef == null || cacheDef.isCacheLocalAllowed(); 
			boolean loadedFromLocalCache = false;
			if (tryLoadFromLocalCache) {
				LocalFileCache localFileCache = LocalFileCache.getInstance();
				CacheRefreshMessage cacheRefreshMessage = localFileCache.getCacheRefreshMessageMessage(name);
				if (cacheRefreshMessage != null) {
					cache.processAtomicRefresh(cacheRefreshMessage);
					loadedFromLocalCache = true;
				}
			} else if (log.isDebugEnabled()){
				log.debug("Refresh Ignoring local file cache for " + name);
			}
			
			if (!loadedFromLocalCache) {
				long time = System.currentTimeMillis();
				Vector v = getElementsFromDB();
				time = System.currentTimeMillis() - time;
				int size = CollectionUtils.isEmpty(v) ? 0 : v.size();
				log.info("Initial database refresh returns " + size + " rows for cache " + getName() + " millis " + time);
				 // Rows without a modified time get the server start time, so time-based client
				 // refreshes can compare them.
				 updateModifiedDate(v, initializedTime);
				if (tryLoadFromLocalCache) {
					LocalFileCache localFileCache = LocalFileCache.getInstance();
					// Saved before the refresh is applied, so the next start can load from the
					// file instead of the database.
					localFileCache.saveElements(name, v, cache.isEncrypted());
				}
				cache.processAtomicRefresh(cache.isEncrypted(), true, v);
			}
		}

		// The coordinator pushes its copy to the cluster. Any other member asks for one, and the
		// coordinator answers in processMessage(RequestServerCacheCopyMessage).
		if (hasServerMaintainedData()) {
			if (ClusterTaskManager.getInstance().isCoordinator()) {
				broadcastCacheToCluster();
			} else {
				RequestServerCacheCopyMessage msg = new RequestServerCacheCopyMessage();
				msg.setRoomId(cache.getName());
				ServerGroupAdapter.getInstance().sendMessage(msg, (RealTimeSession) null);
			}
		}
	}

	protected void updateModifiedDate(Vector v, Date date) {
		if (CollectionUtils.isEmpty(v)) {
			return;
		}
		for (int i = 0; i < v.size(); i++) {
			if (((Cacheable) v.get(i)).getModifiedTime() == null) {
				((Cacheable) v.get(i)).setModifiedTime(date);
			}
		}

	}

	/**
	 * This method refreshes the data into cache directly from DB.
	 */
	public void refreshCacheOnServer() {
		refreshCacheOnServer(true);
	}

	/**
	 * This method refreshes the data into cache directly from DB.
	 */
	public void refreshCacheOnServer(boolean notifyAllClusterMembers) {
		if (cache != null) {
			Vector v = getElementsFromDB();
			// Unlike the initial load, rows without a modified time get the current time here, so
			// clients see them as newer than their copy.
			updateModifiedDate(v, new Date());
			cache.processAtomicRefresh(cache.isEncrypted(), true, v);
			if (notifyAllClusterMembers) {
				// The copy carries the shared start time so receivers adopt it before replacing
				// their cache.
				ServerCacheCopyMessage msg = new ServerCacheCopyMessage(name, v, cache.isEncrypted());
				msg.setServerInitializedTime(initializedTime);
				ServerGroupAdapter.getInstance().sendMessage(msg, (RealTimeSession) null);
			}
		} else {
			log.warn("cache object is null for refresh " + getName());
		}
	}

	/**
	 * Returns the Cache containing the Cacheable elements
	 *
	 * @return cache
	 */
	public Cache getCache() {
		if (cache != null) {
			return cache;
		} else {
			// if the cache is not ready but caller calls this method
			// to get the cache instance, we want to return the instance
			// of init cache object.
			if (!isInitComplete() && initCacheInstance != null) {
				return initCacheInstance;
			} else {
				return null;
			}
		}
	}

	/**
	 * returns any Cacheable stored by this handler. Returns null if unable to load element from either server cache or backing
	 * cache.
	 *
	 * @param id
	 * @return Cacheable or null if not found
	 */
	public Cacheable getElement(Object id) {

		Cacheable element = null;
		if (isCachedOnServer()) {
			element = cache.getElement(id);

		} else {
			// If we have no cache on the server then we access the database directly
			element = getElementFromDB(id);
		}
		return element;
	}

	/**
	 * If the element is not in the server cache, it is loaded from the database and broadcast as an update to the cache
	 * topic.
	 *
	 * @param id
	 * @return Cacheable or null if not found
	 */
	public Cacheable loadElement(Object id) {
		Cacheable element = getElement(id);

		// Handlers without a server cache already read the database in getElement, so only
		// server-cached handlers try again here.
		if (element == null && isCachedOnServer()) {
			element = getElementFromDB(id);
			if (element != null) {
				updateElementNoDB(element);
			}
		}

		return element;
	}

	/**
	 * Broadcasts an update of the element to the cache topic without touching the database.
	 *
	 * @param c
	 */
	public void updateElementNoDB(Cacheable c) {
		boolean isEncrypted = getCache() == null ? true : getCache().isEncrypted();
		// first update our local cache instance and notify clients
		ServerMessenger.getInstance().sendMessage(getName(), new UpdateCacheElementMessage(getName(), c), isEncrypted);

	}

	/**
	 * Broadcasts a delete of the element to the cache topic without touching the database.
	 *
	 * @param c
	 */
	public void deleteElementNoDB(Cacheable c) {
		boolean isEncrypted = getCache() == null ? true : getCache().isEncrypted();
		ServerMessenger.getInstance().sendMessage(getName(), new DeleteCacheElementMessage(getName(), c), isEncrypted);
	}

	public void processMessage(RequestServerCacheCopyMessage msg, RealTimeSession rts) {
		// Only the coordinator answers. The reply goes to the first forwarding server alone, not
		// to the whole group.
		if (msg.getTopic().equals(getName())) {
			if (ClusterTaskManager.getInstance().isCoordinator() && msg.getForwardingServers() != null
					&& msg.getForwardingServers().get(0) != null) {
				// A copy is refused until init has finished loading; the cache could still be
				// empty or partial before then.
				if (initComplete) {
					ServerCacheCopyMessage m = new ServerCacheCopyMessage(name, cache.vector(), cache.isEncrypted());
					m.setServerInitializedTime(initializedTime);
					// send back to the requester only
					ServerGroupAdapter.getInstance().sendMessage(m, msg.getForwardingServers().get(0));
				} else {
					log.info("Cache is not ready to copy to member " + msg.getForwardingServers().get(0));
				}
			}
		}
	}

	protected synchronized void broadcastCacheToCluster() {

		ServerCacheCopyMessage m = new ServerCacheCopyMessage(name, cache.vector(), cache.isEncrypted());
		m.setServerInitializedTime(initializedTime);
		ServerGroupAdapter.getInstance().sendMessage(m, (RealTimeSession) null);

		if (log.isDebugEnabled()) {
			log.debug("Broadcast cache to cluster");
		}

	}

	public void processMessage(ServerCacheCopyMessage msg, RealTimeSession rts) {
		// initializedTime is one static Date shared by every handler. The sender's start time is
		// copied into it in place, so rows later stamped with it, and anyone holding the reference
		// from getInitializedTime, see the same value as the sender.
		if (!initializedTime.equals(msg.getServerInitializedTime())) {
			if (log.isDebugEnabled()) {
				log.debug("current time" + initializedTime.getTime() + " new time " + msg.getServerInitializedTime().getTime());
			}
			if (msg.getServerInitializedTime() != null) {
				initializedTime.setTime(msg.getServerInitializedTime().getTime());
			}
		}
		if (msg.getTopic().equals(getName())) {
			processRequest(msg, rts);
		}

	}

	public void processMessage(RequestCacheRefreshMessage msg, RealTimeSession rts) {
		if (msg.getTopic().equals(getName())) {
			processRequest(msg, rts);
		}
	}

	public void processMessage(RequestCacheRefreshElementMessage msg, RealTimeSession rts) {
		if (msg.getTopic().equals(getName())) {
			processRequest(msg, rts);
		}
	}

	public void processMessage(RequestInsertCacheElementMessage msg, RealTimeSession rts) {
		if (msg.getTopic().equals(getName())) {
			processRequest(msg, rts);
		}
	}

	public void processRequest(ServerCacheCopyMessage msg, RealTimeSession rts) {
		if (log.isDebugEnabled()) {
			log.debug("Refreshing from another server cache" + name);
		}
		// Replaces the whole local cache with the elements copied from the other server.
		cache.processAtomicRefresh(cache.isEncrypted(), true, msg.getElements());

	}

	public void processRequest(RequestCacheRefreshElementMessage msg, RealTimeSession rts) {
		Cacheable request = msg.getElement();
		boolean forceFromDB = msg.isForceFromDB();

		Object cacheId = msg.getCacheIdAsString();
		if (request != null) {
			cacheId = request.getCacheId();
		}

		// here we convert back from String to int or long depending on the cache keyClass
		if (getCache().getKeyClass().equals(Integer.class)) {
			cacheId = new Integer(cacheId.toString());
		} else if (getCache().getKeyClass().equals(Long.class)) {
			cacheId = new Long(cacheId.toString());
		}

		// retrieve the object from cache
		Cacheable returnVal = cache.getElement(cacheId);
		Cacheable valInCache = returnVal;

		// if the object is null, we try to get the element from database again
		if (returnVal == null || forceFromDB) {
			returnVal = getElementFromDB(cacheId);
		}

		if (returnVal != null) {
			// Missing modified times are stamped now, so time-based client refreshes pick up the
			// element.
			if (returnVal.getModifiedTime() == null) {
				returnVal.setModifiedTime(new Date());
			}
			updateElementNoDB(returnVal);
			if (msg.isSendCodeSupport()) {
				MessageSender.sendCodeSupportEmail("Refreshed element " + returnVal.getCacheId() + " of cache " + cache.getName());
			}
		} else if (valInCache != null && forceFromDB) {
			deleteElementFromDB(valInCache, rts);
			deleteElementNoDB(valInCache);
			MessageSender.sendCodeSupportEmail("Deleted element " + valInCache.getCacheId() + " of cache " + cache.getName());
		}
	}

	/**
	 * Sends the refresh data to the client in chunks of at most MAX_CACHE_MESSAGE_RECORD_COUNT rows.
	 * 
	 * @param msg
	 * @param rts
	 */
	public void processRequest(RequestCacheRefreshMessage msg, RealTimeSession rts) {
		long startTime = System.currentTimeMillis();
		String cacheName = msg.getTopic();

		if (log.isDebugEnabled()) {
			log.debug(rts.getUsername() + "-" + cacheName + "-request cache refresh, start time: " + startTime);
		}
		Vector data = getRefreshData(rts, msg);

		// Row count before any time filtering; every chunk carries it as the total.
		int cacheSize = data.size();

		boolean clearCache = true;

		// check the time stamp of last cache first
		if (msg.getCount() != 0) {
			if (log.isDebugEnabled()) {
				log.debug(msg.toHashtable().toString());
			}
			Vector filterDatabyTime = (Vector) data.clone();
			// Splits the clone in place. Rows modified at or before the client's last modified
			// time are moved into the returned vector; the clone keeps only newer rows and rows
			// with no modified time. For example, 100 rows, with 90 at or before the client's
			// time, leave 10 in filterDatabyTime and 90 in LeftOverInFilter.
			Vector LeftOverInFilter = filterDataBeforeModifiedTime(filterDatabyTime, msg.getLastModifiedDate());

			// Stays 0 when neither size relation holds, but in that case the size test below
			// already forces the membership list.
			long checkSum = 0;
			if (data.size() == msg.getCount()) {
				checkSum = CacheImpl.getHashCodeForData(data);
				if (log.isDebugEnabled()) {
					log.debug("Size:" + (msg.getCount() + filterDatabyTime.size()) + " " + data.size() + " CheckSum:"
							+ checkSum + " " + msg.getCheckSum());
				}
			} else if (data.size() == msg.getCount() + filterDatabyTime.size()) {
				// Example: the client reports 90 rows and 10 rows are newer, so 100 == 90 + 10 and
				// the checksum is taken over the 90 older rows it should already hold.
				checkSum = CacheImpl.getHashCodeForData((LeftOverInFilter));
				if (log.isDebugEnabled()) {
					log.debug(name + " Msg+FilterSize:" + (msg.getCount() + filterDatabyTime.size()) + " DataSize: "
							+ data.size() + " CheckSum:" + checkSum + " " + msg.getCheckSum());
				}
			}

			// The client's copy counts as current only if its row count matches and its checksum
			// matches; the checksum covers all rows when the counts are equal, or only the rows at
			// or before its last modified time when the client lacks just the newer rows.
			// Otherwise the full id list is sent so the client can drop ids the server no longer
			// returns.
			if (!(data.size() == msg.getCount() || data.size() == msg.getCount() + filterDatabyTime.size())
					|| checkSum != msg.getCheckSum()) {

				rts.sendMessage(new CacheMembershipListMessage(msg.getTopic(), getCacheableIds(data)));
			}
			// A delta refresh sends only the newer rows and never asks the client to clear its
			// copy.
			data = filterDatabyTime;
			clearCache = false;
		}

		int startIndex = 0;
		int iterationNumber = 0;
		CacheRefreshMessage m;
		boolean isLast;
		int endIndex;
		Vector v;
		boolean isEncrypted = getCache() == null ? true : getCache().isEncrypted();
		if (log.isInfoEnabled()) {
			log.info(name + " Refresh for " + rts.getUsername() + ", total rows: " + data.size());
		}
		// The loop below sends nothing for empty data, so one empty message marked last is sent to
		// end the refresh on the client.
		if (data.size() == 0) {
			// for empty result, we send one empty cache message.
			rts.sendMessage(new CacheRefreshMessage(msg.getTopic(), data, isEncrypted, iterationNumber, true, false, cacheSize));
		}
		while (startIndex < data.size()) {
			// Chunks of at most MAX_CACHE_MESSAGE_RECORD_COUNT rows. With 250 rows and a limit of
			// 100, the chunks are [0,100), [100,200) and [200,250), with iteration numbers 0, 1
			// and 2, and only the last is flagged isLast. The limit must be positive, because with
			// 0 startIndex never advances.
			if (startIndex + MAX_CACHE_MESSAGE_RECORD_COUNT >= data.size()) {
				isLast = true;
				endIndex = data.size();
			} else {
				isLast = false;
				endIndex = startIndex + MAX_CACHE_MESSAGE_RECORD_COUNT;
			}
			// use sub list here to save some memory
			v = new Vector(data.subList(startIndex, endIndex));
			m = new CacheRefreshMessage(msg.getTopic(), v, isEncrypted, iterationNumber, isLast, clearCache, cacheSize);
			// Only the first chunk may carry clearCache, so the client clears once and appends the
			// later chunks.
			if (clearCache) {
				clearCache = false;
			}
			rts.sendMessage(m);
			iterationNumber++;
			startIndex = startIndex + MAX_CACHE_MESSAGE_RECORD_COUNT;
		}
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug(rts.getUsername() + "-" + cacheName + "-request cache refresh, end point: " + endTime + ", time spent: "
					+ (endTime - startTime) + "ms");
		}
	}

	private Vector getCacheableIds(Vector data) {
		Vector v = new Vector(data.size());
		for (int i = 0; i < data.size(); i++) {
			v.add(((Cacheable) data.get(i)).getCacheId());
		}
		return v;
	}

	/**
	 * 
	 * @param filterDataByTime
	 * @param lastModifiedDate
	 * @return the elements modified at or before the last modified date; they are removed from the input data vector
	 */
	private Vector filterDataBeforeModifiedTime(Vector filterDataByTime, Date lastModifiedDate) {
		Vector result = new Vector();
		Cacheable c = null;
		// With no client time, nothing is moved and every row counts as new.
		if (lastModifiedDate == null) {
			return result;
		}
		Iterator iter = filterDataByTime.iterator();
		while (iter.hasNext()) {
			c = (Cacheable) iter.next();
			// "Not before" means the element's time is at or before lastModifiedDate, so the
			// client already has it. Elements with no modified time are never moved and are always
			// resent.
			if (c.getModifiedTime() != null && !lastModifiedDate.before(c.getModifiedTime())) {
				result.add(c);
				iter.remove();
			}
		}
		return result;
	}

	/**
	 * Inserts the element into the database and broadcasts it to the topic.
	 * 
	 * We don't provide sendToAll flag for the error here because we always reject the command in case of database error.
	 */
	public void processRequest(RequestInsertCacheElementMessage msg, RealTimeSession rts) {
		Cacheable element = msg.getElement();

		// insert into the database
		String error = insertElementIntoDB(element, rts);

		// The modified time is refreshed only if one is already set; a null time stays null.
		if (error == null) {
			// update the last modified time stamp
			if (element.getModifiedTime() != null) {
				element.setModifiedTime(new Date());
			}

			// broadcast the update request
			ServerMessenger.getInstance().sendMessage(msg.getTopic(), new UpdateCacheElementMessage(msg.getTopic(), element),
					msg.isEncrypted());

			// update any derived elements in DB if needed (in sub-class)
			processPostInsertUpdate(element, rts);
		} else {
			// if the DB insert failed, the element may already exist in the DB, so try an update instead and broadcast
			// the element if that succeeds.
			resetIdAfterFailedInsert(element);
			String errorUpdate = updateElementInDB(element, rts);

			if (errorUpdate == null) {
				// update the last modified time stamp
				if (element.getModifiedTime() != null) {
					element.setModifiedTime(new Date());
				}

				// broadcast the update request
				ServerMessenger.getInstance().sendMessage(msg.getTopic(), new UpdateCacheElementMessage(msg.getTopic(), element),
						msg.isEncrypted());
			} else {
				// still having a problem in DB, so just send the error message to the client
				sendErrorMessage(msg.getTopic(), element, error, rts);
			}
		}
	}

	/**
	 * Called after a failed insert, before the element is retried as an update. If the element's ID has been reset due to
	 * a failed insert, this could be used to reset the ID only since the element's version should remain intact.
	 * 
	 * @param element
	 */
	protected void resetIdAfterFailedInsert(Cacheable element) {
		// default implementation is to do nothing
		return;
	}

	/**
	 * This is invoked after an insert request is processed successfully and the insertElementIntoDB returned successfully. This
	 * allows update in other DB tables or other imperatives that can't be accomplished inside the insertElementIntoDB. The
	 * rollback does not need to be taken care of in the operation.
	 * 
	 * @param element
	 * @param rts
	 */
	protected void processPostInsertUpdate(Cacheable element, RealTimeSession rts) {
		// do nothing by default
		return;
	}

	public void processMessage(ServerLoadCacheElementMessage msg) {
		if (msg.getTopic().equals(getName())) {
			List<Cacheable> loadElements = msg.getLoadElements();
			if (loadElements != null) {
				processLoadRequest(loadElements);
			} else {
				log.warn(getName() + " Ignore ServerLoadCacheElementMessage empty elements");
			}
		}
	}

	protected void processLoadRequest(List<Cacheable> loadElements) {
		log.info(getName() + " Server Loading Request size " + loadElements.size());
		// Elements are only added, with an empty list as the first argument.
		cache.loadingOnDemand(Collections.EMPTY_LIST, loadElements);
	}

	public void processMessage(RequestLoadCacheElementsMessage msg, RealTimeSession rts) {
		if (msg.getTopic().equals(getName())) {
			processRequest(msg, rts);
		}
	}

	/**
	 * Process query and return CacheIds Default implementation throws UnsupportedOperationException, so subclasses intended to
	 * process queries must override this method to implement their query logic. CacheIds are returned which are then processed by
	 * processRequest(RequestLoadCacheElementsMessage, RealtimeSession)
	 * 
	 * 
	 * @param query
	 * @return CacheIds
	 */
	public List<Object> processCacheQuery(CacheQuery query) {
		// Subclasses that accept queries must override this; the default always throws.
		throw new UnsupportedOperationException();
	}

	public void processRequest(RequestLoadCacheElementsMessage msg, RealTimeSession rts) {
		// Loading on demand needs a server cache to load into.
		if (!cacheOnServer) {
			log.error(getName() + " RequestLoadCacheElementsMessage not applicable when not cacheOnServer");
			return;
		}

		List<Object> cacheIds = null;
		CacheQuery query = msg.getQuery();
		if (query != null) {
			cacheIds = processCacheQuery(query);
			// A query that matches nothing returns quietly. A null query result, or no ids in the
			// message, falls through to the exception below.
			if (cacheIds != null && cacheIds.size() == 0) {
				log.warn(getName() + " RequestLoadCacheElementsMessage no cacheIds found for query: " + query);
				return;
			}
		} else {
			cacheIds = msg.getCacheIds();
		}

		if (cacheIds == null || cacheIds.size() == 0) {
			throw new IllegalArgumentException(getName() + ":RequestLoadCacheElementsMessage - No cacheIds found");
		}

		Vector<Cacheable> inserts = new Vector<Cacheable>();
		List<Cacheable> dbLoads = new ArrayList<Cacheable>();
		// Before init completes this may be the init cache instance rather than the field.
		Cache cache = getCache();

		Cacheable element = null;
		boolean useAtomic = msg.isUseAtomicMsg();
		List<Object> missingCacheIds = new ArrayList<Object>();
		for (Iterator iterator = cacheIds.iterator(); iterator.hasNext();) {
			Object id = iterator.next();
			element = cache.getElement(id);
			if (element == null) {
				// load from the DB and store it in the server cache
				element = getElementFromDB(id);
				if (element != null) {
					List<Cacheable> single = new ArrayList<Cacheable>();
					single.add(element);
					// The element goes into the local server cache at once. The other cluster
					// members get it either batched after the loop (atomic) or one message per
					// element.
					processLoadRequest(single);
					if (useAtomic) {
						dbLoads.add(element);
					} else {
						ServerLoadCacheElementMessage svrMsg = new ServerLoadCacheElementMessage();
						svrMsg.setTopic(getName());
						svrMsg.setLoadElements(single);
						ServerGroupAdapter.getInstance().sendMessage(svrMsg, (RealTimeSession) null);
					}
				} else {
					// element not found in db, record it and report the failure after the loop
					missingCacheIds.add(id);
					log.error("RequestLoadCacheElementsMessage: Cache " + name + " Unable to find element in DB for id: " + id);
				}
			}

			// Both cached and newly loaded elements go to the requester. When a filter is required
			// but cannot be built, nothing is sent.
			if (element != null && rts != null) {
				// send message to requesting session
				boolean processRequest = true;
				if (needFilter(rts)) {
					AbstractCacheFilter filter = getCacheFilter(rts);
					if (filter != null) {
						processRequest = filter.shouldSend(element);
					} else {
						processRequest = false;
						log.error("RequestLoadCacheElementsMessage: Cache " + name + " requires filter but unable to create one");
					}
				}

				if (processRequest) {
					if (useAtomic) {
						inserts.add(element);
					} else {
						UpdateCacheElementMessage sndMsg = new UpdateCacheElementMessage(cache.getName(), element);
						rts.sendMessage(sndMsg);
					}
				}
			}
		}

		if (dbLoads.size() > 0) {
			ServerLoadCacheElementMessage svrMsg = new ServerLoadCacheElementMessage();
			svrMsg.setTopic(getName());
			svrMsg.setLoadElements(dbLoads);
			ServerGroupAdapter.getInstance().sendMessage(svrMsg, (RealTimeSession) null);
		}

		if (inserts.size() > 0) {
			rts.sendMessage(new AtomicUpdateCacheMessage(msg.getTopic(), inserts, null, null));
		}

		if (missingCacheIds.size() > 0) {
			// The key class is taken from the first missing id, and the error carries every id
			// from the request, not only the missing ones.
			Class cacheIdClass = missingCacheIds.get(0).getClass();
			CacheableInfo cacheInfo = new CacheableInfo(name, cacheIdClass);
			rts.sendMessage(new RequestLoadCacheElementsErrorMessage(cacheInfo, new HashSet(msg.getCacheIds())));
			return;
		}
	}

	public void processMessage(RequestUpdateCacheDeltaMessage msg, RealTimeSession rts) {
		if (msg.getTopic().equals(getName())) {
			processRequest(msg, rts);
		}
	}

	public void processRequest(RequestUpdateCacheDeltaMessage msg, RealTimeSession rts) {
		CacheableDelta delta = msg.getDelta();
		// retrieve the object from cache
		Cacheable updateElement = delta.processRequest(getCache());
		if (updateElement != null) {
			// update DB
			boolean dbUpdateOk = false;
			Date origModDate = updateElement.getModifiedTime();
			// With no session, for example a server-originated delta, the username recorded in the
			// delta is used for the database write.
			if (rts == null) {
				String username = delta.getModifiedBy();
				if (username != null) {
					if (updateElementInDB(updateElement, username) == null) {
						dbUpdateOk = true;
					}
				} else {
					log.error("No valid RealTimeSession or Username found in CacheableDelta id: " + delta.getCacheId());
				}
			} else {
				if (updateElementInDB(updateElement, rts) == null) {
					// set username so clients can understand other's changes
					delta.setModifiedBy(rts.getUsername());
					dbUpdateOk = true;
				}
			}

			if (dbUpdateOk) {
				// take the modified time from the updated element
				delta.setModifiedTime(updateElement.getModifiedTime());

				// if delta didn't have modifiedTime, then set it now
				if (delta.getModifiedTime() == null) {
					delta.setModifiedTime(new Date());
				}

				// update the delta modified time if it was invalid
				// note: even if user set modifiedTime, if it was incorrect, it should be overridden
				if (origModDate != null
						&& (origModDate.equals(delta.getModifiedTime()) || origModDate.after(delta.getModifiedTime()))) {
					delta.setModifiedTime(new Date());
				}

				// only send update message to topic if DB update was ok
				boolean isEncrypted = getCache() == null ? true : getCache().isEncrypted();
				ServerMessenger.getInstance().sendMessage(getName(), new UpdateCacheDeltaMessage(getName(), delta), isEncrypted);
			}
		} else {
			log.error("CacheableDelta update unable to find cache entry for id: " + delta.getCacheId());
		}
	}

	/**
	 * We don't provide sendToAll flag for the error here because we always reject the command in case of database error.
	 */
	public void processMessage(RequestUpdateCacheElementMessage msg, RealTimeSession rts) {
		if (msg.getTopic().equals(getName())) {
			processRequest(msg, rts);
		}
	}

	/**
	 * We don't provide sendToAll flag for the error here because we always reject the command in case of database error.
	 * 
	 * This version checks to see if an error message came back from attempting to update the DB. If so, then the message could
	 * have failed due to an element not existing in the database. If so, then a second attempt is made to insert the element.
	 * 
	 */
	public void processRequest(RequestUpdateCacheElementMessage msg, RealTimeSession rts) {

		// save the reference to the database, then update cache
		String error = updateElementInDB(msg.getElement(), rts);
		Cacheable element = msg.getElement();

		if (error == null) {
			// update the last modified time stamp
			if (element.getModifiedTime() != null) {
				element.setModifiedTime(new Date());
			}

			// if OK then broadcast update to cache and clients
			updateElementNoDB(element);
		} else {
			// if an error was returned then we can do a quick insert to see if it was an insert request.
			// this involves a second hit to the DB but should not be done too many times in practice
			String errorInsert = insertElementIntoDB(msg.getElement(), rts);
			if (errorInsert == null) {
				// update the last modified time stamp
				if (element.getModifiedTime() != null) {
					element.setModifiedTime(new Date());
				}

				updateElementNoDB(element);
			} else {

				// still having a problem in DB, so just send the error message to the client
				sendErrorMessage(msg.getTopic(), msg.getElement(), error, rts);
			}
		}
	}

	/**
	 * We don't provide sendToAll flag for the error here because we always reject the command in case of database error.
	 */
	public void processMessage(RequestDeleteCacheElementMessage msg, RealTimeSession rts) {
		if (msg.getTopic().equals(getName())) {
			processRequest(msg, rts);
		}
	}

	/**
	 * Deletes the element from the database and, if that succeeds, broadcasts the delete.
	 */
	public void processRequest(RequestDeleteCacheElementMessage msg, RealTimeSession rts) {
		String error = deleteElementFromDB(msg.getElement(), rts);
		if (error == null) {
			deleteElementNoDB(msg.getElement());
		} else {
			sendErrorMessage(msg.getTopic(), msg.getElement(), error, rts);
		}
	}

	/**
	 * We don't provide sendToAll flag for the error here because we always reject the command in case of database error.
	 */
	public void processMessage(RequestAtomicUpdateCacheMessage msg, RealTimeSession rts) {
		if (msg.getTopic().equals(getName())) {
			processRequest(msg, rts);
		}
	}

	/**
	 * We don't provide sendToAll flag for the error here because we always reject the command in case of database error.
	 */
	public void processRequest(RequestAtomicUpdateCacheMessage msg, RealTimeSession rts) {
		String error = atomicCacheUpdateOfDB(msg.getInsertElements(), msg.getUpdateElements(), msg.getDeleteElements(), rts);
		if (error == null) {
			// After the database succeeds, the request's own insert, update and delete vectors are
			// broadcast unchanged.
			ServerMessenger.getInstance().sendMessage(
					msg.getTopic(),
					new AtomicUpdateCacheMessage(msg.getTopic(), msg.getInsertElements(), msg.getUpdateElements(), msg
							.getDeleteElements(), shouldBroadcastDeletedElementInCache()), msg.isEncrypted());
		} else {
			sendErrorMessage(msg.getTopic(), null, error, rts);
		}
	}

	protected void sendErrorMessage(String topic, Cacheable element, String error, RealTimeSession rts) {
		rts.sendMessage(new CacheOperationFailedMessage(topic, element, error));
	}

	protected Boolean shouldBroadcastDeletedElementInCache() {
		// default implementation, should be overwritten in sub-class
		return Boolean.TRUE;
	}

	protected Vector getLazyLoadData(RealTimeSession rts) {
		// default implementation, should be overwritten in sub-class
		return new Vector();
	}

	/**
	 * Returns the Vector of Data the client must display.
	 *
	 * @param rts
	 * @return Vector
	 */
	protected Vector getRefreshData(RealTimeSession rts, RequestCacheRefreshMessage reqRefreshMsg) {
		Vector v = null;
		if (reqRefreshMsg.isLazyLoading()) {
			v = getLazyLoadData(rts);
			Vector allIds = getCacheableIds(v);
			// we must make sure we also refresh the cache keys loaded on the client
			Vector existingIds = reqRefreshMsg.getLazyLoadingCacheIds();
			// With lazy loading, ids the client already holds but the subclass data did not return
			// are refreshed from the server cache. Ids no longer in the cache are left out.
			if (existingIds != null && allIds != null) {
				HashSet idSet = new HashSet(existingIds);
				// idSet removed the keys that return from this method call and the remaining entries are all loaded keys
				// that are not returned from this call
				idSet.removeAll(allIds);
				if (idSet.size() > 0) {
					Iterator loadedIds = idSet.iterator();
					Object id;
					Cacheable objInCache;
					while (loadedIds.hasNext()) {
						id = loadedIds.next();
						objInCache = cache.getElement(id);
						if (objInCache != null) {
							v.add(objInCache);
						}
					}
				}
			}
		} else if (isCachedOnServer()) {
			v = cache.vector();
		} else {
			v = getElementsFromDB();
			updateModifiedDate(v, initializedTime);
		}

		if (log.isDebugEnabled()) {
			log.debug("before filter " + v.size());
		}

		// Only unfiltered sessions are added as topic observers here.
		if (needFilter(rts)) {
			AbstractCacheFilter filter = getCacheFilter(rts);
			if (filter != null) {
				v = filter.filter(v);
			} else {
				v = new Vector();
				log.error("Refresh: Cache " + name + " requires filter but unable to create one");
			}
		} else {
			// add the observer on topic
			ServerMessenger.getInstance().addTopicObserver(getName(), rts);
		}

		if (log.isDebugEnabled()) {
			log.debug("after filter " + v.size());
		}
		// Records every user who has requested a refresh; read by hasUserRefreshed.
		refreshedUserSet.add(rts.getUsername());
		return v;
	}

	/**
	 * returns the name of the AbstractCacheHandler, which is also the topic name.
	 *
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return Returns true or false if the data is cached on the server. This method must be called outside of the constructor.
	 */
	public boolean isCachedOnServer() {
		// False until init has installed the cache, which is why it must not be relied on inside
		// the constructor.
		return (cache != null);
	}

	protected boolean needFilter(RealTimeSession rts) {
		// default implementation
		return false;
	}

	public void removeFilter(String sessionId) {
		// The removed filter is disposed so it releases whatever it holds for the session.
		AbstractCacheFilter cacheFilter = filters.remove(sessionId);
		if (cacheFilter != null) {
			cacheFilter.dispose();
		}
	}

	/**
	 * This is the backup setting to create CacheFilter
	 *
	 * @param filterClass
	 */
	protected void setFilterClass(Class filterClass) {
		this.filterClass = filterClass;
	}

	protected AbstractCacheFilter getCacheFilter(RealTimeSession rts) {
		AbstractCacheFilter cf = null;
		// One filter per session id, created on first use and reused. If creation fails, null is
		// returned and nothing is stored, so the next call tries again.
		if (filters.containsKey(rts.getId())) {
			cf = filters.get(rts.getId());
		} else {
			// we look for the cache filter class from RTS first
			try {
				// A filter class on the session wins over the one set through setFilterClass.
				Class cl = rts.getCacheFilterClass();
				// if not found, then we check if user has set it.
				if (cl == null) {
					cl = filterClass;
				}
				// then we get the constructor and create instance
				cf = (AbstractCacheFilter) cl.getConstructor(AbstractCacheFilter.CONSTRUCTOR_PARAMS).newInstance(
						getName(), this, rts);
				filters.put(rts.getId(), cf);
			} catch (Exception e) {
				log.error("Error in getCacheFilter", e);
			}
		}
		return cf;
	}

	public Collection getAllFilters() {
		return filters.values();
	}

	/**
	 * just get the created cache filter and doesn't create it if not found
	 * 
	 * @param rts
	 * @return
	 */
	public AbstractCacheFilter getCreatedCacheFilter(RealTimeSession rts) {
		return filters.get(rts.getId());
	}

	/**
	 * check whether a user has refreshed the cache.
	 * 
	 * @param username
	 * @return
	 */
	public boolean hasUserRefreshed(String username) {
		return refreshedUserSet.contains(username);
	}

	public Set getRefreshedUsernames() {
		return refreshedUserSet;
	}

	/**
	 * Retrieves the object from database and updates in cache if found
	 * 
	 * @param cacheId
	 * @return cacheable
	 */
	public Cacheable refreshElementFromDB(Object cacheId) {
		Cacheable cacheable = getElementFromDB(cacheId);
		if (cacheable != null) {
			updateElementNoDB(cacheable);
		}
		return cacheable;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getName());
		sb.append(" cache size:");
		sb.append(cache == null ? 0 : cache.getSize());
		return sb.toString();
	}

	/**
	 * @param insertElements
	 * @param updateElements
	 * @param deleteElements
	 * @param rts
	 * @return error message in case a problem occurred
	 */
	public String atomicCacheUpdateOfDB(Vector insertElements, Vector updateElements, Vector deleteElements, RealTimeSession rts) {
		// The default refuses every atomic request, so subclasses must override this to support
		// them.
		return "Atomic updates not supported";
	}

	/**
	 * Broadcasts an atomic update to the cache topic without touching the database.
	 *
	 * @param insertElements
	 * @param updateElements
	 * @param deleteElements
	 */
	public void atomicCacheUpdateNoDB(Vector insertElements, Vector updateElements, Vector deleteElements) {

		boolean isEncrypted = getCache() == null ? true : getCache().isEncrypted();

		AtomicUpdateCacheMessage msg = new AtomicUpdateCacheMessage(getCache().getName(), insertElements, updateElements,
				deleteElements, shouldBroadcastDeletedElementInCache());

		ServerMessenger.getInstance().sendMessage(getCache().getName(), msg, isEncrypted);
	}

	/**
	 * Default implementation. Override this for data that needs to be maintained for cluster behaviour (i.e. coordinator election,
	 * broadcasting)
	 * 
	 * @return false by default
	 */
	public boolean hasServerMaintainedData() {
		return false;
	}

	public void setMaxRefreshRecordCount(CacheDefinition def) {
		if (def != null && def.getMaxRefreshRecordCount() != null) {
			setMaxRefreshRecordCount(def.getMaxRefreshRecordCount().intValue());
		}
	}
	
	public void setMaxRefreshRecordCount(int count) {
		MAX_CACHE_MESSAGE_RECORD_COUNT = count;
		log.info(name + " max refresh row count is set to " + count);
	}

	protected boolean shouldValidateSizeOnStartup() {
		// Included in the startup size check by default; subclasses return false to opt out.
		return true;
	}

	/**
	 * validate all caches' size
	 */
	public static void validateAllCacheSizes() {

		String filename = ServerConfiguration.getInstance().getCacheConfigurator().getCacheSizeFile();

		// Without a configured size file, validation is skipped.
		if (filename != null) {
			log.info("Validing all cache sizes");
			try {
				Map currentMap = getSizeMap();
				Map savedMap = getSizeMapFromCacheSizeFile(filename);
				compareCacheSizes(currentMap, savedMap);
				updateCacheSizeFile(filename, currentMap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void compareCacheSizes(Map currentMap, Map savedMap) {

		if (currentMap != null && savedMap != null) {
			StringBuffer sb = new StringBuffer();
			long threshold = ServerConfiguration.getInstance().getCacheConfigurator().getCacheSizeWarningThreshold();
			Iterator iter = currentMap.keySet().iterator();
			while (iter.hasNext()) {
				String cachename = (String) iter.next();
				Long newsize = (Long) currentMap.get(cachename);
				Long savedsize = (Long) savedMap.get(cachename);

				if (savedsize == null) {
					// not found in saved map
					sb.append("New cache detected: " + cachename + "\n");
				} else {
					if (newsize.doubleValue() > 0) {
						// Percent change relative to the new size, in integer arithmetic. Saved 80
						// and new 100 give 20, and so do saved 120 and new 100; it is reported
						// when it reaches the threshold. The new size is checked above zero first
						// so the division is safe.
						long diff = Math.abs(newsize.longValue() - savedsize.longValue()) * 100 / newsize.longValue();
						if (diff >= threshold) {
							// exceeds limit, send email
							sb.append("Cache size difference exceeds threshold: " + cachename + " new " + newsize + " old "
									+ savedsize + "\n");
						}
					} else if (savedsize.doubleValue() != 0 && newsize.doubleValue() == 0) {
						// new size is 0
						sb.append("New cache truncated: " + cachename + "\n");
					}
				}
			}
			// find missing caches
			iter = savedMap.keySet().iterator();
			while (iter.hasNext()) {
				String cachename = (String) iter.next();
				Long newsize = (Long) currentMap.get(cachename);
				if (newsize == null) {
					sb.append("Cache removal detected: " + cachename + "\n");
				}
			}

			// An empty report is replaced, so the email below is sent every time both maps exist.
			if (sb.length() == 0) {
				sb.append("All caches are initialized");
			}

			if (sb.length() > 0) {
				MessageSender.sendCategoryCodeSupportEmail("SERVER_SUPPORT", sb.toString());
			}
		}
	}

	private static Map getSizeMapFromCacheSizeFile(String filename) {

		char buffer[] = new char[1024 * 1024];
		HashMap map = null;

		try {
			File file = new File(filename);
			FileReader fileReader = new FileReader(file);
			BufferedReader bufferedReader = new BufferedReader(fileReader, buffer.length);

			StringBuffer sb = new StringBuffer(((int) file.length()));
			// read until end of file
			int bytesRead = bufferedReader.read(buffer);
			while (bytesRead != -1) {
				sb.append(buffer, 0, bytesRead);
				bytesRead = bufferedReader.read(buffer);
			}
			bufferedReader.close();
			// use tokenizer to split names and size
			StringTokenizer tok = new StringTokenizer(sb.toString(), ":\n");
			map = new HashMap();
			while (tok.hasMoreTokens()) {
				String cachename = tok.nextToken();
				Long size = new Long(tok.nextToken());
				map.put(cachename, size);
			}

		} catch (Exception e) {
			map = null;
		}
		return map;
	}

	private static Map getSizeMap() {
		HashMap map = new HashMap(cacheHandlerMap.size());
		Iterator iter = cacheHandlerMap.values().iterator();
		AbstractServerCacheHandler hdl;
		Cache cache;
		while (iter.hasNext()) {
			hdl = (AbstractServerCacheHandler) iter.next();
			cache = hdl.getCache();
			// Handlers that opt out, or have no cache, are left out of both the comparison and the
			// rewritten file.
			if (hdl.shouldValidateSizeOnStartup() && cache != null) {
				map.put(hdl.getName(), new Long(cache.getSize()));
			}
		}
		return map;
	}

	private static void updateCacheSizeFile(String filename, Map map) {
		try {
			File file = new File(filename);
			FileWriter fileWriter = new FileWriter(file);
			Iterator iter = map.keySet().iterator();
			while (iter.hasNext()) {
				String cachename = (String) iter.next();
				Long size = (Long) map.get(cachename);
				fileWriter.write(cachename);
				fileWriter.write(":");
				fileWriter.write(size.toString());
				fileWriter.write("\n");
			}
			fileWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the initializedTime
	 */
	public static Date getInitializedTime() {
		return initializedTime;
	}

}
