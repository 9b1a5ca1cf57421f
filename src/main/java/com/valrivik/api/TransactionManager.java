package com.valrivik.api;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.AffirmAmendTerms;
import com.valrivik.api.terms.AffirmNewDealArrangementTerms;
import com.valrivik.api.terms.AffirmNovationTerms;
import com.valrivik.api.terms.AffirmReallocationTerms;
import com.valrivik.api.terms.AffirmTerminationTerms;
import com.valrivik.api.terms.AmendTerms;
import com.valrivik.api.terms.AmendUploadTerms;
import com.valrivik.api.terms.BlockTerms;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.CDSTerms;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.terms.MisclearTerms;
import com.valrivik.api.terms.NovationTerms;
import com.valrivik.api.terms.RejectTerms;
import com.valrivik.api.terms.TerminationTerms;
import com.valrivik.api.terms.TrustedSourceD2DTerms;
import com.valrivik.api.terms.TrustedSourceTerms;
import com.valrivik.api.terms.UploadTerms;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.UpdateReasonEnum;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * BaseTransactionManager contains all transaction actions which are common
 * to each class type.
 *
 * This interface contains all standard actions and adds reject and amend asynchronous events.
 */

public interface TransactionManager extends BaseTransactionManager
{
    /**
     * Gets all transactions of any type which have had a status change.
     *
     * @return collection of Transaction
     *
     * @deprecated
     */
    @Deprecated
    public Collection<Transaction> getTransactions() throws APIException;

    /**
     * Gets all transactions with a status change between the specified dates.
     * @see Amend
     * @see Upload
     * @see NewDealArrangement
     * @see Reallocation
     * @see Termination
     * @see Novation
     * @return collection of transactions
     *
     * @deprecated
     */
    @Deprecated
    public Collection<Transaction> getTransactions(Date from, Date to) throws APIException;

    /**
     * Gets all transactions which match the provided FilterTerms
     *
     * @see FilterTerms
     *
     * @param filterTerms
     * @return collection of Transaction
     * @throws APIException
     */
    public Collection<Transaction> getTransactions(FilterTerms filterTerms) throws APIException;

    /**
     * Allege a new deal arrangement for clearing (i.e. CDS).  The CDSTerms are not static, they may change based on where they are being routed.
     *
     * Routable TransactionListener events: newDealArrangementChanged() returns NewDealArrangement (Deal Arrangement - e.g. CDS)
     *
     * Use case flows
     *
     * NDF --> NDF Confirmation via NDF or DTCC
     *
     * 	@param cdsTerms
     * 	@return requestId
     */
    public Integer allegeNewDealArrangement(CDSTerms cdsTerms);

    /**
     * Allege a novation trade
     *
     * Routable TransactionListener events: novationChanged() returns Novation
     *
     * Use case flows
     *
     * Novation --> Novation confirmation via DTCC or NDF
     *
     * @param novationTerms
     * @return
     */
    public Integer allegeNovation(NovationTerms novationTerms);

    /**
     * Allege a pre-cleared novation trade (a.k.a. misclear)
     *
     * Routable TransactionListener events: novationChanged() returns MisClear
     *
     * Use case flows
     *
     * MisClear --> MisClear confirmation via DTCC or NDF
     *
     * @param misclearTerms
     * @return
     */
    public Integer allegeMisclear(MisclearTerms misclearTerms);

    /**
     * Allege a new Novation of the provided transaction as a UPI Block.
     * Any trades that are not counterparties will cause the resulting allegations to be rejected automatically.
     *
     * Routable TransactionListener events novationChanged() returns Novation
     *
     * @param novationTerms
     * @return requestId
     */
    public Integer allegeNovationAsBlock(Collection<NovationTerms> novationTerms);

    /**
     * Allege a new Termination (a.k.a. tear-up) on the provided transaction
     *
     * Routable TransactionListener events: terminationChanged() returns Termination
     *
     * Use case flows
     *
     * Termination --> Termination confirmation via DTCC or NDF
     *
     * @param terminationTerms
     * @return
     */
    public Integer allegeTermination(TerminationTerms terminationTerms);

    /**
     * Allege a new Termination of the provided transactions as a UPI Block.
     * Any trades that are not counterparties will cause the resulting allegations to be rejected automatically.
     *
     * Routable TransactionListener events terminationChanged() returns Termination
     *
     * @param terminationTerms
     * @return requestId
     */
    public Integer allegeTerminationAsBlock(Collection<TerminationTerms> terminationTerms);


    /**
     * Allege a new Upload or Modification to a transaction.
     *
     * Routable TransactionListener events: uploadChanged() returns Upload
     *
     * Use case flows
     *
     * Upload --> Upload confirmation via NDF or DTCC
     *
     * @param amendUploadTerms
     * @return
     */
    public Integer allegeAmendUpload(AmendUploadTerms amendUploadTerms);

    /**
     * Allege a new Amend to an existing cleared transaction.
     *
     * Routable TransactionListener events: amendChanged() return Amend
     *
     * Use case flows
     *
     * Amend --> Amend xmlconfirmation via NDF or DTCC
     *
     * @param amendTerms
     * @param cdsTerms
     * @return
     */
    public Integer allegeAmend(AmendTerms amendTerms, CDSTerms cdsTerms);


    /**
     * Affirm termination for processing.
     *
     * @param transactionId
     * @param terminationTerms
     * @return
     */
    public Integer affirmTermination(String transactionId, AffirmTerminationTerms terminationTerms);

    /**
     * Affirm array of termination transactions as a UPI Block.
     *
     * @param affirmTerminationTerms
     * @return requestId
     */
    public Integer affirmTerminationAsBlock(Collection<AffirmTerminationTerms> affirmTerminationTerms);

    /**
     * Affirm novation for processing.
     *
     * @param transactionId
     * @param novationTerms
     * @return
     */
    public Integer affirmNovation(String transactionId, AffirmNovationTerms novationTerms);

    /**
     * Affirm array of novation transactions as a UPI Block.
     *
     * @param novationTerms
     * @return requestId
     */
    public Integer affirmNovationAsBlock(Collection<AffirmNovationTerms> novationTerms);

    /**
     * Affirm new deal arrangement for processing.
     *
     * @param transactionId
     * @param terminationTerms
     * @return requestId
     */
    public Integer affirmNewDealArrangement(String transactionId, AffirmNewDealArrangementTerms terminationTerms);

    /**
     * Affirm new deal arrangement transactions as a UPI Block.
     *
     * @param affirmNewDealArrangementTerms
     * @return requestId
     */
    public Integer affirmNewDealArrangementAsBlock(List<AffirmNewDealArrangementTerms> affirmNewDealArrangementTerms);

    /**
     * Reject a new deal arrangement, amendment, novation, or termination allegation.
     *
     * @param transactionId
     * @param reason
     * @return
     */
    @Deprecated
    public Integer rejectTransaction(String transactionId, String reason);

    /**
     * Reject a new deal arrangement, amendment, novation, or termination allegation.
     *
     * @param transactionId
     * @param rejectTerms
     * @return
     */
    public Integer rejectTransaction(String transactionId, RejectTerms rejectTerms);

    /**
     * Recall a new deal arrangement, amendment, novation, or termination allegation.
     *
     * @param transactionId
     * @return
     */
    public Integer recallTransaction(String transactionId) ;

    /**
     * Recall a new deal arrangement, amendment, novation, or termination allegation.
     *
     * @param transactionId
     * @param terms
     * @return
     */
    public Integer recallTransaction(String transactionId, RejectTerms terms);

    /**
     * Recall an array of UPI transactions.
     *
     * @param transactionIds
     * @param recallTerms
     * @return requestId
     */
    public Integer recallAsBlock(final Collection<String> transactionIds, RejectTerms recallTerms);

    /**
     * Reject an array of UPI transactions.
     *
     * @param transactionIds
     * @param rejectTerms
     * @return requestId
     */
    public Integer rejectAsBlock(final Collection<String> transactionIds, RejectTerms rejectTerms);

    /**
     * Void a transaction
     *
     * @param transactionId
     * @param reason
     * @return
     */
    public Integer voidTransaction(String transactionId, String reason) ;

    /**
     * Void an array of UPI transactions.
     *
     * @param transactionIds
     * @param reason
     * @return requestId
     */
    public Integer voidAsBlock(final Collection<String> transactionIds, String reason);

    /**
     * Re-alleges the transfer of the given transaction.
     *
     * @param transactionId
     * @return requestId
     */
    public Integer reAllegeTransfer(String transactionId);

    /**
     * Adds TransactionListener to an array of listeners to notify changes to transactions.
     *
     * @param listener
     */
    public void addTransactionListener(TransactionListener listener) ;

    /**
     * Removes the provided transaction listener from the array of listeners.
     *
     * @param listener
     */
    public void removeTransactionListener(TransactionListener listener);

    /**
     * Clears all of the TransactionListeners.
     */
    public void clearTransactionListeners();

    /**
     * Gets a transaction from the BOServer given its UPI.
     *
     * @param upi Deal's UPI
     * @return Transaction
     */
    public Transaction getTransaction(String upi) throws APIException;

    /**
     * Submits a confirmation document to ICE CMS for processing.
     *
     * Routable TransactionListener events: confirmationChanged() returns ConfirmationEvent
     *
     * @param uuid
     * @param data
     * @return
     */
    public Integer submitConfirmation(String uuid, String data);

    /**
     * Gets all transactions in which the given counterparty is involved. Role describes which side the counterparty is on
     * (e.g. seller or buyer, giver or taker, protection buyer or protection seller).
     *
     * @param counterPartyId The counterparty's ID
     * @param role The Counterparty's side or exact text as found in a transaction terms object
     * @return Collection<Transaction>
     */
    public Collection<Transaction> getTransactionsByCounterPartyId(String counterPartyId, String role) throws APIException;

    /**
     * Gets the transactions for the given identifier.
     *
     * @param id
     * @return collection of Transaction
     */
    public Collection<Transaction> getTransactions(String id) throws APIException;


    /**
     * Gets the status of the confirmation document.
     *
     * @param uuid
     * @param confirmId
     * @return
     */
    public ConfirmationStatusEnum getConfirmationStatus(String uuid, String confirmId) throws APIException;

    /**
     * Allows the creation of a brokered trade.  With a brokered trade, the Broker is essentially the allegation agent on behalf of the 'sides' of the trade, Alpha and Beta.  The CDS payment details of the agreed upon deal
     * are passed with the brokered deal terms so that both Alpha and Beta may agree to the same payment amounts and the transaction is registered with ICE CMS.
     *
     * @param brokeredDealTerms
     * @param agreedCdsPaymentTerms
     * @return
     */
    public Integer allegeNewBrokeredDeal(BrokeredDealTerms brokeredDealTerms, DealTerms agreedCdsPaymentTerms);

    /**
     * Allows the update to a transaction that both sides have agreed upon.  Any changes to the original transaction tha both sides do not agree do will be rejected by ICE CMS.
     *
     * @param brokeredDealTerms
     * @param modifiedCdsPaymentTerms
     * @return
     */
    public Integer allegeBrokeredDealUpdate(BrokeredDealTerms brokeredDealTerms, DealTerms modifiedCdsPaymentTerms);

    /**
     * Cancels the brokered deal with the specified reason.
     *
     * @param uuid
     * @param reason
     * @return
     */
    public Integer cancelBrokeredDeal(String uuid, UpdateReasonEnum reason);


    /**
     * Acknowledges the update transaction for the specified UUID on behalf of the user
     *
     * @param uuid
     * @param acknowlegedBy
     * @return
     */
    public Integer acknowledgeBrokeredDeal(String uuid, String acknowlegedBy);


    /**
     * Affirm a new amend for processing.
     *
     * @param transactionId
     * @param amendTerms
     * @return requstId
     */
    public Integer affirmAmend(String transactionId, AffirmAmendTerms amendTerms);


    /**
     * Allege upload for bilateral processing.   The User is responsible for allegeing all parties involved in the bilateral confirmation.
     * Only Deal Arrangement (New, Amend, Upload, Termination) types are accepted for bilateral settlement.
     *
     * @param uploadTerms
     * @param cdsTerms
     * @return
     */
    public Integer uploadDeal(UploadTerms uploadTerms, CDSTerms cdsTerms);


    /**
     * Submits a trade with its block terms.
     *
     * @param dealTerms
     * @param blockTerms
     * @return requestId
     */
    @Deprecated
    public Integer submitTrade(DealTerms dealTerms, BlockTerms blockTerms);

    /**
     * Provides a convenient way to perform an recall or
     * rollback on a trade which has been rejected by either
     * a given counterparty or the settlement agent (ICE CMS)
     * @see BaseTransactionManager
     *
     * @param tradeUPI
     * @return requestId
     */
    public Integer actionRejectedTransaction(String tradeUPI);


    /**
     * Submits an uncleared trade for clearing.
     *
     * @param terms Class TrustedSourceTerms, TrustedDealTerms
     */
    @Deprecated
    public Integer submitTradeForClearing(TrustedSourceTerms terms);

    /**
     * Affirms a reallocation.
     *
     * @param terms AffirmReallocationTerms.
     */
    public Integer affirmReallocation(AffirmReallocationTerms terms);

    /**
     * Submits a dealer-to-dealer uncleared trade for clearing.
     *
     * @param terms Class TrustedSourceD2DTerms, TrustedDeal2DealTerms
     */
    public Integer submitD2DTradeForClearing(TrustedSourceD2DTerms terms);
}
