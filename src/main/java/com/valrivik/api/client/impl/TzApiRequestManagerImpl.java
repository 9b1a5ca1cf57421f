/*
 * Sends API requests through callbacks and matches server replies back to them by request id.
 * Sending, error delivery and timeout purging all run as tasks on one daemon thread, whose purge
 * every second evicts requests older than the timeout and fails them with "Server did not
 * respond". Replies arrive through onMessage once start has registered this object as listener on
 * the API request manager; success completes the tracked callback and errors go to its onError.
 * start must run before any send, because every path reads the connection it creates.
 */
package com.valrivik.api.client.impl;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.RequestManagerListener;
import com.velterio.util.DefaultTimeoutMap;
import com.velterio.util.Service;
import com.velterio.util.TimeoutMap;
import com.velterio.util.TimeoutMapEntry;
import com.velterio.util.TimeoutMapHandler;
import com.valrivik.api.ApiError;
import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.SpringTZeroAPIFactory;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.allocation.UserDataEvent;
import com.valrivik.api.client.ApiRequestCallback;
import com.valrivik.api.client.TzApiConnection;
import com.valrivik.api.client.TzApiConnectionFactory;
import com.valrivik.api.client.TzApiRequestManager;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.java.ApiErrorImpl;
import com.valrivik.api.java.ApiRequestManager;
import com.valrivik.shared.message.api.APIErrorMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;

public class TzApiRequestManagerImpl implements TzApiRequestManager, Service,
		TimeoutMapHandler<Integer, ApiRequestCallback>, RequestManagerListener {
	private static final Logger log = LoggerFactory.getLogger(TzApiRequestManagerImpl.class);
	/**
	 * Holds outstanding callbacks keyed by the id doInApi returned; an entry leaves it on reply,
	 * error or timeout.
	 */
	private TimeoutMap<Integer, ApiRequestCallback> timeoutMap;
	/**
	 * Default request timeout in milliseconds, 180000 being three minutes.
	 */
	private long deafaultTimeout = 180000;
	private TzApiConnectionFactory apiConnectionFactory;
	private boolean useBulk = false; //w/ or wo bulk
	private ScheduledExecutorService executor;
	private TzApiConnection  tzApiConnection;
	public TzApiRequestManagerImpl() {
		// One thread, so queued sends, error deliveries and purges run one at a time in submission
		// order; a slow doInApi delays all of them.
		executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				// A daemon, so that the purge it runs for good does not keep the JVM alive after stop.
				Thread thread = new Thread(r, ClassUtils.getShortName(getClass()));
				thread.setDaemon(true);
				return thread;
			}
		});
		timeoutMap = new DefaultTimeoutMap<Integer, ApiRequestCallback>(this);
		timeoutMap.setTimeout(deafaultTimeout);

		// Starts at once and repeats every second, so a request times out between 180 and about
		// 181 s after it was tracked.
		executor.scheduleAtFixedRate(new Runnable() {
			public void run() {
				synchronized (timeoutMap) {
					timeoutMap.purge();
				}
			}
		}, 0, 1000, TimeUnit.MILLISECONDS);

	}

	public boolean isUseBulk() {
		return useBulk;
	}
	public void setUseBulk(boolean useBulk) {
		this.useBulk = useBulk;
	}

	public void setApiConnectionFactory(
			TzApiConnectionFactory apiConnectionFactory) {
		this.apiConnectionFactory = apiConnectionFactory;
	}
	
	public TzApiConnection getTzApiConnection() {
		return tzApiConnection;
	}

	public void setTimeout(long timeout) {
		timeoutMap.setTimeout(timeout);
	}
	
	/**
	 * The connection must be assigned before getRequestManager, which reads its factory; the
	 * listener is registered before the blocking start so replies during startup are delivered.
	 */
	public void start() {
		tzApiConnection = apiConnectionFactory
				.createTzApiConnection();
		getRequestManager().setRequestManagerListener(this);
		tzApiConnection.start();
	}
	
	public TZeroAPIFactory getTZeroAPIFactory() {
		return tzApiConnection.getTZeroAPIFactory();
	}

	/**
	 * Detaches the listener first, so replies arriving during shutdown are no longer dispatched
	 * here.
	 */
	public void stop() {
		getRequestManager().setRequestManagerListener(null);
		tzApiConnection.stop();
	}

	/**
	 * Throws ClassCastException if the connection's factory is not a SpringTZeroAPIFactory.
	 */
	private ApiRequestManager getRequestManager() {
		SpringTZeroAPIFactory fac = (SpringTZeroAPIFactory)tzApiConnection.getTZeroAPIFactory();
		return fac.getApiRequestManager();
	}

	private ApiRequestCallback remove(Integer requestId) {
		log.debug("remove id="+requestId);
		return timeoutMap.remove(requestId);
	}

	/**
	 * A null id or checkTimeout false leaves the callback untracked, so neither a reply nor a
	 * timeout will reach it.
	 */
	private void addRequest(Integer requestId, ApiRequestCallback callback, boolean checkTimeout) {
		if (requestId == null)
			return;
		log.debug("addRequest id="+requestId);
		if (checkTimeout)
			timeoutMap.put(requestId, callback);
	}

	@Override
	public void sendRequestWithReply(ApiRequestCallback req) {
		sendRequestWithReply(req, true);
	}

	@Override
	public void sendWithErrorCheck(ApiRequestCallback req) {
		sendRequestWithReply(req, false);
	}

	@Override
	public void sendRequestWithReply(final ApiRequestCallback req, final boolean checkTimeout) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					synchronized (timeoutMap) {
						Integer reqId = req.doInApi(tzApiConnection.getTZeroAPIFactory());
						addRequest(reqId, req, checkTimeout);
						if (!checkTimeout)
							req.onSuccess();
					}
				} catch (APIException e) {
					req.onError(e);
				} catch (Throwable e) {
					log.error("", e);
					Collection<ApiError> c = new ArrayList<ApiError>(1);
					ApiErrorImpl err = new ApiErrorImpl(ApiErrorEnum.ErrorProcessingRequest);
					c.add(err);
					req.onError(new APIException(c, null));
				}
			}
		});
	}

	/**
	 * Queues execute on the manager thread; execute itself runs on the caller's thread.
	 */
	public void sendRequest(final ApiRequestCallback req) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				execute(req);
			}
		});
	}

	/**
	 * onSuccess fires as soon as doInApi returns; the returned id is discarded and no reply or
	 * timeout is tracked.
	 */
	@Override
	public void execute(ApiRequestCallback req) {

		try {
			req.doInApi(tzApiConnection.getTZeroAPIFactory());
			req.onSuccess();
		} catch (APIException e) {
			req.onError(e);
		} catch (Throwable e) {
			log.error("Request error", e);
			Collection<ApiError> c = new ArrayList<ApiError>(1);
			ApiErrorImpl err = new ApiErrorImpl(ApiErrorEnum.ErrorProcessingRequest);
			c.add(err);
			req.onError(new APIException(c, null));
		}

	}

	/**
	 * On the manager thread: a tracked callback gets all the errors with the request id, otherwise
	 * each error is logged except those carrying the InvalidDealID code.
	 */
	public void handleApiErrors(String username, final Integer requestId, final Collection<ApiError> errors) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Object req = remove(requestId);
				if (req != null && req instanceof ApiRequestCallback) {
					ApiRequestCallback callback = (ApiRequestCallback)req;
					callback.onError(new APIException(errors, requestId));
				} else {
					Iterator<ApiError> it = errors.iterator();
					while (it.hasNext()) {
						ApiError err = it.next();
						if (!ApiErrorEnum.InvalidDealID.getErrorCode().equals(err.getErrorCode()))
							log.error(err.toString());
					}
				}

			}
		});

	}

	/**
	 * An error message is routed by the request id it carries, not by the parameter; any other
	 * message counts as success for requestId.
	 */
	public void onMessage(final Integer requestId, final AbstractMessage message) {
		if (message instanceof APIErrorMessage) {
			APIErrorMessage msg = (APIErrorMessage)message;
			onError(msg.getTargetUsername(), msg.getRequestId(), msg.getErrors());

		} else {
			onCallback(requestId);
		}
	}

	protected void onError(String username, Integer requestId, Collection<ApiError> collection) {
		log.debug("onError requestId={}", requestId);
		handleApiErrors(username, requestId, collection);
	}

	/**
	 * Runs on the caller's thread, not the manager thread; an id that is unknown, already removed
	 * or evicted is ignored.
	 */
	protected void onCallback(Integer requestId) {
		log.debug("onCallback requestId={}", requestId);
		ApiRequestCallback req = remove(requestId);
		if (req != null)
			req.onSuccess();
	}

	public void fundCounterpartyChanged(String fund, String counterparty, UserDataEvent evt, Integer requestId) {
	}

	private APIException createAPIException(Integer requestId, String errMsg) {
		List<ApiError> errs = new ArrayList<ApiError>(1);
		ApiErrorImpl err = new ApiErrorImpl();
		err.setErrorType(ApiErrorEnum.ErrorProcessingRequest);
		err.setInfo(errMsg);
		errs.add(err);
		return new APIException(errs, requestId);
	}

	@Override
	public boolean isValidForEviction(TimeoutMapEntry<Integer, ApiRequestCallback> entry) {
		return true;
	}

	@Override
	public void postEviction(TimeoutMapEntry<Integer, ApiRequestCallback> entry) {
		ApiRequestCallback callback = entry.getValue();
		if (log.isDebugEnabled()) {
			log.debug("Request timed out for requestId: " + entry.getKey());
		}
		APIException exception = createAPIException(entry.getKey(), "Server did not respond");
		callback.onError(exception);
	}

	@Override
	public void preEviction(TimeoutMapEntry<Integer, ApiRequestCallback> entry) {
	}

}
