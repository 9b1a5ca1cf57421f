package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

/**
 * Passes the string through unchanged in both directions, with no escaping.
 */
public class StringValueWrapper extends MsgValueWrapper<String> {
  /**
   * Creates StringValueWrapper 
   * 
   * @param value the value
   */
	public StringValueWrapper(String value) {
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
		setValue(ma.getString(tag));
	}

	/**
	 * Sets the value to the MessageAdapter
	 * 
	 * @param tag the tag for the value
	 * @param ma the message adapter where the value is
	 */
	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		ma.setString(tag, getValue());
	}

	/**
	 * Appends the encoded data to the buffer
	 * 
	 * @param buf the buffer to append to
	 */
	@Override
	public void encode(FastStringBuffer buf) {
		// The value is appended as-is, so any separator characters it contains are written
		// unchanged.
		buf.append((CharSequence) getValue());
	}
	
	/**
	 * Sets decoded data to the value
	 * 
	 *
	 * @param obj the data
	 * @param msg the message to use for the decoding
	 */
	@Override
	public void decode(String obj, AbstractMessage msg) {
		// The raw data is stored as given, including an empty string or null.
		setValue(obj);
	}

	/**
	 * Returns toString
	 * 
	 * @return toString
	 */
	@Override
	public String toString() {
		return "String-" + getValue();
	}
}
