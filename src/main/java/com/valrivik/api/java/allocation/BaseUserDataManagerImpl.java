/*
 * Builds API request messages for allocation strategies and fund-counterparty pairs and sends them
 * asynchronously through the request manager inherited from AbstractAPIManger. Each public request
 * method first runs checkLoginStatus, then fills a message with the target user name and its
 * payload, and returns the Integer that sendAsync gives back. Only getAllocationStrategies handles
 * a reply: it passes the strategies from the response to the caller's UserDataCallback. The save
 * and remove fund methods share one private builder that differs only in its remove flag, and
 * subclasses decide which user name, possibly null, reaches these methods.
 */
package com.valrivik.api.java.allocation;

import com.velterio.message.AbstractMessage;
import com.valrivik.api.allocation.Allocation;
import com.valrivik.api.allocation.AllocationStrategy;
import com.valrivik.api.allocation.BaseUserDataManager;
import com.valrivik.api.allocation.UserDataCallback;
import com.valrivik.api.java.APIMessageCallback;
import com.valrivik.api.java.AbstractAPIManger;
import com.valrivik.api.java.BulkAccountManagerImpl;
import com.valrivik.server.core.model.AllocationStrategyImpl;
import com.valrivik.shared.businessobject.AllocationFund;
import com.valrivik.shared.message.api.APIAllocationStrategiesRequestMessage;
import com.valrivik.shared.message.api.APIAllocationStrategiesResponseMessage;
import com.valrivik.shared.message.api.APIDeleteAllocationStrategyMessage;
import com.valrivik.shared.message.api.APIUpdateAllocationStrategyMessage;
import com.valrivik.shared.message.api.APIUpdateFundCounterpartyMessage;

/**
 * Base implementation shared by the user data managers.
 * 
 * 
 */
public class BaseUserDataManagerImpl extends AbstractAPIManger implements BaseUserDataManager
{
  /** Listener method name fired when user data changes. */
  public static final String METHOD_USERDATA_CHANGED = "userDataChanged";

  /** Listener method name fired when a fund counterparty changes. */
  public static final String METHOD_FUNDCOUNTERPARTY_CHANGED = "fundCounterpartyChanged";

  /**
   * Default constructor.
   */
  public BaseUserDataManagerImpl()
  {
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public void afterPropertiesSet() throws Exception
  {
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public void destroy() throws Exception
  {
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public AllocationStrategy createAllocationStrategy()
  {
    // Returns the concrete AllocationStrategyImpl, the type that saveAllocationStrategy casts to,
    // so strategies made here always pass that cast.
    return new AllocationStrategyImpl();
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  @Override
  public Allocation createAllocation()
  {
    return new AllocationFund();
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public Integer getAllocationStrategies(String userName, UserDataCallback callback)
  { 
    // Throws a RuntimeException before any message is built when a non-null user is not logged in;
    // a null user skips the check.
    checkLoginStatus(userName);
    // Create the appropriate request message.
    APIAllocationStrategiesRequestMessage msg = new APIAllocationStrategiesRequestMessage();
    msg.setTargetUsername(userName);

    // Async send with response callback.
    return getRequestManager().sendAsync(msg, new APIMessageCallback(msg)
      {
        @Override
        public void onResponse(AbstractMessage response)
        {
          // The reply is cast to the response type that matches this request; the local name
          // shadows the outer msg and refers to the response.
          APIAllocationStrategiesResponseMessage msg = (APIAllocationStrategiesResponseMessage)response;
          // callback is captured from the method argument and is called only when the response
          // arrives, after this method has already returned its Integer.
          callback.userDataCallback(msg.getAllocationStrategies());
        }
      });
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public Integer saveAllocationStrategy(String userName, AllocationStrategy strategy)
  {
    checkLoginStatus(userName);
    // Create the appropriate request message.
    APIUpdateAllocationStrategyMessage message = new APIUpdateAllocationStrategyMessage();
    // A strategy of any other AllocationStrategy implementation fails here with a
    // ClassCastException before anything is sent.
    message.setAllocationStrategy((AllocationStrategyImpl)strategy);
    message.setTargetUsername(userName);

    // Async send.
    return getRequestManager().sendAsync(message);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public Integer removeAllocationStrategy(String userName, String strategyname)
  {
    checkLoginStatus(userName);
    // Create the appropriate request message.
    APIDeleteAllocationStrategyMessage message = new APIDeleteAllocationStrategyMessage();
    message.setTargetUsername(userName);
    message.setAllocationStrategyName(strategyname);

    // Async send.
    return getRequestManager().sendAsync(message);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public Integer saveLegalEntityFund(String userName, String fund, String counterparty)
  {
    // The remove flag FALSE marks the message as storing the fund and counterparty pair.
    return updateLegalEntityFund(userName,fund,counterparty,Boolean.FALSE);
  }

  /**
   * 
   * {@inheritDoc}
   * 
   */
  public Integer removeLegalEntityFund(String userName, String fund, String counterparty)
  {
    // The same message with the remove flag TRUE, so the pair is deleted instead of stored.
    return updateLegalEntityFund(userName,fund,counterparty,Boolean.TRUE);
  }

  private Integer updateLegalEntityFund(String userName, String fund, String counterparty, Boolean remove)
  {
    checkLoginStatus(userName);
    APIUpdateFundCounterpartyMessage message = new APIUpdateFundCounterpartyMessage();
    message.setFund(fund);
    message.setRemove(remove);
    message.setCounterparty(counterparty);
    message.setTargetUsername(userName);

    return getRequestManager().sendAsync(message);
  }

  private void checkLoginStatus(String userName) {
    // Only a non-null name is checked, so callers passing null are never rejected here. A name
    // that BulkAccountManagerImpl does not report as logged in makes every request method throw
    // before it sends.
    if(userName != null && !BulkAccountManagerImpl.getInstance().isLoggedIn(userName)) throw new RuntimeException("User currently not logged in. "+userName);
  }
}
