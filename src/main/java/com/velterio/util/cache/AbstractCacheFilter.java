/*
 * Links one cache topic to one client session. On construction it observes the ServerMessenger
 * topic of its own name. Messages arrive through update, one at a time or as an array, and are
 * routed by type: element messages are tested against their element, delta messages against the
 * element the handler currently caches, and atomic updates are rebuilt with only the accepted
 * elements. Other message types reach the session unfiltered. The session is looked up by its
 * stored id on each use, and on element sends a missing or logged-out session makes the handler
 * remove this filter; dispose undoes the topic registration.
 */
package com.velterio.util.cache;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.realtime.server.SessionManager;
import com.velterio.util.cache.message.AbstractCacheMessage;
import com.velterio.util.cache.message.AtomicUpdateCacheMessage;
import com.velterio.util.cache.message.CacheOperationFailedMessage;
import com.velterio.util.cache.message.DeleteCacheElementMessage;
import com.velterio.util.cache.message.RequestCacheRefreshMessage;
import com.velterio.util.cache.message.ServerLoadCacheElementMessage;
import com.velterio.util.cache.message.UpdateCacheDeltaMessage;
import com.velterio.util.cache.message.UpdateCacheElementMessage;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is responsible for determining if the given element
 * should be sent to the client
 * @see #shouldSend(Cacheable)
 */
public abstract class AbstractCacheFilter implements Observer
{
	protected static final Logger log = LoggerFactory.getLogger(AbstractCacheFilter.class);

	protected String name;

	/**
	 * Only the id is kept; the live session is fetched from SessionManager whenever needed, so the
	 * lookup may return null later.
	 */
	protected String sessionId = null;

	private AbstractServerCacheHandler serverCacheHandler;

	/**
	 * Lists the constructor's parameter types in the same order as the constructor.
	 */
	public static final Class[] CONSTRUCTOR_PARAMS = {String.class, AbstractServerCacheHandler.class, RealTimeSession.class};

	/**
	 * called to determine whether the given element should be sent to the user
	 */
	abstract protected boolean shouldSend(Cacheable c);

	/**
	 * rts must be non-null since its id is read; the filter registers as an observer only after
	 * name, handler and session id are set.
	 */
	public AbstractCacheFilter(String name, AbstractServerCacheHandler sch, RealTimeSession rts)
	{
		setName(name);
		serverCacheHandler = sch;
		setRealTimeSession(rts);
		ServerMessenger.getInstance().getTopic(getName()).addObserver(this);
	}

	/**
	 * The name must be unchanged since construction for the same topic to be found.
	 */
	public void dispose()
	{
		ServerMessenger.getInstance().getTopic(getName()).deleteObserver(this);
	}
	
	/**
	 * implements Observer.update(Observable,Object);
	 */
	public void update(Observable o,Object arg)
	{
		// Arguments of any other type are ignored.
		if(arg instanceof AbstractMessage)
		{
			handleMessage((AbstractMessage) arg);
		}
		else if(arg instanceof AbstractMessage[])
		{
			handleMessages((AbstractMessage []) arg);
		}
	}

	private void handleMessages(AbstractMessage [] msgs)
	{
		for(int i=0;i<msgs.length;i++)
		{
			handleMessage(msgs[i]);
		}
	}

	private void handleMessage(AbstractMessage msg)
	{
		// Checks run in order, so a message matching more than one type takes the first branch.
		if ( msg instanceof UpdateCacheElementMessage)
		{
			sendMessage( (UpdateCacheElementMessage) msg );
		}
		else if(msg instanceof ServerLoadCacheElementMessage )
		{
			// Server load messages are not passed on to the client.
			log.debug("Skip sendMessage for ServerLoadCacheElementMessage: " + msg.getTopic());
		}
		else if( msg instanceof UpdateCacheDeltaMessage )
		{
			UpdateCacheDeltaMessage deltaMsg = (UpdateCacheDeltaMessage) msg;
			// The delta carries only an id, so the filter is tested on the full element the
			// handler holds; a missing entry is logged and nothing is sent.
			Object cacheId = deltaMsg.getDelta().getCacheId();
			Cacheable c = serverCacheHandler.getElement(cacheId);
			if ( c != null ) {
				sendMessage(deltaMsg, c);
			}
			else {
				log.error(serverCacheHandler.getCache().getName()+" - handleMessage for UpdateCacheDeltaMessage" +
						" no Cache entry for Id: " + cacheId);
			}
		}
		else if( msg instanceof DeleteCacheElementMessage )
		{
			sendMessage( (DeleteCacheElementMessage) msg );
		}
		else if( msg instanceof AtomicUpdateCacheMessage )
		{
			sendMessage( (AtomicUpdateCacheMessage) msg );
		}
		else if( msg instanceof CacheOperationFailedMessage )
		{
			sendMessage( (CacheOperationFailedMessage) msg );
		}
		else if( msg instanceof RequestCacheRefreshMessage ) {
			if ( getRealTimeSession() != null ) 	{
				getRealTimeSession().sendMessage(msg);
			}
		}
		else {
			if ( getRealTimeSession() != null ) 	{
				getRealTimeSession().sendMessage(msg);
			}
		}
	}

	/**
	 * filters elements to send to client
	 */
	public Vector filter( Vector elements )
	{
		// Returns a new Vector of the accepted elements in their original order; the input is left
		// as it was, and an empty input gives an empty result.
		Vector v = new Vector();

		Iterator iter = elements.iterator();

		Cacheable c;
		while ( iter.hasNext() )
		{
			c = (Cacheable) iter.next();
			if ( shouldSendElement(c) )
			{
				v.add(c);
			}
		}

		return v;
	}

	/**
	 * sends the message as is
	 * no Vector of elements to filter.
	 */
	private void sendMessage(AbstractCacheMessage msg)
	{
		sendMessage(msg, msg.getElement() );
	}

	private void sendMessage(AbstractCacheMessage msg, Cacheable c)
	{
		RealTimeSession rts = getRealTimeSession();

		// A null session short-circuits before the filter runs.
		if ( rts != null && shouldSendElement(c) && rts.isLoggedIn() )
		{
			rts.sendMessage(msg);
		}
		
		// Whether or not the element passed, a missing or logged-out session makes the handler
		// drop this filter by its session id.
		if(rts==null||(!rts.isLoggedIn()))
		{
			serverCacheHandler.removeFilter(sessionId);
		}

	}

	/**
	 * sends only the elements to send
	 * do not alter original message
	 */
	private void sendMessage(AtomicUpdateCacheMessage msg)
	{
		// Example: inserts [a, b] with only a accepted send inserts [a]; subsets left empty are
		// still sent as empty vectors, together with the original room id and broadcast flag.
		RealTimeSession rts = getRealTimeSession();
		
		if (rts!=null&&rts.isLoggedIn())
		{
			Vector delete = new Vector();
			Vector insert = new Vector();
			Vector update = new Vector();
	
			Iterator iter;
			iter = msg.getDeleteElements().iterator();
			Cacheable c;
			while (iter.hasNext())
			{
				c = (Cacheable) iter.next();
				if ( shouldSendElement(c) )
				{
					delete.add(c);
				}
			}
	
			iter = msg.getInsertElements().iterator();
			while (iter.hasNext())
			{
				c = (Cacheable) iter.next();
				if ( shouldSendElement(c) )
				{
					insert.add(c);
				}
			}
			
			iter = msg.getUpdateElements().iterator();
			while (iter.hasNext())
			{
				c = (Cacheable) iter.next();
				if ( shouldSendElement(c) )
				{
					update.add(c);
				}
			}

			rts.sendMessage(new AtomicUpdateCacheMessage(msg.getRoomId(), insert, update, delete, Boolean.valueOf(msg.isBroadcastDeletedElementInCache())) );
		}
		else
		{
			serverCacheHandler.removeFilter(sessionId);
		}
	}

	public RealTimeSession getRealTimeSession()
	{
		return SessionManager.getInstance().getSessionById(sessionId);
	}

	public void setRealTimeSession(RealTimeSession rts)
	{
		// rts must be non-null here.
		sessionId = rts.getId();
	}

	public String getName() { return name; }
	
	public void setName(String name) { this.name = name; }

	public AbstractServerCacheHandler getServerCacheHandler() { return serverCacheHandler; }
	
	 /**
	  * called wrapper around shouldSend, checks for exceptions
	  */
	 protected boolean shouldSendElement(Cacheable c)
	 {
	 	 // Any exception from the subclass counts as a rejection and is logged with the filter
	 	 // name and, when present, the element's cache id.
	 	 boolean shouldSend = false;
	 	 try
	 	 {
	 	 	 shouldSend = shouldSend(c);
	 	 }
	 	 catch(Exception e)
	 	 {
	 	 	 StringBuffer s =new StringBuffer("Live Error from CacheFilter "+name);
	 	 	 if ( c != null )
	 	 	 {
	 	 	 	 s.append( " Cache ID " + c.getCacheId() );
	 	 	 }
	 	 	 log.error(s.toString(),e);
	 	 }
	 	 
	 	 return shouldSend;
	 }

}
