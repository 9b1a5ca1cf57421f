/*
 * Adapts a list of Messageable objects to the message layer. Any non-null list is copied into a
 * new Vector, so the wrapper does not hold the caller's list. encode turns each element into a
 * MessageAdapter and formats the adapters with AbstractMessage's list routine. decode splits the
 * text into pieces and parses each against the owning message's short tag map, then rebuilds each
 * object through that message.
 */
package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.realtime.connection.MyTokenizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class MessageableListWrapper extends
		MsgValueWrapper<List<? extends Messageable>> {

	public MessageableListWrapper(List<? extends Messageable> value) {
		super(value);
	}

	/**
	 * The base constructor calls this override, so the copy into a Vector also happens at
	 * construction.
	 */
	@Override
	public void setValue(List<? extends Messageable> value) {
		super.setValue(value == null ? null : new Vector<>(value));
	}

	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		setValue(ma.getMessageableList(tag));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		ma.setMessageableList(tag, (Collection) getValue());
	}

	/**
	 * True for a null list and for an empty one alike.
	 */
	@Override
	public boolean isNull() {
		return CollectionUtils.isEmpty(getValue());
	}

	/**
	 * Builds one adapter per element in list order before formatting, so the encoded entries keep
	 * the list's order.
	 */
	@Override
	public void encode(FastStringBuffer buf) {
		List<? extends Messageable> list = (List<? extends Messageable>) getValue();
		List<MessageAdapter> maList = new ArrayList<>();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Messageable msg = list.get(i);
			maList.add(AbstractMessage.getMessageableMessageAdapter(msg));
		}
		AbstractMessage.toMessageableListString(buf, maList);
	}

	/**
	 * Requires a non-null msg, which supplies the short tag map and extractMessageable. Blank text
	 * gives an empty list. A piece that fails to parse discards the entries read so far and sets
	 * null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void decode(String data, AbstractMessage msg) {

		if (!StringUtils.hasText(data)) {
			setValue(new Vector<Messageable>(0));
			return;
		}

		// entries are separated by the unit separator character (0x1F)
		MyTokenizer st = new MyTokenizer(data, (char) 31);
		Vector<Messageable> v = new Vector<>();
		while (st.hasNext()) {
			String strVal = st.next();
			MessageAdapter ma = AbstractMessage.parseSubEncodedString(strVal,
					msg.getShortTagMap());
			if (ma == null) {
				setValue(null);
				return;
			}
			Messageable m = msg.extractMessageable(ma);
			v.add(m);
		}
		setValue(v);
	}

	@Override
	public String toString() {
		return ("MessageableList-" + getValue());
	}
}
