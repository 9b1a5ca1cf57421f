/*
 * Sends the logged-in user's auto-affirm requests and passes incoming auto-affirm events on to
 * registered listeners. Every public submit, recall, attachment and query method reads the current
 * username from the static MessagingAuthenticationManager. It hands that username and the caller's
 * terms to a protected builder in BaseAutoAffirmManagerImpl and returns the Integer that builder
 * gets from sendAsync. In the other direction, afterPropertiesSet subscribes this object to three
 * event message types. Each processMessage overload first notifies the listeners in weakList with
 * the event payload and request id, then forwards the message to the request manager under that
 * id.
 */
package com.valrivik.api.java;

import com.velterio.authentication.MessagingAuthenticationManager;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.AutoAffirmListener;
import com.valrivik.api.AutoAffirmManager;
import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.autoAffirm.AutoAffirmCompareResultCallback;
import com.valrivik.api.autoAffirm.AutoAffirmCompareScoresCallback;
import com.valrivik.api.autoAffirm.AutoAffirmSubmissionsCallback;
import com.valrivik.api.autoAffirm.CompareScoresEvent;
import com.valrivik.api.terms.autoAffirm.AffirmAttachmentTerms;
import com.valrivik.api.terms.autoAffirm.AffirmEqualsCTerms;
import com.valrivik.api.terms.autoAffirm.AmendAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmFilterTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmQueryTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAffirmEqualsCTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationEEAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationIAAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationRPAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.TerminationAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.TerminationIAAutoAffirmTerms;
import com.valrivik.shared.message.api.APIAutoAffirmCompareScoresEventMessage;
import com.valrivik.shared.message.api.AutoAffirmAttachmentEventMessage;
import com.valrivik.shared.message.api.AutoAffirmEventMessage;

public class AutoAffirmManagerImpl extends BaseAutoAffirmManagerImpl implements AutoAffirmManager, MessageListener
{
    /**
     * Set by afterPropertiesSet and reset to null by destroy or clearInstance, so callers of
     * getInstance must allow for null before setup and after teardown.
     */
    private static AutoAffirmManagerImpl instance = null;
    /**
     * Holds the AutoAffirmListener objects that the processMessage overloads notify.
     */
    private WeakReferenceListenerList weakList = new WeakReferenceListenerList();

    public AutoAffirmManagerImpl()
    {
        // Each registration pairs a method-name constant with the argument types that the matching
        // processMessage passes to fireChangedAndReturnExceptions. The Object arrays there must
        // therefore stay in the order payload first, then Integer request id.
        weakList.registerMethod(AutoAffirmListener.class, METHOD_AUTOAFFIRM_CHANGED, new Class[]{AutoAffirm.class, Integer.class});
        weakList.registerMethod(AutoAffirmListener.class, METHOD_COMPARESCORES_CHANGED, new Class[]{CompareScoresEvent.class, Integer.class});
        weakList.registerMethod(AutoAffirmListener.class, METHOD_AUTOAFFIRM_ATTACHMENT_CHANGED, new Class[]{AutoAffirm.class, Integer.class});
    }

    public static synchronized AutoAffirmManagerImpl getInstance()
    {
        return instance;
    }
    
    public static synchronized void clearInstance()
    {
        instance = null;
    }
    
    public void afterPropertiesSet() throws Exception
    {
        // The static reference is set before the subscriptions below, so getInstance is already
        // non-null when this object starts receiving messages.
        instance = this;
        // These three registrations match the three processMessage overloads. destroy undoes all
        // of them with a single removeMessageListener call.
        addMessageListener(new AutoAffirmEventMessage(), this);
        addMessageListener(new APIAutoAffirmCompareScoresEventMessage(), this);
        addMessageListener(new AutoAffirmAttachmentEventMessage(), this);
    }

    public void destroy() throws Exception
    {
        // Unsubscribes before clearing the static reference, so no event reaches this object after
        // getInstance starts returning null.
        removeMessageListener(this);
        clearInstance();
    }

    @Override
    public void addAutoAffirmListener(AutoAffirmListener listener)
    {
        // Removing first means a listener added twice is stored only once, so it is notified once
        // per event.
        weakList.remove(listener);
        weakList.add(listener);
        // A listener registration message for the AutoAffirmListener class is sent on every add,
        // not only the first.
        getRequestManager().addListenerRegistrationMessage(AutoAffirmListener.class);
    }

    @Override
    public void clearAutoAffirmListeners()
    {
        // Only clears the local list; unlike adding, nothing is sent to the request manager.
        weakList.removeAllListeners();
    }
    
    @Override
    public void removeAutoAffirmListener(AutoAffirmListener listener)
    {
        weakList.remove(listener);
    }

    public void processMessage(AutoAffirmEventMessage msg)
    {
        // Listeners are notified before the message is handed to the request manager under the
        // same request id.
        weakList.fireChangedAndReturnExceptions(METHOD_AUTOAFFIRM_CHANGED, new Object[]{msg.getAutoAffirm(), msg.getRequestId()});
        getRequestManager().onMessage(null, msg.getRequestId(), msg);
    }

    public void processMessage(APIAutoAffirmCompareScoresEventMessage msg)
    {
        weakList.fireChangedAndReturnExceptions(METHOD_COMPARESCORES_CHANGED, new Object[]{msg.getCompareScoresEvent(), msg.getRequestId()});
        getRequestManager().onMessage(null, msg.getRequestId(), msg);
    }

    public void processMessage(AutoAffirmAttachmentEventMessage msg) {
        weakList.fireChangedAndReturnExceptions(METHOD_AUTOAFFIRM_ATTACHMENT_CHANGED, new Object[]{msg.getAutoAffirm(), msg.getRequestId()});
        getRequestManager().onMessage(null, msg.getRequestId(), msg);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer submitTermination(TerminationAutoAffirmTerms autoAffirmTerms)
    {
        // The username comes from the static authentication instance, not from the terms. The base
        // builder uses it as both the target and the client user name.
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        return submitAutoAffirm(autoAffirmTerms, clientUserName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer submitAmend(AmendAutoAffirmTerms autoAffirmTerms)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        return submitAutoAffirm(autoAffirmTerms, clientUserName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer submitNovationAsEE(NovationEEAutoAffirmTerms autoAffirmTerms)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        return submitAutoAffirm(autoAffirmTerms, clientUserName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer submitNewDeal(NewDealAutoAffirmTerms autoAffirmTerms)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        return submitAutoAffirm(autoAffirmTerms, clientUserName);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Integer submitNovationAsRP(NovationRPAutoAffirmTerms autoAffirmTerms)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        return submitAutoAffirm(autoAffirmTerms, clientUserName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer submitTransactionForAffirmEqualsC(AffirmEqualsCTerms terms)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        // Delegates to submitBrokeredDealForAffirmEqualsC, which builds the same
        // APIBrokeredDealForACMessage as the protected submitTransactionForAffirmEqualsC. This
        // method and the deprecated one therefore send identical requests.
        return submitBrokeredDealForAffirmEqualsC(terms, clientUserName);        
    }
    
    /**
     * {@inheritDoc}
     * @deprecated please use {@link AutoAffirmManagerImpl#submitTransactionForAffirmEqualsC(AffirmEqualsCTerms terms)} instead
     */
    @Override
    @Deprecated
    public Integer submitBrokeredDealForAffirmEqualsC(AffirmEqualsCTerms terms)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        return submitBrokeredDealForAffirmEqualsC(terms, clientUserName);        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Integer submitNewDealForAffirmEqualsC(NewDealAffirmEqualsCTerms terms)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        // New-deal AffirmEqualsC terms take the generic submitAutoAffirm path, not the
        // brokered-deal message.
        return submitAutoAffirm(terms, clientUserName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer recallAutoAffirmSubmission(AutoAffirmQueryTerms queryTerms)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        return recallAutoAffirm(queryTerms, clientUserName);
    }

    @Override
    public Integer saveAutoAffirmAttachment(AffirmAttachmentTerms affirmAttachmentTerms) {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        return saveAutoAffirmAttachment(affirmAttachmentTerms, clientUserName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getAutoAffirmSubmissions(AutoAffirmFilterTerms filterTerms, AutoAffirmSubmissionsCallback callback)
    {
        // Defaults sendMultiplePages to Boolean.FALSE before delegating to the three-argument
        // overload.
        return getAutoAffirmSubmissions(filterTerms, callback, Boolean.FALSE);
    }

    /**
     * {@inheritDoc}
     */
    public Integer getAutoAffirmSubmissions(AutoAffirmFilterTerms filterTerms, AutoAffirmSubmissionsCallback callback, Boolean sendMultiplePages)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        return getAutoAffirmSubmissions(filterTerms, callback, clientUserName, sendMultiplePages);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getAutoAffirmCompareResults(AutoAffirmQueryTerms queryTerms, AutoAffirmCompareResultCallback callback)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();        
        return getAutoAffirmResults(queryTerms, callback, clientUserName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getAutoAffirmCompareScores(AutoAffirmCompareScoresCallback callback)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();        
        // The base overload called here passes null filter terms on to the filtered query.
        return getAutoAffirmCompareScores(callback, clientUserName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getAutoAffirmCompareScores(AutoAffirmFilterTerms filterTerms, AutoAffirmCompareScoresCallback callback)
    {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();        
        return getAutoAffirmCompareScores(filterTerms, callback, clientUserName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer submitNovationAsIA(NovationIAAutoAffirmTerms autoAffirmTerms) {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        return submitAutoAffirm(autoAffirmTerms, clientUserName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer submitTerminationAsIA(TerminationIAAutoAffirmTerms autoAffirmTerms) {
        String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
        return submitAutoAffirm(autoAffirmTerms, clientUserName);
    }
}
