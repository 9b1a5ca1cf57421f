/*
 * Adds three deal reference strings on top of TransactionTermsImpl and serializes them under the
 * public key constants. The toMessageAdapter and populate overrides do not call super, so the
 * parent's versions of these methods never run and only these three strings are written to or read
 * from a message. toString likewise prints only these three values.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.UploadTerms;

public class UploadTermsImpl extends TransactionTermsImpl  
		implements UploadTerms, Messageable, Cloneable
{
	/**
	 * Public, so other code can address the same message fields without repeating the literal
	 * strings.
	 */
	public static final String PBEBDEALID = "PBEBDEALID";
	public static final String PBIADEALID = "PBIADEALID";
	public static final String DEALID = "DEALID";
	
	private String pbEbDealId;
	private String pbIaDealId;
	private String dealId;
	
    public String getPBEBDealId() {
        return pbEbDealId;
    }

    public void setPBEBDealId(String id) {
        this.pbEbDealId = id;
    }

    public String getPBIADealId() {
        return pbIaDealId;
    }

    public void setPBIADealId(String id) {
        this.pbIaDealId = id;
    }
    
	public String getDealId() {
		return dealId;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(PBEBDEALID, pbEbDealId);
		ma.setString(PBIADEALID, pbIaDealId);
		ma.setString(DEALID, dealId);
	}

	@Override
	public void populate(MessageableReader ma) {
		// Reading goes through the setters rather than the fields, so a subclass that overrides a
		// setter also sees the values that come from the message.
		setPBEBDealId(ma.getString (PBEBDEALID));	
		setPBIADealId(ma.getString (PBIADEALID));	
		setDealId(ma.getString (DEALID));	
	}

	@Override
	public String toString() {
		// No super.toString() prefix here, unlike TrustedSourceTermsImpl, so the text starts with
		// a newline and the header.
		StringBuffer result = new StringBuffer();
		result.append("\nUploadTerms:\n");
        result.append("----------\n");
        result.append("PB-EB Reference Id: ");
        result.append(pbEbDealId);
        result.append("\nPB-IA Reference Id: ");
        result.append(pbIaDealId);
        result.append("\nDeal Id: ");
        result.append(dealId);
        
		return result.toString();
	}
	
	

}
