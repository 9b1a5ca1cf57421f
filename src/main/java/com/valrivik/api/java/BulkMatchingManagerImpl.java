/*
 * Sends three kinds of asynchronous matching requests and relays APIMatchingResponseMessage
 * results to weakly held BulkMatchingListener objects. Each request method checks that a named
 * user is logged in, puts the MatchTermsImpl and username on a message and returns the Integer
 * from sendAsync. Incoming results become matchingChanged calls with username, result and request
 * id, after which the message goes to the request manager. The singleton is published in the
 * constructor, while the message subscription happens in afterPropertiesSet.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.BulkMatchingListener;
import com.valrivik.api.BulkMatchingManager;
import com.valrivik.api.java.terms.MatchTermsImpl;
import com.valrivik.api.terms.MatchTerms;
import com.valrivik.api.util.MatchResult;
import com.valrivik.shared.message.api.APIMatchListMessage;
import com.valrivik.shared.message.api.APIMatchTransactionMessage;
import com.valrivik.shared.message.api.APIMatchingResponseMessage;
import com.valrivik.shared.message.api.APIPerfectMatchMessage;

import java.util.Iterator;
import java.util.List;

public class BulkMatchingManagerImpl extends AbstractAPIManger implements BulkMatchingManager, MessageListener
{

	public static final String METHOD_MATCHING_CHANGED = "matchingChanged";
	private WeakReferenceListenerList weakList;
	private static BulkMatchingManagerImpl instance;

	public static synchronized BulkMatchingManagerImpl getInstance()
	{
		return instance;
	}

	public static synchronized void clearInstance()
	{
		instance = null;
	}

	public BulkMatchingManagerImpl()
	{
		// Setting instance here makes getInstance return this object as soon as it is constructed,
		// before afterPropertiesSet subscribes it to responses.
		instance = this;
		weakList = new WeakReferenceListenerList();
		weakList.registerMethod(BulkMatchingListener.class, "matchingChanged", new Class[] { String.class, MatchResult.class,
				Integer.class });
	}

	public void afterPropertiesSet() throws Exception
	{
		addMessageListener(new APIMatchingResponseMessage(), this);
	}

	public void destroy() throws Exception
	{
		removeMessageListener(this);

		clearInstance();
	}

	public void addBulkMatchingListener(BulkMatchingListener l)
	{
		weakList.remove(l);
		weakList.add(l);

		getRequestManager().addListenerRegistrationMessage(BulkMatchingListener.class);
	}

	public Integer matchTransaction(String username, MatchTerms baseTerms, String tzeroTxnId)
	{
		// A null username skips the login check; a non-null one that BulkAccountManagerImpl does
		// not report as logged in throws RuntimeException before any message is built.
		if ((username != null) && !BulkAccountManagerImpl.getInstance().isLoggedIn(username))
			throw new RuntimeException("User currently not logged in. " + username);

		APIMatchTransactionMessage msg = new APIMatchTransactionMessage();

		// The cast requires terms from createMatchTerms or another MatchTermsImpl; any other
		// MatchTerms implementation throws ClassCastException.
		msg.setMatchTerms((MatchTermsImpl) baseTerms);
		msg.setTransactionId(tzeroTxnId);
		msg.setTargetUsername(username);

		return getRequestManager().sendAsync(msg);
	}

	public void clearBulkMatchingListeners()
	{
		weakList.removeAllListeners();
	}

	/**
	 * Callers should build terms here so the later cast to MatchTermsImpl in the request methods
	 * succeeds.
	 */
	public MatchTerms createMatchTerms()
	{
		return new MatchTermsImpl();
	}


	public Integer perfectMatchAlleges(String username, MatchTerms captureTerms)
	{
		if ((username != null) && !BulkAccountManagerImpl.getInstance().isLoggedIn(username))
			throw new RuntimeException("User currently not logged in. " + username);

		APIPerfectMatchMessage msg = new APIPerfectMatchMessage();

		msg.setMatchTerms((MatchTermsImpl) captureTerms);
		msg.setTargetUsername(username);

		return getRequestManager().sendAsync(msg);
	}

	public Integer matchListAlleges(String username, MatchTerms captureTerms)
	{
		if ((username != null) && !BulkAccountManagerImpl.getInstance().isLoggedIn(username))
			throw new RuntimeException("User currently not logged in. " + username);

		APIMatchListMessage msg = new APIMatchListMessage();

		msg.setMatchTerms((MatchTermsImpl) captureTerms);
		msg.setTargetUsername(username);

		return getRequestManager().sendAsync(msg);
	}

	public void processMessage(APIMatchingResponseMessage msg)
	{
		MatchResult r = msg.getMatchResult();

		Object[] args = new Object[3];

		args[0] = msg.getTargetUsername();
		args[1] = r;
		args[2] = msg.getRequestId();

		// Exceptions from listeners are returned in this list and each is reported as a code
		// support message, so the request manager still gets the message afterwards.
		List exceptionList = weakList.fireChangedAndReturnExceptions(METHOD_MATCHING_CHANGED, args);

		Iterator iter = exceptionList.iterator();
		while (iter.hasNext())
		{
			Exception exception = (Exception) iter.next();

			Messenger.getInstance().sendCodeSupportMessage(BulkMatchingManagerImpl.class, exception);
		}

		getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
	}

	public void removeBulkMatchingListener(BulkMatchingListener l)
	{
		weakList.remove(l);
	}

}
