package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Write-only wrapper: the value goes out as its toString() text, while fromMessageAdapter and
 * decode always throw UnsupportedOperationException.
 */
public class PlaceHolderWrapper extends MsgValueWrapper<Object> {
	private static final Logger log = LoggerFactory.getLogger(PlaceHolderWrapper.class);

	/**
	 * Creates the PlaceHolder value wrapper
	 *
	 * @param value the value
	 */
	public PlaceHolderWrapper(Object value) {
		super(value);
	}

	/**
	 * UnsupportedOperationException
	 *
	 * @param tag the tag for the value
	 * @param ma the message adapter to get the value from
	 */
	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		throw new UnsupportedOperationException("not allowed");
	}

	/**
	 * Sets the value to the MessageAdapter
	 *
	 * @param tag the tag for the value
	 * @param ma the message adapter where the value is
	 */
	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		// Requires a non-null value. toString() is called without a check here, in encode and in
		// toString.
		ma.setString(tag, getValue().toString());
	}

	/**
	 * Appends the encoded data to the buffer
	 *
	 * @param buf the buffer to append to
	 */
	@Override
	public void encode(FastStringBuffer buf) {
		buf.append(getValue().toString());
	}

	/**
	 * UnsupportedOperationException
	 *
	 * @param data the data
	 * @param msg the message to use for the decoding
	 */
	@Override
	public void decode(String data, AbstractMessage msg) {
		throw new UnsupportedOperationException("not allowed");
	}

	/**
	 * Returns toString
	 *
	 * @return toString
	 */
	@Override
	public String toString() {
		return "PlaceHolder-" + getValue().toString();
	}
}
