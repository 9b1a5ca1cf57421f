package com.valrivik.api;

import com.valrivik.api.cetip.CetipRejectAllocationTerms;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.AffirmAmendTerms;
import com.valrivik.api.terms.AffirmNewDealArrangementTerms;
import com.valrivik.api.terms.AffirmNovationTerms;
import com.valrivik.api.terms.AffirmOptionExerciseTerms;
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
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.UpdateReasonEnum;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface BulkTransactionManager extends BaseTransactionManager {

	/**
	 * Unfiltered. The overloads narrow the result by date range, FilterTerms, dealId or
	 * counterparty.
	 */
	public Collection<Transaction> getTransactions(String clientId) throws APIException;

	/**
	 * This function returns a collection of the transactions of the user between the given dates.
	 * @return A Collection of Transactions.
	 */
	public Collection<Transaction> getTransactions(String clientId, Date startDate, Date endDate) throws APIException;

	/**
	 * This function returns a collection of transactions for a given filter.
	 * @param filterTerms
	 * @return Collection of Transactions.
	 * @throws APIException
	 */
	public Collection<Transaction> getTransactions(String clientId, FilterTerms filterTerms) throws APIException;

	/**
	 * Allows the user to allege a novation.
	 * @param terms
	 * @return client request ID
	 * @see NovationTerms
	 */
	public Integer allegeNovation(String clientId, NovationTerms terms);

	/**
	 * Allows the user to allege a termination.
	 * @param terms
	 * @return client request ID
	 * @see TerminationTerms
	 */
	public Integer allegeTermination(String clientId, TerminationTerms terms);

	/**
	 * Allows the user to allege an amend or upload.
	 * @param terms
	 * @return client request ID
	 * @see AmendUploadTerms
	 */
	public Integer allegeAmendUpload(String clientId, AmendUploadTerms terms);

	/**
	 * Allows the user to affirm a termination with the short form.
	 * @param transactionId
	 * @param mnemonic
	 * @return client request ID
	 */
	public Integer affirmTermination(String clientId, String transactionId, String mnemonic);

	/**
	 * Allows the user to affirm a termination with AffirmTerminationTerms.
	 * @param transactionId
	 * @param terms
	 * @return client request ID
	 * @see AffirmTerminationTerms
	 */
	public Integer affirmTermination(String clientId, String transactionId, AffirmTerminationTerms terms);

	/**
	 * Allows the user to affirm a novation with the short form.
	 * @param transactionId
	 * @param recipientsMnemonic mnemonic to identify the recipient
	 * @param novatedId
	 * @return client request ID
	 */
	public Integer affirmNovation(String clientId, String transactionId, String recipientsMnemonic,
			String novatedId);

	/**
	 * Allows the user to affirm a novation with AffirmNovationTerms.
	 * @param transactionId
	 * @param terms
	 * @return client request ID
	 * @see AffirmNovationTerms
	 */
	public Integer affirmNovation(String clientId, String transactionId, AffirmNovationTerms terms);

	/**
	 * Allows the user to allege a new deal arrangement.
	 * @param terms
	 * @return client request ID
	 * @see CDSTerms
	 */
	public Integer allegeNewDealArrangement(String clientId, CDSTerms terms);

	/**
	 * Allows the user to affirm a new deal arrangement with allocation legs.
	 * @param transactionId
	 * @param terms
	 * @param recipientsMnemonic
	 * @return client request ID
	 * @see AllocationLegTerms
	 */
	public Integer affirmNewDealArrangement(String clientId, String transactionId,
			Collection<AllocationLegTerms> terms, String recipientsMnemonic);

	/**
	 * Allows the user to affirm a new deal arrangement with the short form.
	 * @param transactionId
	 * @param recipientsMnemonic
	 * @return client request ID
	 */
	public Integer affirmNewDealArrangement(String clientId, String transactionId, String recipientsMnemonic);

	/**
	 * Allows the user to affirm a new deal arrangement with AffirmNewDealArrangementTerms.
	 * @param transactionId
	 * @param terms
	 * @return client request ID
	 * @see AffirmNewDealArrangementTerms
	 */
	public Integer affirmNewDealArrangement(String clientId, String transactionId,
			AffirmNewDealArrangementTerms terms);

	/**
	 * Allows the affirmation of multiple new deal arrangements as a block.
	 * @param terms
	 * @return client request ID
	 * @see AffirmNewDealArrangementTerms
	 */
	public Integer affirmNewDealArrangementAsBlock(String clientId,
			List<AffirmNewDealArrangementTerms> terms);

	/**
	 * Rejects a given transaction.
	 * @param transactionId
	 * @param explanation
	 * @return client request ID
	 */
	public Integer rejectTransaction(String clientId, String transactionId, String explanation);

	/**
	 * Recalls a given transaction.
	 * @param transactionId
	 * @return client request ID
	 */
	public Integer recallTransaction(String clientId, String transactionId);

	/**
	 * Recalls a given transaction with RejectTerms.
	 * @param transactionId
	 * @param terms
	 * @return client request ID
	 * @see RejectTerms
	 */
	public Integer recallTransaction(String clientId, String transactionId, RejectTerms terms);

	/**
	 * Voids a given transaction.
	 * @param transactionId
	 * @param reason
	 * @return client request ID
	 */
	public Integer voidTransaction(String clientId, String transactionId, String reason);

	/**
	 * Allows the addition of listeners for transaction events.
	 * @param l
	 */
	public void addBulkTransactionListener(BulkTransactionListener l);
	/**
	 * Counterpart of addBulkTransactionListener, taking the same listener type.
	 */
	public void removeBulkTransactionListener(BulkTransactionListener l);
	/**
	 * Affects only BulkTransactionListener registrations on this manager, since it is the only
	 * listener type declared here.
	 */
	public void clearBulkTransactionListeners();

	/**
	 * This function returns the Transaction of the indicated ID.
	 * @param transactionID
	 * @return Transaction
	 * @throws APIException
	 */
	public Transaction getTransaction(String clientId, String transactionID) throws APIException;

	/**
	 * Submits a confirmation for the identified transaction.
	 * @param transactionID
	 * @param refID
	 * @return client request ID
	 */
	public Integer submitConfirmation(String clientId, String transactionID, String refID);

	/**
	 * This function returns a collection of transactions for a given deal.
	 * @param dealId
	 * @return Collection of Transactions.
	 * @throws APIException
	 */
	public Collection<Transaction> getTransactions(String clientId, String dealId) throws APIException;


	/**
	 * This function returns a collection of transactions for a given counterpartyId.
	 *
	 * @param counterPartyOrgId
	 * @param dealId
	 * @return Collection of Transactions.
	 * @throws APIException
	 */
	public Collection<Transaction> getTransactionsByCounterPartyId(String clientId,
			String counterPartyOrgId, String dealId) throws APIException;


	/**
	 * The function returns the confirmation status of a transaction.
	 * @param transactionID
	 * @param refID
	 * @return confirmation status.
	 * @throws APIException
	 */
	public ConfirmationStatusEnum getConfirmationStatus(String clientId, String transactionID, String refID)
			throws APIException;

	/**
	 * Allows the user to allege an amend.
	 * @param terms
	 * @param cdsTerms
	 * @return client request ID
	 * @see AmendTerms
	 */
	public Integer allegeAmend(String clientId, AmendTerms terms, CDSTerms cdsTerms);


	/**
	 * Allows the user to affirm an amend.
	 * @param transactionId id of transaction being affirmed
	 * @param terms
	 * @return client request ID
	 */
	public Integer affirmAmend(String clientId, String transactionId, AffirmAmendTerms terms);

	/**
	 * Allows the user to upload a deal.
	 * @param uploadTerms
	 * @param cdsTerms
	 * @return client request ID
	 * @see UploadTerms
	 */
	public Integer uploadDeal(String clientId, UploadTerms uploadTerms, CDSTerms cdsTerms);

	/**
	 * Allows the user to allege a new brokered deal.
	 * @param brokeredTerms
	 * @param dealTerms
	 * @return client request ID
	 */
	public Integer allegeNewBrokeredDeal(String clientId, BrokeredDealTerms brokeredTerms,
			DealTerms dealTerms);

	/**
	 * Allows the user to update an alleged brokered deal.
	 * @param brokeredTerms
	 * @param dealTerms
	 * @return client request ID
	 */
	public Integer allegeBrokeredDealUpdate(String clientId, BrokeredDealTerms brokeredTerms,
			DealTerms dealTerms);

	/**
	 * Allows the user to cancel a brokered deal.
	 * @param dealId
	 * @param reason
	 * @return client request ID
	 */
	public Integer cancelBrokeredDeal(String clientId, String dealId, UpdateReasonEnum reason);

	/**
	 * Allows the user to acknowledge a brokered deal.
	 * @param dealId
	 * @param reason
	 * @return client request ID
	 */
	public Integer acknowledgeBrokeredDeal(String clientId, String dealId, String reason);

	/**
	 * Allows the user to submit a trade with deal and block level details.
	 * @param dealTerms
	 * @param blockTerms
	 * @return client request ID
	 */
	public Integer submitTrade(String clientId, DealTerms dealTerms, BlockTerms blockTerms);

	/**
	 * Rejects a given deal with RejectTerms.
	 * @param dealId
	 * @param terms
	 * @return client request ID
	 */
	public Integer rejectTransaction(String clientId, String dealId, RejectTerms terms);

	/**
	 * Submits a trade for clearing.
	 * @param terms
	 * @return client request ID
	 */
	public Integer submitTradeForClearing(String clientId, TrustedSourceTerms terms);

	/**
	 * Submits a D2D trade for clearing.
	 * @param terms
	 * @return client request ID
	 */
	public Integer submitD2DTradeForClearing(String clientId, TrustedSourceD2DTerms terms);

	/**
	 * Alleges a miscleared transaction.
	 * @param terms
	 * @return client request ID
	 */
	public Integer allegeMisclear(String clientId, MisclearTerms terms);


	/**
	 * Allows the allege of a collection of novations.
	 * @param terms
	 * @return client request ID
	 */
	public Integer allegeNovationAsBlock(String clientId, Collection<NovationTerms> terms);

	/**
	 * Allows the affirmation of a collection of novations.
	 * @param terms
	 * @return client request ID
	 * @see AffirmNovationTerms
	 */
	public Integer affirmNovationAsBlock(String clientId, Collection<AffirmNovationTerms> terms);

	/**
	 * Allows the recall of a block of transactions.
	 * @param transactionIds
	 * @param terms
	 * @return client request ID
	 * @see RejectTerms
	 */
	public Integer recallAsBlock(String clientId, Collection<String> transactionIds, RejectTerms terms);

	/**
	 * Allows the rejection of a block of transactions.
	 * @param transactionIds
	 * @param terms
	 * @return client request ID
	 * @see RejectTerms
	 */
	public Integer rejectAsBlock(String clientId, Collection<String> transactionIds, RejectTerms terms);

	/**
	 * Allows the allege of a collection of terminations.
	 * @param terms
	 * @return client request ID
	 */
	public Integer allegeTerminationAsBlock(String clientId, Collection<TerminationTerms> terms);

	/**
	 * Allows the affirmation of a collection of terminations.
	 * @param terms
	 * @return client request ID
	 */
	public Integer affirmTerminationAsBlock(String clientId, Collection<AffirmTerminationTerms> terms);

	/**
	 * Allows the void of a block of transactions with a common reason.
	 * @param transactionIds
	 * @param reason
	 * @return client request ID
	 */
	public Integer voidAsBlock(String clientId, Collection<String> transactionIds, String reason);

	/**
	 * Declared without public, but interface methods are implicitly public. Implementations must
	 * still declare it public.
	 */
	Integer sendCetipReallocation(String clientId, CetipRejectAllocationTerms terms);

	/**
	 * Needs only the transaction id. Unlike the allege methods, it has no terms argument.
	 */
	public Integer reAllegeTransfer(String clientId, String transactionId);
	
	/**
	 * Unlike the other affirm methods, it takes no separate transactionId argument. Everything
	 * travels in AffirmOptionExerciseTerms.
	 */
	public Integer affirmOptionExercise(String clientId, AffirmOptionExerciseTerms terms);
	
	/**
	 * Like affirmOptionExercise, the terms object is the only input besides the clientId.
	 */
	public Integer allegeOptionExercise(String clientId, OptionExerciseTerms terms);
}
