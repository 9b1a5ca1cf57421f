/*
 * Holds five workflow identifiers as strings and moves each one to and from a message under its
 * own key. toMessageAdapter and populate handle the same five keys. clone hands the instance to
 * MessageAdapter.cloneMessageable rather than copying fields itself.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.WorkflowDetails;

public class WorkflowDetailsImpl
		implements WorkflowDetails, Messageable, Cloneable
{
	/**
	 * The message key for deskId is "tzdeskId", so the field name in the message differs from the
	 * property name, and renaming either side breaks reading earlier messages.
	 */
	private static final String TZDESKID = "tzdeskId";
	private static final String SUPERID = "superId";
	private static final String ETRADEID = "eTradeId";
	private static final String DESIGNATEDPARTY = "designatedParty";
	private static final String BROKERNAME = "brokerName";
	
	private String deskId;
	private String superId;
	/**
	 * The field name starts with a capital letter, which is why setETradeId assigns it without
	 * this.
	 */
	private String ETradeId;
	private String designatedParty;
	private String brokerName;
	

	public String getDeskId() {
		return deskId;
	}
	public void setDeskId(String deskId) {
		this.deskId = deskId;
	}
	public String getSuperId() {
		return superId;
	}
	public void setSuperId(String superId) {
		this.superId = superId;
	}

	public String getETradeId() {
		return ETradeId;
	}
	public void setETradeId(String eTradeId) {
		ETradeId = eTradeId;
	}
	public String getDesignatedParty() {
		return designatedParty;
	}
	public void setDesignatedParty(String designatedParty) {
		this.designatedParty = designatedParty;
	}
	public String getBrokerName() {
		return brokerName;
	}
	public void setBrokerName(String brokerName) {
		this.brokerName = brokerName;
	}
	
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(TZDESKID, deskId);
		ma.setString(SUPERID, superId);
		ma.setString(ETRADEID, ETradeId);
		ma.setString(DESIGNATEDPARTY, designatedParty);
		ma.setString(BROKERNAME, brokerName);
	}

	/**
	 * Each field is overwritten with whatever the reader returns for its key, and no default is
	 * kept from earlier state.
	 */
	public void populate(MessageableReader ma) {
		deskId  = ma.getString (TZDESKID);	
		superId  = ma.getString (SUPERID);	
		ETradeId  = ma.getString (ETRADEID);	
		designatedParty  = ma.getString (DESIGNATEDPARTY);	
		brokerName  = ma.getString (BROKERNAME);	
	}
	
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("\nWorkflowDetails:\n");
		result.append("----------\n");
		result.append("deskId: ");
		result.append(deskId);
		result.append("\n");
		result.append("superId: ");
		result.append(superId);
		result.append("\n");
		result.append("eTradeId: ");
		result.append(ETradeId);
		result.append("\n");
		result.append("designatedParty: ");
		result.append(designatedParty);
		result.append("\n");
		result.append("brokerName: ");
		result.append(brokerName);
		result.append("\n");
		return result.toString();
	}
	
	/**
	 * Delegates copying to MessageAdapter.cloneMessageable with this instance, so super.clone() is
	 * never called and the method declares no CloneNotSupportedException.
	 */
	@Override
	public Object clone()
    {
		return MessageAdapter.cloneMessageable(this);
	}
	

}
