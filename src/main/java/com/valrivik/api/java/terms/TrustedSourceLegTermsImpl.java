/*
 * Holds a leg's amount, buyer, seller and two enrichment records (dcmIa and fcmIa) and copies them
 * to and from a message under fixed keys. populate reads exactly the five keys toMessageAdapter
 * writes and casts the nested messageables back to EnrichDealData. toString lists the same five
 * fields after the default Object text.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.TrustedSourceLegTerms;

import java.math.BigDecimal;

/** 
 * <code>TrustedSourceLegTermsImpl</code> contains the terms related to a Trusted Source leg.
 */
public class TrustedSourceLegTermsImpl implements TrustedSourceLegTerms, Messageable {

	private static final String AMOUNT = "AMOUNT";
	private static final String BUYER = "BUYER";
	private static final String SELLER = "SELLER";
	/**
	 * The dcmIa record travels under "DCMIA", while the fcmIa record uses a camel-case key. Both
	 * strings have to stay as they are for values written earlier to read back.
	 */
	private static final String DCMIA = "DCMIA";
	private static final String FCM_IA_ENRICH_DEAL_DATA = "fcmIaEnrichDealData";
	
	private BigDecimal amount;
	
	private String buyer;
	
	private String seller;

	private EnrichDealData dcmIaEnrichDealData;

	private EnrichDealData fcmIaEnrichDealData;

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public String getSeller() {
		return seller;
	}

	public void setSeller(String seller) {
		this.seller = seller;
	}

	public EnrichDealData getDcmIaEnrichDealData() {
		return dcmIaEnrichDealData;
	}

	public void setDcmIaEnrichDealData(EnrichDealData dcmIaEnrichDealData) {
		this.dcmIaEnrichDealData = dcmIaEnrichDealData;
	}

	public EnrichDealData getFcmIaEnrichDealData() {
		return fcmIaEnrichDealData;
	}

	public void setFcmIaEnrichDealData(EnrichDealData fcmIaEnrichDealData) {
		this.fcmIaEnrichDealData = fcmIaEnrichDealData;
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setBigDecimal(AMOUNT, amount);		
		ma.setString(BUYER, buyer);
		ma.setString(SELLER, seller);
		ma.setMessageable(DCMIA, dcmIaEnrichDealData);
		ma.setMessageable(FCM_IA_ENRICH_DEAL_DATA, fcmIaEnrichDealData);
	}

	public void populate(MessageableReader ma) {
		amount = ma.getBigDecimal(AMOUNT);
		buyer = ma.getString(BUYER);
		seller = ma.getString(SELLER);
		// The cast throws ClassCastException if the object under DCMIA is not an EnrichDealData. A
		// missing value comes back as null and passes through the cast.
		dcmIaEnrichDealData = (EnrichDealData) ma.getMessageable(DCMIA);
		fcmIaEnrichDealData = (EnrichDealData) ma.getMessageable(FCM_IA_ENRICH_DEAL_DATA);
	}

	/**
	 * String output for TrustedSourceLegTermsImpl
	 * 
	 * @return String representation of this class
	 */
	public String toString() {
		// super.toString() here is Object.toString, so the output begins with the class name and
		// hash code.
		StringBuffer result = new StringBuffer(super.toString());
		result.append("TrustedSourceLegTermsImpl:\n");
		result.append("AMOUNT :");
		result.append(amount);
		result.append("\nBUYER :");
		result.append(buyer);
		result.append("\nSELLER :");
		result.append(seller);
		result.append("\nDCMIA: \n");
		result.append(dcmIaEnrichDealData);
		result.append("\nFCM-IA Enrich Deal Data: \n");
		result.append(fcmIaEnrichDealData);
		result.append("\n");
		return result.toString();
	}

}
