/*
 * Relays active-client-count updates for bulk users to BulkActiveClientCountListener objects.
 * Unlike the other managers here, weakList is built from the listener interface itself rather than
 * by registering method signatures one at a time. afterPropertiesSet publishes the singleton and
 * subscribes to ActiveClientCountMessage. processMessage fires activeClientCount with the target
 * username and the count, sends listener exceptions to Messenger, then passes the message on to
 * the request manager.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.BulkActiveClientCountListener;
import com.valrivik.api.BulkActiveClientCountManager;
import com.valrivik.shared.message.api.ActiveClientCountMessage;

import java.util.Iterator;
import java.util.List;

public class BulkActiveClientCountManagerImpl extends AbstractAPIManger implements MessageListener, BulkActiveClientCountManager  {

	/**
	 * Listener method fired by processMessage; it must keep matching the listener interface's
	 * method name.
	 */
	public static final String METHOD_ACTIVE_CLIENT_COUNT = "activeClientCount";
	private static BulkActiveClientCountManagerImpl instance = null;
	
	public synchronized static BulkActiveClientCountManagerImpl getInstance() {
		return instance;
	}

	public synchronized static void clearInstance() {
		instance = null;
	}

    /**
     * The field initializer runs before any constructor body, so the list exists before
     * afterPropertiesSet subscribes.
     */
    private WeakReferenceListenerList weakList = new WeakReferenceListenerList(BulkActiveClientCountListener.class);

    public void afterPropertiesSet() throws Exception {
        // The qualified this refers to the same object as a plain this would.
        instance = BulkActiveClientCountManagerImpl.this;
        addMessageListener(new ActiveClientCountMessage(), this);
    }

    public void destroy() throws Exception {
        removeMessageListener(this);
        clearInstance();
    }

    /**
     * Adds a listener to the bulk active client count manager.
     * 
     * @param l
     *            - BulkActiveClientCountListener
     * 
     */
    public void addBulkActiveClientCountListener(BulkActiveClientCountListener l) {
        // Removing before adding leaves one entry even when the same listener is added twice.
        weakList.remove(l);
        weakList.add(l);
        // Sent on every add, duplicates included.
        getRequestManager().addListenerRegistrationMessage(BulkActiveClientCountListener.class);
    }

    /**
     * Removes a listener from the bulk active client count manager.
     * 
     * @param l
     *            - BulkActiveClientCountListener
     */
    public void removeBulkActiveClientCountListener(BulkActiveClientCountListener l) {
        weakList.remove(l);
    }
    
    public void clearBulkActiveClientCountListeners() {
    	weakList.removeAllListeners();
    }

    /**
     * Handler for ActiveClientCountMessages.
     */
    public void processMessage(ActiveClientCountMessage msg) {
        // Only two arguments are passed, with no request id: for user "u1" and a count of 3,
        // listeners receive activeClientCount("u1", 3).
        List exceptionList = weakList.fireChangedAndReturnExceptions(
                METHOD_ACTIVE_CLIENT_COUNT, new Object[] { msg.getTargetUsername(),
                        msg.getActiveClientCount() });
        Iterator iter = exceptionList.iterator();

        while (iter.hasNext()) {
            Exception exception = (Exception) iter.next();
            Messenger.getInstance().sendCodeSupportMessage(
            	BulkActiveClientCountManagerImpl.class, exception);
        }
        
        // No request id is read from this message, so null is passed in that position, unlike the
        // acknowledgement and auto-affirm handlers.
        getRequestManager().onMessage(msg.getTargetUsername(), null, msg);
    }
    
}
