package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.realtime.connection.MyTokenizer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Holds a list whose elements are turned into objectClass through its public one-String
 * constructor. useArrayList picks whether stored lists are ArrayList or Vector.
 */
public class ObjectListWrapper extends MsgValueWrapper<List<?>> {
	private static final Logger log = LoggerFactory.getLogger(ObjectListWrapper.class);
	/**
	 * Parameter types for getConstructor, so the element class must have a public constructor
	 * taking a single String.
	 */
	private static final Class[] STRING_CONSTRUCTOR = {String.class};
	private boolean useArrayList;
	private Class objectClass;

	public ObjectListWrapper(boolean useArrayList, Class objetClass) {
		super(null);
		this.objectClass = objetClass;
		this.useArrayList = useArrayList;
	}

	/**
	 * @param useArrayList whether to use ArrayList or Vector
	 * @param value the list value
	 */
	public ObjectListWrapper(boolean useArrayList, List<?> value) {
		super(value);
		this.useArrayList = useArrayList;
	}

	public Class getObjectClass() {
		return objectClass;
	}

	public void setObjectClass(Class objectClass) {
		this.objectClass = objectClass;
	}

	/**
	 * Sets the value
	 *
	 * @param value the value to set
	 */
	@Override
	public void setValue(List<?> value) {
		if (value != null) {
			// Copies into a new ArrayList or Vector, so the in-place conversion done by getValue
			// does not modify the caller's list.
			value = useArrayList ? new ArrayList(value) : new Vector(value);
		}
		super.setObject(value);
	}

	/**
	 * Returns the value
	 *
	 * @return the value
	 */
	@Override
	public List<?> getValue() {
		// Elements are converted in place on every read. Nulls and elements already of objectClass
		// stay as they are; with objectClass Integer, "42" becomes Integer 42.
		List list = (List)super.getValue();
		if (objectClass != null && !CollectionUtils.isEmpty(list)) {

			try {
				Constructor constructor = objectClass.getConstructor(STRING_CONSTRUCTOR);
				Object[] args = new Object[1];
				int c = list.size();
				for (int i = 0; i < c; i++) {
					Object val = list.get(i);
					if (val != null && !objectClass.isAssignableFrom(val.getClass())) {
						args[0] = val;
						val = constructor.newInstance(args);
						list.set(i, val);
					}
				}
			} catch (Exception e) {
				log.error("Error", e);
			}
		}
		return list;
	}

	/**
	 * Sets value
	 *
	 * @param value the value to set
	 */
	@Override
	public void setObject(Object value) {
		List list = (List)value;

		// Same conversion as getValue, but done on the passed list itself, which is then stored
		// without a copy.
		if (objectClass != null && !CollectionUtils.isEmpty(list)) {
			try {
				Constructor constructor = objectClass.getConstructor(STRING_CONSTRUCTOR);
				Object[] args = new Object[1];
				int c = list.size();
				for (int i = 0; i < c; i++) {
					Object val = list.get(i);
					if (val != null && !objectClass.isAssignableFrom(val.getClass())) {
						args[0] = val;
						val = constructor.newInstance(args);
						list.set(i, val);
					}
				}
			} catch (Exception e) {
				log.error("Error", e);
			}
		}
		super.setObject(value);
	}

	/**
	 * Gets the value from the MessageAdapter
	 *
	 * @param tag the tag for the value
	 * @param ma the message adapter to get the value from
	 */
	@Override
	public void fromMessageAdapter(String tag, MessageableReader ma) {
		Vector objectList = ma.getObjectList(tag, objectClass);

		setValue(objectList);
	}

	/**
	 * Sets the value to the MessageAdapter
	 *
	 * @param tag the tag for the value
	 * @param ma the message adapter where the value is
	 */
	@Override
	public void toMessageAdapter(String tag, MessageableWriter ma) {
		// getValue runs first, so the adapter receives converted elements.
		ma.setObjectList(tag, getValue());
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
		// Elements are joined by the 0x1F character, and a null element is written as the single
		// 0x1E character so that decode can restore it.
		List list = getValue();
		int s = list.size();
		for (int i = 0; i < s; i++) {
			Object val = list.get(i);
			if (i > 0) {
				buf.append("\u001f");
			}
			if (val == null) {
				val = "\u001e";
			} else {
				// objectClass is overwritten with each non-null element's class, so the last
				// non-null element decides how later decodes build elements.
				objectClass = val.getClass();
			}
			buf.append(val.toString());
		}
	}

	/**
	 * Sets decoded data to the value
	 *
	 * @param data the data
	 * @param msg the message to use for decoding
	 */
	@Override
	public void decode(String data, AbstractMessage msg) {
		List<Object> v;
		// Blank or whitespace-only data decodes to null, not to an empty list.
		if (!StringUtils.hasText(data)) {
			setValue(null);
			return;
		}

		try {
			// 31 is 0x1F, the separator encode writes between elements.
			MyTokenizer st = new MyTokenizer(data, 31);
			v = useArrayList ? new ArrayList<Object>() : new Vector<Object>();
			while (st.hasNext()) {
				String strVal = st.next();
				if ("\u001e".equals(strVal)) {
					v.add(null);
				} else {
					// Each token is built through objectClass's String constructor; a token that
					// cannot be built is kept as its String and converted later by getValue.
					Object val;
					try {
						val = objectClass.getConstructor(STRING_CONSTRUCTOR).newInstance(strVal);
					} catch (Exception e) {
						log.error("Error", e);
						val = strVal;
					}
					v.add(val);
				}
			}
		} catch (Exception e) {
			log.error("Error", e);
			v = null;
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
		return "ObjectList-" + getValue();
	}
}
