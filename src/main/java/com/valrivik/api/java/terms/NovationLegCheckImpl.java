/*
 * Holds a novation amount and a transferor, and copies both to and from a message under the keys
 * novationAmount and transferor.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.NovationLegCheck;

import java.math.BigDecimal;

public class NovationLegCheckImpl implements Messageable, NovationLegCheck {
	
	private final String NOVATIONAMOUNT = "novationAmount";
	private final String TRANSFEROR = "transferor";

	private BigDecimal novationAmount;
	private String transferor;

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setBigDecimal(NOVATIONAMOUNT, novationAmount);
		ma.setString(TRANSFEROR, transferor);
	}

	@Override
	public void populate(MessageableReader ma) {
		// Assigns the fields directly instead of going through the setters; both setters only
		// store their argument, so the effect is the same.
		novationAmount = ma.getBigDecimal(NOVATIONAMOUNT);
		transferor = ma.getString(TRANSFEROR);
	}

	public BigDecimal getNovationAmount() {
		return novationAmount;
	}

	public void setNovationAmount(BigDecimal novationAmount) {
		this.novationAmount = novationAmount;
	}

	public String getTransferor() {
		return transferor;
	}

	public void setTransferor(String transferor) {
		this.transferor = transferor;
	}

}
