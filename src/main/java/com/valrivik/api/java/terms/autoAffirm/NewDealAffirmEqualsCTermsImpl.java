/*
 * Auto affirm submission terms that add an auto affirm id and an original warehouse TRI to the
 * base terms. populate and toMessageAdapter run the base class first for the shared keys, then
 * read or write the two extra strings under their own keys.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.autoAffirm.NewDealAffirmEqualsCTerms;

public class NewDealAffirmEqualsCTermsImpl extends AutoAffirmTermsImpl implements NewDealAffirmEqualsCTerms {

	private static final String AUTOAFFIRMID = "AUTOAFFIRMID";

	private static final String ORIGINAL_WAREHOUSE_TRI = "WAREHOUSETRI";

	private AffirmEqualsCDetails affirmEqualsCDetails;
	
	private String autoAffirmId;
	
	private String originalWarehouseTRI;
	
	public AffirmEqualsCDetails getAffirmEqualsCDetails() {
		return affirmEqualsCDetails;
	}

	public void setAffirmEqualsCDetails(AffirmEqualsCDetails affirmEqualsCDetails) {
		this.affirmEqualsCDetails = affirmEqualsCDetails;
	}

	public String getAutoAffirmId() {
		return autoAffirmId;
	}

	public void setAutoAffirmId(String autoAffirmId) {
		this.autoAffirmId = autoAffirmId;
	}

	public String getOriginalWarehouseTRI() {
		return originalWarehouseTRI;
	}

	public void setOriginalWarehouseTRI(String originalWarehouseTRI) {
		this.originalWarehouseTRI = originalWarehouseTRI;
	}


	public void populate(MessageableReader ma) {
		// The base class fills the submission ref id, deal terms and override terms before the two
		// subclass keys are read.
		super.populate(ma);
		autoAffirmId = ma.getString(AUTOAFFIRMID);
		originalWarehouseTRI = ma.getString(ORIGINAL_WAREHOUSE_TRI);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		// The base keys are written first, then the id and TRI, which are written even when null.
		super.toMessageAdapter(ma);
		ma.setString(AUTOAFFIRMID, autoAffirmId);
		ma.setString(ORIGINAL_WAREHOUSE_TRI, originalWarehouseTRI);
	}

	/**
	 * The id and TRI lines appear only when set. The deal terms come from the base class getter
	 * and print as null when absent.
	 */
	public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("NewDealAffirmEqualsCTermsImpl:\n");
        result.append("---------------\n");
        if(autoAffirmId != null) {
        		result.append("\nAutoAffirm Id: ");
        		result.append(autoAffirmId);
        }
        if(originalWarehouseTRI != null) {
    		result.append("\nOriginal Warehouse TRI: ");
    		result.append(originalWarehouseTRI);
        }
        result.append("---------------\n");
        result.append("\nDeal Terms: ");
        result.append(getDealTerms());
        
        return result.toString();
    }

}
