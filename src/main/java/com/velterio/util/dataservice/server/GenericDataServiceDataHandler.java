/*
 * Runs data service queries one page at a time for real-time sessions. Each query's scrollable
 * persistence manager is kept in a timeout map under the session's username and the request id, so
 * later pages can be fetched without building the SQL again. The first call, getQueryData with a
 * query and a request, builds the SQL, fetches the first page, turns it into a result set with
 * getQueryResultSet and caches the manager. Later calls with a request id and a page number look
 * the manager up and fetch from that page's first row. afterPropertiesSet must run before any
 * lookup because it creates the cache, and the handler itself acts as the map's eviction callback.
 */
package com.velterio.util.dataservice.server;

import com.velterio.database.ScrollablePersistenceManager;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.spring.ServiceBean;
import com.velterio.util.DefaultTimeoutMap;
import com.velterio.util.TimeoutMap;
import com.velterio.util.TimeoutMapEntry;
import com.velterio.util.TimeoutMapHandler;
import com.velterio.util.dataservice.QueryRequest;
import com.velterio.util.dataservice.QueryResultRowImpl;
import com.velterio.util.dataservice.QueryResultSetImpl;

import java.sql.SQLTimeoutException;
import java.sql.Timestamp;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericDataServiceDataHandler implements DataServiceDataHandler<DataServiceQuery>,
		TimeoutMapHandler<String, ScrollablePersistenceManager>, ServiceBean {

	private static final Logger log = LoggerFactory.getLogger(GenericDataServiceDataHandler.class);

	/**
	 * Null before afterPropertiesSet and after destroy; the get and cache helpers then throw
	 * NullPointerException, while cleanupQueryCache checks for null.
	 */
	private TimeoutMap<String, ScrollablePersistenceManager> requestCache;

	public GenericDataServiceDataHandler() {
	}

	public void afterPropertiesSet() throws Exception {
		requestCache = new DefaultTimeoutMap<String, ScrollablePersistenceManager>(this);
		// Set to have data query cached for 5 minute.
		requestCache.setTimeout(5 * 60 * 1000);
	}

	public void destroy() throws Exception {
		if (requestCache != null) {
			requestCache.clear();
			requestCache = null;
		}
	}

	/**
	 * Returns an empty string, not null, when no query is given; otherwise it returns whatever the
	 * query builds from the request.
	 */
	public String generateQuerySql(DataServiceQuery dsqIntf, QueryRequest request) {
		DataServiceQuery dsq = dsqIntf;
		String sql = "";
		if (dsq != null) {
			sql = dsq.generateQuerySql(request);
		}
		return sql;
	}

	/**
	 * Converts at most one page of rows, starting from the manager's current position. On any
	 * exception the result keeps the rows already added and also gets an error message, so callers
	 * can receive partial data together with the error.
	 */
	protected QueryResultSetImpl getQueryResultSet(ScrollablePersistenceManager spm, RealTimeSession rts) {
		QueryResultSetImpl resultSet = new QueryResultSetImpl();
		try {
			DataServiceQuery dsq = spm.getDsq();

			// copy metadata
			resultSet.setPageSize(new Integer(spm.getPageSize()));
			// Page size and full row count together give the page count; for example, 120 rows at
			// 50 per page make 3 pages.
			resultSet.setFullResultSetSize(new Integer(spm.getRowCount()));

			// convert persistence manager rows into result rows
			int rowCnt = 0; // only pick up to pageSize number of rows.
			// The page-size test comes first, so next() is not called once the page is full and
			// the cursor does not move past it; with page size 2 the checks are 0<2, 1<2, then 2<2
			// stops.
			while (rowCnt++ < spm.getPageSize() && spm.next()) {
				QueryResultRowImpl row = new QueryResultRowImpl();

				int columnCnt = spm.getColumnCount();
				// Column indices start at 1, as in JDBC.
				for (int j = 1; j <= columnCnt; j++) {
					Object val = null;
					String columnName = spm.getColumnName(j);
					Object columnValue = spm.getColumnValue(j);
					if (columnValue != null && columnValue instanceof Timestamp) {
						// Timestamps are passed on as plain dates.
						columnValue = new Date(((Timestamp) columnValue).getTime());
					}

					// When the query supplies a translator for this column and value, the row
					// stores the translator's transform result; otherwise it stores the value as
					// read.
					DataServiceQuery trans = dsq.getColumnDataTranslator(columnName, columnValue);
					if (trans != null) {
						val = trans.transform(columnName, columnValue);
						row.put(columnName, val);
					} else {
						row.put(columnName, columnValue);
					}
				}
				resultSet.addResultRow(row);
			}
		} catch (Exception ex) {
			resultSet.setErrorMessage("Error getting result: " + ex.toString());
			log.error("Error getting result:", ex);
		}

		return resultSet;
	}

	/**
	 * Fetches a later page of a cached query. The start row is (page - 1) * pageSize + 1, so page
	 * 3 with page size 50 starts at row 101. A missing cache entry, a null page or any exception
	 * gives a failed result instead of throwing.
	 */
	public QueryResultSetImpl getQueryData(Integer requestId, Integer page, RealTimeSession rts) {
		QueryResultSetImpl result = null;
		ScrollablePersistenceManager spm = null;
		int retries = 0;

		try {
			spm = getScrollablePersistenceManager(rts, requestId);
			if (spm != null) {
				spm.fetchData((page.intValue() - 1) * spm.getPageSize() + 1);
				// If Query timed out, retry 3 time before returning error to
				// client.
				while (spm.hasException() && spm.getLastException() instanceof SQLTimeoutException
						&& retries < 3) {
					// The retry counter reaches at most 3, so the page is fetched at most four
					// times; the loop stops early on success or on any exception that is not a
					// timeout.
					log.info("Query Time out retry: " + ++retries);
					spm.fetchData((page.intValue() - 1) * spm.getPageSize() + 1);
				}
				result = getQueryResultSet(spm, rts);
				result.setPage(page);
			} else {
				result = createFailedQueryResultSet("No Request Id: " + requestId);
			}
		} catch (Exception ex) {
			result = createFailedQueryResultSet("Error fetching data from page " + page + ": " + ex.toString());
		} finally {
			// return resources to avoid these resource to be trapped in memory.
			if (spm != null) {
				spm.releaseResource();
			}
		}
		return result;
	}

	/**
	 * Runs a new query and returns its first page. The manager is cached under the request's id
	 * only when fetching ended without an exception, so a failed query leaves no entry for later
	 * page calls to find.
	 */
	public QueryResultSetImpl getQueryData(DataServiceQuery dsq, QueryRequest request, RealTimeSession rts) {
		QueryResultSetImpl result = null;
		ScrollablePersistenceManager spm = null;
		String sql = null;
		int retries = 0;

		try {
			sql = generateQuerySql(dsq, request);
			if (sql != null) {
				log.info(dsq.getName() + ": " + sql);
				spm = new ScrollablePersistenceManager(request.getPageSize(), sql, request.getQueryName());
				// The query is attached so that getQueryResultSet can ask it for column
				// translators.
				spm.setDsq(dsq);
				spm.fetchData();

				// If Query timed out, retry 3 time before returning error to
				// client.
				while (spm.hasException() && spm.getLastException() instanceof SQLTimeoutException
						&& retries < 3) {
					log.info("Query " + dsq.getName() + " timed out retry#: " + ++retries);
					spm.fetchData();
				}

				if (!spm.hasException()) {
					result = getQueryResultSet(spm, rts);
					result.setPage(new Integer(1));
					cacheScrollablePersistenceManager(rts, request.getRequestId(), spm);
				} else {
					result = createFailedQueryResultSet("Error fetching data: " + spm.getLastException());
				}
			} else {
				result = createFailedQueryResultSet("Error generating query SQL.");
			}
		} catch (Exception ex) {
			result = createFailedQueryResultSet("Error getting query data: " + ex.toString());
			// The SQL is logged with the error; it is still null if generating it threw.
			log.error("Error getting result: \n" + sql, ex);
		} finally {
			// return resources to avoid these resource to be trapped in memory.
			if (spm != null) {
				spm.releaseResource();
			}
		}
		return result;
	}

	/**
	 * Callers treat a null result as meaning no cached query exists for this session and id.
	 */
	protected ScrollablePersistenceManager getScrollablePersistenceManager(RealTimeSession rts, Integer requestId) {
		String key = getCacheKey(rts, requestId);
		return requestCache.get(key);
	}

	protected Object cacheScrollablePersistenceManager(RealTimeSession rts, Integer requestId,
			ScrollablePersistenceManager spm) {
		String key = getCacheKey(rts, requestId);
		requestCache.put(key, spm);

		return spm;
	}

	/**
	 * Sessions with the same username share keys; for example, username u and request 7 always
	 * give "u_7".
	 */
	private String getCacheKey(RealTimeSession rts, Integer requestId) {
		return rts.getUsername() + "_" + requestId;
	}

	protected QueryResultSetImpl createFailedQueryResultSet(String errorMsg) {
		QueryResultSetImpl result = new QueryResultSetImpl();
		result.setErrorMessage(errorMsg);
		return result;
	}

	/**
	 * Asks the cache to purge its entries; does nothing before afterPropertiesSet or after
	 * destroy.
	 */
	public void cleanupQueryCache() {
		if (requestCache != null) {
			requestCache.purge();
		}
	}

	/**
	 * Returns true for every query, null included.
	 */
	public boolean canHandle(IDataServiceQuery dsq) {
		return true;
	}

	/**
	 * True only when a manager is cached for this session's username and this request id.
	 */
	public boolean canHandle(RealTimeSession rts, Integer requestId) {
		return null != getScrollablePersistenceManager(rts, requestId);
	}

	/**
	 * Every entry may be evicted; preEviction does nothing and postEviction only logs the key.
	 */
	public boolean isValidForEviction(TimeoutMapEntry<String, ScrollablePersistenceManager> entry) {
		return true;
	}

	public void preEviction(TimeoutMapEntry<String, ScrollablePersistenceManager> entry) {
	}

	public void postEviction(TimeoutMapEntry<String, ScrollablePersistenceManager> entry) {
		log.info("Evict DSQ: " + entry.getKey());
	}
}
