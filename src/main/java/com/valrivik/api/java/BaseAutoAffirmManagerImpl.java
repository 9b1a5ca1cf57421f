/*
 * Shared base for the auto-affirm managers: it creates new terms objects for callers to fill in
 * and turns filled terms into outbound API messages. Each protected request builder creates one
 * message, sets both its target and client user names to the given username, attaches the terms
 * and sends it through getRequestManager().sendAsync, returning the Integer that call yields.
 * Submit, recall and attachment requests are sent without a callback. The three query builders
 * attach an anonymous APIMessageCallback that casts the reply to its expected response type and
 * passes the unpacked data to the caller's callback.
 */
package com.valrivik.api.java;

import com.velterio.message.AbstractMessage;
import com.valrivik.api.BaseAutoAffirmManager;
import com.valrivik.api.autoAffirm.AutoAffirmCompareResultCallback;
import com.valrivik.api.autoAffirm.AutoAffirmCompareScoresCallback;
import com.valrivik.api.autoAffirm.AutoAffirmSubmissionsCallback;
import com.valrivik.api.java.terms.BlockTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.AffirmEqualsCTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.AmendAutoAffirmTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.AutoAffirmFilterTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.AutoAffirmQueryTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.NewDealAffirmEqualsCTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.NewDealAutoAffirmTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.NovationEEAutoAffirmTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.NovationIAAutoAffirmTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.NovationRPAutoAffirmTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.OverrideTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.PaymentTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.TerminationAutoAffirmTermsImpl;
import com.valrivik.api.java.terms.autoAffirm.TerminationIAAutoAffirmTermsImpl;
import com.valrivik.api.terms.BlockTerms;
import com.valrivik.api.terms.autoAffirm.AffirmAttachmentTerms;
import com.valrivik.api.terms.autoAffirm.AffirmEqualsCTerms;
import com.valrivik.api.terms.autoAffirm.AmendAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmFilterTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmQueryTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAffirmEqualsCTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationEEAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationIAAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.NovationRPAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.OverrideTerms;
import com.valrivik.api.terms.autoAffirm.PaymentTerms;
import com.valrivik.api.terms.autoAffirm.TerminationAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.TerminationIAAutoAffirmTerms;
import com.valrivik.shared.message.api.APIAffirmSubmissionAttachmentMessage;
import com.valrivik.shared.message.api.APIBrokeredDealForACMessage;
import com.valrivik.shared.message.api.APIGetAutoAffirmCompareScoresMessage;
import com.valrivik.shared.message.api.APIGetAutoAffirmCompareScoresResponseMessage;
import com.valrivik.shared.message.api.APIGetAutoAffirmResultsMessage;
import com.valrivik.shared.message.api.APIGetAutoAffirmResultsResponseMessage;
import com.valrivik.shared.message.api.APIQueryAutoAffirmResponseMessage;
import com.valrivik.shared.message.api.APIQueryAutoAffirmSubmissionMessage;
import com.valrivik.shared.message.api.APIRecallAutoAffirmSubmissionMessage;
import com.valrivik.shared.message.api.APIlAutoAffirmNewDealsMessage;

public abstract class BaseAutoAffirmManagerImpl extends AbstractAPIManger implements BaseAutoAffirmManager 
{
    /**
     * These names are registered together with AutoAffirmListener.class and parameter types, and
     * they are used again when firing. Each must match the corresponding listener method name
     * exactly.
     */
    public static final String        METHOD_AUTOAFFIRM_CHANGED = "autoAffirmChanged";
    public static final String        METHOD_COMPARESCORES_CHANGED = "compareScoresChanged";
    public static final String        METHOD_AUTOAFFIRM_ATTACHMENT_CHANGED = "autoAffirmAttachmentChanged";

    /**
     * {@inheritDoc}
     */
    @Override
    public AmendAutoAffirmTerms createAmendAutoAffirmTerms()
    {
        // Each factory method builds a new implementation object per call, so separate calls never
        // return a shared terms instance.
        return new AmendAutoAffirmTermsImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NewDealAutoAffirmTerms createNewDealAutoAffirmTerms()
    {
        return new NewDealAutoAffirmTermsImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NovationEEAutoAffirmTerms createNovationEEAutoAffirmTerms()
    {
        return new NovationEEAutoAffirmTermsImpl();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public NovationRPAutoAffirmTerms createNovationRPAutoAffirmTerms()
    {
        return new NovationRPAutoAffirmTermsImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TerminationAutoAffirmTerms createTerminationAutoAffirmTerms()
    {
        return new TerminationAutoAffirmTermsImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TerminationIAAutoAffirmTerms createTerminationIAAutoAffirmTerms() {
        return new TerminationIAAutoAffirmTermsImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NovationIAAutoAffirmTerms createNovationIAAutoAffirmTerms() {
        return new NovationIAAutoAffirmTermsImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OverrideTerms createOverrideTerms()
    {
        return new OverrideTermsImpl();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public AutoAffirmQueryTerms createAutoAffirmQueryTerms()
    {
        return new AutoAffirmQueryTermsImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AutoAffirmFilterTerms createAutoAffirmFilterTerms()
    {
        return new AutoAffirmFilterTermsImpl();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public NewDealAffirmEqualsCTerms createNewDealAffirmEqualsCTerms()
    {
        return new NewDealAffirmEqualsCTermsImpl();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public AffirmEqualsCTerms createAffirmEqualsCTerms()
    {
        return new AffirmEqualsCTermsImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PaymentTerms createPaymentTerms()
    {
        return new PaymentTermsImpl();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BlockTerms createBlockTerms() {
        return new BlockTermsImpl();
    }

    /**
     * Submit a single auto-affirm.
     *
     * @param autoAffirmTerms  Submitted terms
     */
    protected Integer submitAutoAffirm(AutoAffirmTerms autoAffirmTerms, String clientUserName)
    {
        // One message class carries every AutoAffirmTerms subtype that the subclass submits:
        // termination, amend, novation, new-deal and new-deal AffirmEqualsC terms.
        APIlAutoAffirmNewDealsMessage msg = new APIlAutoAffirmNewDealsMessage();
        // Target and client user names are both set to the submitter, as in every builder in this
        // class.
        msg.setTargetUsername(clientUserName);
        msg.setClientUserName(clientUserName);
        msg.setAutoAffirmTerms(autoAffirmTerms);

        // No callback is attached, so the caller only gets the Integer returned by sendAsync.
        return getRequestManager().sendAsync(msg);

    }

    /**
     * Submit A Brokered Deal for AC
     * 
     * @param terms  The AffirmEqualsC submission terms
     * @param clientUserName The submitter of the affirm
     */
    protected Integer submitTransactionForAffirmEqualsC(AffirmEqualsCTerms terms, String clientUserName)
    {
        // Builds the same message as submitBrokeredDealForAffirmEqualsC below. The subclass's
        // public AffirmEqualsC methods both call that method, not this one.
        APIBrokeredDealForACMessage msg = new APIBrokeredDealForACMessage();
        msg.setTargetUsername(clientUserName);
        msg.setClientUserName(clientUserName);
        msg.setAffirmEqualsCTerms(terms);

        return getRequestManager().sendAsync(msg);
    }
    
    /**
     * Submit A Brokered Deal for AC- Duplicate Method
     * 
     * @param terms  The AffirmEqualsC submission terms
     * @param clientUserName The submitter of the affirm
     */
    protected Integer submitBrokeredDealForAffirmEqualsC(AffirmEqualsCTerms terms, String clientUserName)
    {
        APIBrokeredDealForACMessage msg = new APIBrokeredDealForACMessage();
        msg.setTargetUsername(clientUserName);
        msg.setClientUserName(clientUserName);
        msg.setAffirmEqualsCTerms(terms);

        return getRequestManager().sendAsync(msg);
    }

    protected Integer recallAutoAffirm(AutoAffirmQueryTerms queryTerms, String clientUserName) 
    {
        // Recall sends only the query terms that identify the submission, with no response
        // callback.
        APIRecallAutoAffirmSubmissionMessage msg = new APIRecallAutoAffirmSubmissionMessage();
        msg.setTargetUsername(clientUserName);
        msg.setClientUserName(clientUserName);
        msg.setAutoAffirmQueryTerms(queryTerms);

        return getRequestManager().sendAsync(msg);
    }

    protected Integer saveAutoAffirmAttachment(AffirmAttachmentTerms affirmAttachmentTerms, String clientUserName) {
        // Attachment terms travel in their own message type and, like the submit builders, get no
        // response callback.
        APIAffirmSubmissionAttachmentMessage msg = new APIAffirmSubmissionAttachmentMessage();
        msg.setTargetUsername(clientUserName);
        msg.setClientUserName(clientUserName);
        msg.setAffirmAttachmentTerms(affirmAttachmentTerms);

        return getRequestManager().sendAsync(msg);
    }

    protected Integer getAutoAffirmSubmissions(final AutoAffirmFilterTerms filterTerms, final AutoAffirmSubmissionsCallback callback, String clientUserName, Boolean sendMultiplePages)
    {
        APIQueryAutoAffirmSubmissionMessage msg = new APIQueryAutoAffirmSubmissionMessage();
        msg.setAutoAffirmFilterTerms(filterTerms);
        msg.setTargetUsername(clientUserName);
        msg.setClientUserName(clientUserName);
        // sendMultiplePages is passed through as given. The public two-argument overload supplies
        // FALSE, and a null value is not replaced here.
        msg.setSendMultiplePages(sendMultiplePages);
        
        // The anonymous callback captures the final callback parameter, which must be non-null
        // when a reply arrives or onResponse throws NullPointerException.
        return getRequestManager().sendAsync(msg, new APIMessageCallback(msg)
        {
            @Override
            public void onResponse(AbstractMessage response)
            {
                // The cast expects an APIQueryAutoAffirmResponseMessage; a reply of any other type
                // throws ClassCastException inside onResponse.
                APIQueryAutoAffirmResponseMessage responseMessage = (APIQueryAutoAffirmResponseMessage)response;
                // The hasMore flag goes with the submission list so the caller can tell whether
                // further pages follow.
                callback.callbackReceived(responseMessage.getAutoAffirms(), responseMessage.getHasMore());
            }
        });
    }

    protected Integer getAutoAffirmResults(final AutoAffirmQueryTerms queryTerms, final AutoAffirmCompareResultCallback callback, String clientUserName)
    {
        APIGetAutoAffirmResultsMessage msg = new APIGetAutoAffirmResultsMessage();
        msg.setAutoAffirmQueryTerms(queryTerms);
        msg.setClientUserName(clientUserName);
        msg.setTargetUsername(clientUserName);

        // Same pattern as the submissions query: the reply is unpacked into a single compare
        // result for the caller's callback.
        return getRequestManager().sendAsync(msg, new APIMessageCallback(msg)
        {
            @Override
            public void onResponse(AbstractMessage response)
            {
                // The cast expects an APIGetAutoAffirmResultsResponseMessage; any other reply type
                // throws ClassCastException.
                APIGetAutoAffirmResultsResponseMessage responseMessage = (APIGetAutoAffirmResultsResponseMessage)response;
                callback.callbackReceived(responseMessage.getAutoAffirmResult());
            }
        });
    }

    protected Integer getAutoAffirmCompareScores(AutoAffirmCompareScoresCallback callback, String clientUserName)
    {
        // Null filter terms mean the request carries no filter; the callback and username are
        // passed on unchanged.
        return getAutoAffirmCompareScores(null, callback, clientUserName);
    }
    
    protected Integer getAutoAffirmCompareScores(final AutoAffirmFilterTerms filterTerms, final AutoAffirmCompareScoresCallback callback, String clientUserName)
    {
        APIGetAutoAffirmCompareScoresMessage msg = new APIGetAutoAffirmCompareScoresMessage();
        msg.setClientUserName(clientUserName);
        msg.setTargetUsername(clientUserName);
        // filterTerms may be null, which is what the two-argument overload passes.
        msg.setAutoAffirmFilterTerms(filterTerms);

        return getRequestManager().sendAsync(msg, new APIMessageCallback(msg)
        {
            @Override
            public void onResponse(AbstractMessage response)
            {
                // The cast expects an APIGetAutoAffirmCompareScoresResponseMessage, and only its
                // compare scores are passed to the caller's callback.
                APIGetAutoAffirmCompareScoresResponseMessage responseMessage = (APIGetAutoAffirmCompareScoresResponseMessage)response;
                callback.callbackReceived(responseMessage.getCompareScores());
            }
        });
    }


}
