/*
 * Holds the outcome of matching: a status, the base terms and a list of transaction comparisons
 * ordered by descending match score. Every entry reaches the list through addTransactionCompare,
 * both from callers and from populate, so the order holds either way. The status travels as its
 * string form and is turned back with valueOf.
 */
package com.valrivik.api.java.util;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.terms.MatchTermsImpl;
import com.valrivik.api.terms.MatchTerms;
import com.valrivik.api.util.MatchResult;
import com.valrivik.api.util.TransactionCompare;
import com.valrivik.shared.enumtype.MatchStatusEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class APIMatchResultImpl implements MatchResult, Messageable {
	private static String MATCHSTATUS = "MATCHSTATUS";
	private static String BASETERMS = "BASETERMS";
	private static String TXNCOMPARISONS = "TXNCOMPARISONS";
	
	private MatchStatusEnum matchStatus;
	private MatchTerms baseTerms;
	/**
	 * The list starts empty and is never replaced, so toMessageAdapter and toString always have a
	 * list to work with.
	 */
	private List txnCompares = new ArrayList();
	
	public APIMatchResultImpl() {
	}

	public MatchStatusEnum getMatchStatus() {
		return matchStatus;
	}

	public MatchTerms getBaseTerms() {
		return baseTerms;
	}

	/**
	 * This returns a new list, so changes to it do not touch this result. Entries come in
	 * descending score.
	 */
	public List getTransactionComparisons() {
		return new ArrayList(txnCompares);
	}

	public void setMatchStatus(MatchStatusEnum matchStatus) {
		this.matchStatus = matchStatus;
	}

	public void setBaseTerms(MatchTerms terms) {
		this.baseTerms = terms;
	}

	// Placed after every comparison with the same or a better score, so the best matches come first
	public void addTransactionCompare(TransactionCompare txnCompare) {
		// For example, with scores [90, 70, 70], a new 70 walks past all three and goes to index
		// 3, so ties keep their insertion order. A new 80 stops at index 1. A null score throws
		// NullPointerException at intValue.
		int i = 0;
		while (i < txnCompares.size() && ((TransactionCompare) txnCompares.get(i)).getMatchScore().intValue() >= txnCompare.getMatchScore().intValue())
			i++;
		txnCompares.add(i, txnCompare);
	}

	public void clearTransactionCompares() {
		txnCompares.clear();
	}
	public void toMessageAdapter(MessageableWriter ma) {
		// A null status throws here. A baseTerms that is not a MatchTermsImpl throws
		// ClassCastException, but a null baseTerms passes the cast.
		ma.setString(MATCHSTATUS, matchStatus.toString());
		ma.setMessageable(BASETERMS, (MatchTermsImpl)baseTerms);
		ma.setMessageableList(TXNCOMPARISONS, txnCompares);
	}

	public void populate(MessageableReader ma) {
		this.setMatchStatus(MatchStatusEnum.valueOf(ma.getString(MATCHSTATUS)));
		this.setBaseTerms((MatchTerms)ma.getMessageable(BASETERMS));
		// Read entries are appended to any comparisons already held rather than replacing them.
		// They are sorted again one by one, and a null list leaves the current entries untouched.
		List txnCompares = ma.getMessageableList(TXNCOMPARISONS);
		if (txnCompares != null){
			Iterator iter = txnCompares.iterator();
			while(iter.hasNext()){
				TransactionCompare tc = (TransactionCompare)iter.next();
				addTransactionCompare(tc);
			}
		}
	}
	
	public String toString(){
		StringBuffer result = new StringBuffer();
		result.append("\nMatchResult:\n");
		result.append("--------------------\n");
		result.append("\nMatch Status: " + matchStatus);
		result.append("\n--------------------");
		result.append("\nBase Terms:" + baseTerms );
		result.append("\n--------------------");
		result.append("\nOrdered List of Transaction Compares:\n");
		// The counter is incremented before each append, so numbering starts at 1.
		int order = 0;
		TransactionCompare txnComp; 
		// The numbering follows the best-first ordering.
		for (Iterator iter = txnCompares.iterator(); iter.hasNext();){
			txnComp = (TransactionCompare)iter.next();
			result.append("\nTransacation Compare #" + ++order + " (Match Score = " + 
					txnComp.getMatchScore() + ")\n" + txnComp);
		}
		return result.toString();
		
	}

}
