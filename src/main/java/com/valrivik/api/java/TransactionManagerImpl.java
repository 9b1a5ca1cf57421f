/*
 * Exposes the TransactionManager API as a process-wide instance that turns each call into a
 * request message handed to the inherited request manager, and passes incoming server events on to
 * registered listeners. Most operations either build an API message and return the Integer
 * reference from sendAsync, or forward to a base-class overload with a null leading argument. The
 * lookup methods block on sendMessage and cast the reply. afterPropertiesSet must run first: it
 * subscribes to the two incoming message types and publishes the static instance, and destroy
 * undoes both.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.TransactionListener;
import com.valrivik.api.TransactionManager;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.java.terms.APIBrokeredDealTermsImpl;
import com.valrivik.api.java.terms.AffirmTerminationTermsImpl;
import com.valrivik.api.java.terms.CDSTermsImpl;
import com.valrivik.api.java.terms.RejectTermsImpl;
import com.valrivik.api.java.transactions.TransactionEventImpl;
import com.valrivik.api.java.transactions.TransactionImpl;
import com.valrivik.api.terms.AffirmAmendTerms;
import com.valrivik.api.terms.AffirmNewDealArrangementTerms;
import com.valrivik.api.terms.AffirmNovationTerms;
import com.valrivik.api.terms.AffirmOptionExerciseTerms;
import com.valrivik.api.terms.AffirmReallocationTerms;
import com.valrivik.api.terms.AffirmTerminationTerms;
import com.valrivik.api.terms.AllocationLegTerms;
import com.valrivik.api.terms.AmendTerms;
import com.valrivik.api.terms.AmendUploadTerms;
import com.valrivik.api.terms.BlockTerms;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.CDSTerms;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.terms.MisclearTerms;
import com.valrivik.api.terms.NovationTerms;
import com.valrivik.api.terms.OptionExerciseTerms;
import com.valrivik.api.terms.RejectTerms;
import com.valrivik.api.terms.TerminationTerms;
import com.valrivik.api.terms.TrustedSourceD2DTerms;
import com.valrivik.api.terms.TrustedSourceTerms;
import com.valrivik.api.terms.UploadTerms;
import com.valrivik.api.transactions.Amend;
import com.valrivik.api.transactions.NewDealArrangement;
import com.valrivik.api.transactions.Novation;
import com.valrivik.api.transactions.OptionExercise;
import com.valrivik.api.transactions.Reallocation;
import com.valrivik.api.transactions.Termination;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.UpdateReasonEnum;
import com.valrivik.api.transactions.Upload;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;
import com.valrivik.shared.message.api.APIAffirmDealMessage;
import com.valrivik.shared.message.api.APIAffirmTerminationMessage;
import com.valrivik.shared.message.api.APIAllegeNewBrokeredDeal;
import com.valrivik.shared.message.api.APIConfirmationUpdateMessage;
import com.valrivik.shared.message.api.APIFlagActionMessage;
import com.valrivik.shared.message.api.APIGetOneTransactionRequestMessage;
import com.valrivik.shared.message.api.APIGetOneTransactionResponseMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByDealIdRequestMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByDealIdResponseMessage;
import com.valrivik.shared.message.api.APIGetTransactionsRequestMessage;
import com.valrivik.shared.message.api.APIGetTransactionsResponseMessage;
import com.valrivik.shared.message.api.APIReAllegeTransferMessage;
import com.valrivik.shared.message.api.APIRecallMessage;
import com.valrivik.shared.message.api.APIRejectMessage;
import com.valrivik.shared.message.api.APISendTransactionToDTCCMessage;
import com.valrivik.shared.message.api.APISubmitConfirmationMessage;
import com.valrivik.shared.message.api.APITransactionEventMessage;
import com.valrivik.shared.message.api.APIUploadMessage;
import com.valrivik.shared.message.api.APIVoidMessage;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class TransactionManagerImpl extends BaseTransactionManagerImpl implements TransactionManager, MessageListener
{
  /**
   * Set only by afterPropertiesSet and reset to null by clearInstance, so it stays null before
   * setup and after destroy, and callers of getInstance must handle null.
   */
  private static TransactionManagerImpl instance = null;

  /**
   * Synchronized on the class, the same lock afterPropertiesSet takes when it publishes the
   * instance, so readers see the assignment.
   */
  public static synchronized TransactionManagerImpl getInstance()
  {
    return instance;
  }

  public static synchronized void clearInstance()
  {
    instance = null;
  }

  /**
   * Holds the TransactionListener objects added through addTransactionListener; both
   * processMessage overloads fire their callbacks through it by method name.
   */
  private WeakReferenceListenerList weakList;

  public TransactionManagerImpl()
  {
    // The listener type passed here is the interface whose callback names, such as
    // confirmationChanged or terminationChanged, are fired below.
    weakList = new WeakReferenceListenerList(TransactionListener.class);
  }

  /**
   * Registers this object for transaction event and confirmation update messages, one call per
   * processMessage overload. The instance is published after those calls, so getInstance returns
   * non-null only once the subscriptions exist.
   */
  public void afterPropertiesSet() throws Exception
  {
    addMessageListener(new APITransactionEventMessage(), this);
    addMessageListener(new APIConfirmationUpdateMessage(), this);

    synchronized (TransactionManagerImpl.class)
    {
      instance = this;
    }
  }

  /**
   * Unsubscribes before clearing the static instance, which reverses the order used in
   * afterPropertiesSet.
   */
  public void destroy() throws Exception
  {
    removeMessageListener(this);
    clearInstance();
  }


  /**
   * Blocks on sendMessage and casts the reply; a null reply gives null, not an empty collection,
   * so callers must check for it.
   */
  public Collection<Transaction> getTransactions() throws APIException
  {
    APIGetTransactionsRequestMessage request = new APIGetTransactionsRequestMessage();
    APIGetTransactionsResponseMessage response = (APIGetTransactionsResponseMessage) getRequestManager().sendMessage(request);
    if (response == null) return null;

    return response.getTransactionList();
  }

  public Collection<Transaction> getTransactions(Date valueDateFrom, Date valueDateTo) throws APIException
  {
    // The leading null fills the extra first parameter of the base overload, as in every
    // delegating method below.
    return super.getTransactions(null, valueDateFrom, valueDateTo);
  }

  public Collection<Transaction> getTransactions(FilterTerms filters) throws APIException
  {
    return super.getTransactions(null, filters);
  }

  public Integer allegeNewDealArrangement(CDSTerms terms)
  {
    return super.allegeNewDealArrangement(null, terms);
  }

  public Integer allegeNovation(NovationTerms terms)
  {
    return super.allegeNovation(null, terms);
  }

  public Integer allegeAmendUpload(AmendUploadTerms terms)
  {
    return super.allegeAmendUpload(null, terms);
  }

  public Integer allegeTermination(TerminationTerms terms)
  {
    return super.allegeTermination(null, terms);
  }

  public Integer allegeOptionExercise(OptionExerciseTerms terms)
  {
    return super.allegeOptionExercise(null, terms);
  }

  public Integer affirmOptionExercise(AffirmOptionExerciseTerms terms)
  {
    return super.affirmOptionExercise(null, terms);
  }

  /**
   * Accepts only NewDealArrangement, Termination or Novation; any other type gets an
   * IllegalArgumentException naming the received and expected classes. A null txn fails every
   * instanceof test and then fails on txn.getClass().
   */
  @Deprecated
  public Integer affirmTransaction(Transaction txn)
  {
    if ((txn instanceof NewDealArrangement) || (txn instanceof Termination) || (txn instanceof Novation))
    {
      APIAffirmDealMessage message = new APIAffirmDealMessage();
      message.setTransactionId(txn.getId());
      return getRequestManager().sendAsync(message);
    }

    throw new IllegalArgumentException("Got " + txn.getClass().getName() + ", expecting one of "
                                       + NewDealArrangement.class.getName() + ", "
                                       + Termination.class.getName() + " or " + Novation.class.getName());
  }

  /**
   * Sends the same affirm message as the deprecated overload, but without checking the transaction
   * type, since only the id is known here.
   */
  public Integer affirmTransaction(String txnId)
  {
    APIAffirmDealMessage message = new APIAffirmDealMessage();
    message.setTransactionId(txnId);
    return getRequestManager().sendAsync(message);
  }

  /**
   * Carries a reference id and no termination terms; the overload below carries terms instead.
   */
  public Integer affirmTermination(String txnId, String txnRefId)
  {
    APIAffirmTerminationMessage message = new APIAffirmTerminationMessage();
    message.setTransactionId(txnId);
    message.setTxnRefId(txnRefId);
    return getRequestManager().sendAsync(message);
  }

  public Integer affirmTermination(String transactionId, AffirmTerminationTerms terms)
  {
    APIAffirmTerminationMessage message = new APIAffirmTerminationMessage();
    // The cast means terms must be an AffirmTerminationTermsImpl; any other implementation throws
    // ClassCastException before anything is sent.
    message.setAffirmTerminationTerms((AffirmTerminationTermsImpl) terms);
    message.setTransactionId(transactionId);
    return getRequestManager().sendAsync(message);
  }

  public Integer affirmNovation(String transactionId, String isdaMasterAgreement, String isinCorpId)
  {
    // Forwards to the four-argument affirmNovation overload with a null first argument.
    return affirmNovation(null, transactionId, isdaMasterAgreement, isinCorpId);
  }

  public Integer affirmNovation(String txnId, AffirmNovationTerms terms)
  {
    return super.affirmNovation(null, txnId, terms);
  }

  public Integer affirmNewDealArrangement(String txnId, AffirmNewDealArrangementTerms terms)
  {
    return super.affirmNewDealArrangement(null, txnId, terms);
  }

  public Integer affirmReallocation(AffirmReallocationTerms reallocationTerms)
  {
    return super.affirmReallocation(null, reallocationTerms);
  }

  @Deprecated
  public Integer affirmTransaction(NewDealArrangement newDeal, Collection<AllocationLegTerms> legs)
  {
    // Passes a null txnRefId, so this is the same as the three-argument form with no reference id.
    // newDeal must be non-null, because its id is read here.
    return super.affirmNewDealArrangement(null, newDeal.getId(), legs, null);
  }

  @Deprecated
  public Integer affirmNewDealArrangement(NewDealArrangement newDeal,
                                          Collection<AllocationLegTerms> legs,
                                          String txnRefId)
  {
    return super.affirmNewDealArrangement(null, newDeal.getId(), legs, txnRefId);
  }

  public Integer affirmNewDealArrangement(String txnId, Collection<AllocationLegTerms> allocTerms, String txnRefId)
  {
    return super.affirmNewDealArrangement(null, txnId, allocTerms, txnRefId);
  }

  public Integer affirmNewDealArrangement(String txnId, String txnRefId)
  {
    return super.affirmNewDealArrangement(null, txnId, txnRefId);
  }

  @Deprecated
  public Integer affirmTransaction(String txnId, Collection<AllocationLegTerms> legs)
  {
    return super.affirmNewDealArrangement(null, txnId, legs, null);
  }

  /**
   * Sends only the id, with no comment or reject terms; the overloads below add those.
   */
  public Integer rejectTransaction(Transaction txn)
  {
    APIRejectMessage message = new APIRejectMessage();
    message.setTransactionId(txn.getId());
    return getRequestManager().sendAsync(message);
  }

  public Integer rejectTransaction(String txnId, String comment)
  {
    APIRejectMessage message = new APIRejectMessage();
    message.setTransactionId(txnId);
    message.setComment(comment);
    return getRequestManager().sendAsync(message);
  }

  /**
   * Builds the recall message here, while the String overloads go through the base class.
   */
  public Integer recallTransaction(Transaction txn)
  {
    APIRecallMessage message = new APIRecallMessage();
    message.setTransactionId(txn.getId());
    return getRequestManager().sendAsync(message);
  }

  public Integer recallTransaction(String transactionId)
  {
    return super.recallTransaction(null, transactionId);
  }

  public Integer recallTransaction(String transactionId, RejectTerms terms)
  {
    return super.recallTransaction(null, transactionId, terms);
  }

  /**
   * Marks a rejected transaction as actioned by sending a flag-action message for its id.
   */
  public Integer actionRejectedTransaction(Transaction txn)
  {
    APIFlagActionMessage message = new APIFlagActionMessage();
    message.setTransactionId(txn.getId());
    return getRequestManager().sendAsync(message);
  }

  public Integer actionRejectedTransaction(String transactionId)
  {
    return super.actionRejectedTransaction(null, transactionId);
  }

  public Integer removeUploadedDeal(String transactionId)
  {
    return super.removeUploadedDeal(null, transactionId);
  }

  /**
   * Only this void overload carries a reason; the two below send the id alone.
   */
  public Integer voidTransaction(String txnId, String voidReason)
  {
    return super.voidTransaction(null, txnId, voidReason);
  }

  public Integer voidTransaction(Transaction txn)
  {
    APIVoidMessage message = new APIVoidMessage();
    message.setTransactionId(txn.getId());
    return getRequestManager().sendAsync(message);
  }

  public Integer voidTransaction(String txnId)
  {
    APIVoidMessage message = new APIVoidMessage();
    message.setTransactionId(txnId);
    return getRequestManager().sendAsync(message);
  }

  /**
   * Removing first keeps a listener that is added twice from being notified twice. The
   * registration message for TransactionListener is sent on every add, including repeats.
   */
  public void addTransactionListener(TransactionListener l)
  {
    weakList.remove(l);
    weakList.add(l);

    getRequestManager().addListenerRegistrationMessage(TransactionListener.class);
  }

  /**
   * Only drops the listener locally; the registration sent by addTransactionListener is left as it
   * is.
   */
  public void removeTransactionListener(TransactionListener l)
  {
    weakList.remove(l);
  }

  public void clearTransactionListeners()
  {
    weakList.removeAllListeners();
  }

  /**
   * Blocking lookup of a single transaction; the result is whatever trade attachment the reply
   * carries.
   */
  public Transaction getTransaction(String transactionId) throws APIException
  {

    APIGetOneTransactionRequestMessage request = new APIGetOneTransactionRequestMessage(transactionId);
    APIGetOneTransactionResponseMessage response = new APIGetOneTransactionResponseMessage();
    response = (APIGetOneTransactionResponseMessage) getRequestManager().sendMessage(request);
    return response.getTradeAttachment();
  }

  @Deprecated
  public Transaction getTransaction(Integer transactionId) throws APIException
  {
    // A null id returns null at once, without sending a request.
    if (transactionId == null) return null;
    APIGetOneTransactionRequestMessage request = new APIGetOneTransactionRequestMessage(transactionId.toString());
    APIGetOneTransactionResponseMessage response = (APIGetOneTransactionResponseMessage) getRequestManager().sendMessage(request);
    return response.getTradeAttachment();
  }

  /**
   * Sends the listed ids in one message; releaseConfirmationsAsVendor differs only in setting the
   * vendor-mode flag.
   */
  public Integer releaseConfirmations(Vector<String> transactionIdList)
  {
    APISendTransactionToDTCCMessage msg = new APISendTransactionToDTCCMessage();
    msg.setTransactionIdList(transactionIdList);
    return getRequestManager().sendAsync(msg);
  }

  public Integer releaseConfirmationsAsVendor(Vector<String> transactionIdList)
  {
    APISendTransactionToDTCCMessage msg = new APISendTransactionToDTCCMessage();
    msg.setTransactionIdList(transactionIdList);
    msg.setUseVendorMode(Boolean.TRUE);
    return getRequestManager().sendAsync(msg);
  }

  public Collection<Transaction> getTransactionsByCounterPartyId(String counterPartyId, String counterPartyTransactionId) throws APIException
  {
    return super.getTransactionsByCounterPartyId(null, counterPartyId, counterPartyTransactionId);
  }

  /**
   * Unlike getTransactions(), the reply here is used without a null check.
   */
  public Collection<Transaction> getTransactions(String dealId) throws APIException
  {
    APIGetTransactionsByDealIdRequestMessage request = new APIGetTransactionsByDealIdRequestMessage();
    request.setDealId(dealId);
    APIGetTransactionsByDealIdResponseMessage responseMessage =  (APIGetTransactionsByDealIdResponseMessage)getRequestManager().sendMessage(request);
    return responseMessage.getTransactions();
  }

  public ConfirmationStatusEnum getConfirmationStatus(String transactionId, String dealId) throws APIException
  {
    return super.getConfirmationStatus(null, transactionId, dealId);
  }

  public Integer allegeNewBrokeredDeal(BrokeredDealTerms brokerTerms, DealTerms dealTerms)
  {
    APIAllegeNewBrokeredDeal allegeMessage = new APIAllegeNewBrokeredDeal();
    // The cast requires an APIBrokeredDealTermsImpl; other BrokeredDealTerms implementations throw
    // ClassCastException.
    allegeMessage.setBrokerTerms((APIBrokeredDealTermsImpl) brokerTerms);
    // Explicit dealTerms take precedence; when they are null, the deal terms embedded in
    // brokerTerms are sent instead.
    if (dealTerms != null) allegeMessage.setCDSTerms(dealTerms);
    else allegeMessage.setCDSTerms(brokerTerms.getDealTerm());
    return getRequestManager().sendAsync(allegeMessage);
  }

  public Integer acknowledgeBrokeredDeal(String brokeredDealId, String dealerDealId)
  {
    return super.acknowledgeBrokeredDeal(null, brokeredDealId, dealerDealId);
  }

  public Integer allegeBrokeredDealUpdate(BrokeredDealTerms brokerTerms, DealTerms dealTerms)
  {
    return super.allegeBrokeredDealUpdate(null, brokerTerms, dealTerms);
  }

  public Integer cancelBrokeredDeal(String brokeredDealId, UpdateReasonEnum updateReason)
  {
    return super.cancelBrokeredDeal(null, brokeredDealId, updateReason);
  }

  /**
   * Fires confirmationChanged with two arguments, the confirmation event and the request id, so
   * the listener method must take that pair.
   */
  public void processMessage(APIConfirmationUpdateMessage msg)
  {
    Object args[] = new Object[2];
    args[0] = msg.getConfirmationEvent();
    args[1] = msg.getRequestId();

    // Exceptions raised by listeners come back in this list rather than out of this method; each
    // is reported through Messenger.
    List exceptionList = weakList.fireChangedAndReturnExceptions("confirmationChanged", args);
    Iterator iter = exceptionList.iterator();
    while (iter.hasNext())
    {
      Exception exception = (Exception) iter.next();
      Messenger.getInstance().sendCodeSupportMessage(this.getClass(), exception);
    }
    // The request manager is told only after every listener has been called, so listeners see the
    // event before any waiting requester.
    getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
  }

  /**
   * Picks the listener callback from the runtime type of the attachment, then fires it with three
   * arguments: attachment, event and request id.
   */
  public void processMessage(APITransactionEventMessage msg)
  {
    TransactionImpl attachment = msg.getTradeAttachment();
    TransactionEventImpl event = msg.getEvent();

    String method;
    Object args[] = new Object[3];
    args[0] = attachment;
    args[1] = event;
    args[2] = msg.getRequestId();

    // The checks run in this fixed order and the first match wins. For example, an attachment that
    // is both a Termination and a Novation fires only terminationChanged.
    if (attachment instanceof Termination)
    {
      method = "terminationChanged";
    }

    else if (attachment instanceof Novation)
    {
      method = "novationChanged";
    }

    else if (attachment instanceof NewDealArrangement)
    {
      method = "newDealArrangementChanged";
    }

    else if (attachment instanceof Amend)
    {
      method = "amendChanged";
    }

    else if (attachment instanceof Reallocation)
    {
      method = "reallocationChanged";
    }

    else if (attachment instanceof Upload)
    {
      method = "uploadChanged";
    }

    else if (attachment instanceof OptionExercise)
    {
      method = "optionExerciseChanged";
    }

    else
    {
      // Unsupported types are printed and the listeners do not see them, but the request manager
      // is still told.
      new Exception(attachment.getClass().getName() + " not supported in this context").printStackTrace();
      getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
      return;
    }

    // Listener failures are reported under TransactionManagerImpl.class, while the confirmation
    // path uses getClass(); the two differ only in a subclass.
    List exceptionList = weakList.fireChangedAndReturnExceptions(method, args);
    Iterator iter = exceptionList.iterator();
    while (iter.hasNext())
    {
      Exception exception = (Exception) iter.next();
      Messenger.getInstance().sendCodeSupportMessage(TransactionManagerImpl.class, exception);
    }
    // Runs for every supported type after the listeners; the unsupported branch makes the same
    // call before returning early.
    getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
  }

  /**
   * Submit confirmation for an affirmed deal.
   *
   * @param txnId associated trade transaction id (optionally filled in)
   * @param dealId mandatory deal Id to confirm
   * @return an Integer which is a reference to this message. Use this id to identify the response.
   */
  public Integer submitConfirmation(String txnId, String dealId)
  {
    APISubmitConfirmationMessage message = new APISubmitConfirmationMessage();
    message.setTransactionId(txnId);
    message.setDealId(dealId);
    return getRequestManager().sendAsync(message);
  }

  public Integer affirmAmend(String txnId, AffirmAmendTerms terms)
  {
    return super.affirmAmend(null, txnId, terms);
  }

  public Integer allegeAmend(AmendTerms amendTerms, CDSTerms cdsTerms)
  {
    return super.allegeAmend(null, amendTerms, cdsTerms);
  }

  public Integer uploadDeal(UploadTerms uploadTerms, CDSTerms terms)
  {
    // Copies the three deal ids from uploadTerms. terms must be a CDSTermsImpl, or the cast throws
    // ClassCastException before sending.
    APIUploadMessage uploadMessage = new APIUploadMessage();
    uploadMessage.setPBEBDealId(uploadTerms.getPBEBDealId());
    uploadMessage.setPBIADealId(uploadTerms.getPBIADealId());
    uploadMessage.setDealId(uploadTerms.getDealId());
    uploadMessage.setCdsTerms((CDSTermsImpl) terms);
    return getRequestManager().sendAsync(uploadMessage);
  }

  public Integer submitTrade(DealTerms dealTerms, BlockTerms blockTerms)
  {
    return super.submitTrade(null, dealTerms, blockTerms);
  }

  public Integer rejectTransaction(String txnId, RejectTerms terms)
  {
    APIRejectMessage message = new APIRejectMessage();
    message.setTransactionId(txnId);
    // The cast requires a RejectTermsImpl, and both the id and the terms travel in the same reject
    // message.
    message.setRejectTerms((RejectTermsImpl) terms);
    return getRequestManager().sendAsync(message);
  }

  public Integer submitTradeForClearing(TrustedSourceTerms trustedSourceTerms)
  {
    return super.submitTradeForClearing(null, trustedSourceTerms);
  }

  public Integer submitD2DTradeForClearing(TrustedSourceD2DTerms trustedSourceD2DTerms)
  {
    return super.submitD2DTradeForClearing(null, trustedSourceD2DTerms);
  }

  public Integer allegeMisclear(MisclearTerms misclearTerms)
  {
    return super.allegeMisclear(null, misclearTerms);
  }

  /**
   * The block variants send a whole collection as one request and return a single reference for
   * it.
   */
  public Integer allegeNovationAsBlock(Collection<NovationTerms> novationTermsCollection)
  {
    return super.allegeNovationAsBlock(null, novationTermsCollection);
  }

  public Integer affirmNovationAsBlock(Collection<AffirmNovationTerms> affirmNovationTermsCollection)
  {
    return super.affirmNovationAsBlock(null, affirmNovationTermsCollection);
  }

  public Integer recallAsBlock(Collection<String> transactionIdCollection, RejectTerms rejectTerms)
  {
    return super.recallAsBlock(null, transactionIdCollection, rejectTerms);
  }

  public Integer rejectAsBlock(Collection<String> transactionIdCollection, RejectTerms rejectTerms)
  {
    return super.rejectAsBlock(null, transactionIdCollection, rejectTerms);
  }

  public Integer voidAsBlock(Collection<String> transactionIdCollection, String voidReason)
  {
    return super.voidAsBlock(null, transactionIdCollection, voidReason);
  }

  public Integer allegeTerminationAsBlock(Collection<TerminationTerms> terminationTermsCollection)
  {
    return super.allegeTerminationAsBlock(null, terminationTermsCollection);
  }

  public Integer affirmTerminationAsBlock(Collection<AffirmTerminationTerms> affirmTerminationTermsCollection)
  {
    return super.affirmTerminationAsBlock(null, affirmTerminationTermsCollection);
  }

  public Integer cancelReservation(Collection<String> dealIdCollection)
  {
    return super.cancelReservation(null, dealIdCollection);
  }

  public Integer affirmNewDealArrangementAsBlock(List<AffirmNewDealArrangementTerms> termsList)
  {
    return super.affirmNewDealArrangementAsBlock(null, termsList);
  }

  public Integer reAllegeTransfer(String tradeId)
  {
    // The trade id is sent in the message's transaction id field.
    APIReAllegeTransferMessage message = new APIReAllegeTransferMessage();
    message.setTransactionId(tradeId);
    return getRequestManager().sendAsync(message);
  }
}
