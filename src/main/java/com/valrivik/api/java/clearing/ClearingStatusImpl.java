/*
 * Holds a clearing status's identifiers on top of the clearing details it inherits, and carries
 * them to and from a message. toMessageAdapter and populate each run the parent's handling first,
 * then one more inherited step, then the five string fields under fixed keys, so writing and
 * reading use the same keys in the same order. toString, equals and hashCode each build on the
 * parent's version.
 */
package com.valrivik.api.java.clearing;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.clearing.ClearingStatus;

public class ClearingStatusImpl extends ClearingDetailsImpl implements ClearingStatus, Messageable {
	/**
	 * These five constants are the message keys for the fields below. toMessageAdapter writes
	 * under them and populate reads under them, so renaming one changes the message format on both
	 * sides.
	 */
	private static final String CLEARINGREF = "CLEARINGREF";
	private static final String TRANSACTIONID = "TRANSACTIONID";
	private static final String DEALID = "DEALID";
	private static final String TRANSACTIONMATCHID = "TRANSACTIONMATCHID";
	private static final String DEALMATCHID = "DEALMATCHID";
	private String clearingRef;
	private String transactionId;
	private String dealId;
	private String transactionMatchId;
	private String dealMatchId;

	public String getClearingRef() {
		return this.clearingRef;
	}

	public void setClearingRef(String clearingId) {
		this.clearingRef = clearingId;
	}

	public String getTransactionId() {
		return this.transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getDealId() {
		return this.dealId;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

	public String getTransactionMatchId() {
		return this.transactionMatchId;
	}

	public void setTransactionMatchId(String transactionPairId) {
		this.transactionMatchId = transactionPairId;
	}

	public String getDealMatchId() {
		return this.dealMatchId;
	}

	public void setDealMatchId(String dealMatchId) {
		this.dealMatchId = dealMatchId;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		// The inherited serialization runs before the extra step below and before this class's own
		// keys are set.
		super.toMessageAdapter(ma);

		// Populate the messageable with the variable fields from the parent class
		write(ma);

		// All five fields are written, null or not, with no check before setString.
		ma.setString(CLEARINGREF, getClearingRef());
		ma.setString(TRANSACTIONID, getTransactionId());
		ma.setString(DEALID, getDealId());
		ma.setString(TRANSACTIONMATCHID, getTransactionMatchId());
		ma.setString(DEALMATCHID, getDealMatchId());
	}

	@Override
	public void populate(MessageableReader ma) {
		// Reading mirrors toMessageAdapter: first the parent, then the extra inherited step, then
		// the five keys.
		super.populate(ma);

		// Extract the variable fields from the base class
		super.fromMassageAdapter(ma);

		// Each field is overwritten with whatever getString returns for its key, so values set
		// before populate do not survive it.
		setClearingRef(ma.getString(CLEARINGREF));
		setTransactionId(ma.getString(TRANSACTIONID));
		setDealId(ma.getString(DEALID));
		setTransactionMatchId(ma.getString(TRANSACTIONMATCHID));
		setDealMatchId(ma.getString(DEALMATCHID));
	}

	@Override
	public String toString(){
		// This object's fields are listed before the parent's text, and a null field appears as
		// the word null.
		StringBuffer result = new StringBuffer();

		result.append("\nClearing Status:\n");
		result.append("----------\n");
		result.append("CLEARINGREF: ").append(clearingRef).append("\n");
		result.append("TRANSACTIONID: ").append(transactionId).append("\n");
		result.append("DEALID: ").append(dealId).append("\n");
		result.append("TRANSACTIONMATCHID: ").append(transactionMatchId).append("\n");
		result.append("DEALMATCHID: ").append(dealMatchId).append("\n");
		result.append(super.toString());

		return result.toString();
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Only dealId and transactionId are mixed into the parent's hash. Both are also compared
		// in equals, so equal objects still hash alike. Two statuses that differ only in
		// clearingRef share a hash but are not equal.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((dealId == null) ? 0 : dealId.hashCode());
		result = prime * result + ((transactionId == null) ? 0 : transactionId.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		// The parent's equals runs before the class check, and the class must match exactly, so a
		// subclass instance never equals a ClearingStatusImpl.
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClearingStatusImpl other = (ClearingStatusImpl) obj;
		// Each of the five fields is compared in turn, and a null field equals only another null.
		if (clearingRef == null) {
			if (other.clearingRef != null)
				return false;
		} else if (!clearingRef.equals(other.clearingRef))
			return false;
		if (dealId == null) {
			if (other.dealId != null)
				return false;
		} else if (!dealId.equals(other.dealId))
			return false;
		if (dealMatchId == null) {
			if (other.dealMatchId != null)
				return false;
		} else if (!dealMatchId.equals(other.dealMatchId))
			return false;
		if (transactionId == null) {
			if (other.transactionId != null)
				return false;
		} else if (!transactionId.equals(other.transactionId))
			return false;
		if (transactionMatchId == null) {
			if (other.transactionMatchId != null)
				return false;
		} else if (!transactionMatchId.equals(other.transactionMatchId))
			return false;
		return true;
	}
}
