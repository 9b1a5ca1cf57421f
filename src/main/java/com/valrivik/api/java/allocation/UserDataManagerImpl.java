/*
 * Sends requests for the connected session itself and relays user data and fund-counterparty
 * events to registered UserDataListener objects. It works like the bulk manager but passes null as
 * the user name to every base request method. This skips the login check and sets the target user
 * name to null, and the arguments it fires to listeners carry no user name. afterPropertiesSet
 * must run before use: it publishes the static instance and subscribes to both incoming message
 * types, and destroy reverses both. Incoming messages are fired to listeners first and then handed
 * to the request manager, and listener exceptions are reported through the Messenger.
 */
package com.valrivik.api.java.allocation;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.allocation.AllocationStrategy;
import com.valrivik.api.allocation.UserDataCallback;
import com.valrivik.api.allocation.UserDataEvent;
import com.valrivik.api.allocation.UserDataListener;
import com.valrivik.api.allocation.UserDataManager;
import com.valrivik.server.core.model.AllocationStrategyImpl;
import com.valrivik.shared.message.api.APIFundCounterpartyResponseMessage;
import com.valrivik.shared.message.api.APIUserDataEventMessage;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * Message listener implementation for UserDataManager
 *
 */
public class UserDataManagerImpl extends BaseUserDataManagerImpl implements UserDataManager, MessageListener
{
  /** Default constructor. */
  public UserDataManagerImpl()
  {
  }

  /**
   * Stays null until afterPropertiesSet runs and again after destroy, so getInstance can return
   * null.
   */
  private static UserDataManagerImpl instance = null; 
  
  /**
   * Gets the instance of this singleton manager.
   * 
   * @return The instance of this manager.
   */
  public synchronized static UserDataManagerImpl getInstance()
  {
    return instance;
  }

  /** Destroys the instance of this singleton. */
  public synchronized static void clearInstance()
  {
    instance = null;
  }

  // Internal storage for the list of fired listeners.
  private WeakReferenceListenerList weakList = new WeakReferenceListenerList(UserDataListener.class);


  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public void afterPropertiesSet() throws Exception
  {
    // Set this instance.
    instance = this;
    // The empty message instances only identify the message types that are routed to the
    // processMessage overloads on this object.
    addMessageListener(new APIUserDataEventMessage(), this);
    addMessageListener(new APIFundCounterpartyResponseMessage(), this);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public void destroy() throws Exception
  {
    // Unsubscribes from both message types before the static instance is cleared.
    removeMessageListener(this);
    clearInstance();
  }
  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public Integer saveAllocationStrategy(AllocationStrategy strategy)
  {
    // With a null user name, checkLoginStatus skips the login check and the message is sent with a
    // null target user.
    return super.saveAllocationStrategy(null,strategy);
  }
  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public Integer removeAllocationStrategy(String strategyname)
  {
    return super.removeAllocationStrategy(null,strategyname);
  }
  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public Integer getAllocationStrategies(UserDataCallback callback)
  {
    // The base class still delivers the response's strategies to callback; only the user name is
    // fixed to null.
    return super.getAllocationStrategies(null,callback);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public void addUserDataListener(UserDataListener l)
  {
    // Removing first means a listener added twice is held once and fired once per event.
    weakList.remove(l);
    weakList.add(l);
    
    // Request message registration for this listener type.
    getRequestManager().addListenerRegistrationMessage(UserDataListener.class);    
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public void clearUserDataListeners()
  {
    // Only the local list is cleared; no call to the request manager is made here.
    weakList.removeAllListeners();
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public void removeUserDataListener(UserDataListener l)
  {
    weakList.remove(l);
  }

  /**
   * Process a new user data event.
   * 
   * @param msg An APIUserDataEventMessage.
   */
  public void processMessage(APIUserDataEventMessage msg)
  {
    AllocationStrategyImpl strategy = msg.getAllocationStrategy();

    // The message's target user name is left out of the listener arguments, but it is still used
    // for the request manager below.
    userDataChanged(strategy, msg.getEvent(), msg.getRequestId());

    // Passes the message on keyed by the target user name and request id read from the message.
    getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
  }
  /**
   * Process a new fund counterparty response.
   * 
   * @param msg An APIFundCounterpartyResponseMessage.
   */
  public void processMessage(APIFundCounterpartyResponseMessage msg)
  {
    // Only the fund, counterparty, event and request id reach the listeners.
    fundCounterpartyChanged(msg.getFund(), msg.getCounterparty(), msg.getEvent(), msg.getRequestId());
    getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public void userDataChanged(AllocationStrategy strategy, UserDataEvent evt, Integer requestId)
  {
    // Fire the change.  There may be clients listening.
    List exceptionList = weakList.fireChangedAndReturnExceptions("userDataChanged", new Object[]{strategy, evt, requestId});

    // The array {strategy, evt, requestId} must keep the parameter order of the listener's
    // userDataChanged method. The returned list holds any exceptions raised by listeners and is
    // empty when none failed.
    Iterator iter = exceptionList.iterator();

    while(iter.hasNext())
    {
      // Log it.
      Exception exception = (Exception)iter.next();
      // Each exception is reported on its own, tagged with this class, instead of being rethrown
      // to the caller of processMessage.
      Messenger.getInstance().sendCodeSupportMessage(UserDataManagerImpl.class, exception);
    }
  }
  /**
   * 
   * {@inheritDoc}
   * 
   */
  public void fundCounterpartyChanged(String fund, String counterparty, UserDataEvent evt, Integer requestId)
  {
    
    // Fire the change.  There may be clients listening.
    List exceptionList = weakList.fireChangedAndReturnExceptions("fundCounterpartyChanged", new Object[]{fund, counterparty, evt, requestId});

    // The array {fund, counterparty, evt, requestId} must match the listener's
    // fundCounterpartyChanged parameters in order.
    Iterator iter = exceptionList.iterator();

    while(iter.hasNext())
    {
      // Log it.
      Exception exception = (Exception)iter.next();
      // Reported one support message per exception, the same way as for user data listener
      // failures.
      Messenger.getInstance().sendCodeSupportMessage(UserDataManagerImpl.class, exception);
    }
  }
  
  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public Integer saveFundCounterparty(String fund, String legalEntity)
  {
    // legalEntity is sent as the counterparty. The null user name means no login check and a null
    // target user.
    return super.saveLegalEntityFund(null,fund,legalEntity);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public Integer removeFundCounterparty(String fund, String legalEntity)
  {
    // The same as saveFundCounterparty except that the message carries the remove flag, deleting
    // the pair.
    return super.removeLegalEntityFund(null,fund,legalEntity);
  }
  
}
