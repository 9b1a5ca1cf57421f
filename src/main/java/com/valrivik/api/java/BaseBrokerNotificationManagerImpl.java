package com.valrivik.api.java;

import com.valrivik.api.BaseBrokerNotificationManager;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.idb.BatchBrokeredTermination;
import com.valrivik.api.java.terms.idb.BatchBrokeredTerminationFilterTermsImpl;
import com.valrivik.api.java.terms.idb.BatchBrokeredTerminationTermsImpl;
import com.valrivik.api.java.terms.idb.BatchReleaseTermsImpl;
import com.valrivik.api.java.terms.idb.TerminatedDealTermsImpl;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationFilterTerms;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationTerms;
import com.valrivik.api.terms.idb.BatchReleaseTerms;
import com.valrivik.api.terms.idb.TerminatedDealTerms;
import com.valrivik.shared.message.api.APIAllegeBatchBrokeredTerminationMessage;
import com.valrivik.shared.message.api.APIBatchBrokeredNewDealRequestMessage;
import com.valrivik.shared.message.api.APIBatchReleaseMessage;
import com.valrivik.shared.message.api.APIGetBatchBrokeredTerminationRequestMessage;
import com.valrivik.shared.message.api.APIGetBatchBrokeredTerminationResponseMessage;
import com.valrivik.shared.message.api.APISendBatchNewTradeToDtccMessage;
import com.valrivik.shared.message.api.APISendBatchTerminationToDtccMessage;

import java.util.List;

/**
 * Shared batch operations for brokered terminations, releases and new deals. Each sending method
 * returns only the request id from the request manager. The reply arrives separately and is
 * identified by that id.
 */
public abstract class BaseBrokerNotificationManagerImpl extends AbstractAPIManger implements BaseBrokerNotificationManager{

    static final String MEHTOD_BROKEREDBLOCKTERMINATIONCHANGE = "batchBrokeredTerminationChanged";
    static final String MEHTOD_batchBrokeredNewDealChanged = "batchBrokeredNewDealChanged";

    public BatchBrokeredTerminationTerms createBrokeredBlockTerminationTerms() {
        return new BatchBrokeredTerminationTermsImpl();
    }

    public TerminatedDealTerms createTerminatedDealTerms(){
        return new TerminatedDealTermsImpl();
    }
    /**
     * Returns an empty filter object for querying data from the system.
     *
     * @return The empty BatchTerminationFilterTerms object.
     */
    public BatchBrokeredTerminationFilterTerms createBatchBrokeredTerminationFilterTerms(){
        return new BatchBrokeredTerminationFilterTermsImpl();
    }


    /**
     * Allege a batch of deals in the same environment as the current user.
     *
     * @param batchBrokeredTerms the BatchTerminationTerms to be used for alleging.
     * @return a request id which will identify the echo returned in response.
     */
    public Integer allegeBatchBrokeredTermination(String username, BatchBrokeredTerminationTerms batchBrokeredTerms){
        // A null username skips the login check. A named user must already be logged in through
        // BulkAccountManagerImpl, or a RuntimeException is thrown before any message is built. The
        // same check opens every sending method in this class.
        if (username != null) {
            if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
                throw new RuntimeException("User currently not logged in. " + username);
            }
        }

        APIAllegeBatchBrokeredTerminationMessage msg = new APIAllegeBatchBrokeredTerminationMessage();
        // Because of this cast, the terms must come from createBrokeredBlockTerminationTerms().
        // Any other implementation fails with ClassCastException.
        msg.setBatchBrokeredTerminationTerms((BatchBrokeredTerminationTermsImpl)batchBrokeredTerms);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }

	/**
     * Get a batch which was previously sent.
     *
     * @param filterTerms the filter identifying the batch.
     * @return the matching batch.
     */
    public BatchBrokeredTermination getBatchBrokeredTermination(String username, BatchBrokeredTerminationFilterTerms filterTerms) throws APIException {
        APIGetBatchBrokeredTerminationRequestMessage request = new APIGetBatchBrokeredTerminationRequestMessage();
        request.setFilterTerms(filterTerms);
        request.setTargetUsername(username);
        // This call blocks until the reply arrives, unlike the other methods here. It has no login
        // check. The reply is cast to the matching response type and only its batch is returned.
        APIGetBatchBrokeredTerminationResponseMessage response = (APIGetBatchBrokeredTerminationResponseMessage)getRequestManager().sendMessage(request);
        return response.getBatchBrokeredTermination();
    }


    /**
     * Creates a Terms object for batch release.
     *
     * @return A BatchReleaseTerms object.
     */
    public BatchReleaseTerms createBatchReleaseTerms(){
        return new BatchReleaseTermsImpl();
    }

    /**
     * Sends a batch release message from the API.
     *
     * @param batchreleaseTerms the BatchReleaseTerms object.
     * @return the request id.
     */
    public Integer batchRelease(String username, BatchReleaseTerms batchreleaseTerms){
        if (username != null) {
            if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
                throw new RuntimeException("User currently not logged in. " + username);
            }
        }
        APIBatchReleaseMessage msg = new APIBatchReleaseMessage();
        // The same cast rule applies here: only terms made by createBatchReleaseTerms() are
        // accepted.
        msg.setBatchReleaseTerms((BatchReleaseTermsImpl)batchreleaseTerms);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }


    /**
     * Alleges multiple brokered deals (trades).
     *
     * @param newBrokerDealTerms a List of BrokeredDealTerms to be used to message in a new brokered Deal being alleged
     * @return the request id.
     */
    public Integer allegeBatchBrokeredNewDeal(String username, java.util.List newBrokerDealTerms){
        if (username != null) {
            if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
                throw new RuntimeException("User currently not logged in. " + username);
            }
        }
        APIBatchBrokeredNewDealRequestMessage msg = new APIBatchBrokeredNewDealRequestMessage();
        // The raw list is put on the message as given. Its elements are not checked or cast here.
        msg.setBrokeredDealTermsList(newBrokerDealTerms);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }

    /**
     * Requests that the terminations of a batch be sent to DTCC.
     *
     * @param eventId the eventId.
     * @param myDealIdFilterList the deal ids to restrict the batch to.
     * @return the request id.
     */
    public Integer sendBatchTerminationToDtcc(String username, String eventId, java.util.List myDealIdFilterList){
        if (username != null) {
            if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
                throw new RuntimeException("User currently not logged in. " + username);
            }
        }
        APISendBatchTerminationToDtccMessage msg = new APISendBatchTerminationToDtccMessage();
        msg.setEventId(eventId);
        // The deal id list is sent as given, alongside the event id.
        msg.setMyDealIdFilterList(myDealIdFilterList);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }

    /**
     * Requests that the new trades of a batch be sent to DTCC.
     *
     * @param eventId the eventId.
     * @return the request id.
     */
    public Integer sendBatchNewTradeToDtcc(String username, String eventId){
        if (username != null) {
            if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
                throw new RuntimeException("User currently not logged in. " + username);
            }
        }
        APISendBatchNewTradeToDtccMessage msg = new APISendBatchNewTradeToDtccMessage();
        msg.setEventId(eventId);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }
}
