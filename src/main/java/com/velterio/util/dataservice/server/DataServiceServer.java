/*
 * Listens for data-service request and page-request messages from real-time sessions and answers
 * each with a DataServiceResponseMessage. Queries are registered by name in a synchronized map.
 * For each request, the cached handler is used if it accepts the query or request id; otherwise
 * the optimized handler is used when the message flag is TRUE, and the fall-back handler when it
 * is not. Each request holds a ConcurrentQueryManager permit while it runs, and new queries from
 * test institutions draw from a separate manager. afterPropertiesSet checks the required
 * collaborators and registers the listeners, and destroy unregisters them.
 */
package com.velterio.util.dataservice.server;

import com.velterio.database.ConcurrentQueryManager;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.spring.ServiceBean;
import com.velterio.util.cache.CacheManager;
import com.velterio.util.dataservice.QueryRequest;
import com.velterio.util.dataservice.QueryResultSet;
import com.velterio.util.dataservice.QueryResultSetImpl;
import com.velterio.util.dataservice.message.DataServicePageRequestMessage;
import com.velterio.util.dataservice.message.DataServiceRequestMessage;
import com.velterio.util.dataservice.message.DataServiceResponseMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class DataServiceServer implements ServiceBean, MessageListener {

	private static final Logger log = LoggerFactory.getLogger(DataServiceServer.class);

	private DataServiceDataHandler handler = null;
	private DataServiceDataHandler fallBackHandler = null;
	/**
	 * Optional. When it is null, routing depends only on the optimized flag.
	 */
	private DataServiceDataHandler cachedHandler;
	private ConcurrentQueryManager concurrentQueryManager;
	private ConcurrentQueryManager concurrentQueryManagerTestAccounts;
	/**
	 * Maps each name to its query. The first registration of a name wins, and later duplicates are
	 * logged and dropped.
	 */
	private Map queries = Collections.synchronizedMap(new HashMap());

	private DataServiceServer() {
	}

	public void setCachedHandler(DataServiceDataHandler cachedHandler) {
		this.cachedHandler = cachedHandler;
	}

	public ConcurrentQueryManager getConcurrentQueryManager() {
		return concurrentQueryManager;
	}

	public void setConcurrentQueryManager(ConcurrentQueryManager concurrentQueryManager) {
		this.concurrentQueryManager = concurrentQueryManager;
	}

	public ConcurrentQueryManager getConcurrentQueryManagerTestAccounts() {
		return concurrentQueryManagerTestAccounts;
	}

	public void setConcurrentQueryManagerTestAccounts(ConcurrentQueryManager concurrentQueryManagerTestAccounts) {
		this.concurrentQueryManagerTestAccounts = concurrentQueryManagerTestAccounts;
	}

	public void afterPropertiesSet() throws Exception {
		Assert.notNull(handler, "Handler must be set");
		Assert.notNull(concurrentQueryManager, "concurrentQueryManager must be set");
		Assert.notNull(concurrentQueryManagerTestAccounts, "concurrentQueryManagerTestAccounts must be set");
		// Registers for both message types, each identified by an empty instance.
		ServerMessenger.getInstance().addMessageListener(new DataServiceRequestMessage(), this);
		ServerMessenger.getInstance().addMessageListener(new DataServicePageRequestMessage(), this);
	}

	public void destroy() throws Exception {
		queries = null;
		ServerMessenger.getInstance().removeMessageListener(this);
	}

	public void setDataServiceDataHandler(DataServiceDataHandler handler) {
		this.handler = handler;
	}

	public void setFallBackHandler(DataServiceDataHandler fallBackHandler) {
		this.fallBackHandler = fallBackHandler;
	}

	public IDataServiceQuery lookupIDataServiceQuery(String name) {
		return (IDataServiceQuery) queries.get(name);
	}

	public void registerIDataServiceQuery(IDataServiceQuery query) {

		if (!queries.containsKey(query.getName())) {
			log.info("Register Query: name=" + query.getName() + ", class="+query.getClass().getName());
			queries.put(query.getName(), query);
		} else {
			log.error("Duplicate query: " + query.getName() + ", class="+query.getClass().getName());
		}
	}

	/**
	 * Delegates cleanup to the optimized handler and then the fall-back handler.
	 */
	public void cleanupQueryCache() {
		handler.cleanupQueryCache(); 
		fallBackHandler.cleanupQueryCache();
	}

	/**
	 * Each element must be an IDataServiceQuery. Each one is cast and registered under the same
	 * rule for duplicates.
	 */
	public void setQueries(List queries) {
		Iterator it = queries.iterator();
		while (it.hasNext()) {
			IDataServiceQuery dsq = (IDataServiceQuery) it.next();
			registerIDataServiceQuery(dsq);
		}
	}

	/**
	 * Runs the requested query and sends the result back as a DataServiceResponseMessage.
	 * 
	 * @param request
	 *            DataServiceRequestMessage
	 * @param rts
	 *            RealtimeSession
	 */
	public void processMessage(DataServiceRequestMessage request, RealTimeSession rts) {
		boolean isTestInst=false;
		boolean acquired = false;
		try {
			InstitutionTypeChecker institutionTypeChecker = null;
			
			Object institution  = CacheManager.getCacheElement("INSTITUTIONCACHE", rts.getUser().getInstitutionId());
			if (institution == null) {
				institution = CacheManager.getCacheElement("INSTITUTIONCACHE", rts.getUser().getInstitutionId());
			}
			
			// instanceof is false for null, so an institution that is not found counts as
			// non-test. A null getIsTestInst also counts as false.
			if (institution instanceof InstitutionTypeChecker) {
				institutionTypeChecker = (InstitutionTypeChecker) institution;
				isTestInst = institutionTypeChecker!=null ? institutionTypeChecker.getIsTestInst() !=null ? institutionTypeChecker.getIsTestInst() : false : false;
			}
			
			// test institutions are throttled by their own query manager
			if(isTestInst){
				// Blocks until a permit is free. An interrupt here lands in the catch below.
				concurrentQueryManagerTestAccounts.acquire();
			}else{
			concurrentQueryManager.acquire();
			}
			// Set only once acquire has returned, so an interrupted wait never releases a permit
			// it did not get.
			acquired = true;
			QueryRequest query = request.getQueryRequest();
			// The username comes from the session and overwrites any value in the request.
			query.setUsername(rts.getUsername());
			log.info("DataServiceRequest: username=" + rts.getUsername() + ", requestId=" + query.getRequestId());
			
			IDataServiceQuery dsq = lookupIDataServiceQuery(request.getQueryRequest().getQueryName());
			QueryResultSet resultSet = getHandler(request, dsq).getQueryData(dsq, query, rts);
			// The response carries the request id so the client can match it to its request.
			resultSet.setRequestId(query.getRequestId());  			
			rts.sendMessage(new DataServiceResponseMessage(resultSet));
		} catch (InterruptedException e) {
			log.error("Interrupted ", e);
		} finally {
			// isTestInst does not change after acquire, so the permit goes back to the same
			// manager it came from.
			if(acquired && isTestInst){
				concurrentQueryManagerTestAccounts.release();
			}else if(acquired){
			concurrentQueryManager.release();
			}
		}
	}

	public void processMessage(DataServicePageRequestMessage request, RealTimeSession rts) {
		boolean acquired = false;
		try {
			// Page requests always use the main manager, whatever the institution type.
			concurrentQueryManager.acquire();
			acquired = true;
			Integer requestId = request.getRequestId();
			Integer page = request.getPage();
			log.info("DataServicePageRequest: username=" + rts.getUsername() + ",requestId=" + requestId + ", page=" + page);
			// The handler is chosen by whether the cached handler still holds this user's request
			// id.
			QueryResultSetImpl resultSet = getHandler(request, rts, requestId).getQueryData(requestId, page, rts);
			resultSet.setRequestId(requestId);
			rts.sendMessage(new DataServiceResponseMessage(resultSet));
		} catch (InterruptedException e) {
			log.error("Interrupted ", e);
		} finally {
			if (acquired) {
				concurrentQueryManager.release();
			}
		}
	}

	private DataServiceDataHandler getHandler(AbstractMessage msg, IDataServiceQuery dsq) {
		// The cached handler gets the first choice of every query it accepts.
		if (cachedHandler != null && cachedHandler.canHandle(dsq)) {
			return cachedHandler;
		}
		Boolean useOptimizedDsq = msg.getBoolean(DataServiceRequestMessage.USE_OPTIMIZED_DSQ);
		// Compares references with Boolean.TRUE, so a missing or null flag selects the fall-back
		// handler.
		if (Boolean.TRUE == useOptimizedDsq) {
			return handler;
		} else {
			return fallBackHandler;
		}
	}

	private DataServiceDataHandler getHandler(AbstractMessage msg, RealTimeSession rts, Integer requestId) {
		if (cachedHandler != null && cachedHandler.canHandle(rts, requestId)) {
			return cachedHandler;
		}
		Boolean useOptimizedDsq = msg.getBoolean(DataServiceRequestMessage.USE_OPTIMIZED_DSQ);
		if (Boolean.TRUE == useOptimizedDsq) {
			return handler;
		} else {
			return fallBackHandler;
		}
	}

}
