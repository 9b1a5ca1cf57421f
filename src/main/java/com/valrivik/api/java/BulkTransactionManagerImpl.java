/*
 * Sends transaction requests on behalf of named users through the request manager, and passes
 * incoming transaction and confirmation messages on to registered BulkTransactionListener objects.
 * Lookups call sendMessage and cast the reply. Actions build a message, set its target user and
 * return the Integer from sendAsync, and many overrides simply pass through to the base class.
 * afterPropertiesSet makes this object the one getInstance returns and subscribes it to both
 * message types, and destroy undoes both. Each incoming message is first fired at the listeners by
 * method name, listener exceptions are sent to Messenger, and only then is the request manager
 * told.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.BulkTransactionListener;
import com.valrivik.api.BulkTransactionManager;
import com.valrivik.api.cetip.CetipRejectAllocationTerms;
import com.valrivik.api.confirmation.ConfirmationEvent;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.java.terms.APIBrokeredDealTermsImpl;
import com.valrivik.api.java.terms.AffirmTerminationTermsImpl;
import com.valrivik.api.java.terms.CDSTermsImpl;
import com.valrivik.api.java.transactions.TransactionEventImpl;
import com.valrivik.api.java.transactions.TransactionImpl;
import com.valrivik.api.terms.AffirmOptionExerciseTerms;
import com.valrivik.api.terms.AffirmTerminationTerms;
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
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.transactions.Upload;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;
import com.valrivik.shared.message.api.APIAffirmTerminationMessage;
import com.valrivik.shared.message.api.APIAllegeNewBrokeredDeal;
import com.valrivik.shared.message.api.APIConfirmationUpdateMessage;
import com.valrivik.shared.message.api.APIGetOneTransactionRequestMessage;
import com.valrivik.shared.message.api.APIGetOneTransactionResponseMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByDealIdRequestMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByDealIdResponseMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByPartyIDRequestMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByPartyIDResponseMessage;
import com.valrivik.shared.message.api.APIGetTransactionsRequestMessage;
import com.valrivik.shared.message.api.APIGetTransactionsResponseMessage;
import com.valrivik.shared.message.api.APIReAllegeTransferMessage;
import com.valrivik.shared.message.api.APIRejectMessage;
import com.valrivik.shared.message.api.APISubmitConfirmationMessage;
import com.valrivik.shared.message.api.APITransactionEventMessage;
import com.valrivik.shared.message.api.APIUploadMessage;
import com.valrivik.shared.message.cetip.ApiCetipRejectAllocationMessage;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BulkTransactionManagerImpl extends BaseTransactionManagerImpl implements BulkTransactionManager, MessageListener {

    /**
     * Holds the listeners and the callback signatures registered in the constructor;
     * processMessage fires callbacks by name, so every name it fires must be one registered here.
     */
    private WeakReferenceListenerList weakList = new WeakReferenceListenerList();

    /**
     * Set by afterPropertiesSet and reset to null by destroy, so getInstance returns null before
     * the first call and after the second.
     */
    private static BulkTransactionManagerImpl instance = null;

    public static synchronized BulkTransactionManagerImpl getInstance() {
        return instance;
    }

    public static synchronized void clearInstance() {
        instance = null;
    }

    public BulkTransactionManagerImpl() {
        super();

        // Each callback is registered by name with its parameter types; the argument arrays built
        // in the processMessage overloads follow these lists in length and order, four values for
        // the transaction callbacks and three for confirmationChanged.
        weakList.registerMethod(BulkTransactionListener.class, "newDealArrangementChanged",
            new Class[]{String.class, NewDealArrangement.class, TransactionEvent.class, Integer.class});
        weakList.registerMethod(BulkTransactionListener.class, "terminationChanged",
            new Class[]{String.class, Termination.class, TransactionEvent.class, Integer.class});
        weakList.registerMethod(BulkTransactionListener.class, "novationChanged",
            new Class[]{String.class, Novation.class, TransactionEvent.class, Integer.class});
        weakList.registerMethod(BulkTransactionListener.class, "reallocationChanged",
            new Class[]{String.class, Reallocation.class, TransactionEvent.class, Integer.class});
        weakList.registerMethod(BulkTransactionListener.class, "amendChanged",
            new Class[]{String.class, Amend.class, TransactionEvent.class, Integer.class});
        weakList.registerMethod(BulkTransactionListener.class, "uploadChanged",
            new Class[]{String.class, Upload.class, TransactionEvent.class, Integer.class});
        weakList.registerMethod(BulkTransactionListener.class, "optionExerciseChanged",
            new Class[]{String.class, OptionExercise.class, TransactionEvent.class, Integer.class});
        weakList.registerMethod(BulkTransactionListener.class, "confirmationChanged", new Class[]{String.class, ConfirmationEvent.class, Integer.class});
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Replaces any object published earlier, so the last bean to run this is the one
        // getInstance returns.
        instance = this;

        // Subscribes this object to transaction event and confirmation update messages, the two
        // message types that the processMessage overloads below take.
        addMessageListener(new APITransactionEventMessage(), this);
        addMessageListener(new APIConfirmationUpdateMessage(), this);
    }

    @Override
    public void destroy() throws Exception {
        // Unsubscribes first, then clears the static instance.
        removeMessageListener(this);
        clearInstance();
    }

    /**
     * Because of the remove first, adding the same listener twice leaves one entry; the
     * registration message is still sent on every call, repeats included.
     */
    public void addBulkTransactionListener(BulkTransactionListener l) {
        weakList.remove(l); // if it is already in the list, it will overwrite it
        weakList.add(l);

        //register with the cest api that we want this type of method
        getRequestManager().addListenerRegistrationMessage(BulkTransactionListener.class);
    }

    /**
     * A non-null username that the account manager does not report as logged in throws
     * RuntimeException; a null username skips the check and is set as the target unchanged. The
     * Integer returned is whatever sendAsync gives back.
     */
    public Integer affirmTermination(String username, String txn, String txnRefId) {
        if (username != null && !BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
            throw new RuntimeException("User currently not logged in. " + username);
        }

        APIAffirmTerminationMessage message = new APIAffirmTerminationMessage();
        message.setTransactionId(txn);
        message.setTxnRefId(txnRefId);
        message.setTargetUsername(username);

        return getRequestManager().sendAsync(message);
    }

    /**
     * Sends terms instead of a reference id and makes no login check; the terms must be an
     * AffirmTerminationTermsImpl or the cast throws ClassCastException, while null passes the
     * cast.
     */
    public Integer affirmTermination(String username, String txnId, AffirmTerminationTerms terms) {
        APIAffirmTerminationMessage message = new APIAffirmTerminationMessage();
        message.setAffirmTerminationTerms((AffirmTerminationTermsImpl) terms);
        message.setTransactionId(txnId);
        message.setTargetUsername(username);

        return getRequestManager().sendAsync(message);
    }

    @Override
    public Integer allegeNovation(String username, NovationTerms terms) {
        return super.allegeNovation(username, terms);
    }

    @Override
    public Integer allegeAmendUpload(String username, AmendUploadTerms terms) {
        return super.allegeAmendUpload(username, terms);
    }

    /**
     * Adds the login check before delegating; the other pass-through overrides in this class make
     * no check of their own.
     */
    @Override
    public Integer affirmNovation(String username, String txn, String txnRefId, String newDealRefId) {
        if (username != null && !BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
            throw new RuntimeException("User currently not logged in. " + username);
        }

        return super.affirmNovation(username, txn, txnRefId, newDealRefId);
    }

    @Override
    public Integer allegeTermination(String username, TerminationTerms terms) {
        return super.allegeTermination(username, terms);
    }

    @Override
    public Integer allegeOptionExercise(String username, OptionExerciseTerms terms) {
        return super.allegeOptionExercise(username, terms);
    }

    @Override
    public Integer affirmOptionExercise(String username, AffirmOptionExerciseTerms terms) {
        return super.affirmOptionExercise(username, terms);
    }

    /**
     * Only empties the local list; no message is sent to the request manager, so earlier listener
     * registrations are not withdrawn here.
     */
    public void clearBulkTransactionListeners() {
        weakList.removeAllListeners();
    }

    @Override
    public ConfirmationStatusEnum getConfirmationStatus(String username, String txnId, String dealId) throws APIException {
        return super.getConfirmationStatus(username, txnId, dealId);
    }

    /**
     * The broker terms must be an APIBrokeredDealTermsImpl for the cast, while the deal terms are
     * set uncast; no login check is made.
     */
    public Integer allegeNewBrokeredDeal(String username, BrokeredDealTerms brokerTerms, DealTerms dealTerms) {
        APIAllegeNewBrokeredDeal allegeMessage = new APIAllegeNewBrokeredDeal();
        allegeMessage.setBrokerTerms((APIBrokeredDealTermsImpl) brokerTerms);
        allegeMessage.setCDSTerms(dealTerms);
        allegeMessage.setTargetUsername(username);
        return getRequestManager().sendAsync(allegeMessage);
    }

    /**
     * Calls sendMessage and casts the reply; a null reply makes getTradeAttachment throw
     * NullPointerException, unlike the no-filter getTransactions below, which returns null for it.
     */
    public Transaction getTransaction(String username, String transactionId) throws APIException {
        if (username != null && !BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
            throw new RuntimeException("User currently not logged in. " + username);
        }

        APIGetOneTransactionRequestMessage request = new APIGetOneTransactionRequestMessage(transactionId);
        request.setTargetUsername(username);

        APIGetOneTransactionResponseMessage response = (APIGetOneTransactionResponseMessage) getRequestManager().sendMessage(request);

        return response.getTradeAttachment();
    }

    public Collection getTransactions(String username) throws APIException {
        if (username != null && !BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
            throw new RuntimeException("User currently not logged in. " + username);
        }

        APIGetTransactionsRequestMessage request = new APIGetTransactionsRequestMessage();
        request.setTargetUsername(username);

        APIGetTransactionsResponseMessage response = (APIGetTransactionsResponseMessage) getRequestManager().sendMessage(request);

        // A null reply is returned as null, not as an empty collection, so callers must check for
        // it.
        if (response == null) {
            return null;
        } else {
            return response.getTransactionList();
        }
    }

    /**
     * Same request pattern with the deal id added; the reply is used without a null check.
     */
    public Collection getTransactions(String username, String dealId) throws APIException {
        if (username != null && !BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
            throw new RuntimeException("User currently not logged in. " + username);
        }

        APIGetTransactionsByDealIdRequestMessage request = new APIGetTransactionsByDealIdRequestMessage();
        request.setTargetUsername(username);
        request.setDealId(dealId);

        APIGetTransactionsByDealIdResponseMessage responseMessage = (APIGetTransactionsByDealIdResponseMessage)
            getRequestManager().sendMessage(request);

        return responseMessage.getTransactions();
    }

    @Override
    public Collection getTransactions(String username, Date startDate, Date endDate) throws APIException {
        return super.getTransactions(username, startDate, endDate);
    }

    @Override
    public Collection getTransactions(String username, FilterTerms terms) throws APIException {
        return super.getTransactions(username, terms);
    }

    /**
     * The counterparty id and the counterparty's transaction id go into the request unchanged
     * after the same login check.
     */
    @Override
    public Collection getTransactionsByCounterPartyId(String username, String counterPartyId, String cpTxnId) throws APIException {
        if (username != null && !BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
            throw new RuntimeException("User currently not logged in. " + username);
        }

        APIGetTransactionsByPartyIDRequestMessage request = new APIGetTransactionsByPartyIDRequestMessage();
        request.setCounterPartyId(counterPartyId);
        request.setTransactionId(cpTxnId);
        request.setTargetUsername(username);

        APIGetTransactionsByPartyIDResponseMessage responseMessage
             = (APIGetTransactionsByPartyIDResponseMessage) getRequestManager().sendMessage(request);

        return responseMessage.getTransactions();
    }

    /**
     * Builds user, confirmation event and request id in the order registered for
     * confirmationChanged; the request manager hears of the message only after the fire step and
     * the exception reports have finished.
     */
    public void processMessage(APIConfirmationUpdateMessage msg) {
        Object[] args = new Object[3];
        args[0] = msg.getTargetUsername();
        args[1] = msg.getConfirmationEvent();
        args[2] = msg.getRequestId();

        List exceptionList = weakList.fireChangedAndReturnExceptions("confirmationChanged", args);

        // Exceptions returned from the fire step are reported one by one and none is rethrown, so
        // the onMessage call below still runs.
        Iterator iter = exceptionList.iterator();
        while (iter.hasNext()) {
            Exception exception = (Exception) iter.next();
            Messenger.getInstance().sendCodeSupportMessage(this.getClass(), exception);
        }

        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
    }

    /**
     * Chooses the callback from the attachment's type and fires it with user, attachment, event
     * and request id, matching the four-parameter signatures registered in the constructor.
     */
    public void processMessage(APITransactionEventMessage msg) {
        TransactionImpl attachment = msg.getTradeAttachment();
        TransactionEventImpl event = msg.getEvent();

        Object[] args = new Object[4];
        args[0] = msg.getTargetUsername();
        args[1] = attachment;
        args[2] = event;
        args[3] = msg.getRequestId();

        String method;

        // The checks run in this order and the first match wins: an attachment that implements
        // both Termination and Novation, for example, reaches only terminationChanged.
        if (attachment instanceof Termination) {
            method = "terminationChanged";
        } else if (attachment instanceof Novation) {
            method = "novationChanged";
        }
        else if (attachment instanceof NewDealArrangement) {
            method = "newDealArrangementChanged";
        } else if (attachment instanceof Amend) {
            method = "amendChanged";
        } else if (attachment instanceof Upload) {
            method = "uploadChanged";
        } else if (attachment instanceof Reallocation) {
            method = "reallocationChanged";
        } else if (attachment instanceof OptionExercise) {
            method = "optionExerciseChanged";
        } else {
            // An unsupported attachment is printed and the listeners do not see the message, but the
            // request manager is still told. A null attachment fails every instanceof test and throws
            // NullPointerException here.
            new Exception(attachment.getClass().getName()+" not supported in this context").printStackTrace();
            // The request manager is told about the message even though no listener ran, and the
            // return skips the fire step below.
            getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
            return;
        }

        List exceptionList = weakList.fireChangedAndReturnExceptions(method, args);

        // Each exception from the listeners is sent to Messenger and then dropped, so a failing
        // listener does not stop the onMessage call.
        Iterator iter = exceptionList.iterator();
        while (iter.hasNext()) {
            Exception exception = (Exception) iter.next();
            Messenger.getInstance().sendCodeSupportMessage(this.getClass(), exception);
        }

        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
    }

    @Override
    public Integer recallTransaction(String username, String txn) {
        return super.recallTransaction(username, txn);
    }

    @Override
    public Integer recallTransaction(String username, String txn, RejectTerms terms) {
        return super.recallTransaction(username, txn, terms);
    }

    /**
     * The reason travels as the message comment; the overload taking RejectTerms further down
     * delegates to the base class instead.
     */
    public Integer rejectTransaction(String username, String txn, String rejectReason) {
        if (username != null && !BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
            throw new RuntimeException("User currently not logged in. " + username);
        }

        APIRejectMessage message = new APIRejectMessage();
        message.setTransactionId(txn);
        message.setComment(rejectReason);
        message.setTargetUsername(username);

        return getRequestManager().sendAsync(message);
    }

    /**
     * Sends nothing to the request manager, unlike addBulkTransactionListener.
     */
    public void removeBulkTransactionListener(BulkTransactionListener l) {
        weakList.remove(l);
    }

    /**
     * After the login check, both the transaction id and the deal id go into one asynchronous
     * submit.
     */
    public Integer submitConfirmation(String username, String txnId, String dealId) {
        if (username != null && !BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
            throw new RuntimeException("User currently not logged in. " + username);
        }

        APISubmitConfirmationMessage message = new APISubmitConfirmationMessage();
        message.setTransactionId(txnId);
        message.setDealId(dealId);
        message.setTargetUsername(username);

        return getRequestManager().sendAsync(message);
    }

    @Override
    public Integer voidTransaction(String username, String txnId, String voidReason) {
        return super.voidTransaction(username, txnId, voidReason);
    }

    @Override
    public Integer allegeNewDealArrangement(String username, CDSTerms terms) {
        return super.allegeNewDealArrangement(username, terms);
    }

    @Override
    public Integer acknowledgeBrokeredDeal(String username, String txnId, String dealId) {
        return super.acknowledgeBrokeredDeal(username, txnId, dealId);
    }

    /**
     * Reads three ids from uploadTerms, so a null uploadTerms throws NullPointerException; terms
     * must be a CDSTermsImpl for the cast, and no login check is made.
     */
    public Integer uploadDeal(String username, UploadTerms uploadTerms, CDSTerms terms) {
        APIUploadMessage uploadMessage = new APIUploadMessage();
        uploadMessage.setPBEBDealId(uploadTerms.getPBEBDealId());
        uploadMessage.setPBIADealId(uploadTerms.getPBIADealId());
        uploadMessage.setDealId(uploadTerms.getDealId());
        uploadMessage.setCdsTerms((CDSTermsImpl) terms);
        uploadMessage.setTargetUsername(username);

        return getRequestManager().sendAsync(uploadMessage);
    }

    @Override
    public Integer submitTrade(String username, DealTerms dealTerms, BlockTerms blockTerms) {
        return super.submitTrade(username, dealTerms, blockTerms);
    }

    @Override
    public Integer rejectTransaction(String username, String txnId, RejectTerms terms) {
        return super.rejectTransaction(username, txnId, terms);
    }

    @Override
    public Integer removeUploadedDeal(String username, String dealId) {
        return super.removeUploadedDeal(username, dealId);
    }

    @Override
    public Integer submitTradeForClearing(String username, TrustedSourceTerms trustedSourceTerms) {
        return super.submitTradeForClearing(username, trustedSourceTerms);
    }

    @Override
    public Integer allegeMisclear(String username, MisclearTerms misclearTerms) {
        return super.allegeMisclear(username, misclearTerms);
    }

    /**
     * Builds a reject-allocation message holding the given terms uncast and sends it
     * asynchronously; no login check is made.
     */
    public Integer sendCetipReallocation(String username, CetipRejectAllocationTerms rejectAllocationTerms) {
        ApiCetipRejectAllocationMessage rejectAllocationMessage = new ApiCetipRejectAllocationMessage();
        rejectAllocationMessage.setTargetUsername(username);
        rejectAllocationMessage.setCetipRejectAllocationTerms(rejectAllocationTerms);

        return getRequestManager().sendAsync(rejectAllocationMessage);
    }

    @Override
    public Integer submitD2DTradeForClearing(String username, TrustedSourceD2DTerms trustedSourceD2DTerms) {
        return super.submitD2DTradeForClearing(username, trustedSourceD2DTerms);
    }

    /**
     * Sends only the user and transaction id, with no login check.
     */
    public Integer reAllegeTransfer(String username, String transactionId) {
        APIReAllegeTransferMessage message = new APIReAllegeTransferMessage();
        message.setTargetUsername(username);
        message.setTransactionId(transactionId);

        return getRequestManager().sendAsync(message);
    }
}
