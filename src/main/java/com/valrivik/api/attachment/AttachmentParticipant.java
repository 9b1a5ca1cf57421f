package com.valrivik.api.attachment;

import com.valrivik.api.businessObjects.Trader;

import java.util.Date;

/**
 * One trader's entry on an attachment, recording when and by whom it was acknowledged.
 */
public interface AttachmentParticipant
{
	/**
	 * Get the trader.
	 *
	 * @return the trader.
	 */
	Trader getParticipant();

	/**
	 * Get the acknowledgement date/time.
	 *
	 * @return the acknowledgement time.
	 */
	Date getAckTime();

	/**
	 * Get the person that acknowledged the message.
	 *
	 * @return the acknowledgement person.
	 */
	String getAckBy();
}
