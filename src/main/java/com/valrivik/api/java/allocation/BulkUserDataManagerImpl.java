/*
 * Sends requests on behalf of a named user and relays the server's user data and fund-counterparty
 * events to registered BulkUserDataListener objects. afterPropertiesSet must run first: it
 * publishes this object as the static instance and subscribes it to the two incoming message
 * types, and destroy undoes both. Each incoming message is fired to the listeners, with its target
 * user name, before it is passed on to the request manager. Exceptions that listeners raise are
 * collected and reported one by one through the Messenger instead of being thrown. The request
 * methods forward to the base class with the caller's user name, so that user's login is checked.
 */
package com.valrivik.api.java.allocation;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.allocation.AllocationStrategy;
import com.valrivik.api.allocation.BulkUserDataListener;
import com.valrivik.api.allocation.BulkUserDataManager;
import com.valrivik.api.allocation.UserDataCallback;
import com.valrivik.api.allocation.UserDataEvent;
import com.valrivik.server.core.model.AllocationStrategyImpl;
import com.valrivik.shared.message.api.APIFundCounterpartyResponseMessage;
import com.valrivik.shared.message.api.APIUserDataEventMessage;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * Message listener implementation for BulkUserDataManager
 *
 */
public class BulkUserDataManagerImpl extends BaseUserDataManagerImpl implements BulkUserDataManager, MessageListener
{
  /** Default constructor. */
  public BulkUserDataManagerImpl()
  {
  }

  /**
   * Stays null until afterPropertiesSet runs, and becomes null again after destroy, so getInstance
   * can return null.
   */
  private static BulkUserDataManagerImpl instance = null; 
  
  /**
   * Gets the instance of this singleton manager.
   * 
   * @return The instance of this manager.
   */
  public synchronized static BulkUserDataManagerImpl getInstance()
  {
    return instance;
  }

  /** Destroys the instance of this singleton. */
  public synchronized static void clearInstance()
  {
    instance = null;
  }

  // Internal storage for the list of fired listeners.
  private WeakReferenceListenerList weakList = new WeakReferenceListenerList(BulkUserDataListener.class);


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
    // The empty message instances only name the message types that are routed to the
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
  public Integer saveAllocationStrategy(String userName, AllocationStrategy strategy)
  {
    // The user name is passed through unchanged, so the base class checks that user's login before
    // sending.
    return super.saveAllocationStrategy(userName,strategy);
  }
  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public Integer removeAllocationStrategy(String userName, String strategyname)
  {
    return super.removeAllocationStrategy(userName,strategyname);
  }
  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public Integer getAllocationStrategies(String userName, UserDataCallback callback)
  {
    return super.getAllocationStrategies(userName,callback);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public void addBulkUserDataListener(BulkUserDataListener l)
  {
    // Removing first means a listener added twice is held once, so it is fired once per event.
    weakList.remove(l);
    weakList.add(l);
    
    // Request message registration for this listener type.
    getRequestManager().addListenerRegistrationMessage(BulkUserDataListener.class);    
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public void clearBulkUserDataListeners()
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
  public void removeBulkUserDataListener(BulkUserDataListener l)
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

    // Listeners are fired before the request manager is given the message.
    userDataChanged(msg.getTargetUsername(),strategy, msg.getEvent(), msg.getRequestId());

    // Passes the message on keyed by the target user name and request id read from the message
    // itself.
    getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
  }
  /**
   * Process a new fund counterparty response.
   * 
   * @param msg An APIFundCounterpartyResponseMessage.
   */
  public void processMessage(APIFundCounterpartyResponseMessage msg)
  {
    // The fund, counterparty, event and request id come straight from the response, together with
    // the user it targets.
    fundCounterpartyChanged(msg.getTargetUsername(), msg.getFund(), msg.getCounterparty(), msg.getEvent(), msg.getRequestId());
    getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public void userDataChanged(String userName, AllocationStrategy strategy, UserDataEvent evt, Integer requestId)
  {
    
    // Fire the change.  There may be clients listening.
    List exceptionList = weakList.fireChangedAndReturnExceptions("userDataChanged", new Object[]{userName,strategy, evt, requestId});

    // The name "userDataChanged" and the array {userName, strategy, evt, requestId} go to the fire
    // call above, so the array order must match the listener method's parameters. The returned
    // list holds any exceptions the listeners raised; when none failed, the loop does nothing.
    Iterator iter = exceptionList.iterator();

    while(iter.hasNext())
    {
      // Log it.
      Exception exception = (Exception)iter.next();
      // Each exception is reported separately, tagged with this class, instead of being rethrown
      // to the caller of processMessage.
      Messenger.getInstance().sendCodeSupportMessage(BulkUserDataManagerImpl.class, exception);
    }
  }
  /**
   * 
   * {@inheritDoc}
   * 
   */
  public void fundCounterpartyChanged(String userName, String fund, String counterparty, UserDataEvent evt, Integer requestId)
  {
    
    // Fire the change.  There may be clients listening.
    List exceptionList = weakList.fireChangedAndReturnExceptions("fundCounterpartyChanged", new Object[]{userName,fund, counterparty, evt, requestId});

    // The five arguments {userName, fund, counterparty, evt, requestId} must keep the parameter
    // order of the listener's fundCounterpartyChanged method. As in userDataChanged, an empty
    // exception list means no listener failed.
    Iterator iter = exceptionList.iterator();

    while(iter.hasNext())
    {
      // Log it.
      Exception exception = (Exception)iter.next();
      // Reported the same way as user data listener failures, one support message per exception.
      Messenger.getInstance().sendCodeSupportMessage(BulkUserDataManagerImpl.class, exception);
    }
  }
  
  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public Integer saveFundCounterparty(String userName, String fund, String legalEntity)
  {
    // legalEntity is sent as the counterparty, and the user name is passed on so that user's login
    // is checked.
    return super.saveLegalEntityFund(userName,fund,legalEntity);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public Integer removeFundCounterparty(String userName, String fund, String legalEntity)
  {
    // The same as saveFundCounterparty except that the message carries the remove flag, deleting
    // the pair for that user.
    return super.removeLegalEntityFund(userName,fund,legalEntity);
  }
  
}
