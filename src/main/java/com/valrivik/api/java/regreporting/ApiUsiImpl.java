/*
 * Carries a namespace and value pair as two string fields of a message, written by
 * toMessageAdapter and read back by populate under the same two keys. toString renders the pair in
 * brackets.
 */
package com.valrivik.api.java.regreporting;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.regreporting.Usi;

public class ApiUsiImpl implements Messageable, Usi {

	private static final String NAMESPACE = "namespace";
	private static final String VALUE = "value";

	private String namespace;
	private String value;

	/**
	 * Leaves both fields null, for filling through the setters or populate.
	 */
	public ApiUsiImpl() {
	}

	public ApiUsiImpl(String namespace, String value) {
		this.namespace = namespace;
		this.value = value;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(NAMESPACE, namespace);
		ma.setString(VALUE, value);
	}

	@Override
	public void populate(MessageableReader ma) {
		namespace = ma.getString(NAMESPACE);
		value = ma.getString(VALUE);
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("[");
		// The prefix is dropped when namespace is null. So ("ns","123") prints [ns:123] and
		// (null,"123") prints [123], while a null value prints as null.
		if(namespace != null) {
			buf.append(namespace).append(":");
		}
		buf.append(value).append("]");
		return buf.toString();
	}
}
