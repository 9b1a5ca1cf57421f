/*
 * Adapts a single Messageable field to the message layer. encode turns the object into a
 * MessageAdapter and writes it in AbstractMessage's sub-encoded form. decode parses that text with
 * the owning message's short tag map and rebuilds the object through that message.
 */
package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

public class MessageableValueWrapper extends MsgValueWrapper<Messageable> {

	public MessageableValueWrapper(Messageable value) {
		super(value);
	}

	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		setValue(ma.getMessageable(tag));
	}

	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		ma.setMessageable(tag, getValue());
	}

	/**
	 * Passes the target version on to getMessageableMessageAdapter, where the one-argument
	 * overload does not; it replaces the base default, which ignores the version.
	 */
	@Override
	public void encode(FastStringBuffer buf, String version) {
		Messageable obj = getValue();
		MessageAdapter ma = AbstractMessage.getMessageableMessageAdapter(obj,
				version);
		AbstractMessage.toSubEncodedWithNewLineCharString(ma, buf);
	}

	@Override
	public void encode(FastStringBuffer buf) {
		Messageable obj = getValue();
		MessageAdapter ma = AbstractMessage.getMessageableMessageAdapter(obj);
		AbstractMessage.toSubEncodedWithNewLineCharString(ma, buf);
	}

	/**
	 * Requires a non-null msg; text that does not parse sets null instead of throwing.
	 */
	@Override
	public void decode(String data, AbstractMessage msg) {
		Messageable m = null;
		MessageAdapter ma = AbstractMessage.parseSubEncodedString(data,
				msg.getShortTagMap());
		if (ma == null) {
			setValue(null);
			return;
		}
		m = msg.extractMessageable(ma);
		setValue(m);
	}

	@Override
	public String toString() {
		return ("Messagable-" + getValue());
	}
}
