package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.ActiveClientCountListener;
import com.valrivik.api.ActiveClientCountManager;
import com.valrivik.shared.message.api.ActiveClientCountMessage;

import java.util.Iterator;
import java.util.List;

/**
 * Receives active client count messages and passes the count to every registered
 * ActiveClientCountListener, then to the request manager.
 */
public class ActiveClientCountManagerImpl extends AbstractAPIManger implements MessageListener, ActiveClientCountManager {

  public static final String METHOD_ACTIVE_CLIENT_COUNT = "activeClientCount";

  private static ActiveClientCountManagerImpl instance = null;

  public synchronized static ActiveClientCountManagerImpl getInstance() {
    return instance;
  }

  public synchronized static void clearInstance() {
    instance = null;
  }

  /**
   * The list is built for ActiveClientCountListener. It is fired by METHOD_ACTIVE_CLIENT_COUNT
   * with the count as the single argument.
   */
  private WeakReferenceListenerList weakList = new WeakReferenceListenerList(ActiveClientCountListener.class);

  public void afterPropertiesSet() throws Exception {
    instance = this;
    this.addMessageListener(new ActiveClientCountMessage(), this);
  }

  public void destroy() throws Exception {
    this.removeMessageListener(this);
    clearInstance();
  }

  /**
   * The addActiveClientCountListener tells the API to call the given ActiveClientCountListener every time a
   * new active client count message is received.
   * @gsp.tag syntax="public void addActiveClientCountListener(ActiveClientCountListener)"
   * @param l the listener that will be called whenever an active client count is received.
   */
  public void addActiveClientCountListener(ActiveClientCountListener l) {
    // Removing before adding keeps a listener from being registered twice.
    weakList.remove(l);
    weakList.add(l);
    getRequestManager().addListenerRegistrationMessage(ActiveClientCountListener.class);
  }

  /**
   * @gsp.tag syntax="public void removeActiveClientCountListener(ActiveClientCountListener)"
   * @param l the listener to remove
   */
  public void removeActiveClientCountListener(ActiveClientCountListener l) {
    weakList.remove(l);
  }

  public void clearActiveClientCountListeners() {
    weakList.removeAllListeners();
  }

  public void processMessage(ActiveClientCountMessage msg) {
    List exceptionList = weakList.fireChangedAndReturnExceptions(METHOD_ACTIVE_CLIENT_COUNT, new Object[]{msg.getActiveClientCount()});

    //report exceptions thrown by listeners
    Iterator iter = exceptionList.iterator();
    // Each exception a listener threw is reported to code support. The other listeners have
    // already received the count.
    while (iter.hasNext()) {
      Exception exception = (Exception) iter.next();
      Messenger.getInstance().sendCodeSupportMessage(ActiveClientCountManagerImpl.class, exception);
    }
    // No method name or request id is passed, because the count is not tied to any request.
    getRequestManager().onMessage(null, null, msg);

  }

}
