/*
 * Carries the data for affirming a new deal arrangement: allocation terms, client data, three
 * reference ids, workflow details and enrich-deal data. toMessageAdapter writes each field under a
 * string key, and populate reads the same keys back through the setters. Two of those setters
 * replace a null collection with an empty Vector. The PBIA deal id accessors are aliases of the
 * deal reference field. clone goes through a message round trip, so a copy holds only what the two
 * message methods carry.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageAdapter;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AffirmNewDealArrangementTerms;
import com.valrivik.api.terms.AllocationLegTerms;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.WorkflowDetails;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.springframework.core.style.ToStringCreator;

/**
 * Implementation of <code>AffirmNewDealArrangementTerms</code>.
 * 
 */
public class AffirmNewDealArrangementTermsImpl implements AffirmNewDealArrangementTerms, Cloneable {

	private static final String ALLOCTERMS = "ALLOCTERMS";
	/**
	 * The key reads CLIENTDATE but carries the clientData collection in both directions.
	 */
	private static final String CLIENTDATE = "CLIENTDATE";
	private static final String TXN_REF = "TXN_REF";
	private static final String DEAL_REF = "DEAL_REF";
	private static final String PBEB_DEAL_REF = "PBEB_DEAL_REF";
	private static final String WORKFLOW_DETAILS = "workflowDetails";
	private static final String ENRICH_DEAL_DATA = "enrichDealData";
	
	/**
	 * Holds allocation legs. toString casts every element to AllocationLegTerms, so other element
	 * types fail there. The field is null until setAllocTerms or populate runs.
	 */
	private Collection allocTerms;
	private Collection clientData;
	private String txnRef;
	private String dealRef;
	private String pbEbDealRef;
	private WorkflowDetails workflowDetails;
	
	private Collection<EnrichDealData> enrichDealData;	

	/**
	 * @return the workflowDetails
	 */
	public WorkflowDetails getWorkflowDetails() {
		return workflowDetails;
	}

	/**
	 * @param workflowDetails the workflowDetails to set
	 */
	public void setWorkflowDetails(WorkflowDetails workflowDetails) {
		this.workflowDetails = workflowDetails;
	}

	/**
	 * {@inheritDoc}
	 */
	public Collection getAllocTerms() {
		return allocTerms;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setAllocTerms(Collection allocTerms) {
		// A null argument becomes a new empty Vector, so after any call to this setter
		// getAllocTerms does not return null.
		if (allocTerms == null) {
			this.allocTerms = new Vector();
		} else {
			this.allocTerms = allocTerms;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Collection getClientData() {
		return clientData;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setClientData(Collection clientData) {
		if (clientData == null) {
			this.clientData = new Vector();
		} else {			
			this.clientData = clientData;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getTransactionRefId() {
		return txnRef;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setTransactionRefId(String txnRefId) {		
		this.txnRef = txnRefId;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getDealRefId() {
		return dealRef;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setDealRefId(String dealId) {
		this.dealRef = dealId;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getPBEBDealRefid() {
		return pbEbDealRef;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setPBEBDealRefid(String dealId) {
		pbEbDealRef = dealId;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getPBIADealRefId() {
		// There is no separate PBIA field: these two methods read and write dealRef, so setting
		// either id changes the other.
		return getDealRefId();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPBIADealRefId(String dealId) {
		setDealRefId(dealId);	
	}

	/**
	 * {@inheritDoc}
	 */
	public Collection<EnrichDealData> getEnrichDealData() {
		return enrichDealData;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setEnrichDealData(Collection<EnrichDealData> enrichDealData) {
		this.enrichDealData = enrichDealData;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setMessageableList(ALLOCTERMS, allocTerms);
		ma.setMessageableList(CLIENTDATE, clientData);
		ma.setString(TXN_REF, txnRef);
		ma.setString(DEAL_REF, dealRef);
		ma.setString(PBEB_DEAL_REF, pbEbDealRef);
		// The cast means a WorkflowDetails that is not a WorkflowDetailsImpl throws
		// ClassCastException here. A null value casts without error.
		ma.setMessageable(WORKFLOW_DETAILS, (WorkflowDetailsImpl)workflowDetails);
		ma.setMessageableList(ENRICH_DEAL_DATA, enrichDealData);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void populate(MessageableReader ma) {
		setAllocTerms(ma.getMessageableList(ALLOCTERMS));
		setClientData(ma.getMessageableList(CLIENTDATE)); 		
		setTransactionRefId(ma.getString(TXN_REF));
		setDealRefId(ma.getString(DEAL_REF));
		setPBEBDealRefid(ma.getString(PBEB_DEAL_REF));
		setWorkflowDetails((WorkflowDetailsImpl)ma.getMessageable(WORKFLOW_DETAILS));
		// Unlike allocTerms and clientData, a null list is stored as null here.
		setEnrichDealData(ma.getMessageableList(ENRICH_DEAL_DATA));
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		// Only non-null ids and details are added, and collections are listed only when they are
		// non-empty. clientData is never printed.
		ToStringCreator b = new ToStringCreator(this);
		if (txnRef != null) {
			b.append("txnRef", txnRef);
		}
		if (dealRef != null) {
			b.append("dealRef", dealRef);
		}
		if (pbEbDealRef != null) {
			b.append("pbEbDealRef", pbEbDealRef);
		}
		if (workflowDetails != null) {
			b.append("workflowDetails", workflowDetails);
		}
		if (allocTerms != null && !allocTerms.isEmpty()) {
			b.append("allocTerms:\n");
			for (Iterator iterator = allocTerms.iterator(); iterator.hasNext();) {
				AllocationLegTerms leg = (AllocationLegTerms) iterator.next();
				b.append(leg.toString());
			}
		}
		if (enrichDealData != null && !enrichDealData.isEmpty()) {
			b.append("enrichDealData:\n");
			for (Iterator iterator = enrichDealData.iterator(); iterator.hasNext();) {
				EnrichDealData leg = (EnrichDealData) iterator.next();
				b.append(leg.toString());
			}
		}
		return b.toString();
	}

	/**
	 * Creates a copy through a message round trip.
	 */
	public Object clone() {
		// Builds the copy by writing this object to a message and reading it back, so any field
		// not handled in toMessageAdapter and populate is not carried into the clone.
		return MessageAdapter.cloneMessageable(this);
	}
	

	
	
}
