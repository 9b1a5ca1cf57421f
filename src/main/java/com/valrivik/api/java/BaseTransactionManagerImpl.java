/*
 * Turns deal workflow calls into request messages and passes each one to the request manager
 * returned by getRequestManager(). The create methods hand out fresh terms objects that callers
 * fill in and pass back to the send methods. Many send methods cast those terms to concrete Impl
 * classes, so the objects must be instances of those classes, as most create methods here build
 * directly. Most send methods first check that the named user is logged in, then build one
 * message, set its target username and call sendAsync, returning the Integer it yields without
 * waiting for a reply. The query methods call sendMessage instead and read the typed response it
 * returns.
 */
package com.valrivik.api.java;

import com.valrivik.api.BaseTransactionManager;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.java.terms.APIBrokeredDealTermsImpl;
import com.valrivik.api.java.terms.AffirmAmendTermsImpl;
import com.valrivik.api.java.terms.AffirmNewDealArrangementTermsImpl;
import com.valrivik.api.java.terms.AffirmNovationTermsImpl;
import com.valrivik.api.java.terms.AffirmOptionExerciseTermsImpl;
import com.valrivik.api.java.terms.AffirmTerminationTermsImpl;
import com.valrivik.api.java.terms.AllocationLegTermsImpl;
import com.valrivik.api.java.terms.AllocationTermsImpl;
import com.valrivik.api.java.terms.AmendTermsImpl;
import com.valrivik.api.java.terms.AmendUploadTermsImpl;
import com.valrivik.api.java.terms.BlockTermsImpl;
import com.valrivik.api.java.terms.BondHedgeTermsImpl;
import com.valrivik.api.java.terms.BondTermsImpl;
import com.valrivik.api.java.terms.CDSTermsImpl;
import com.valrivik.api.java.terms.DealTermsImpl;
import com.valrivik.api.java.terms.DealTermsImplFactory;
import com.valrivik.api.java.terms.FcmDetailsImpl;
import com.valrivik.api.java.terms.FilterTermsImpl;
import com.valrivik.api.java.terms.MisclearTermsImpl;
import com.valrivik.api.java.terms.NovationCDSTermsImpl;
import com.valrivik.api.java.terms.NovationLegCheckImpl;
import com.valrivik.api.java.terms.NovationTermsImpl;
import com.valrivik.api.java.terms.OptionExerciseTermsImpl;
import com.valrivik.api.java.terms.OptionIndexTermsImpl;
import com.valrivik.api.java.terms.OptionSingleNameTermsImpl;
import com.valrivik.api.java.terms.OptionTermsImpl;
import com.valrivik.api.java.terms.RejectTermsImpl;
import com.valrivik.api.java.terms.TerminationTermsImpl;
import com.valrivik.api.java.terms.TrustedSourceD2DTermsImpl;
import com.valrivik.api.java.terms.TrustedSourceLegTermsImpl;
import com.valrivik.api.java.terms.TrustedSourceTermsImpl;
import com.valrivik.api.java.terms.UploadTermsImpl;
import com.valrivik.api.java.terms.WorkflowDetailsImpl;
import com.valrivik.api.terms.ABSTerms;
import com.valrivik.api.terms.AffirmAmendTerms;
import com.valrivik.api.terms.AffirmNewDealArrangementTerms;
import com.valrivik.api.terms.AffirmNovationTerms;
import com.valrivik.api.terms.AffirmOptionExerciseTerms;
import com.valrivik.api.terms.AffirmReallocationTerms;
import com.valrivik.api.terms.AffirmTerminationTerms;
import com.valrivik.api.terms.AllocationLegTerms;
import com.valrivik.api.terms.AllocationTerms;
import com.valrivik.api.terms.AmendTerms;
import com.valrivik.api.terms.AmendUploadTerms;
import com.valrivik.api.terms.BlockTerms;
import com.valrivik.api.terms.BondHedgeTerms;
import com.valrivik.api.terms.BondTerms;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.CDSTerms;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.ELCDSTerms;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.FcmDetails;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.terms.IndexTerms;
import com.valrivik.api.terms.LCDSTerms;
import com.valrivik.api.terms.MisclearTerms;
import com.valrivik.api.terms.NovationCDSTerms;
import com.valrivik.api.terms.NovationLegCheck;
import com.valrivik.api.terms.NovationTerms;
import com.valrivik.api.terms.OptionExerciseTerms;
import com.valrivik.api.terms.OptionIndexTerms;
import com.valrivik.api.terms.OptionSingleNameTerms;
import com.valrivik.api.terms.OptionTerms;
import com.valrivik.api.terms.RejectTerms;
import com.valrivik.api.terms.SingleNameTerms;
import com.valrivik.api.terms.TerminationTerms;
import com.valrivik.api.terms.TrancheTerms;
import com.valrivik.api.terms.TrustedSourceD2DTerms;
import com.valrivik.api.terms.TrustedSourceLegTerms;
import com.valrivik.api.terms.TrustedSourceTerms;
import com.valrivik.api.terms.UploadTerms;
import com.valrivik.api.terms.WorkflowDetails;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.UpdateReasonEnum;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.message.api.APIAcknowledgeBrokeredDealRequestMessage;
import com.valrivik.shared.message.api.APIAffirmAmendMessage;
import com.valrivik.shared.message.api.APIAffirmDealMessage;
import com.valrivik.shared.message.api.APIAffirmDealsAsIntermediatorMessage;
import com.valrivik.shared.message.api.APIAffirmNovationAsBlockMessage;
import com.valrivik.shared.message.api.APIAffirmNovationMessage;
import com.valrivik.shared.message.api.APIAffirmOptionExerciseMessage;
import com.valrivik.shared.message.api.APIAffirmReallocationMessage;
import com.valrivik.shared.message.api.APIAffirmTerminationAsBlockMessage;
import com.valrivik.shared.message.api.APIAllegeAmendMessage;
import com.valrivik.shared.message.api.APIAllegeBrokeredDealUpdateMessage;
import com.valrivik.shared.message.api.APIAllegeDealMessage;
import com.valrivik.shared.message.api.APIAllegeNovationAsBlockMessage;
import com.valrivik.shared.message.api.APIAllegeNovationMessage;
import com.valrivik.shared.message.api.APIAllegeOptionExerciseMessage;
import com.valrivik.shared.message.api.APIAllegeTerminationAsBlockMessage;
import com.valrivik.shared.message.api.APIAllegeTerminationMessage;
import com.valrivik.shared.message.api.APIAmendUploadMessage;
import com.valrivik.shared.message.api.APICancelBrokeredDealMessage;
import com.valrivik.shared.message.api.APIFlagActionMessage;
import com.valrivik.shared.message.api.APIGetDTCCStatusReqestMessage;
import com.valrivik.shared.message.api.APIGetDTCCStatusResponseMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByDateRangeRequestMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByDateRangeResponseMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByFilterTermsRequestMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByFilterTermsResponseMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByPartyIDRequestMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByPartyIDResponseMessage;
import com.valrivik.shared.message.api.APIMisclearMessage;
import com.valrivik.shared.message.api.APIRecallAsBlockMessage;
import com.valrivik.shared.message.api.APIRecallMessage;
import com.valrivik.shared.message.api.APIRejectAsBlockMessage;
import com.valrivik.shared.message.api.APIRejectMessage;
import com.valrivik.shared.message.api.APIRemoveUploadedDealMessage;
import com.valrivik.shared.message.api.APISendCancelReservationToDTCCMessage;
import com.valrivik.shared.message.api.APISubmitTradeMessage;
import com.valrivik.shared.message.api.APITrustedSourceSubmitD2DTradeMessage;
import com.valrivik.shared.message.api.APITrustedSourceSubmitTradeMessage;
import com.valrivik.shared.message.api.APIVoidAsBlockMessage;
import com.valrivik.shared.message.api.APIVoidMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Holds no instance fields of its own; every send goes through getRequestManager(), so each call
 * works on whatever manager the base class supplies at that moment.
 */
public class BaseTransactionManagerImpl extends AbstractAPIManger implements BaseTransactionManager {

    @Override
    public void afterPropertiesSet() throws Exception {

    }

    @Override
    public void destroy() throws Exception {

    }

    public static final String METHOD_NEW_DEAL_AFFIRMATION_CHANGED = "newDealArrangementChanged";
    public static final String METHOD_TERMINATION_CHANGED = "terminationChanged";
    public static final String METHOD_NOVATION_CHANGED = "novationChanged";
    public static final String METHOD_AMEND_CHANGED = "amendChanged";
    public static final String METHOD_UPLOAD_CHANGED = "uploadChanged";
    public static final String METHOD_REALLOCATION_CHANGED = "reallocationChanged";
    public static final String METHOD_CONFIRMATION_CHANGED = "confirmationChanged";

    /**
     * Builds size independent AllocationLegTermsImpl objects in a LinkedList; a size of 0 or less
     * skips the loop and yields an empty list, while size 3 gives three distinct leg terms to fill
     * in.
     */
    public Collection<AllocationLegTerms> createAllocationLegTerms(final int size) {
        final List<AllocationLegTerms> result = new LinkedList<AllocationLegTerms>();
        for (int i = 0; i < size; i++) {
            result.add(new AllocationLegTermsImpl());
        }
        return result;
    }

    public AffirmOptionExerciseTerms createAffirmOptionExerciseTerms() {
        return new AffirmOptionExerciseTermsImpl();
    }

    public OptionExerciseTerms createOptionExerciseTerms() {
        return new OptionExerciseTermsImpl();
    }

    public OptionTerms createOptionTerms() {
        return new OptionTermsImpl();
    }

    public OptionIndexTerms createOptionIndexTerms() {
        return new OptionIndexTermsImpl();
    }

    public OptionSingleNameTerms createOptionSingleNameTerms() {
        return new OptionSingleNameTermsImpl();
    }

    public AllocationLegTerms createAllocationLegTerms() {
        return new AllocationLegTermsImpl();
    }

    /**
     * Returns an APIBrokeredDealTermsImpl, the class that allegeBrokeredDealUpdate casts its
     * broker terms back to, so broker terms passed there should come from here.
     */
    public BrokeredDealTerms createBrokeredDealTerms() {
        return new APIBrokeredDealTermsImpl();
    }


    public FcmDetails createFcmDetails() {
        return new FcmDetailsImpl();
    }

    @Override
    public RejectTerms createRejectTerms() {
        return new RejectTermsImpl();
    }

    /*-------------- DealTerms Factories ---------------*/

    /**
     * create a new empty DealTerms object
     * 
     * @return the new DealTerms object
     */
    public SingleNameTerms createSingleNameTerms() {
        // The factory picks the implementation from the deal type and the cast narrows it; if the
        // factory returned a type not implementing SingleNameTerms, the cast would throw
        // ClassCastException. The LCDS, ELCDS, ABS, INDEX and INDEX_TRANCHE creators below follow
        // the same pattern.
        return (SingleNameTerms) DealTermsImplFactory.getDealTermsForDealTypeEnum(DealTypeEnum.SINGLENAME);
    }

    public LCDSTerms createLCDSTerms() {
        return (LCDSTerms) DealTermsImplFactory.getDealTermsForDealTypeEnum(DealTypeEnum.LCDS);
    }

    public ELCDSTerms createELCDSTerms() {
        return (ELCDSTerms) DealTermsImplFactory.getDealTermsForDealTypeEnum(DealTypeEnum.ELCDS);
    }

    public ABSTerms createABSTerms() {
        return (ABSTerms) DealTermsImplFactory.getDealTermsForDealTypeEnum(DealTypeEnum.ABS);
    }

    public AffirmNewDealArrangementTerms createAffirmNewDealArrangementTerms() {
        return new AffirmNewDealArrangementTermsImpl();
    }

    public IndexTerms createIndexTerms() {
        return (IndexTerms) DealTermsImplFactory.getDealTermsForDealTypeEnum(DealTypeEnum.INDEX);        
    }

    public TrancheTerms createTrancheTerms() {
        return (TrancheTerms) DealTermsImplFactory.getDealTermsForDealTypeEnum(DealTypeEnum.INDEX_TRANCHE);
    }

    public NovationTerms createNovationTerms() {
        return new NovationTermsImpl();
    }

    public AmendUploadTerms createAmendUploadTerms() {
        return new AmendUploadTermsImpl();
    }

    public TerminationTerms createTerminationTerms() {
        return new TerminationTermsImpl();
    }

    public AffirmNovationTerms createAffirmNovationTerms() {
        return new AffirmNovationTermsImpl();
    }

    public NovationLegCheck createNovationLegCheck() {
        return new NovationLegCheckImpl();
    }

    public AffirmTerminationTerms createAffirmTerminationTerms() {
        return new AffirmTerminationTermsImpl();
    }

    /**
     * Casts the CDS terms to DealTermsImpl, so a CDSTerms implementation outside that class
     * hierarchy fails with ClassCastException after the login check has passed and before anything
     * is sent.
     */
    protected Integer allegeNewDealArrangement(String username, CDSTerms terms) {
        assertLogin(username);
        APIAllegeDealMessage msg = new APIAllegeDealMessage();
        msg.setDealTerms((DealTermsImpl) terms);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }

    /**
     * Terms must be a NovationTermsImpl, as createNovationTerms returns; any other NovationTerms
     * implementation throws ClassCastException before the message is sent.
     */
    protected Integer allegeNovation(String username, NovationTerms terms) {
        assertLogin(username);
        APIAllegeNovationMessage msg = new APIAllegeNovationMessage();
        msg.setTerms((NovationTermsImpl) terms);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }

    protected Integer allegeAmendUpload(String username, AmendUploadTerms terms) {
        assertLogin(username);
        APIAmendUploadMessage msg = new APIAmendUploadMessage();
        msg.setTerms((AmendUploadTermsImpl) terms);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }

    /**
     * Identifies the novation by three plain ids instead of a terms object. Unlike most senders
     * here, it makes no login check, so the username is placed on the message and sent whatever
     * its login state.
     */
    public Integer affirmNovation(String username, String txn, String txnRefId, String newDealRefId) {
        APIAffirmNovationMessage message = new APIAffirmNovationMessage();
        message.setTransactionId(txn);
        message.setTxnRefId(txnRefId);
        message.setNewDealRefId(newDealRefId);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * Also skips the login check; the terms are cast to AffirmNovationTermsImpl, the class
     * createAffirmNovationTerms returns.
     */
    public Integer affirmNovation(String username, String txnId, AffirmNovationTerms terms) {
        APIAffirmNovationMessage message = new APIAffirmNovationMessage();
        message.setTransactionId(txnId);
        message.setAffirmNovationTerms((AffirmNovationTermsImpl) terms);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    protected Integer allegeTermination(String username, TerminationTerms terms) {
        assertLogin(username);
        APIAllegeTerminationMessage msg = new APIAllegeTerminationMessage();
        msg.setTerms((TerminationTermsImpl) terms);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }

    /**
     * Requires an OptionExerciseTermsImpl, the type createOptionExerciseTerms returns.
     */
    protected Integer allegeOptionExercise(String username, OptionExerciseTerms terms) {
        assertLogin(username);
        APIAllegeOptionExerciseMessage msg = new APIAllegeOptionExerciseMessage();
        msg.setTerms((OptionExerciseTermsImpl) terms);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }

    /**
     * Unlike the other affirm methods, this one sets no transaction id on the message; only the
     * affirm terms and the username go in.
     */
    public Integer affirmOptionExercise(String username, AffirmOptionExerciseTerms terms) {
        assertLogin(username);
        APIAffirmOptionExerciseMessage msg = new APIAffirmOptionExerciseMessage();
        msg.setAffirmTerms((AffirmOptionExerciseTermsImpl) terms);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }

    /**
     * Recall without a reason: no recall code or comment is set. The public overload below adds
     * them from RejectTerms.
     */
    protected Integer recallTransaction(String username, String txn) {
        assertLogin(username);
        APIRecallMessage message = new APIRecallMessage();
        message.setTransactionId(txn);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    public Integer recallTransaction(String username, String txnId, RejectTerms terms) {
        assertLogin(username);
        APIRecallMessage message = new APIRecallMessage();
        message.setTransactionId(txnId);
        // A null terms sends the recall with no code or comment; otherwise the reject code becomes
        // the recall code and the reject reason becomes the comment.
        if (terms != null) {
            message.setRecallCode(terms.getRejectCode());
            message.setComment(terms.getRejectReason());
        }
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * Sends a flag action for the transaction; only the transaction id and username are set on the
     * message.
     */
    protected Integer actionRejectedTransaction(String username, String txn) {
        assertLogin(username);
        APIFlagActionMessage message = new APIFlagActionMessage();
        message.setTransactionId(txn);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    protected Integer removeUploadedDeal(String username, String dealId) {
        assertLogin(username);
        APIRemoveUploadedDealMessage message = new APIRemoveUploadedDealMessage();
        message.setDealId(dealId);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * The void reason travels as the message comment rather than in a dedicated field.
     */
    protected Integer voidTransaction(String username, String txnId, String voidReason) {
        assertLogin(username);
        APIVoidMessage message = new APIVoidMessage();
        message.setTransactionId(txnId);
        message.setComment(voidReason);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * Uses the blocking sendMessage rather than sendAsync, so the call returns the status read
     * from the reply itself. Both the transaction id and the deal id go on the request as given.
     */
    protected ConfirmationStatusEnum getConfirmationStatus(String username, String txnId, String dealId) throws APIException {
        assertLogin(username);
        APIGetDTCCStatusReqestMessage request = new APIGetDTCCStatusReqestMessage();
        request.setTransactionId(txnId);
        request.setDealId(dealId);
        request.setTargetUsername(username);
        // The reply is cast to the status response type; a reply of any other type throws
        // ClassCastException here.
        APIGetDTCCStatusResponseMessage response = (APIGetDTCCStatusResponseMessage) getRequestManager().sendMessage(request);
        return response.getStatus();
    }

    protected Collection<Transaction> getTransactions(String username, Date startDate, Date endDate) throws APIException {
        assertLogin(username);
        APIGetTransactionsByDateRangeRequestMessage request = new APIGetTransactionsByDateRangeRequestMessage();
        request.setTargetUsername(username);
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        APIGetTransactionsByDateRangeResponseMessage response = (APIGetTransactionsByDateRangeResponseMessage) getRequestManager()
                .sendMessage(request);
        // Returns null when sendMessage gives no response, as opposed to the response's own
        // collection, so callers must treat null apart from an empty result.
        if (response == null) {
            return null;
        }
        return response.getTransactions();
    }

    /**
     * The filter terms go on the request as the FilterTerms interface with no cast, so any
     * implementation is accepted here.
     */
    protected Collection<Transaction> getTransactions(String username, FilterTerms terms) throws APIException {
        assertLogin(username);
        APIGetTransactionsByFilterTermsRequestMessage request = new APIGetTransactionsByFilterTermsRequestMessage();
        request.setTargetUsername(username);
        request.setFilterTerms(terms);
        APIGetTransactionsByFilterTermsResponseMessage response = (APIGetTransactionsByFilterTermsResponseMessage) getRequestManager()
                .sendMessage(request);
        // Same null rule as the date range query: no response yields null instead of a collection.
        if (response == null) {
            return null;
        }
        if (response.getMore() != null && !response.getMore()) {
            return response.getTransactions();
        }
        return response.getTransactions();
    }

    /**
     * Looks up transactions by counterparty id together with that party's transaction id. No login
     * check is made before the blocking send.
     */
    public Collection<Transaction> getTransactionsByCounterPartyId(String username, String counterPartyId, String cpTxnId) throws APIException {
        APIGetTransactionsByPartyIDRequestMessage request = new APIGetTransactionsByPartyIDRequestMessage();
        request.setCounterPartyId(counterPartyId);
        request.setTransactionId(cpTxnId);
        request.setTargetUsername(username);
        APIGetTransactionsByPartyIDResponseMessage responseMessage = (APIGetTransactionsByPartyIDResponseMessage) getRequestManager().sendMessage(
                request);
        return responseMessage.getTransactions();
    }

    public AffirmAmendTerms createAffirmAmendTerms() {
        return new AffirmAmendTermsImpl();
    }

    public AmendTerms createAmendTerms() {
        return new AmendTermsImpl();
    }

    public BondTerms createBondTerms() {
        return new BondTermsImpl();
    }

    public BondHedgeTerms createBondHedgeTerms() {
        return new BondHedgeTermsImpl();
    }

    /**
     * The terms must be an AffirmAmendTermsImpl, as createAffirmAmendTerms returns; the
     * transaction id is set separately from the terms.
     */
    public Integer affirmAmend(String username, String txnId, AffirmAmendTerms terms) {
        assertLogin(username);
        APIAffirmAmendMessage msg = new APIAffirmAmendMessage();
        msg.setAffirmAmendTerms((AffirmAmendTermsImpl) terms);
        msg.setTransactionId(txnId);
        msg.setTargetUsername(username);
        return getRequestManager().sendAsync(msg);
    }

    /**
     * Both terms are cast, dealTerms to DealTermsImpl and blockTerms to BlockTermsImpl. A null
     * blockTerms passes the cast without error, since casting null never throws in Java.
     */
    public Integer submitTrade(String username, DealTerms dealTerms, BlockTerms blockTerms) {
        assertLogin(username);
        APISubmitTradeMessage message = new APISubmitTradeMessage();
        message.setDealTerms((DealTermsImpl) dealTerms);
        message.setBlockTerms((BlockTermsImpl) blockTerms);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * Pairs the amendment with the full deal terms; the deal terms must be a CDSTermsImpl, a
     * narrower cast than the DealTermsImpl that allegeNewDealArrangement uses.
     */
    public Integer allegeAmend(String username, final AmendTerms amendTerms, final CDSTerms cdsTerms) {
        assertLogin(username);
        APIAllegeAmendMessage msg = new APIAllegeAmendMessage();
        msg.setAmendTerms((AmendTermsImpl) amendTerms);
        msg.setDealTerms((CDSTermsImpl) cdsTerms);
        msg.setTargetUsername(username);        
        return getRequestManager().sendAsync(msg);
    }

    @Override
    public EnrichDealClientData createEnrichDealClientData() {
        return new APIEnrichDealClientDataImpl();
    }

    public UploadTerms createUploadTerms() {
        return new UploadTermsImpl();
    }

    public NovationCDSTerms createNovationCDSTerms() {
        return new NovationCDSTermsImpl();
    }

    public FilterTerms createFilterTerms() {
        return new FilterTermsImpl();
    }

    /**
     * The terms are set without a cast, so any AffirmNewDealArrangementTerms implementation is
     * accepted. The two convenience overloads further down funnel into this method, and this is
     * where their login check happens.
     */
    public Integer affirmNewDealArrangement(final String username, final String txnId, AffirmNewDealArrangementTerms terms) {
        assertLogin(username);
        APIAffirmDealMessage message = new APIAffirmDealMessage();
        message.setTransactionId(txnId);
        message.setAffirmTerms(terms);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * Sends the whole list in one message, so a single Integer comes back for all the affirmations
     * rather than one per deal.
     */
    public Integer affirmNewDealArrangementAsBlock(String username, List<AffirmNewDealArrangementTerms> termsList) {
        assertLogin(username);
        APIAffirmDealsAsIntermediatorMessage apiAffirmDealsAsIntermediatorMessage = new APIAffirmDealsAsIntermediatorMessage();
        apiAffirmDealsAsIntermediatorMessage.setAffirmNewDealTermsList(termsList);
        apiAffirmDealsAsIntermediatorMessage.setTargetUsername(username);
        return getRequestManager().sendAsync(apiAffirmDealsAsIntermediatorMessage);
    }

    /**
     * The transaction id is read from the terms' own transaction ref id rather than taken as a
     * parameter, so a null reallocationTerms fails with NullPointerException once the login check
     * passes.
     */
    public Integer affirmReallocation(final String username, AffirmReallocationTerms reallocationTerms) {
        assertLogin(username);
        APIAffirmReallocationMessage message = new APIAffirmReallocationMessage();
        message.setTransactionId(reallocationTerms.getTransactionRefId());
        message.setAffirmReallocationTerms(reallocationTerms);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    public Integer affirmNewDealArrangement(String username, String txnId, String txnRefId) {
        // Affirms with no allocations by passing an empty raw Vector to the overload below.
        return affirmNewDealArrangement(username, txnId, new Vector(), txnRefId);
    }

    /**
     * Copies allocTerms into a new Vector, so later changes to the caller's collection don't reach
     * the terms; a null collection makes the Vector constructor throw NullPointerException. The
     * login check runs only inside the three-argument overload, after the terms are built.
     */
    public Integer affirmNewDealArrangement(String username, String txnId, Collection<AllocationLegTerms> allocTerms, String txnRefId) {
        AffirmNewDealArrangementTerms terms = new AffirmNewDealArrangementTermsImpl();
        terms.setAllocTerms(new Vector(allocTerms));
        terms.setTransactionRefId(txnRefId);
        return affirmNewDealArrangement(username, txnId, terms);
    }

    /**
     * Acknowledges a brokered deal by transaction id and deal id; the reply is not awaited.
     */
    public Integer acknowledgeBrokeredDeal(String username, String txnId, String dealId) {
        assertLogin(username);
        APIAcknowledgeBrokeredDealRequestMessage msg = new APIAcknowledgeBrokeredDealRequestMessage();
        msg.setTransactionId(txnId);
        msg.setDealId(dealId);
        msg.setTargetUsername(username);

        return getRequestManager().sendAsync(msg);
    }

    /**
     * Broker terms must be an APIBrokeredDealTermsImpl from createBrokeredDealTerms, while the
     * deal terms go on as the DealTerms interface with no cast.
     */
    public Integer allegeBrokeredDealUpdate(String username, BrokeredDealTerms brokerTerms, DealTerms dealTerms) {
        assertLogin(username);
        APIAllegeBrokeredDealUpdateMessage msg = new APIAllegeBrokeredDealUpdateMessage();
        msg.setBrokerTerms((APIBrokeredDealTermsImpl) brokerTerms);
        msg.setCDSTerms(dealTerms);
        msg.setTargetUsername(username);

        return getRequestManager().sendAsync(msg);
    }

    /**
     * The brokered deal is named by its broker deal id, and the cancel reason is an
     * UpdateReasonEnum value set as given.
     */
    public Integer cancelBrokeredDeal(String username, String brokerDealId, UpdateReasonEnum cancelReason) {
        assertLogin(username);
        APICancelBrokeredDealMessage msg = new APICancelBrokeredDealMessage();
        msg.setBrokerDealId(brokerDealId);
        msg.setCancelReason(cancelReason);
        msg.setTargetUsername(username);

        return getRequestManager().sendAsync(msg);
    }

    /**
     * RejectTerms must be a RejectTermsImpl from createRejectTerms and is set whole;
     * recallTransaction, by contrast, reads only the code and reason from the same type.
     */
    public Integer rejectTransaction(String username, String txnId, RejectTerms terms) {
        assertLogin(username);
        APIRejectMessage message = new APIRejectMessage();
        message.setTransactionId(txnId);
        message.setRejectTerms((RejectTermsImpl) terms);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    public WorkflowDetails createWorkflowDetails() {
        return new WorkflowDetailsImpl();
    }

    public TrustedSourceTerms createTrustedSourceTerms() {
        return new TrustedSourceTermsImpl();
    }

    public TrustedSourceD2DTerms createTrustedSourceD2DTerms() {
        return new TrustedSourceD2DTermsImpl();
    }

    public MisclearTerms createMisclearTerms() {
        return new MisclearTermsImpl();
    }

    public TrustedSourceLegTerms createTrustedSourceLegTerms() {
        return new TrustedSourceLegTermsImpl();
    }

    /**
     * MisclearTerms must be a MisclearTermsImpl, the type createMisclearTerms returns.
     */
    public Integer allegeMisclear(String username, MisclearTerms misclearTerms) {
        assertLogin(username);
        APIMisclearMessage message = new APIMisclearMessage();
        message.setMisclearTerms((MisclearTermsImpl) misclearTerms);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * Trusted source terms are cast to TrustedSourceTermsImpl; the D2D variant below uses its own
     * terms and message classes, so the two term types are not interchangeable.
     */
    public Integer submitTradeForClearing(String username, TrustedSourceTerms trustedSourceTerms) {
        assertLogin(username);
        APITrustedSourceSubmitTradeMessage message = new APITrustedSourceSubmitTradeMessage();
        message.setTrustedSourceTerms((TrustedSourceTermsImpl) trustedSourceTerms);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    public Integer submitD2DTradeForClearing(String username, TrustedSourceD2DTerms trustedSourceTerms) {
        assertLogin(username);
        APITrustedSourceSubmitD2DTradeMessage message = new APITrustedSourceSubmitD2DTradeMessage();
        message.setTrustedSourceTerms((TrustedSourceD2DTermsImpl) trustedSourceTerms);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    // A null username skips the login check.
    private void assertLogin(String username) {
        // Login state comes from the BulkAccountManagerImpl singleton. A non-null user who is not
        // logged in gets an unchecked RuntimeException naming the user, thrown before any message
        // is built, so nothing is sent.
        if (username != null && !BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
            throw new RuntimeException("User currently not logged in. " + username);
        }
    }

    /**
     * Sends all the termination terms as one message. The block allege and affirm methods pass
     * their collection to the message without copying it here, while the id-based block methods
     * further down copy their ids into a new ArrayList.
     */
    public Integer allegeTerminationAsBlock(String username, Collection<TerminationTerms> terminationTermsCollection) {
        assertLogin(username);
        APIAllegeTerminationAsBlockMessage message = new APIAllegeTerminationAsBlockMessage();
        message.setTermsCollection(terminationTermsCollection);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    public Integer affirmTerminationAsBlock(String username, Collection<AffirmTerminationTerms> affirmTerminationTermsCollection) {
        assertLogin(username);
        APIAffirmTerminationAsBlockMessage message = new APIAffirmTerminationAsBlockMessage();
        message.setTermsCollection(affirmTerminationTermsCollection);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    public Integer allegeNovationAsBlock(String username, Collection<NovationTerms> novationTermsCollection) {
        assertLogin(username);
        APIAllegeNovationAsBlockMessage message = new APIAllegeNovationAsBlockMessage();
        message.setTermsCollection(novationTermsCollection);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    public Integer affirmNovationAsBlock(String username, Collection<AffirmNovationTerms> affirmNovationTermsCollection) {
        assertLogin(username);
        APIAffirmNovationAsBlockMessage message = new APIAffirmNovationAsBlockMessage();
        message.setTermsCollection(affirmNovationTermsCollection);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * The ids are copied into a new ArrayList, so the caller may pass any Collection type; a null
     * collection throws NullPointerException from the ArrayList constructor. A null rejectTerms
     * leaves the recall code and comment unset, as in recallTransaction.
     */
    public Integer recallAsBlock(String username, Collection<String> transactionIds, RejectTerms rejectTerms) {
        assertLogin(username);
        APIRecallAsBlockMessage message = new APIRecallAsBlockMessage();
        message.setTransactionIds(new ArrayList<String>(transactionIds));
        if (rejectTerms != null) {
            message.setRecallCode(rejectTerms.getRejectCode());
            message.setComment(rejectTerms.getRejectReason());
        }
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * rejectTerms is cast to RejectTermsImpl and set whole, unlike recallAsBlock, which copies out
     * only the code and reason.
     */
    public Integer rejectAsBlock(String username, Collection<String> transactionIds, RejectTerms rejectTerms) {
        assertLogin(username);
        APIRejectAsBlockMessage message = new APIRejectAsBlockMessage();
        message.setTransactionIds(new ArrayList<String>(transactionIds));
        message.setRejectTerms((RejectTermsImpl) rejectTerms);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * Every listed transaction shares the one voidReason comment carried by the single message.
     */
    public Integer voidAsBlock(String username, Collection<String> transactionIds, String voidReason) {
        assertLogin(username);
        APIVoidAsBlockMessage message = new APIVoidAsBlockMessage();
        message.setTransactionIds(new ArrayList<String>(transactionIds));
        message.setComment(voidReason);
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * Cancels reservations for all listed transactions in one message; the ids pass through a
     * fresh ArrayList copy like the other id-based block calls.
     */
    public Integer cancelReservation(String username, Collection<String> transactionIds) {
        assertLogin(username);
        APISendCancelReservationToDTCCMessage message = new APISendCancelReservationToDTCCMessage();
        message.setTransactionIdList(new ArrayList<String>(transactionIds));
        message.setTargetUsername(username);
        return getRequestManager().sendAsync(message);
    }

    /**
     * Same pattern as createAllocationLegTerms(int): size new AllocationTermsImpl objects in a
     * LinkedList, and an empty list for a size of 0 or below.
     */
    public Collection<AllocationTerms> createAllocationTerms(int size) {
        final List<AllocationTerms> result = new LinkedList<AllocationTerms>();
        for (int i = 0; i < size; i++) {
            result.add(new AllocationTermsImpl());
        }
        return result;
    }

    @Override
    public AllocationTerms createAllocationTerms() {
        return new AllocationTermsImpl();
    }

}
