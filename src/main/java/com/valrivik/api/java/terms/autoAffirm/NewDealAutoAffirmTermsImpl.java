/*
 * Auto affirm submission terms for a new deal, adding block terms and optional clearing terms to
 * the base terms. Both travel through the message under two more keys. Whether this is a clearing
 * submission is not stored; it is derived only from whether clearing terms are present.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.core.util.BooleanUtils;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.clearing.ClearingTermsImpl;
import com.valrivik.api.java.terms.BlockTermsImpl;
import com.valrivik.api.terms.BlockTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAutoAffirmTerms;
import com.valrivik.api.terms.clearing.ClearingTerms;

public class NewDealAutoAffirmTermsImpl extends AutoAffirmTermsImpl implements NewDealAutoAffirmTerms {

	private static final String BLOCKTERMS = "BLOCKTERMS";

	private static final String CLEARINGTERMS = "CLEARINGTERMS";
	
	private BlockTerms blockTerms;
	
	private ClearingTerms clearingTerms;
		
	public BlockTerms getBlockTerms() {
		return blockTerms;
	}

	public void setBlockTerms(BlockTerms blockTerms) {
		this.blockTerms = blockTerms;
	}
	
	public ClearingTerms getClearingTerms() {
		return clearingTerms;
	}

	public void setClearingTerms(ClearingTerms clearignTerms) {
		this.clearingTerms = clearignTerms;
	}

	public void populate(MessageableReader ma) {
		// The base class reads its shared keys before the block and clearing terms are read.
		super.populate(ma);
		blockTerms = (BlockTerms) ma.getMessageable(BLOCKTERMS);
		clearingTerms = (ClearingTerms) ma.getMessageable(CLEARINGTERMS);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);
		// Requires the concrete BlockTermsImpl and ClearingTermsImpl, or null, otherwise the cast
		// throws a ClassCastException.
		ma.setMessageable(BLOCKTERMS, (BlockTermsImpl) blockTerms);
		ma.setMessageable(CLEARINGTERMS, (ClearingTermsImpl) clearingTerms);
	}

	public String toString() {
        StringBuffer result = new StringBuffer();
        result.append("NewDealAutoAffirmTermsImpl:\n");
        result.append("---------------\n");
        result.append("\nBlock Terms: ");
        result.append(getBlockTerms());
        // Block terms are always printed, as null when unset, while the clearing section appears
        // only when clearing terms are set.
        if (clearingTerms != null) {
	        result.append("---------------\n");
	        result.append("\nClearing Terms: ");
	        result.append(clearingTerms);
        }
        result.append("---------------\n");
        result.append("\nDeal Terms: ");
        result.append(getDealTerms());
        
        return result.toString();
    }

	/**
	 * True exactly when clearing terms are set, so setting them to null turns this false.
	 */
	public Boolean getClearingSubmission() {
		return BooleanUtils.getBoolean(clearingTerms != null);
	}

}
