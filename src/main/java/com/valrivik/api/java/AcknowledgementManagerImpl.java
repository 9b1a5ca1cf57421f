package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.Acknowledgement;
import com.valrivik.api.AcknowledgementListener;
import com.valrivik.api.AcknowledgementManager;
import com.valrivik.shared.message.api.APIAcknowledgeMessage;

/**
 * Receives acknowledgement messages and passes each one to the registered
 * AcknowledgementListeners, then to the request manager.
 */
public class AcknowledgementManagerImpl extends AbstractAPIManger
  implements AcknowledgementManager, MessageListener {

  public static final String METHOD_ACK_RECEIVED = "acknowledgementReceived";
  //provides the ability to have a weakly referenced list of AcknowledgementListeners
  //instead of a strongly referenced list

  private WeakReferenceListenerList weakList = new WeakReferenceListenerList();

  private static AcknowledgementManagerImpl instance;

  public AcknowledgementManagerImpl() {
    // Listeners are called by method name through the weak list. The name and the argument types,
    // an Acknowledgement and an Integer request id, must match the AcknowledgementListener method.
    weakList.registerMethod(AcknowledgementListener.class,
     METHOD_ACK_RECEIVED, new Class[] {Acknowledgement.class, Integer.class});
  }

  public static AcknowledgementManagerImpl getInstance() {
    return instance;
  }

  public void afterPropertiesSet() throws Exception {
    // getInstance returns null until this runs and again after destroy.
    instance = this;
    addMessageListener(new APIAcknowledgeMessage(), this);
  }

  public void destroy() throws Exception {
    removeMessageListener(this);
    instance = null;
  }

  /**
   * The addAcknowledgementListener method registers the given listener for acknowledgements,
   * replacing any earlier registration of the same listener. Listeners are held weakly, so a
   * listener that is not referenced elsewhere may be garbage collected.
   * @gsp.tag syntax="public void addAcknowledgementListener(AcknowledgementListener)"
   * @param l - the AcknowledgementListener that should receive acknowledgements.
   */
  public void addAcknowledgementListener(AcknowledgementListener l) {
    // Removing before adding keeps a listener from being registered twice.
    weakList.remove(l);
    weakList.add(l);
    getRequestManager().addListenerRegistrationMessage(AcknowledgementListener.class);
  }

  public void clearAcknowledgementListeners() {
    weakList.removeAllListeners();

  }

  public void removeAcknowledgementListener(AcknowledgementListener l) {
    weakList.remove(l);
  }

  public void processMessage(APIAcknowledgeMessage msg) {
    Object[] args = new Object[2];
    args[0] = msg.getAcknowledgement();
    args[1] = msg.getRequestId();
    // Listeners are called before the request manager. Exceptions they throw are collected in the
    // returned list rather than thrown.
    weakList.fireChangedAndReturnExceptions(METHOD_ACK_RECEIVED, args);
    //pass the message on to the request manager for this request
    getRequestManager().onMessage(null, msg.getRequestId(), msg);

  }



}
