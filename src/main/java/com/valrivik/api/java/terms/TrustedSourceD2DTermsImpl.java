/*
 * Holds a deal's terms together with the clearing house, original warehouse TRI, enrichment data,
 * A=C state, buyer and seller client data, FCM-facing enrichment for each side, and two
 * auto-affirm id lists, and converts them to and from a message. toMessageAdapter and populate
 * cover the same eleven keys. populate assigns each field from the message, replacing whatever was
 * there before. The two client-data getters create an empty list on first use, while every other
 * getter returns its field as is. toString prints every field except the auto-affirm lists.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.TrustedSourceD2DTerms;
import com.valrivik.shared.enumtype.AffirmEqualsCState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TrustedSourceD2DTermsImpl implements TrustedSourceD2DTerms, Messageable {

	private static final String DEAL_TERMS = "DEAL_TERMS";
	private static final String CLEARING_HOUSE = "CLEARING_HOUSE";
	private static final String ENRICH = "ENRICH";
	private static final String AEQUALSC = "AEQUALSC";
	private static final String BUYERCLIENTDATA = "buyerClientData";
	private static final String SELLERCLIENTDATA = "sellerClientData";
	private static final String ORIGINAL_WAREHOUSE_TRI = "WAREHOUSE_TRI";
    /**
     * These two keys are public so other code can name the fields.
     * TrustedSourceSEFAllocationsTermsImpl uses uppercase strings for its fields of the same name,
     * so the two classes do not share these message field names.
     */
    public static final String FCM_FACING_BUYER_ENRICH_DEAL_DATA = "fcmFacingBuyerEnrichDealData";
    public static final String FCM_FACING_SELLER_ENRICH_DEAL_DATA = "fcmFacingSellerEnrichDealData";
	/**
	 * The auto-affirm id lists are written with setObjectList and read back with getObjectList as
	 * lists of String.
	 */
	private static final String AUTOAFFIRM_IDS = "aaIds";
	private static final String AUTOAFFIRM_SOURCE_DEAL_IDS = "aaSourceDealIds";

	private DealTerms dealTerms;

	private String clearingHouse;

	private String originalWarehouseTRI;
	
	private EnrichDealData enrichDealData;

	private AffirmEqualsCState affirmEqualsC;

	private Collection<EnrichDealClientData> buyerClientData;

	private Collection<EnrichDealClientData> sellerClientData;

    private EnrichDealData fcmFacingBuyerEnrichDealData;

    private EnrichDealData fcmFacingSellerEnrichDealData;

	private List<String> autoAffirmIds;

	private List<String> autoAffirmSourceDealIds;
	
	
	// Lazily creates an empty collection when no buyer client data is set
	public Collection<EnrichDealClientData> getBuyerClientData() {
		// The new list is stored in the field itself. Callers can add to the returned collection,
		// and the added entries are what toMessageAdapter later writes.
		if(buyerClientData == null) {
			buyerClientData = new ArrayList<EnrichDealClientData>();
		}
		return buyerClientData; 
	}

	public void setBuyerClientData(Collection<EnrichDealClientData> buyerClientData) {
		this.buyerClientData = buyerClientData;
	}

	/**
	 * This works the same way as the buyer side. If neither getter has been called, the field
	 * stays null.
	 */
	public Collection<EnrichDealClientData> getSellerClientData() {
		if(sellerClientData == null) {
			sellerClientData = new ArrayList<EnrichDealClientData>();
		}
		return sellerClientData;
	}

	public void setSellerClientData(
			Collection<EnrichDealClientData> sellerClientData) {
		this.sellerClientData = sellerClientData;
	}

	public AffirmEqualsCState getAffirmEqualsC() {
		return affirmEqualsC;
	}

	public void setAffirmEqualsC(AffirmEqualsCState affirmEqualsC) {
		this.affirmEqualsC = affirmEqualsC;
	}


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

	public EnrichDealData getEnrichDealData() {
		return enrichDealData;
	}

	public void setEnrichDealData(EnrichDealData enrichDealData) {
		this.enrichDealData = enrichDealData;
	}

    public EnrichDealData getFcmFacingBuyerEnrichDealData() {
        return fcmFacingBuyerEnrichDealData;
    }

    public void setFcmFacingBuyerEnrichDealData(EnrichDealData fcmFacingBuyerEnrichDealData) {
        this.fcmFacingBuyerEnrichDealData = fcmFacingBuyerEnrichDealData;
    }

    public EnrichDealData getFcmFacingSellerEnrichDealData() {
        return fcmFacingSellerEnrichDealData;
    }

    public void setFcmFacingSellerEnrichDealData(EnrichDealData fcmFacingSellerEnrichDealData) {
        this.fcmFacingSellerEnrichDealData = fcmFacingSellerEnrichDealData;
    }
    
    public String getOriginalWarehouseTRI() {
		return originalWarehouseTRI;
	}

	public void setOriginalWarehouseTRI(String originalWarehouseTRI) {
		this.originalWarehouseTRI = originalWarehouseTRI;
	}

	/**
	 * Unlike the client-data getters, the auto-affirm getters return null when nothing has been
	 * set or read.
	 */
	public List<String> getAutoAffirmIds() {
		return autoAffirmIds;
	}

	public void setAutoAffirmIds(List<String> aaIds) {
		this.autoAffirmIds = aaIds;
	}

	public List<String> getAutoAffirmSourceDealIds() {
		return autoAffirmSourceDealIds;
	}

	public void setAutoAffirmSourceDealIds(List<String> aaSourceDealIds) {
		this.autoAffirmSourceDealIds = aaSourceDealIds;
	}

	public void toMessageAdapter(MessageableWriter ma) {
		// dealTerms is typed as the DealTerms interface. The cast throws ClassCastException if the
		// object does not also implement Messageable, while a null field passes through the cast
		// unchanged.
		ma.setMessageable(DEAL_TERMS, (Messageable) dealTerms);
		ma.setString(CLEARING_HOUSE, clearingHouse);
		ma.setMessageable(ENRICH, enrichDealData);
		// The A=C state is written as a labeled enum. populate reads it back by passing
		// AffirmEqualsCState.class.
		ma.setLabeledEnum(AEQUALSC, affirmEqualsC);	
		// The client-data fields are read directly rather than through the lazy getters, so a list
		// that was never set is passed as null, not as an empty list.
		ma.setMessageableList(BUYERCLIENTDATA, buyerClientData);
		ma.setMessageableList(SELLERCLIENTDATA, sellerClientData);
        ma.setMessageable(FCM_FACING_BUYER_ENRICH_DEAL_DATA, fcmFacingBuyerEnrichDealData);
        ma.setMessageable(FCM_FACING_SELLER_ENRICH_DEAL_DATA, fcmFacingSellerEnrichDealData);
		ma.setString(ORIGINAL_WAREHOUSE_TRI, originalWarehouseTRI);	
		// These calls go through the getters, but those return the plain field, so the result is
		// the same as reading the fields.
		ma.setObjectList(AUTOAFFIRM_IDS, getAutoAffirmIds());
		ma.setObjectList(AUTOAFFIRM_SOURCE_DEAL_IDS, getAutoAffirmSourceDealIds());			
	}

	public void populate(MessageableReader ma) {
		// The message must hold a Messageable that implements DealTerms under DEAL_TERMS;
		// otherwise this cast throws ClassCastException.
		dealTerms = (DealTerms)ma.getMessageable(DEAL_TERMS);
		clearingHouse = ma.getString(CLEARING_HOUSE);	
		enrichDealData = (EnrichDealData) ma.getMessageable(ENRICH);
		affirmEqualsC = ma.getLabeledEnum(AEQUALSC, AffirmEqualsCState.class);
		// Each list read here replaces the field, including a list the lazy getter created before
		// populate ran.
		buyerClientData = ma.getMessageableList(BUYERCLIENTDATA);
		sellerClientData = ma.getMessageableList(SELLERCLIENTDATA);		
        fcmFacingBuyerEnrichDealData = (EnrichDealData) ma.getMessageable(FCM_FACING_BUYER_ENRICH_DEAL_DATA);
        fcmFacingSellerEnrichDealData = (EnrichDealData) ma.getMessageable(FCM_FACING_SELLER_ENRICH_DEAL_DATA);		
		originalWarehouseTRI = ma.getString(ORIGINAL_WAREHOUSE_TRI);	
		autoAffirmIds = ma.getObjectList(AUTOAFFIRM_IDS, String.class);
		autoAffirmSourceDealIds = ma.getObjectList(AUTOAFFIRM_SOURCE_DEAL_IDS, String.class);				
	}

	/**
	 * String output for TrustedSourceD2DTermsImpl
	 * 
	 * @return String representation of this class
	 */
	public String toString() {
		// The class only implements interfaces, so super.toString() is Object.toString. The text
		// therefore starts with the class name and hash code.
		StringBuffer result = new StringBuffer(super.toString());
		result.append("TrustedSourceTermsImpl:\n");
		result.append("---------------\n");
		result.append("DEAL_TERMS: \n");
		result.append(dealTerms);
		result.append("\nEnrich Data: \n");
		result.append(enrichDealData);
		result.append("\nclearingHouse :");
		result.append(clearingHouse);
		// The auto-affirm id lists are not included in this text.
		result.append("\nA=C:");
		result.append(affirmEqualsC);
		result.append("\nBuyer Client Data:");
		result.append(buyerClientData);
		result.append("\nSeller Client Data:");
		result.append(sellerClientData);
        result.append("\nFCM Facing Buyer Enrich Deal Data:");
        result.append(fcmFacingBuyerEnrichDealData);
        result.append("\nFCM Facing Seller Enrich Deal Data:");
        result.append(fcmFacingSellerEnrichDealData);
		result.append("\nOriginal Warehouse TRI :");
		result.append(originalWarehouseTRI);
		result.append("\n");
		return result.toString();
	}

}
