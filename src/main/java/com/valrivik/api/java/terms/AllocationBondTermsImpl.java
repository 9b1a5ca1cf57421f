/*
 * Extends the allocation terms with a bond count, which is written and read under its own key
 * after AllocationTermsImpl has handled the inherited fields.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AllocationBondTerms;

import java.math.BigDecimal;

import org.springframework.core.style.ToStringCreator;

public class AllocationBondTermsImpl extends AllocationTermsImpl implements AllocationBondTerms, Messageable, Cloneable {
	private static final String NUMBER_OF_BONDS = "numberOfBonds";

	private BigDecimal numberOfBonds;

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);
		ma.setBigDecimal(NUMBER_OF_BONDS, this.numberOfBonds);
	}

	@Override
	public void populate(MessageableReader ma) {
		super.populate(ma);
		setNumberOfBonds(ma.getBigDecimal(NUMBER_OF_BONDS));
	}

	@Override
	public String toString() {
		// The result is the superclass's text followed by a second ToStringCreator block holding
		// only numberOfBonds.
		ToStringCreator b = new ToStringCreator(this);
		b.append(NUMBER_OF_BONDS, getNumberOfBonds());
		return super.toString() + b.toString();
	}

	@Override
	public Object clone() {
		// Copying is handed to MessageAdapter.cloneMessageable instead of Object.clone, so
		// super.clone is never called.
		return MessageAdapter.cloneMessageable(this);
	}

	public BigDecimal getNumberOfBonds() {
		return numberOfBonds;
	}

	public void setNumberOfBonds(BigDecimal numberOfBonds) {
		this.numberOfBonds = numberOfBonds;
	}
}
