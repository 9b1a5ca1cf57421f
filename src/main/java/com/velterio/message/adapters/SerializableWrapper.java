package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageAdapter;
import com.velterio.message.MessageableBeanProvider;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.io.Serializable;

/**
 * Holds a single Serializable bean, written as a sub-encoded message adapter string.
 */
public class SerializableWrapper extends MsgValueWrapper<Object> {
    /**
     * @param value the value
     */
    public SerializableWrapper(Object value) {
	super(value);
    }

    /**
     * Gets the value from the MessageAdapter
     *
     * @param tag the tag for the value
     * @param ma the message adapter to get the value from
     */
    @Override
    public void fromMessageAdapter(String tag, MessageableReader ma) {
	setValue(ma.getSerializable(tag));
    }

    /**
     * Sets the value to the MessageAdapter
     *
     * @param tag the tag for the value
     * @param ma the message adapter where the value is
     */
    @Override
    public void toMessageAdapter(String tag, MessageableWriter ma) {
	ma.setSerializable(tag, getValue());
    }

    /**
     * Appends the encoded data to the buffer
     *
     * @param buf the buffer to append to
     */
    @Override
    public void encode(FastStringBuffer buf) {
	Object value = getValue();
	// The value must implement Serializable, or this cast throws ClassCastException.
	MessageableBeanProvider wrapper = new MessageableBeanProvider((Serializable) value);
	MessageAdapter ma = AbstractMessage.getMessageableMessageAdapter(wrapper);
	AbstractMessage.toSubEncodedWithNewLineCharString(ma, buf);
    }

    /**
     * Sets decoded data to the value
     *
     * @param data the data
     * @param msg the message to use for the decoding
     */
    @Override
    public void decode(String data, AbstractMessage msg) {
	// Tags are resolved through the message's short tag map, so decoding needs the message the
	// data belongs to.
	MessageAdapter ma = AbstractMessage.parseSubEncodedString(data, msg.getShortTagMap());
	if (ma == null) {
	    setValue(null);
	    return;
	}
	MessageableBeanProvider wrapper = (MessageableBeanProvider) msg.extractMessageable(ma);
	// When no bean provider is extracted, the value becomes null.
	setValue(wrapper != null ? wrapper.getMessageableBean() : null);
    }

    /**
     * Returns toString
     *
     * @return toString
     */
    @Override
    public String toString() {
	// String concatenation prints "null" for a null value.
	return "Serializable-" + getValue();
    }
}
