package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageAdapter;
import com.velterio.message.MessageableBeanProvider;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.realtime.connection.MyTokenizer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Holds a list of Serializable beans. Each bean is written as a message adapter built from a
 * MessageableBeanProvider.
 */
public class SerializableListWrapper extends MsgValueWrapper<List<? extends Serializable>> {
	/**
	 * Creates SerializableListWrapper
	 *
	 * @param value the value
	 */
	public SerializableListWrapper(List<? extends Serializable> value) {
		super(value);
	}

	@Override
	public void setValue(List<? extends Serializable> value) {
		// Always stores a fresh ArrayList, so the caller's list is never shared, even when decode
		// passes a Vector.
		super.setValue(value == null ? null : new ArrayList<Serializable>(value));
	}

	/**
	 * Gets the value from the MessageAdapter
	 *
	 * @param tag the tag for the value
	 * @param ma the message adapter to get the value from
	 */
	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		setValue(ma.getSerializableList(tag));
	}

	/**
	 * Sets the value to the MessageAdapter
	 *
	 * @param tag the tag for the value
	 * @param ma the message adapter where the value is
	 */
	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		ma.setSerializableList(tag, getValue());
	}

	/**
	 * Tells whether this value is null
	 *
	 * @return true if the value is null
	 */
	@Override
	public boolean isNull() {
		// An empty list counts as null, not only a null reference.
		return CollectionUtils.isEmpty(getValue());
	}

	/**
	 * Appends the encoded data to the buffer
	 *
	 * @param buf the buffer to append to
	 */
	@Override
	public void encode(FastStringBuffer buf) {
		// Each element is wrapped as its own adapter first, and the list is then written in a
		// single AbstractMessage call.
		List<? extends Serializable> list = getValue();
		List<MessageAdapter> maList = new ArrayList<MessageAdapter>();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Serializable msg = list.get(i);
			MessageAdapter ma = AbstractMessage.getMessageableMessageAdapter(new MessageableBeanProvider(msg));
			maList.add(ma);
		}
		AbstractMessage.toMessageableListString(buf, maList);
	}

	/**
	 * Sets decoded data to the value
	 *
	 * @param data the data
	 * @param msg the message to use for the decoding
	 */
	@Override
	public void decode(String data, AbstractMessage msg) {
		// Blank data gives an empty list here, where ObjectListWrapper stores null.
		if (!StringUtils.hasText(data)) {
			setValue(new Vector(0));
			return;
		}

		// Entries are split on 0x1F (31), and each entry is parsed with the message's short tag
		// map.
		MyTokenizer st = new MyTokenizer(data, 31);
		Vector<Serializable> v = new Vector<Serializable>();
		while (st.hasNext()) {
			String strVal = st.next();
			MessageAdapter ma = AbstractMessage.parseSubEncodedString(strVal, msg.getShortTagMap());
			if (ma == null) {
				setValue(null);
				return;
			}
			MessageableBeanProvider beanProv = (MessageableBeanProvider)msg.extractMessageable(ma);
			// Entries that yield no bean provider are dropped, so the result can be shorter than
			// the number of entries.
			if (beanProv != null) {
				v.add(beanProv.getMessageableBean());
			}
		}
		setValue(v);
	}

	/**
	 * Returns toString
	 *
	 * @return toString
	 */
	@Override
	public String toString() {
		return "SerializableList-" + getValue();
	}
}
