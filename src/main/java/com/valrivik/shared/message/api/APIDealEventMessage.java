/*
 * Response message wrapping one deal event. getEvent passes a null entry through and casts
 * anything else to DealEventImpl.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.transactions.DealEventImpl;

public class APIDealEventMessage extends APIResponseMessage
{
	private static final String EVENT = "EVENT";

    public APIDealEventMessage()
	{
    }

	public final void setEvent(DealEventImpl e) {
        super.setMessageable(EVENT, e);
    }

	public final DealEventImpl getEvent() {
		DealEventImpl result = null;
		Object temp = super.getMessageable(EVENT);
		if ( temp != null )
			result = (DealEventImpl)temp;
		return result;
	}
}
