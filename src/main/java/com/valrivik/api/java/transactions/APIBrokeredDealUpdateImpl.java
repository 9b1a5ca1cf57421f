/*
 * Adds a leg-only flag to a brokered deal arrangement, written and read under IS_LEG_ONLY after
 * the inherited fields.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.BrokeredDealUpdate;

public class APIBrokeredDealUpdateImpl extends APIBrokeredDealArrangementImpl implements BrokeredDealUpdate {

	public static final String IS_LEG_ONLY = "IS_LEG_ONLY"; 

	private Boolean isLegOnly;
	
	/**
	 * Returns the wrapper, so it is null if the flag was never set or read.
	 */
	public Boolean isLegOnly() {
		return isLegOnly;
	}

	public void setLegOnly(Boolean isLegOnly) {
		this.isLegOnly = isLegOnly;
	}
	
	/**
	 * No field of its own; the update version is the inherited id.
	 */
	public String getUpdateVersion() {
		return getId();
	}

	@Override
	public void populate(MessageableReader ma) {
		super.populate(ma);

		setLegOnly(ma.getBoolean(IS_LEG_ONLY));

	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);

		ma.setBoolean(IS_LEG_ONLY, isLegOnly());

	}
}
