/*
 * Implements the clearing API on top of the request manager from AbstractAPIManger. It creates
 * term objects and sends clearing submissions, margin queries and cycle-status queries
 * asynchronously. Eligibility checks are sent with the blocking sendMessage call.
 * afterPropertiesSet registers this object for the clearing event and cycle-status event message
 * types, and destroy removes it. Incoming events are turned into calls on three listener lists,
 * and each processMessage fires its listeners before handing the message to the request manager's
 * onMessage. Adding a listener also sends a registration for that listener type through the
 * request manager.
 */
package com.valrivik.api.java.clearing;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.clearing.BulkClearingManager;
import com.valrivik.api.clearing.BulkClearingStatusListener;
import com.valrivik.api.clearing.ClearingAccountRisksCallback;
import com.valrivik.api.clearing.ClearingCycleStatus;
import com.valrivik.api.clearing.ClearingCycleStatusCallback;
import com.valrivik.api.clearing.ClearingCycleStatusListener;
import com.valrivik.api.clearing.ClearingManager;
import com.valrivik.api.clearing.ClearingStatus;
import com.valrivik.api.clearing.ClearingStatusListener;
import com.valrivik.api.clearing.ClientRefTerms;
import com.valrivik.api.clearing.MarginRequestTerms;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.java.APIMessageCallback;
import com.valrivik.api.java.AbstractAPIManger;
import com.valrivik.api.java.terms.CheckCreditEligibilityTermsImpl;
import com.valrivik.api.terms.CheckCreditEligibilityTerms;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.clearing.ClearingTerms;
import com.valrivik.shared.enumtype.AffirmEqualsCState;
import com.valrivik.shared.message.api.APICheckAffirmEqualsCEligibilityRequestMessage;
import com.valrivik.shared.message.api.APICheckAffirmEqualsCEligibilityResponseMessage;
import com.valrivik.shared.message.api.APICheckCreditEligibilityTermsRequestMessage;
import com.valrivik.shared.message.api.APICheckEligibilityRequestMessage;
import com.valrivik.shared.message.api.APICheckEligibilityResponseMessage;
import com.valrivik.shared.message.api.APIGetClearingCycleStatusRequestMessage;
import com.valrivik.shared.message.api.APIGetClearingCycleStatusResponseMessage;
import com.valrivik.shared.message.api.APIGetMarginRequestMessage;
import com.valrivik.shared.message.api.APIGetMarginResponseMessage;
import com.valrivik.shared.message.clearing.APIClearingCycleStatusEventMessage;
import com.valrivik.shared.message.clearing.APIClearingEventMessage;
import com.valrivik.shared.message.clearing.APISubmitClearingTermsMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * The implementation of the ClearingManager interface for the Java API.
 */
public class ClearingManagerImpl extends AbstractAPIManger implements BulkClearingManager, ClearingManager, MessageListener {

  // Setup the Logger
  private static final Logger log = LoggerFactory.getLogger(ClearingManagerImpl.class);

  // The method name for a clearing status changed event.  Used for firing listeners.
  public static final String METHOD_CLEARING_STATUS_CHANGED = "clearingStatusChanged";

  /**
   * Passed as the method name when firing cycle-status events, in the same way
   * METHOD_CLEARING_STATUS_CHANGED is used for clearing events.
   */
  public static final String METHOD_CLEARING_CYCLE_STATUS_CHANGED = "clearingCycleStatusChanged";

  // Custom listener list for universal clearing status events
  private WeakReferenceListenerList clearingStatusListeners =
          new WeakReferenceListenerList(ClearingStatusListener.class);
  private WeakReferenceListenerList clearingCycleStatusListeners =
          new WeakReferenceListenerList(ClearingCycleStatusListener.class);
  /**
   * Bulk listeners get the same clearing events as clearingStatusListeners, with the target
   * username added as the first argument.
   */
  private WeakReferenceListenerList bulkListeners = new WeakReferenceListenerList(BulkClearingStatusListener.class);

  @Override
  public void afterPropertiesSet() throws Exception {

    // Register the listeners
    addMessageListener(new APIClearingEventMessage(), this);
    // Both registrations pass this object, so the two processMessage overloads below receive the
    // two message types. destroy removes it with a single call.
    addMessageListener(new APIClearingCycleStatusEventMessage(), this);
  }

  @Override
  public void destroy() throws Exception {
    removeMessageListener(this);
  }

  @Override
  public CheckCreditEligibilityTerms createCheckCreditEligibilityTerms() {
    return new CheckCreditEligibilityTermsImpl();
  }

  @Override
  public ClearingTerms createClearingTerms() {
    return new ClearingTermsImpl();
  }

  @Override
  public MarginRequestTerms createMarginRequestTerms() {
    return new MarginRequestTermsImpl();
  }

  @Override
  public ClientRefTerms createClientRefTerms() {
    return new ClientRefTermsImpl();
  }

  @Override
  public Integer sendToClearing(ClearingTerms clearingTerms) {
    // Uses the base class's default username. The Integer comes straight from sendAsync, without
    // waiting for any clearing outcome.
    return sendToClearing(getDefaultUsername(), clearingTerms);
  }

  @Override
  public Integer sendToClearing(String username, ClearingTerms clearingTerms) {
    APISubmitClearingTermsMessage msg = new APISubmitClearingTermsMessage();
    msg.setClearingTerms(clearingTerms);
    // No callback is passed. This method returns nothing beyond sendAsync's Integer, and clearing
    // outcomes are delivered through the status listeners fed by processMessage.
    return getRequestManager().sendAsync(username, msg);
  }

  @Override
  public void addClearingStatusListener(ClearingStatusListener listener) {
    // Removing before adding means a listener added twice ends up with one entry, not two, so it
    // is called once per event.
    clearingStatusListeners.remove(listener);
    clearingStatusListeners.add(listener);
    // The registration is sent on every add, including repeat adds of the same listener. It names
    // the listener interface, not the instance.
    getRequestManager().addListenerRegistrationMessage(ClearingStatusListener.class);
  }

  @Override
  public void removeClearingStatusListener(ClearingStatusListener listener) {
    clearingStatusListeners.remove(listener);
  }

  @Override
  public void removeClearingEventListener(BulkClearingStatusListener listener) {
     bulkListeners.remove(listener);
  }

  @Override
  public void addClearingEventListener(BulkClearingStatusListener listener) {
    bulkListeners.remove(listener);
    bulkListeners.add(listener);
    getRequestManager().addListenerRegistrationMessage(BulkClearingStatusListener.class);
  }

  @Override
  public void addClearingCycleStatusListener(ClearingCycleStatusListener listener) {
    clearingCycleStatusListeners.remove(listener);
    clearingCycleStatusListeners.add(listener);
    getRequestManager().addListenerRegistrationMessage(ClearingCycleStatusListener.class);
  }

  @Override
  public void removeClearingCycleStatusListener(ClearingCycleStatusListener listener) {
    clearingCycleStatusListeners.remove(listener);
  }

  /**
   * CollectionUtils.isEmpty treats a null list as empty, so a message with no events fires nothing
   * but is still passed to onMessage. For example, three events cause three fireClearingEvent
   * calls, each reaching both listener lists, followed by one onMessage call.
   */
  public void processMessage(APIClearingEventMessage msg) {
    List<ClearingStatus> clearingEvents = msg.getClearingEvents();
    if (!CollectionUtils.isEmpty(clearingEvents)) {
      for (ClearingStatus clearingEvent : clearingEvents) {
        fireClearingEvent(msg.getTargetUsername(), msg.getRequestId(), clearingEvent);
      }
    }
    getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
  }

  /**
   * Fires a clearing event.
   * @param username The user that initialized the creation of this event.
   * @param requestId The associated request id for this clearing event.
   * @param clearingEvent The clearing event that is being fired.
   */
  protected void fireClearingEvent(String username, Integer requestId, ClearingStatus clearingEvent) {
    // The hasListeners check skips building the argument array when no listener is registered.
    // Exceptions returned by the list are logged with an empty message and not rethrown, so the
    // bulk listeners and the later onMessage call still run.
    if (clearingStatusListeners.hasListeners()) {
      List exceptionList = clearingStatusListeners.fireChangedAndReturnExceptions(METHOD_CLEARING_STATUS_CHANGED, new Object[]{requestId, clearingEvent});
      Iterator iter = exceptionList.iterator();
      while (iter.hasNext()) {
        Exception exception = (Exception) iter.next();
        log.error("", exception);
      }
    }
    if (bulkListeners.hasListeners()) {
      // Uses the same method name as above, but with a three-element array starting with the
      // username, where clearingStatusListeners get two elements.
      List bulkExceptionList = bulkListeners.fireChangedAndReturnExceptions(METHOD_CLEARING_STATUS_CHANGED, new Object[]{username, requestId, clearingEvent});
      Iterator iter = bulkExceptionList.iterator();
      while (iter.hasNext()) {
        Exception exception = (Exception) iter.next();
        log.error("", exception);
      }
    }
  }

  /**
   * Custom message handler for APIClearingCycleStatusEventMessage.
   */
  public void processMessage(APIClearingCycleStatusEventMessage msg) {
    // Cycle-status listeners receive only the request id and the status. The target username goes
    // only to onMessage.
    log.debug("processMessage : APIClearingCycleStatusEventMessage");
    Integer requestId = msg.getRequestId();
    ClearingCycleStatus clearingCycleStatus = msg.getClearingCycleStatus();
    fireClearingCycleStatusEvent(requestId, clearingCycleStatus);
    getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
  }

  protected void fireClearingCycleStatusEvent(Integer requestId, ClearingCycleStatus clearingCycleStatus) {
    if (clearingCycleStatusListeners.hasListeners()) {
      // As with clearing events, exceptions returned by the list are logged, not rethrown, so
      // onMessage in processMessage still runs.
      List exceptionList = clearingCycleStatusListeners.fireChangedAndReturnExceptions(METHOD_CLEARING_CYCLE_STATUS_CHANGED, new Object[]{requestId, clearingCycleStatus});
      Iterator iter = exceptionList.iterator();
      while (iter.hasNext()) {
        Exception exception = (Exception) iter.next();
        log.error("", exception);
      }
    }
  }

  @Override
  public Integer getMarginByDate(final Date marginDate, final ClearingAccountRisksCallback callback) throws APIException {
    // Passes null as the username rather than getDefaultUsername(), unlike sendToClearing, so the
    // request is sent with no target username set.
    return getMarginByDate(null, marginDate, callback);
  }

  @Override
  public Integer getMarginByDate(String username, final Date marginDate, final ClearingAccountRisksCallback callback) throws APIException {
    APIGetMarginRequestMessage request = new APIGetMarginRequestMessage();
    request.setTargetUsername(username);
    request.setMarginDate(marginDate);
    // The callback casts the response to APIGetMarginResponseMessage and hands its list unchanged
    // to the caller's callback. The Integer is returned from sendAsync separately from that
    // delivery.
    return getRequestManager().sendAsync(request, new APIMessageCallback(request) {
      @Override
      public void onResponse(AbstractMessage response) {
        APIGetMarginResponseMessage responseMessage = (APIGetMarginResponseMessage)response;
        callback.callbackReceived(responseMessage.getList());
      }
    });
  }

  @Override
  public Integer getHypotheticalMargin(final MarginRequestTerms terms, final ClearingAccountRisksCallback callback) throws APIException {
    return getHypotheticalMargin(null, terms, callback);
  }

  @Override
  public Integer getHypotheticalMargin(String username, final MarginRequestTerms terms, final ClearingAccountRisksCallback callback) throws APIException {
    APIGetMarginRequestMessage request = new APIGetMarginRequestMessage();
    request.setTargetUsername(username);
    // Uses the same request message as getMarginByDate, but sets margin terms instead of a date.
    // Which of the two is set tells the date-based query apart from the hypothetical one, and both
    // results come back as the same response type.
    request.setMarginRequestTerms(terms);
    return getRequestManager().sendAsync(request, new APIMessageCallback(request) {
      @Override
      public void onResponse(AbstractMessage response) {
        APIGetMarginResponseMessage responseMessage = (APIGetMarginResponseMessage)response;
        callback.callbackReceived(responseMessage.getList());
      }
    });
  }

  @Override
  public Integer getClearingCycleStatus(final ClearingCycleStatusCallback callback) throws APIException {
    return getClearingCycleStatus(null, callback);
  }

  @Override
  public Integer getClearingCycleStatus(String username, final ClearingCycleStatusCallback callback) throws APIException {
    APIGetClearingCycleStatusRequestMessage request = new APIGetClearingCycleStatusRequestMessage();
    request.setTargetUsername(username);
    // Only the target username is set on the request. The response's list is passed to the
    // callback as is, and a response of another type would throw ClassCastException inside
    // onResponse.
    return getRequestManager().sendAsync(request, new APIMessageCallback(request) {
      @Override
      public void onResponse(AbstractMessage response) {
        APIGetClearingCycleStatusResponseMessage responseMessage = (APIGetClearingCycleStatusResponseMessage) response;
        callback.callbackReceived(responseMessage.getList());
      }
    });
  }

  @Override
  public AffirmEqualsCState checkAffirmEqualsCEligibility(DealTerms dealTerms) {
    // Null dealTerms returns null without sending anything. Otherwise the call blocks in
    // sendMessage, and the cast throws ClassCastException if a different response type comes back.
    if (dealTerms != null) {
      APICheckAffirmEqualsCEligibilityRequestMessage msg = new APICheckAffirmEqualsCEligibilityRequestMessage();
      msg.setDealTerms(dealTerms);
      APICheckAffirmEqualsCEligibilityResponseMessage resp = (APICheckAffirmEqualsCEligibilityResponseMessage)getRequestManager().sendMessage(msg);
      return resp.getAffirmEqualsCState();
    } else {
      return null;
    }
  }

  @Override
  public List<String> checkCreditEligibility(DealTerms dealTerms) throws APIException {
    // Starting from an empty list means null input returns an empty list rather than null.
    // Non-null input replaces it with whatever list the response holds.
    List<String> clearingHouses = new ArrayList<String>();
    if (dealTerms != null) {
      APICheckEligibilityRequestMessage msg = new APICheckEligibilityRequestMessage();
      msg.setDealTerms(dealTerms);
      // The transaction id is left null, so this request identifies the deal only by its terms.
      // The String overload below does the reverse.
      msg.setTransactionId(null);
      APICheckEligibilityResponseMessage resp = (APICheckEligibilityResponseMessage)getRequestManager().sendMessage(msg);
      clearingHouses = resp.getList();
    }
    return clearingHouses;
  }

  @Override
  public List<String> checkCreditEligibility(String transactionId) throws APIException {
    List<String> clearingHouses = new ArrayList<String>();
    if (transactionId != null) {
      APICheckEligibilityRequestMessage msg = new APICheckEligibilityRequestMessage();
      // Deal terms are left null, so the server has only the transaction id to look the deal up
      // by.
      msg.setDealTerms(null);
      msg.setTransactionId(transactionId);
      APICheckEligibilityResponseMessage resp = (APICheckEligibilityResponseMessage)getRequestManager().sendMessage(msg);
      clearingHouses = resp.getList();
    }
    return clearingHouses;
  }

  @Override
  public List<String> checkCreditEligibility(CheckCreditEligibilityTerms creditEligibilityTerms) throws APIException {
    List<String> clearingHouses = new ArrayList<String>();
    if (creditEligibilityTerms != null) {
      // Uses its own request message type but expects the same APICheckEligibilityResponseMessage
      // as the other two overloads, and reads the clearing houses from its list in the same way.
      APICheckCreditEligibilityTermsRequestMessage msg = new APICheckCreditEligibilityTermsRequestMessage();
      msg.setCheckCreditEligibilityTerms(creditEligibilityTerms);
      APICheckEligibilityResponseMessage resp = (APICheckEligibilityResponseMessage)getRequestManager().sendMessage(msg);
      clearingHouses = resp.getList();
    }
    return clearingHouses;
  }
}
