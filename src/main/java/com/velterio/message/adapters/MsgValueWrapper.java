/*
 * Base for typed holders that move one field value between a message's reader and writer and its
 * string encoding. Subclasses supply the four conversions and may adjust setValue or setObject.
 */
package com.velterio.message.adapters;

import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

public abstract class MsgValueWrapper<T> implements Cloneable {

	private T value;

	/**
	 * Calls the overridable setValue, so a subclass override runs during construction, before that
	 * subclass's own fields are assigned.
	 */
	public MsgValueWrapper(T value) {
		setValue(value);
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	/**
	 * The cast is unchecked, so an object of the wrong type is stored without error here and fails
	 * only where the value is later used as T.
	 */
	@SuppressWarnings("unchecked")
	public void setObject(Object value) {
		this.value = (T) value;
	}

	public abstract void fromMessageAdapter(String tag, MessageableReader ma);

	public abstract void toMessageAdapter(String tag, MessageableWriter ma);

	public abstract void encode(FastStringBuffer buf);

	/**
	 * Ignores version by default; a subclass overrides this when the version changes the encoding.
	 */
	public void encode(FastStringBuffer buf, String version) {
		this.encode(buf);
	}

	public abstract void decode(String obj, AbstractMessage msg);

	public boolean isNull() {
		return value == null;
	}

	/**
	 * Shallow copy: the clone holds the same value object as the original.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object clone() {
		try {
			return (MsgValueWrapper<T>) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
}
