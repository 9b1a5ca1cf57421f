/*
 * Holds the id of a single deal for a manual CETIP allocation reject and carries it as a string
 * under the "dealId" key.
 */
package com.valrivik.api.java.cetip;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.cetip.CetipRejectAllocationTerms;

import org.springframework.core.style.ToStringCreator;
import org.springframework.util.StringUtils;

/**
 * Implementation class for CetipRejectAllocationTerms
 * 
 */
public class CetipRejectAllocationTermsImpl implements Messageable, CetipRejectAllocationTerms {

	private String dealId;

	protected static final String LEGAL_ENTITIES = "legalEntity";

	protected static final String DEAL_ID = "dealId";

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		// hasText is false for null, empty and whitespace-only ids, so none of these is written.
		if (StringUtils.hasText(dealId)) {
			ma.setString(DEAL_ID, dealId);
		}
	}

	@Override
	public void populate(MessageableReader ma) {
		// The field is overwritten even when the message has no id.
		dealId = ma.getString(DEAL_ID);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		ToStringCreator buf = new ToStringCreator(this);
		// super.toString() is Object's class-and-hash form, and it is appended as one value ahead
		// of the dealId.
		buf.append(super.toString());
		if (StringUtils.hasText(dealId)) {
			buf.append("dealId", dealId);
		}
		return buf.toString();
	}

	public String getDealId() {
		return dealId;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

}
