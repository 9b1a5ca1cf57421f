/*
 * Delivers server enrichment results to registered EnrichListener callbacks and offers request
 * methods that send enrichment data. afterPropertiesSet publishes the instance through the static
 * accessor and subscribes this object to three incoming message types. Each processMessage
 * overload unwraps its payload, fires the matching listener method through the weak listener list,
 * and reports each exception that the fire call returns through Messenger. It then hands the
 * message to the request manager. destroy unsubscribes and clears the static instance, so
 * getInstance returns null before afterPropertiesSet and after destroy.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.EnrichListener;
import com.valrivik.api.EnrichManager;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.java.transactions.TransactionImpl;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.EnrichTransactionData;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.shared.message.api.APIEnrichDataMessage;
import com.valrivik.shared.message.api.APIEnrichDealDataResponseMessage;
import com.valrivik.shared.message.api.APIEnrichTransactionDataResponseMessage;
import com.valrivik.shared.message.api.APIGetClientDefinedDataForDealRequestMessage;
import com.valrivik.shared.message.api.APIGetClientDefinedDataForDealResponseMessage;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 *  Provides functionality for injecting missing data onto a deal or transaction
 */
public class EnrichManagerImpl extends BaseEnrichManagerImpl implements EnrichManager, MessageListener {
    /**
     * Set only in afterPropertiesSet and reset by clearInstance; null means no manager is
     * currently initialized.
     */
    private static EnrichManagerImpl instance = null;
    /**
     * Dispatches listener calls by method name; the constructor registers the name and parameter
     * types of each EnrichListener callback.
     */
    private WeakReferenceListenerList weakList = new WeakReferenceListenerList();

    public static synchronized EnrichManagerImpl getInstance() {
        return instance;
    }

    public static synchronized void clearInstance() {
        instance = null;
    }

    public EnrichManagerImpl() {
        // Each registration pairs a callback name with its parameter types, and the Object[] built
        // in the matching fire call must supply arguments in the same order: payload first,
        // request id second.
        weakList.registerMethod(EnrichListener.class, "enrichDataChanged", new Class[]{EnrichDealClientData.class, Integer.class});
        weakList.registerMethod(EnrichListener.class, "enrichDealChanged", new Class[]{Deal.class, Integer.class});
        weakList.registerMethod(EnrichListener.class, "enrichTransactionChanged", new Class[]{Transaction.class, Integer.class});
    }

    /**
     * Initialize EnrichManager and add message listeners
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // The instance is published here rather than in the constructor, so getInstance stays null
        // until initialization runs.
        instance = this;
        addMessageListener(new APIEnrichDataMessage(), this);
        addMessageListener(new APIEnrichDealDataResponseMessage(), this);
        addMessageListener(new APIEnrichTransactionDataResponseMessage(), this);
    }


    /**
     * Cleanup enrich manager(remove listeners) and set instance to null
     */
    @Override
    public void destroy() throws Exception {
        // Undoes both steps of afterPropertiesSet: it drops the message subscriptions, then the
        // static reference.
        removeMessageListener(this);
        clearInstance();
    }

    public final Collection getEnrichDealClientData(String dealId) throws APIException {
        // A null deal id returns null without a server round trip, and a missing response also
        // yields null, so callers get null in both cases.
        if (dealId == null) return null;
        APIGetClientDefinedDataForDealRequestMessage request = new APIGetClientDefinedDataForDealRequestMessage(dealId);
        // Unlike the enrich methods, this waits on sendMessage for the reply. The cast assumes the
        // reply is the matching response type.
        APIGetClientDefinedDataForDealResponseMessage response = (APIGetClientDefinedDataForDealResponseMessage) getRequestManager().sendMessage(request);
        if (response == null) return null;
        return response.getDataList();
    }

    public final void addEnrichListener(EnrichListener l) {
        // Removing first means that adding the same listener again does not create a second entry.
        weakList.remove(l);
        weakList.add(l);
        // Runs on every add, repeats included, to tell the request manager that EnrichListener
        // callbacks are wanted.
        getRequestManager().addListenerRegistrationMessage(EnrichListener.class);
    }

    public final void removeEnrichListener(EnrichListener l) {
        weakList.remove(l);
    }

    public final void clearEnrichListeners() {
        weakList.removeAllListeners();
    }


    private void enrichDataChanged(EnrichDealClientData enrichClientData, Integer requestId) {
        // Listener exceptions come back as a list instead of propagating, so processMessage still
        // reaches its request manager call after a failing listener.
        List exceptionList = weakList.fireChangedAndReturnExceptions("enrichDataChanged", new Object[]{enrichClientData, requestId});
        Iterator iter = exceptionList.iterator();
        while (iter.hasNext()) {
            Exception exception = (Exception) iter.next();
            Messenger.getInstance().sendCodeSupportMessage(EnrichManagerImpl.class, exception);
        }
    }

    private void enrichDealDataChanged(Deal deal, Integer requestId) {
        // The fired name is enrichDealChanged, not this method's own name, because it must match
        // the registration in the constructor.
        List exceptionList = weakList.fireChangedAndReturnExceptions("enrichDealChanged", new Object[]{deal, requestId});
        Iterator iter = exceptionList.iterator();
        while (iter.hasNext()) {
            Exception exception = (Exception) iter.next();
            Messenger.getInstance().sendCodeSupportMessage(EnrichManagerImpl.class, exception);
        }
    }

    private void enrichTransactionDataChanged(Transaction transaction, Integer requestId) {
        List exceptionList = weakList.fireChangedAndReturnExceptions("enrichTransactionChanged", new Object[]{transaction, requestId});
        Iterator iter = exceptionList.iterator();
        while (iter.hasNext()) {
            Exception exception = (Exception) iter.next();
            Messenger.getInstance().sendCodeSupportMessage(EnrichManagerImpl.class, exception);
        }
    }

    /**
     * Listeners are notified before the request manager sees the message, so callbacks for a
     * request id run first.
     */
    public final void processMessage(APIEnrichDataMessage msg) {
        APIEnrichDealClientDataImpl data = msg.getClientDefinedFieldData();
        enrichDataChanged(data, msg.getRequestId());
        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
    }

    public final void processMessage(APIEnrichDealDataResponseMessage msg) {
        APIDealImpl data = msg.getData();
        enrichDealDataChanged(data, msg.getRequestId());
        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
    }

    public final void processMessage(APIEnrichTransactionDataResponseMessage msg) {
        TransactionImpl data = msg.getData();
        enrichTransactionDataChanged(data, msg.getRequestId());
        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
    }

    /**
     * These three methods delegate to the base overloads with null as the first argument and
     * return the Integer that the base class produces.
     */
    public final Integer enrichDealData(EnrichDealData enrichDealData) {
        return super.enrichDealData(null, enrichDealData);
    }

    public final Integer enrichTransactionData(EnrichTransactionData enrichTransactionData) {
        return super.enrichTransactionData(null, enrichTransactionData);
    }

    public final Integer enrichDealClientData(Vector enrichData) {
        return super.enrichDealClientData(null, enrichData);
    }
}
