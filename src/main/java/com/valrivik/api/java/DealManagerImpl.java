/*
 * Runs deal lookups through the base class with a null user, and passes incoming deal event
 * messages on to registered DealListener objects. afterPropertiesSet publishes the static instance
 * and subscribes to deal event messages, and destroy undoes both, so getInstance is null outside
 * that span. Each incoming event is fired as dealChanged, listener exceptions are sent to
 * Messenger, and the request manager is told last.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.DealListener;
import com.valrivik.api.DealManager;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.java.transactions.DealEventImpl;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.transactions.DealEvent;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.message.api.APIDealEventMessage;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DealManagerImpl extends BaseDealManagerImpl implements DealManager, MessageListener {

    private static DealManagerImpl instance = null;
    private WeakReferenceListenerList weakList = new WeakReferenceListenerList();
    public static final String METHOD_DEAL_CHANGED = "dealChanged";

    public DealManagerImpl() {
        super();
        // The registered order, event then request id, is the order processMessage builds its
        // argument array in.
        weakList.registerMethod(DealListener.class, METHOD_DEAL_CHANGED, new Class[] {DealEvent.class, Integer.class});
    }

    public static synchronized DealManagerImpl getInstance() {
        return instance;
    }

    public static synchronized void clearInstance() {
        instance = null;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        instance = this;

        addMessageListener(new APIDealEventMessage(), this);
    }

    @Override
    public void destroy() throws Exception {
        removeMessageListener(this);
        clearInstance();
    }


    /**
     * Every lookup here passes null as the user to the base class method of the same name.
     */
    public Collection getDeals() throws APIException {
        return super.getDeals(null);
    }

    public Collection getDeals(Date startDate, Date endDate) throws APIException {
        return super.getDeals(null, startDate, endDate);
    }

    public Collection getDeals(FilterTerms terms) throws APIException {
        return super.getDeals(null, terms);
    }

    public Deal getDeal(String dealId) throws APIException {
        return super.getDeal(null, dealId);
    }

    public Collection getDealsByCounterPartyId(String cpDealId, String counterPartyId) throws APIException {
        return super.getDealsByCounterPartyId(null, cpDealId, counterPartyId);
    }

    public Integer inquireDTCC(String legalEntityShortName, String tradeRef, DealTypeEnum dealType) {
       return super.inquireDTCC(null, legalEntityShortName, tradeRef, dealType);
    }

    /**
     * The remove first leaves one entry per listener, but the registration message is sent on
     * every call.
     */
    public void addDealListener(DealListener l) {
        weakList.remove(l); // if it is already in the list, it will overwrite it
        weakList.add(l);

        //register with the cest api that we want this type of method
        getRequestManager().addListenerRegistrationMessage(DealListener.class);
    }

    public void clearDealListeners() {
        weakList.removeAllListeners();
    }

    /**
     * Sends nothing to the request manager, so the registration made on add stays in place.
     */
    public void removeDealListener(DealListener l) {
        weakList.remove(l);
    }

    public void processMessage(APIDealEventMessage msg) {
        DealEventImpl event = msg.getEvent();

        Object[] args = new Object[2];
        args[0] = event;
        args[1] = msg.getRequestId();

        String method = METHOD_DEAL_CHANGED;

        List exceptionList = weakList.fireChangedAndReturnExceptions(method, args);

        // Listener exceptions are reported one by one and not rethrown, so onMessage still runs
        // after every listener has been fired.
        Iterator iter = exceptionList.iterator();
        while (iter.hasNext()) {
            Exception exception = (Exception) iter.next();
            Messenger.getInstance().sendCodeSupportMessage(DealManagerImpl.class, exception);
        }

        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
    }
}
