/*
 * Carries the deal identifiers for an amend upload as plain strings and copies them field by field
 * to and from a message. These are the deal id, this side's deal id and legal entity, the prime
 * broker and counterparty legal entities, the counterparty deal id and a PBEB deal id. The public
 * key constants are the names that the writer and reader share. No field is checked or given a
 * default on the way in or out.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AmendUploadTerms;

public class AmendUploadTermsImpl implements AmendUploadTerms, Messageable, Cloneable {

	public static final String DEALID = "DEALID";
	public static final String MY_DEALID = "MYDEALID";
	public static final String MY_LEGAL_ENTITY = "MYLEGALENTITY";
	public static final String PB_LEGALENTITY = "PBLEGALENTITY";
	public static final String COUNTERPARTY_LEGALENTITY = "COUNTERPARTYLEGALENTITY";
	/**
	 * The counterparty deal id travels under the key PBIADEALID, not under a key spelled like the
	 * constant's name, so any other reader of the message must look for that key.
	 */
	public static final String COUNTERPARTY_DEALID = "PBIADEALID";
	public static final String PBEB_DEALID = "PBEBDEALID";


	
	private String dealId; 
	private String myDealId;
	private String myLegalEntity;
	private String pbLegalEntity;
	private String counterpartyLegalEntity;
	private String counterpartyDealId;
	private String pbEbDealId;
	
	
	@Override
	public String getDealId() {
		return dealId;
	}
	@Override
	public void setDealId(String dealId) {
		this.dealId = dealId;
	}
	@Override
	public String getMyDealId() {
		return myDealId;
	}
	@Override
	public String getMyLegalEntity() {
		return myLegalEntity;
	}
	@Override
	public void setMyDealId(String myDealId) {
		this.myDealId = myDealId;
	}
	@Override
	public void setMyLegalEntity(String myLegalEntity) {
		this.myLegalEntity = myLegalEntity;
	}
	/**
	 * Sets this side's deal id and legal entity together. populate uses this form so that both
	 * values come from the same message.
	 */
	@Override
	public void setMyDealId(String myDealId, String myLegalEntity) {
		this.myDealId = myDealId;
		this.myLegalEntity = myLegalEntity;
	}
		

	/**
	 * The prime broker accessors read and write pbLegalEntity, which travels under PB_LEGALENTITY.
	 */
	@Override
	public String getPrimeBroker() {
		return pbLegalEntity;
	}
	
	@Override
	public void setPrimeBroker(String pbLegalEntity) {
		this.pbLegalEntity = pbLegalEntity;
	}

	@Override
	public String getCounterparty() {
		return counterpartyLegalEntity;
	}
	
	@Override
	public void setCounterparty(String counterpartyLegalEntity) {
		this.counterpartyLegalEntity = counterpartyLegalEntity;
	}

	@Override
	public String getCounterpartyDealId() {
		return counterpartyDealId;
	}
	
	@Override
	public void setCounterpartyDealId(String counterpartyDealId) {
		this.counterpartyDealId = counterpartyDealId;
	}

	@Override
	public String getPBEBDealId() {
		return pbEbDealId;
	}

	@Override
	public void setPBEBDealId(String pbEbDealId) {
		this.pbEbDealId = pbEbDealId;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma){
		ma.setString(DEALID, dealId);
		ma.setString(MY_DEALID, myDealId);
		ma.setString(MY_LEGAL_ENTITY, myLegalEntity);
		ma.setString(PB_LEGALENTITY, pbLegalEntity);
		ma.setString(COUNTERPARTY_LEGALENTITY, counterpartyLegalEntity);
		ma.setString(COUNTERPARTY_DEALID, counterpartyDealId);
		ma.setString(PBEB_DEALID, pbEbDealId);
	}//toMessageAdapter
	

	@Override
	public void populate(MessageableReader ma){
		setDealId(ma.getString(DEALID));
		setMyDealId(ma.getString(MY_DEALID), ma.getString(MY_LEGAL_ENTITY));
		setCounterparty(ma.getString(COUNTERPARTY_LEGALENTITY));
		setPrimeBroker(ma.getString(PB_LEGALENTITY) );
		setCounterpartyDealId(ma.getString(COUNTERPARTY_DEALID));
		setPBEBDealId(ma.getString(PBEB_DEALID));
	}//populate
	
}
