/*
 * Records one participant of an attachment: the trader, when it was acknowledged and by whom. The
 * fields are moved to and from a message under "participant", "ackTime" and "ackBy". The trader
 * travels as a nested Messageable, so its implementation must be Messageable for the cast in
 * toMessageAdapter to succeed. AttachmentImpl keeps a collection of these and prints each one with
 * toString.
 */
package com.valrivik.api.java.attachment;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.attachment.AttachmentParticipant;
import com.valrivik.api.businessObjects.Trader;

import java.util.Date;

import org.springframework.core.style.ToStringCreator;

public class AttachmentParticipantImpl implements Messageable, AttachmentParticipant {

	public static final String PARTICIPANT = "participant";
	public static final String ACK_TIME = "ackTime";
	public static final String ACK_BY = "ackBy";

	private Trader participant;
	private Date ackTime;
	private String ackBy;

	public Trader getParticipant() {
		return participant;
	}

	public void setParticipant(Trader participant) {
		this.participant = participant;
	}

	public Date getAckTime() {
		return ackTime;
	}

	public void setAckTime(Date ackTime) {
		this.ackTime = ackTime;
	}

	public String getAckBy() {
		return ackBy;
	}

	public void setAckBy(String ackBy) {
		this.ackBy = ackBy;
	}

	@Override
	public String toString() {
		ToStringCreator buf = new ToStringCreator(this);
		// Calls toString only on a non-null trader; a null participant is appended as null.
		buf.append(PARTICIPANT, participant == null ? null : participant.toString());
		buf.append(ACK_TIME, ackTime);
		buf.append(ACK_BY, ackBy);
		return buf.toString();
	}

	public void populate(MessageableReader ma) {
		// The nested value is cast to Trader, so the reader must produce a Trader under this key.
		participant = (Trader) ma.getMessageable(PARTICIPANT);
		ackTime = ma.getDate(ACK_TIME);
		ackBy = ma.getString(ACK_BY);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		// A null participant passes the cast unchanged.
		ma.setMessageable(PARTICIPANT, (Messageable) participant);
		ma.setDate(ACK_TIME, ackTime);
		ma.setString(ACK_BY, ackBy);
	}

}
