/*
 * Forwards API error messages from the connection to weakly held BulkErrorListener objects and
 * then to the request manager's error path. afterPropertiesSet publishes the singleton and
 * subscribes to APIErrorMessage; destroy undoes both.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.BulkErrorListener;
import com.valrivik.api.BulkErrorManager;
import com.valrivik.shared.message.api.APIErrorMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BulkErrorManagerImpl extends AbstractAPIManger implements BulkErrorManager, MessageListener
{

	static private BulkErrorManagerImpl instance;
	private WeakReferenceListenerList weakList = new WeakReferenceListenerList();

	public static synchronized BulkErrorManagerImpl getInstance()
	{
		return instance;
	}

	public static synchronized void clearInstance()
	{
		instance = null;
	}

	public BulkErrorManagerImpl()
	{
		super();

		// Argument order differs from the other bulk managers: username, request id, then the
		// error collection.
		weakList.registerMethod(BulkErrorListener.class, "handleApiErrors", new Class[] { String.class, Integer.class, Collection.class });

	}

	public void afterPropertiesSet() throws Exception
	{
		instance = this;
		addMessageListener(new APIErrorMessage(), this);
	}

	public void destroy() throws Exception
	{
		removeMessageListener(this);

		clearInstance();
	}

	public void addErrorListener(BulkErrorListener l)
	{
		// Removing first keeps one entry per listener even if it is added twice.
		weakList.remove(l);
		weakList.add(l);

		getRequestManager().addListenerRegistrationMessage(BulkErrorListener.class);

	}

	public void removeErrorListener(BulkErrorListener l)
	{
		weakList.remove(l);
	}

	public void clearErrorListeners()
	{
		weakList.removeAllListeners();
	}

	public void processMessage(APIErrorMessage msg)
	{
		// Listeners receive a new ArrayList copy, so adding or removing elements in it does not
		// change the message's own error collection.
		List l = new ArrayList(msg.getErrors());

		List exceptionList = weakList.fireChangedAndReturnExceptions("handleApiErrors", new Object[] { msg.getTargetUsername(),
				msg.getRequestId(), l });

		Iterator iter = exceptionList.iterator();
		while (iter.hasNext())
		{
			Exception exception = (Exception) iter.next();

			Messenger.getInstance().sendCodeSupportMessage(BulkErrorManagerImpl.class, exception);
		}

		// Unlike the other managers this calls onError rather than onMessage, after every listener
		// exception has been reported.
		getRequestManager().onError(msg.getTargetUsername(), msg.getRequestId(), msg);
	}
}
