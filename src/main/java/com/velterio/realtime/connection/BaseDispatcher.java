/*
 * Sits between a connection and the message listeners. The connection is created lazily from a
 * factory: the Spring bean "webClientConnectionFactory", or WebClientConnectionFactory when no
 * such bean exists. sendMessage writes through the connection and then notifies outgoing
 * listeners. processMessage hands each incoming message first to plain listeners on the calling
 * thread, then to Component listeners on the AWT event thread, then to the message watcher.
 * Listeners are registered under a message's runtime class and called by reflection on a method
 * chosen by name. PermaListeners are also kept in their own list, so removeAllClientListeners can
 * have them set themselves up again after the lists are replaced.
 */
package com.velterio.realtime.connection;

import com.velterio.authentication.MessagingAuthenticationManager;
import com.velterio.authentication.MessagingUser;
import com.velterio.email.message.CodeSupportMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.message.PingMessage;
import com.velterio.spring.SpringRegistry;
import com.velterio.util.cache.message.AbstractCacheMessage;

import java.awt.Component;
import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

public class BaseDispatcher implements Dispatcher {

    private static final Logger log = LoggerFactory.getLogger(BaseDispatcher.class);

    /**
     * A default do-nothing watcher lets processMessage and sendMessage call it without null
     * checks.
     */
    private MessageWatcher messageWatcher = new NullMessageWatcher();

    private MessageListenerList messageListenerList = new MessageListenerList();
    private MessageListenerList eventQueueMessageListenerList = new MessageListenerList();
    private MessageListenerList outgoingMessageListenerList = new MessageListenerList();
    /**
     * Every PermaListener added through either incoming add method, without duplicates;
     * removeAllClientListeners leaves this list in place.
     */
    private List permaListeners = new ArrayList();

    private ConnectionFactory connectionFactory;

    private Connection con;

	public boolean isJMS() {
		return (getConnectionFactory() instanceof JMSClientConnectionFactory);
	}

	/**
	 * Return the current connection, opening a new one if there is none
	 * @return the connection
	 */
    public synchronized Connection getConnection() {
        if (con == null) {
            newConnection();
        }
        return con;
    }

    /**
     * A connection that also listens is unregistered before it is stopped, so it receives no
     * further dispatched messages.
     */
    public synchronized void closeConnection() {
        if (con == null) {
            return;
        }
        if (con instanceof MessageListener) {
            removeMessageListener((MessageListener)con);
        }
        con.stop();
        con = null;
    }


    /**
     * Close, create and start happen under the dispatcher lock, so getConnection callers wait for
     * the new connection. The ping is sent after the lock is released and goes through sendMessage
     * like any other message.
     */
    public void newConnection() {
        synchronized(this) {
            closeConnection();
            con = getConnectionFactory().getConnection(this);
            con.start();
        }
        sendMessage(new PingMessage());
    }


    public void setMessageWatcher(MessageWatcher messageWatcher) {
        this.messageWatcher = messageWatcher;
    }

    public MessageWatcher getMessageWatcher() {
        return messageWatcher;
    }

    /**
     * Listeners that are Components go to the event-queue list so they are called on the AWT
     * thread. The key is t's runtime class, so t serves only as a sample of the message type.
     */
    public void addMessageListener(AbstractMessage t,MessageListener m) {
        if (m instanceof Component) {
            addEventQueueMessageListener(t, m);
        } else {
            messageListenerList.add(t.getClass(),m);
            addPermaListener(m);
        }
    }

    public void addEventQueueMessageListener(AbstractMessage t,MessageListener m) {
        eventQueueMessageListenerList.add(t.getClass(),m);
        addPermaListener(m);
    }

    /**
     * Removes the listener from both incoming lists and from the perma list; outgoing
     * registrations stay.
     */
    public void removeMessageListener(MessageListener m) {
        eventQueueMessageListenerList.remove(m);
        messageListenerList.remove(m);
        if (m instanceof PermaListener) {
            permaListeners.remove(m);
        }
    }

    /**
     * Only the registration for t's class is removed; the perma list is not touched.
     */
    public void removeMessageListener(AbstractMessage t,MessageListener m) {
        eventQueueMessageListenerList.remove(t.getClass(),m);
        messageListenerList.remove(t.getClass(),m);
    }


    public void addOutgoingMessageListener(AbstractMessage t,MessageListener m) {
        outgoingMessageListenerList.add(t.getClass(),m);
    }

    public void removeOutgoingMessageListener(MessageListener m) {
        outgoingMessageListenerList.remove(m);
    }


    public void removeOutgoingMessageListener(AbstractMessage t,MessageListener m) {
        outgoingMessageListenerList.remove(t.getClass(),m);
    }

    /**
     * New empty lists replace the old ones. Each remembered PermaListener then gets initListeners,
     * and the perma list itself is kept.
     */
    public void removeAllClientListeners() {
        messageListenerList = new MessageListenerList();
        eventQueueMessageListenerList = new MessageListenerList();
        outgoingMessageListenerList = new MessageListenerList();
        for (int i = 0; i < permaListeners.size(); i++) {
            PermaListener pl = (PermaListener) permaListeners.get(i);
            pl.initListeners();
        }
    }

    public void destroy() throws Exception {
        removeAllClientListeners();
    }

    /**
     * process message
     * @return always true
     */
    public boolean processMessage(final AbstractMessage message) {
        if (message != null) {
            LogHelper.logClient("->IN-", message, log);
            notifyMessageListeners(messageListenerList,message, "processMessage");
            try {
                if (eventQueueMessageListenerList.hasListeners(message.getClass())) {
                    LogHelper.logClient("->IN-SWING", message, log);
                    // invokeAndWait blocks until the Swing listeners finish. If processMessage is
                    // called on the event dispatch thread while such listeners exist, it throws an
                    // Error.
                    EventQueue.invokeAndWait(new Runnable() {
                        public void run() {
                            notifyMessageListeners(eventQueueMessageListenerList,message, "processMessage");
                        }
                    });
                }
            } catch(InterruptedException e) {
                // Failures are logged and reported through a code-support message, and the watcher
                // is still told about the message.
                log.error(message.toString(), e);
                sendCodeSupportMessage(getClass(),e);
            } catch(InvocationTargetException e) {
                log.error(message.toString(), e);
                sendCodeSupportMessage(getClass(),e);
            }
            messageWatcher.receiving(message);
            LogHelper.logClient("->IN finish processing-", message, log);
        }
        return true;
    }

    /**
     * The watcher sees the message before the send, and outgoing listeners run only after the
     * connection accepts it. Exceptions are logged and not rethrown.
     */
    public void sendMessage(AbstractMessage message) {
        try {
            if (message != null) {
                messageWatcher.sending(message);
                getConnection().sendMessage(message);
                notifyMessageListeners(outgoingMessageListenerList,message,"processOutgoingMessage");
            }
        } catch(Exception e) {
            log.error(message.toString(), e);
        }
    }

    public void sendMessage(AbstractCacheMessage message, boolean isEncrypted) {
        message.setCacheEncrypted(isEncrypted);
        sendMessage(message);
    }

    public void sendCodeSupportMessage(Class reportingClass, Throwable exception) {
        sendCodeSupportMessage(reportingClass, exception, "none", null);
    }

    public void sendCodeSupportMessage(Class reportingClass,Throwable exception, String description) {
        sendCodeSupportMessage(reportingClass,exception,description,null);
    }

    /**
     * With no logged-in user, the name is sent as "null/null". The error is logged under the
     * reporting class's logger, and the report then travels through sendMessage like any other
     * message.
     */
    public void sendCodeSupportMessage(Class reportingClass, Throwable exception, String description, Map data) {
        CodeSupportMessage codeSupportMessage = new CodeSupportMessage();
        codeSupportMessage.setApplicationInfo(MessagingAuthenticationManager.getStaticInstance().getApplicationInfo());
        codeSupportMessage.setReportingClass(reportingClass.getName());
        MessagingUser user = MessagingAuthenticationManager.getStaticInstance().getMessagingUser();
        String username = null;
        String primaryLegalEntity = null;
        if (user != null) {
            username = user.getUsername();
            primaryLegalEntity = user.getPrimaryLegalEntity();
        }
        codeSupportMessage.setUserName(username+"/"+primaryLegalEntity);
        codeSupportMessage.setTime(new Date().toString());
        codeSupportMessage.setDescription(description);
        codeSupportMessage.setException(exception);
        codeSupportMessage.setData(data);
        codeSupportMessage.setSystemInfo();
        Logger log = LoggerFactory.getLogger(reportingClass);
        log.error(description, exception);
        sendMessage(codeSupportMessage);
    }

    /**
     * Looks up listeners for the message's exact runtime class and resolves each listener's method
     * once, then caches it on the MessageListenerMethod. Each call is caught separately, so one
     * failing listener does not stop the others. A null list notifies no one.
     */
    protected void notifyMessageListeners(MessageListenerList mll,AbstractMessage message,String methodName) {
        Object[] params = new Object[1];
        params[0] = message;

        Enumeration list = null;

        if(mll != null) {
            list = mll.get(message.getClass());
        }

        while (list != null && list.hasMoreElements()) {
            MessageListenerMethod mlm = (MessageListenerMethod) list.nextElement();
            MessageListener ml = mlm.getMessageListener();
            Method m = mlm.getMethod();
            try {
                if (m == null) {
                    // getMethod finds only public methods whose parameter type is exactly the
                    // message's runtime class; a method declared for a superclass raises
                    // NoSuchMethodException, which is logged below.
                    m = ml.getClass().getMethod(methodName, new Class[]{message.getClass()});
                    mlm.setMethod(m);
                }
                m.invoke(ml, params);
            } catch(Exception ignored) {
                log.error(mll.toString(), ignored);
                ignored.printStackTrace();
            }
        }
    }

    private void addPermaListener(MessageListener m) {
        if (m instanceof PermaListener && !permaListeners.contains(m)) {
            permaListeners.add(m);
        }
    }

    /**
     * Resolved on first use and kept afterwards.
     */
    private ConnectionFactory getConnectionFactory() {
        if(connectionFactory == null) {
    		try {
    			connectionFactory = (ConnectionFactory)SpringRegistry.getInstance().getBean("webClientConnectionFactory");
    		} catch (NoSuchBeanDefinitionException e) {
    			connectionFactory = new WebClientConnectionFactory();
    		}
        }
        return connectionFactory;
    }
}
