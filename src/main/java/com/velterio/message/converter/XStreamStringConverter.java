/*
 * Serializes any object to XML and back with an XStream bean named "xstream", fetched from
 * SpringRegistry on first use and kept afterwards. canConvert accepts every class.
 */
package com.velterio.message.converter;

import com.velterio.spring.SpringRegistry;
import com.thoughtworks.xstream.XStream;

public class XStreamStringConverter implements StringConverter {

	private XStream xStream;

	/**
	 * Any lookup failure reaches encode or decode callers as an unchecked RuntimeException, not as
	 * a ConverterException.
	 */
	public XStream getxStream() {
		if (xStream == null) {
			try {
				xStream = (XStream) SpringRegistry.getInstance().getBean(
						"xstream");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return xStream;
	}

	public String getName() {
		return "xstream";
	}

	public Class<?> getType() {
		return Object.class;
	}

	public boolean canConvert(Class<?> clazz) {
		return true;
	}

	public boolean isEqual(Object x, Object y) {
		return x == y || (x != null && y != null && x.equals(y));
	}

	public int getHashCode(Object x) {
		return x.hashCode();
	}

	public String encode(Object object) throws ConverterException {
		if (object == null) {
			return null;
		}
		return getxStream().toXML(object);
	}

	public Object decode(String value) throws ConverterException {
		return getxStream().fromXML(value);
	}
}
