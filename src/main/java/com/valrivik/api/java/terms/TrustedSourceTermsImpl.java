/*
 * Holds a deal's terms, a clearing house and DCM name, three enrich-deal-data records and two
 * collections of trusted source leg terms, and moves them to and from a keyed message through the
 * Messageable contract. toMessageAdapter writes each field under one of the string keys below, and
 * populate reads the same keys back into the fields. A round trip restores the object only while
 * both methods use the same key for each field. The setters, populate and toMessageAdapter do not
 * check their values, and toString renders every field for logging.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.TrustedSourceLegTerms;
import com.valrivik.api.terms.TrustedSourceTerms;

import java.util.Collection;

public class TrustedSourceTermsImpl 
implements TrustedSourceTerms, Messageable
{
	/**
	 * These strings are the field names inside the message, so changing one stops populate from
	 * finding values that were written under the old name. The last two use camelCase while the
	 * rest are upper case, and each must simply match between writer and reader.
	 */
	private static final String DEAL_TERMS = "DEAL_TERMS";
	private static final String CLEARING_HOUSE = "CLEARING_HOUSE";
	private static final String DCM = "DCM";
	private static final String CLDCM = "CLDCM";
	private static final String EBCL = "EBCL";
	private static final String DCM_IA_LIST = "DCM_IA_LIST";
    private static final String EB_FCM_ENRICH_DEAL_DATA = "ebFcmEnrichDealData";
    private static final String FCM_IA_TRUSTED_SOURCE_LEG_TERMS = "fcmIaTrustedSourceLegTerms";

	/**
	 * Declared as the DealTerms interface, but toMessageAdapter casts it to Messageable, so any
	 * non-null implementation stored here must also implement Messageable.
	 */
	private DealTerms dealTerms;
	private String clearingHouse;
	private String dcm;
	private EnrichDealData clDcmEnrichDealData;
	private EnrichDealData ebClEnrichDealData; 
	private Collection<TrustedSourceLegTerms> dcmIaTrustedSourceLegTerms;
	private Collection<TrustedSourceLegTerms> fcmIaTrustedSourceLegTerms;
    private EnrichDealData ebFcmEnrichDealData;

    public DealTerms getDealTerms() {
		return dealTerms;
	}

    public void setDealTerms(DealTerms dealTerms) {
        this.dealTerms = dealTerms;
    }

    public String getClearingHouse() {
		return clearingHouse;
	}

	public void setClearingHouse(String clearingHouse) {
		this.clearingHouse = clearingHouse;
	}

	public String getDcm() {
		return dcm;
	}

	public void setDcm(String dcm) {
		this.dcm = dcm;
	}

	public EnrichDealData getClDcmEnrichDealData() {
		return clDcmEnrichDealData;
	}

	public void setClDcmEnrichDealData(EnrichDealData clDcmEnrichDealData) {
		this.clDcmEnrichDealData = clDcmEnrichDealData;
	}

	public EnrichDealData getEbClEnrichDealData() {
		return ebClEnrichDealData;
	}

	public void setEbClEnrichDealData(EnrichDealData ebCLEnrichDealData) {
		this.ebClEnrichDealData = ebCLEnrichDealData;
	}

	public Collection<TrustedSourceLegTerms> getDcmIaTrustedSourceLegTerms() {
		return dcmIaTrustedSourceLegTerms;
	}

	public void setDcmIaTrustedSourceLegTerms(Collection<TrustedSourceLegTerms> dcmIaTrustedSourceLegTerms) {
		this.dcmIaTrustedSourceLegTerms = dcmIaTrustedSourceLegTerms;
	}

	public EnrichDealData getEbFcmEnrichDealData() {
        return ebFcmEnrichDealData;
    }

    public void setEbFcmEnrichDealData(EnrichDealData ebFcmEnrichDealData) {
        this.ebFcmEnrichDealData = ebFcmEnrichDealData;
    }

    public Collection<TrustedSourceLegTerms> getFcmIaTrustedSourceLegTerms() {
        return fcmIaTrustedSourceLegTerms;
    }

    public void setFcmIaTrustedSourceLegTerms(Collection<TrustedSourceLegTerms> fcmIaTrustedSourceLegTerms) {
        this.fcmIaTrustedSourceLegTerms = fcmIaTrustedSourceLegTerms;
    }

	/* (non-Javadoc)
	 * @see com.velterio.message.Messageable#toMessageAdapter(com.velterio.message.MessageableWriter)
	 */
    public void toMessageAdapter(MessageableWriter ma) {
		// A null dealTerms passes the cast unchanged, while a non-null DealTerms that is not
		// Messageable throws ClassCastException here.
		ma.setMessageable(DEAL_TERMS, (Messageable) dealTerms);
		ma.setString(CLEARING_HOUSE, clearingHouse);
		ma.setString(DCM, dcm);
		ma.setMessageable(CLDCM, clDcmEnrichDealData);
		ma.setMessageable(EBCL, ebClEnrichDealData);
		ma.setMessageableList(DCM_IA_LIST, dcmIaTrustedSourceLegTerms);
        ma.setMessageable(EB_FCM_ENRICH_DEAL_DATA, ebFcmEnrichDealData);
        ma.setMessageableList(FCM_IA_TRUSTED_SOURCE_LEG_TERMS, fcmIaTrustedSourceLegTerms);
	}

	/* (non-Javadoc)
	 * @see com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
	 */
	 
	public void populate(MessageableReader ma) {
		// The value read under DEAL_TERMS is cast to DealTerms, so a message holding some other
		// Messageable under that key fails here with ClassCastException.
		dealTerms = (DealTerms) ma.getMessageable(DEAL_TERMS);
		clearingHouse = ma.getString(CLEARING_HOUSE);
		dcm = ma.getString(DCM);
		clDcmEnrichDealData = (EnrichDealData) ma.getMessageable(CLDCM);
		ebClEnrichDealData = (EnrichDealData) ma.getMessageable(EBCL);
		// The reader's list result is stored as is, so the collection held after populate is
		// whatever the reader returned for this key.
		dcmIaTrustedSourceLegTerms = ma.getMessageableList(DCM_IA_LIST); 
        ebFcmEnrichDealData = (EnrichDealData) ma.getMessageable(EB_FCM_ENRICH_DEAL_DATA);
        fcmIaTrustedSourceLegTerms = ma.getMessageableList(FCM_IA_TRUSTED_SOURCE_LEG_TERMS);
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Starting from super.toString() puts Object's class-name-and-hash text in front, with the
		// header appended directly after it and no separator.
		StringBuffer result = new StringBuffer(super.toString());
		result.append("TrustedSourceTermsImpl:\n");
        result.append("---------------\n");
        result.append("DEAL_TERMS: \n");
        result.append(dealTerms);
        result.append("\nCL-DCM Enrich Data: \n");
        result.append(clDcmEnrichDealData);
        result.append("\nEB-CL Enrich Data:\n");
        result.append(ebClEnrichDealData);
        result.append("\nDCM-IA Trusted Source Leg Terms:\n");
        result.append(dcmIaTrustedSourceLegTerms);
        // DCM and clearing house are printed after the DCM-IA collection, which differs from the
        // order of serialization; the order only affects how the text reads.
        result.append("\nDCM :");
        result.append(dcm);
        result.append("\nclearingHouse :");
        result.append(clearingHouse);
        result.append("\n");
        result.append("\nFCM-IA Trusted Source Leg Terms:\n");
        result.append(fcmIaTrustedSourceLegTerms);
        result.append("\nEB-FCM Enrich Data: \n");
        result.append(ebFcmEnrichDealData);

        return result.toString();
	}
    
}
