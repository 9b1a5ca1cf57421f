/*
 * Holds one point on a curve: a tenor, a maturity date and a par rate, moved in and out of a
 * message. The tenor is sent as text and turned back into a Period on read.
 */
package com.valrivik.api.cdsmodel;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.util.Period;

import java.math.BigDecimal;
import java.util.Date;

public class CurvePoint implements Messageable{
	public static final String TENOR = "tenor";
	public static final String MATURITY_DATE = "maturityDate";
	public static final String PAR_RATE = "parRate";
	
	/**
	 * Sent as the text from toString and parsed back with Period.valueOf, so those two must
	 * round-trip for a tenor to survive a message.
	 */
	private Period tenor;
	private Date maturityDate;
	private BigDecimal parRate;
	
	public Period getTenor() {
		return this.tenor;
	}
	public void setTenor(Period tenor) {
		this.tenor = tenor;
	}


	public Date getMaturityDate() {
		return this.maturityDate;
	}
	public void setMaturityDate(Date maturityDate) {
		this.maturityDate = maturityDate;
	}

	public BigDecimal getParRate() {
		return this.parRate;
	}
	public void setParRate(BigDecimal parRate) {
		this.parRate = parRate;
	}
	public void populate(MessageableReader reader) {
			// Period.valueOf gets whatever string the reader returns for tenor, including when the
			// writer left the key out.
			this.tenor = Period.valueOf(reader.getString(TENOR)); 
			this.maturityDate = reader.getIsoDate(MATURITY_DATE); 
			this.parRate = reader.getBigDecimal(PAR_RATE); 
	}

	public void toMessageAdapter(MessageableWriter writer) {
		// The tenor key is written only when a tenor is set, which avoids calling toString on
		// null. The other two fields are written even when null.
		if (this.tenor!=null) writer.setString(TENOR, this.tenor.toString()); 
		writer.setIsoDate(MATURITY_DATE, this.maturityDate);
		writer.setBigDecimal(PAR_RATE, this.parRate);
	}
}
