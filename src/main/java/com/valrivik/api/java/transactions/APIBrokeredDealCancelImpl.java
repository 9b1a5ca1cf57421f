/*
 * Adds a cancel reason and an update version to a brokered deal arrangement and carries them in
 * messages after every inherited field. populate and toMessageAdapter each call the parent first
 * and then handle the two keys declared here.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.BrokeredDealCancel;
import com.valrivik.api.transactions.UpdateReasonEnum;

public class APIBrokeredDealCancelImpl extends APIBrokeredDealArrangementImpl implements BrokeredDealCancel {

	public static final String CANCEL_REASON = "CANCEL_REASON";
	public static final String UPDATE_VERSION = "UPDATE_VERSION";

	private String updateVersion;
	private UpdateReasonEnum cancelReason;
	
	public String getUpdateVersion() {
		return updateVersion;
	}
	
	public void setUpdateVersion(String updateVersion) {
		this.updateVersion = updateVersion;
	}
	
	public UpdateReasonEnum getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(UpdateReasonEnum cancelReason) {
		this.cancelReason = cancelReason;
	}

	@Override
	public void populate(MessageableReader ma) {
		super.populate(ma);
		
		// A message without this key leaves cancelReason null; otherwise the text is parsed with
		// UpdateReasonEnum.valueOf.
		String reason = ma.getString(CANCEL_REASON);

		if (reason != null) {
			cancelReason = UpdateReasonEnum.valueOf(reason);
		} else {
			cancelReason = null;
		}
		
		updateVersion = ma.getString(UPDATE_VERSION);

	}
	
	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);
		
		// The reason key is written only when a reason is set, which is the case that populate's
		// null branch covers.
		if (cancelReason != null) {
			ma.setString(CANCEL_REASON, cancelReason.getStringCode());
		}
		
		ma.setString(UPDATE_VERSION, updateVersion);
	}
}
