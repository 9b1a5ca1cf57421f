/*
 * Records how one transaction compared against deal terms: a match score, a tolerance flag, and
 * the fields that mismatched or differed within tolerance. APIMatchResultImpl orders these records
 * by getMatchScore. For messaging, each member is cast to a concrete implementation class.
 */
package com.valrivik.api.java.util;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.terms.DealTermsImpl;
import com.valrivik.api.java.transactions.TransactionImpl;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.util.TransactionCompare;
import com.valrivik.api.util.UnequalFields;

public class APITransactionCompareImpl implements TransactionCompare, Messageable {
	private static String TRANSACTION = "TRANSACTION";
	private static String DEALTERMS = "DEALTERMS";
	private static String HASTOLERANCE = "HASTOLERANCE";
	private static String MATCHSCORE = "MATCHSCORE";
	private static String MISMATCHEDFIELDS = "MISMATCHEDFIELDS";
	private static String TOLERANCEFIELDS = "TOLERANCEFIELDS";
	
	private Transaction myTxn;
	private DealTerms dealTerms;
	private Boolean hasTolerance;
	private Integer matchScore;
	/**
	 * A null value or an empty field list here is what isPerfectMatched treats as a perfect match.
	 */
	private UnequalFields misMatchedFields; 
	private UnequalFields toleranceFields;

	public APITransactionCompareImpl() {
	}

	public Transaction getTransaction() {
		return myTxn;
	}

	public DealTerms getDealTerms() {
		return this.dealTerms;
	}

	/**
	 * This returns the stored Boolean, which is null until setTolerance or populate assigns it.
	 */
	public Boolean hasTolerance() {
		return this.hasTolerance;
	}

	/**
	 * APIMatchResultImpl.addTransactionCompare calls intValue on this value, so the score must be
	 * set before the record is added there.
	 */
	public Integer getMatchScore() {
		return this.matchScore;
	}

	public UnequalFields getMismatchedFields() {
		return this.misMatchedFields;
	}

	public UnequalFields getToleranceFields() {
		return this.toleranceFields;
	}

	public void setTransaction(Transaction txn) {
		this.myTxn = txn;
	}

	public void setDealTerms(DealTerms dealTerms) {
		this.dealTerms = dealTerms;
	}

	public void setTolerance(Boolean hasTolerance) {
		this.hasTolerance = hasTolerance;
	}

	public void setMatchScore(Integer matchScore) {
		this.matchScore = matchScore;
	}

	public void setMismatchedFields(UnequalFields fields) {
		this.misMatchedFields = fields;
	}

	public void setToleranceFields(UnequalFields fields) {
		this.toleranceFields = fields;
	}

	/**
	 * A member that is not the named implementation class throws ClassCastException. A null member
	 * passes the cast unchanged.
	 */
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setMessageable(TRANSACTION, (TransactionImpl)myTxn);
		ma.setMessageable(DEALTERMS, (DealTermsImpl)dealTerms);
		ma.setBoolean(HASTOLERANCE, hasTolerance);
		ma.setInteger(MATCHSCORE, matchScore);
		ma.setMessageable(MISMATCHEDFIELDS,
			(APIUnequalFieldsImpl)misMatchedFields);
		ma.setMessageable(TOLERANCEFIELDS,
			(APIUnequalFieldsImpl)toleranceFields);
	}

	/**
	 * Setters are used, so any logic added to them later also runs on decoded values.
	 */
	public void populate(MessageableReader ma) {
		this.setTransaction((Transaction)ma.getMessageable(TRANSACTION));
		this.setDealTerms((DealTerms)ma.getMessageable(DEALTERMS));
		this.setTolerance(ma.getBoolean(HASTOLERANCE));
		this.setMatchScore(ma.getInteger(MATCHSCORE));
		// The value is cast to APIUnequalFieldsImpl before it reaches a setter that takes the
		// interface, so a message holding another UnequalFields type fails here.
		this.setMismatchedFields(
			(APIUnequalFieldsImpl)ma.getMessageable(MISMATCHEDFIELDS));
		this.setToleranceFields(
			(APIUnequalFieldsImpl)ma.getMessageable(TOLERANCEFIELDS));
	}

	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("\nTransactionCompare:\n");
		result.append("----------");
		result.append("\nMatch Score: " + matchScore);
		result.append("\nHas Tolerance: " + hasTolerance);
		result.append("\n----------");
		result.append("\nThis Transaction: " + myTxn);
		result.append("\n----------");
		result.append("\nIts terms: " + dealTerms);
		result.append("\n----------");
		result.append("\nMisMatched Fields: " + misMatchedFields);
		result.append("\n----------");
		result.append("\nTolerance Fields: " + toleranceFields);
		result.append("\n----------");
		return result.toString();
	}
	/**
	 * Only the mismatched fields decide the result; toleranceFields is not consulted. A record
	 * whose differences are all within tolerance, with no mismatched fields, still returns true.
	 */
	public boolean isPerfectMatched(){
		if (misMatchedFields == null 
				||misMatchedFields.getFields() == null
				|| misMatchedFields.getFields().isEmpty()
		){
			return true;
		}
		return false;
	}
}
