/*
 * Exposes paged deal and transaction queries by delegating each call, with its PagedDataListener,
 * to a BasePagedDataManager. afterPropertiesSet publishes the singleton and builds that delegate
 * from the request manager.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.valrivik.api.BulkPagedDataManager;
import com.valrivik.api.PagedDataListener;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.util.PageRequest;

public class BulkPagedDataManagerImpl extends AbstractAPIManger implements BulkPagedDataManager, MessageListener
{
	static private BulkPagedDataManagerImpl instance = null;

	static public BulkPagedDataManagerImpl getInstance()
	{
		return instance;
	}

	static public void clearInstance()
	{
		instance = null;
	}

	// Explicitly inject base paged data manager.
	private BasePagedDataManager baseManager;

	public void setBaseManager(BasePagedDataManager baseManager)
	{
		this.baseManager = baseManager;
	}

	/**
	 * Framework method
	 * 
	 * @throws Exception
	 */
	public void afterPropertiesSet() throws Exception
	{
		instance = this;

		// This replaces any manager given through setBaseManager, so after startup the delegate is
		// one built on this object's request manager.
		baseManager = new BasePagedDataManager(getRequestManager());
	}

	/**
	 * Framework method
	 * 
	 * @throws Exception
	 */
	public void destroy() throws Exception
	{
		removeMessageListener(this);

		clearInstance();
	}

	/**
	 * Until afterPropertiesSet or setBaseManager has run, baseManager is null and each of these
	 * delegating calls throws NullPointerException.
	 */
	public Integer getDeals(String username, FilterTerms filterTerms, PagedDataListener listener)
	{
		return baseManager.getDeals(username, filterTerms, listener);
	}

	public Integer getTransactions(String username, FilterTerms filterTerms, PagedDataListener listener)
	{
		return baseManager.getTransactions(username, filterTerms, listener);
	}

	public Integer getNext(String username, PageRequest request, PagedDataListener listener)
	{
		return baseManager.getNext(username, request, listener);
	}

	public Integer getPrev(String username, PageRequest request, PagedDataListener listener)
	{
		return baseManager.getPrev(username, request, listener);
	}
}
