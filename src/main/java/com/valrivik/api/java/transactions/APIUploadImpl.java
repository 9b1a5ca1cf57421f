/*
 * Upload transaction that adds two deal reference IDs to the base transaction. Its message methods
 * call the superclass first and then write or read the two IDs under the public keys PBEBDEALID
 * and PBIADEALID. Its toString prints only these two IDs.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.Upload;

public class APIUploadImpl extends TransactionImpl implements Upload {
	
    /**
     * Public keys, so other code can look these values up in a message directly; the strings must
     * match on both write and read.
     */
    public static final String PBEBDEALID = "PBEBDEALID";
    public static final String PBIADEALID = "PBIADEALID";

    private String pbEbDealId;
    private String pbIaDealId;
	
	public String getPBEBDealId() {
        return pbEbDealId;
	}
	
	public void setPBEBDealId(String id) {
        pbEbDealId = id;
	}

	public String getPBIADealId() {
        return pbIaDealId;
	}

	public void setPBIADealId(String id) {
        pbIaDealId = id;
	}

	
	@Override
	public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter( ma );
        ma.setString(PBEBDEALID, pbEbDealId);
        ma.setString(PBIADEALID, pbIaDealId);
	}
	@Override
	public void populate(MessageableReader ma) {
        super.populate( ma );
        // The setters only assign, so reading goes through them with no extra effect.
        setPBEBDealId(ma.getString(PBEBDEALID));
        setPBIADealId(ma.getString(PBIADEALID));
	}
	
    /**
     * @see java.lang.Object#toString()
     * 
     */
    public String toString() {
    	// Unlike other toString methods here, this does not start with super.toString, so no base
    	// transaction fields are shown. Null IDs print as "null".
    	StringBuffer result = new StringBuffer();
        result.append("\nUploadTerms:\n");
        
        result.append("----------\n");
        result.append("PB-EB Reference Id: ");
        result.append(pbEbDealId);
        
        result.append("\nPB-IA Reference Id: ");
        result.append(pbIaDealId);
            
        return result.toString();
    }
}
