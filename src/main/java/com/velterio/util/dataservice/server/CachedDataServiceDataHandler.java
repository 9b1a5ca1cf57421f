/*
 * Serves queries whose full row list is produced in memory by a CachedDataServiceQuery, then hands
 * the rows out page by page. The first call fetches the whole list and wraps it with the page
 * size, query and metadata in a DsqRequestHolder, then renders page 1. If rows remain, the holder
 * is stored in a timeout map keyed by username and request id, so later page requests find it
 * through canHandle and the request-id getQueryData. The entry is removed when a page reaches the
 * end of the list, or evicted after a timeout. afterPropertiesSet must run first, since it creates
 * the map.
 */
package com.velterio.util.dataservice.server;

import com.velterio.core.util.IoUtils;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.spring.ServiceBean;
import com.velterio.util.DefaultTimeoutMap;
import com.velterio.util.TimeoutMap;
import com.velterio.util.TimeoutMapEntry;
import com.velterio.util.TimeoutMapHandler;
import com.velterio.util.dataservice.FastQueryResultSetImpl;
import com.velterio.util.dataservice.QueryRequest;
import com.velterio.util.dataservice.QueryResultSetImpl;
import com.velterio.util.dataservice.QueryResultSetMetaData;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CachedDataServiceDataHandler implements DataServiceDataHandler<CachedDataServiceQuery<?>>,
		TimeoutMapHandler<String, CachedDataServiceDataHandler.DsqRequestHolder>, ServiceBean {

	private static final Logger log = LoggerFactory.getLogger(CachedDataServiceDataHandler.class);

	public CachedDataServiceDataHandler() {
		super();
	}

	/**
	 * Null until afterPropertiesSet runs and null again after destroy. Keys come from getCacheKey.
	 */
	private TimeoutMap<String, DsqRequestHolder> requestCache;

	public void afterPropertiesSet() throws Exception {
		requestCache = new DefaultTimeoutMap<String, DsqRequestHolder>(this);
		// 5 * 60 * 1000 = 300000 ms, which is five minutes.
		requestCache.setTimeout(5 * 60 * 1000L);
	}

	public void destroy() throws Exception {
		if (requestCache != null) {
			requestCache.clear();
			requestCache = null;
		}
	}

	public boolean canHandle(IDataServiceQuery dsq) {
		return dsq instanceof CachedDataServiceQuery;
	}

	public boolean canHandle(RealTimeSession rts, Integer requestId) {
		// True only while a holder for this user and request id is still cached. DataServiceServer
		// checks this before routing page requests here.
		return null != getScrollablePersistenceManager(rts, requestId);
	}

	@SuppressWarnings({"unchecked"})
	public QueryResultSetImpl getQueryData(CachedDataServiceQuery<?> dsq, QueryRequest request, RealTimeSession rts) {

		QueryResultSetMetaData metaData = dsq.getQueryMetadata();
		int pageSize = request.getPageSize();
		long time = System.currentTimeMillis();
		// Loads the entire result, not just the first page, and times the load for the log.
		List<?> data = dsq.getData(request);
		time = System.currentTimeMillis() - time;
		log.info("Cache query: {} - getData in {} ms", dsq.getName(), IoUtils.formatLong(time));
		@SuppressWarnings({"rawtypes"})
		DsqRequestHolder holder = new DsqRequestHolder(pageSize, dsq, metaData, data);
		// Always renders page 1. Caching happens inside that call, and only if rows remain after
		// the page.
		return getQueryData(holder, 1, rts, request.getRequestId());
	}

	public QueryResultSetImpl getQueryData(Integer requestId, Integer page, RealTimeSession rts) {
		DsqRequestHolder holder = getScrollablePersistenceManager(rts, requestId);
		// Expired, evicted or already finished requests give null instead of a result set.
		if (holder == null) {
			return null;
		}
		return getQueryData(holder, page.intValue(), rts, requestId);
	}

	@SuppressWarnings({"unchecked"})
	public QueryResultSetImpl getQueryData(DsqRequestHolder dsq, int page, RealTimeSession rts, Integer requestId) {
		FastQueryResultSetImpl resultSet = new FastQueryResultSetImpl();
		try {
			long time = System.currentTimeMillis();

			int pageSize = dsq.getPageSize();
			resultSet.setMetaData(dsq.getMetaData());
			resultSet.setPageSize(new Integer(pageSize));
			resultSet.setPage(new Integer(page));

			int columnCnt = dsq.getMetaData().getColumnCount();

			List<?> data = dsq.getData();
			int size = data.size();
			// Reports the total row count so the client can work out how many pages there are.
			resultSet.setFullResultSetSize(new Integer(data.size()));

			// The raw type lets populateRow accept the list's elements, whose type is unknown
			// here.
			CachedDataServiceQuery spm;
			spm = dsq.getDsq();

			resultSet.startResult(columnCnt,pageSize);

			// Example: with pageSize 50 and page 3, i runs from 100 up to 149. If the list holds
			// only 120 rows, it stops after 119.
			int i = pageSize * (page - 1);
			size = Math.min(size, i + pageSize);
			for (; i < size; i++) {
				Object val = data.get(i);
				spm.populateRow(val,resultSet);
				resultSet.addRow();
			}

			// last page delivered: drop the cached request, otherwise keep it for further pages
			if (i >= data.size()) {
				String cacheKey = getCacheKey(rts, requestId);
				requestCache.remove(cacheKey);
				log.info("Cache query: {} - {} - remove from request cache", spm.getName(), cacheKey);
			} else if (page == 1) {
				cacheScrollablePersistenceManager(rts, requestId, dsq);
			}

			time = System.currentTimeMillis() - time;
			log.info("[{}] Cache query: {} - writePage pageNum={} size={}/{} in {} ms",
					rts.getUsername(), spm.getName(), Integer.toString(page), IoUtils.formatInteger(i),
					IoUtils.formatInteger(data.size()),  IoUtils.formatLong(time));
		} catch (Throwable ex) {
			// Any Throwable, including one from populateRow, ends up in the result, so the caller
			// still gets a result set back.
			resultSet.setErrorMessage("Error getting result: " + ex.getMessage());
			log.error("Error getting result: " + rts.getUsername(), ex);
		}
		return resultSet;
	}


	@SuppressWarnings({"unchecked", "rawtypes"})
	protected DsqRequestHolder getScrollablePersistenceManager(RealTimeSession rts, Integer requestId) {
		String key = getCacheKey(rts, requestId);
		return requestCache.get(key);
	}

	@SuppressWarnings("unchecked")
	protected Object cacheScrollablePersistenceManager(RealTimeSession rts, Integer requestId, DsqRequestHolder spm) {

		String key = getCacheKey(rts, requestId);

		requestCache.put(key, spm);
		return spm;
	}

	private String getCacheKey(RealTimeSession rts, Integer requestId) {
		// Example: user "u1" with request id 7 gives the key "u1:7". A null request id gives
		// "u1:null".
		return rts.getUsername() + ":" + requestId;
	}

	protected QueryResultSetImpl createFailedQueryResultSet(String errorMsg) {
		QueryResultSetImpl result = new QueryResultSetImpl();
		result.setErrorMessage(errorMsg);
		return result;
	}

	/**
	 * Delegates to the map's purge. Does nothing before afterPropertiesSet or after destroy.
	 */
	public void cleanupQueryCache() {
		if(requestCache != null){
			requestCache.purge();
		}		
	}

	public boolean isValidForEviction(TimeoutMapEntry<String, DsqRequestHolder> entry) {
		// No entry is protected from eviction.
		return true;
	}

	public void postEviction(TimeoutMapEntry<String, DsqRequestHolder> entry) {
		log.warn("Evict DSQ: " + entry.getKey());
	}

	public void preEviction(TimeoutMapEntry<String, DsqRequestHolder> entry) {
	}

	/**
	 * Holds everything needed to render any page of one request. It is an inner class, so each
	 * instance belongs to a handler instance.
	 */
	public class DsqRequestHolder {
		private int pageSize;
		private CachedDataServiceQuery<?> dsq;
		private QueryResultSetMetaData metaData;
		private List<?> data;

		public List<?> getData() {
			return data;
		}

		public QueryResultSetMetaData getMetaData() {
			return metaData;
		}

		public CachedDataServiceQuery<?> getDsq() {
			return dsq;
		}

		public int getPageSize() {
			return pageSize;
		}

		public DsqRequestHolder(int pageSize, CachedDataServiceQuery<?> dsq, QueryResultSetMetaData metaData, List<?> data) {
			this.pageSize = pageSize;
			this.dsq = dsq;
			this.metaData = metaData;
			this.data = data;
		}
	}

}
