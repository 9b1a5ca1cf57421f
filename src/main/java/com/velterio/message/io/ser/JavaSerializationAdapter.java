/*
 * Stores a value as one byte field using standard Java serialization, and reads it back under a
 * class filter. The default constructor binds alias "java" to Serializable, so the canConvert it
 * inherits from SimpleAdapter accepts any Serializable class. SerMapper adds it last, which makes
 * it the fallback for classes that no earlier adapter takes.
 */
package com.velterio.message.io.ser;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.FastByteArrayInputStream;
import com.velterio.util.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class JavaSerializationAdapter extends SimpleAdapter {

	/**
	 * Classes that may be read back: the project's own types, the java types they hold (numbers,
	 * dates, collections, arrays) and the labeled enums they extend. Any other class is refused.
	 */
	private static final ObjectInputFilter CLASS_FILTER = ObjectInputFilter.Config.createFilter(
			"com.velterio.**;com.valrivik.**;java.lang.*;java.math.*;java.util.**;java.sql.*;java.time.**;"
			+ "org.springframework.core.enums.*;!*");

	public JavaSerializationAdapter() {
		this("java",Serializable.class);
		
	}

	public JavaSerializationAdapter(String alias, Class type) {
		super(alias, type);
	}

	public void marshal(MessageableWriter w, String tag, Object source) {
		try {
			FastByteArrayOutputStream fos = new FastByteArrayOutputStream(
					2048);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			// The bytes from the buffer, which starts at 2048 and grows as needed, are stored
			// under the tag as a single field.
			oos.writeObject(source);
			byte[] data = fos.toByteArray();
			w.setBytes(tag, data);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The type argument is not used; the stream itself says which class to build.
	 */
	public Object unmarshal(MessageableReader r, Class type, String tag) {
		try {
			byte bytes[] = r.getBytes(tag);
			bytes = r.getBytes(tag);
			FastByteArrayInputStream fis = new FastByteArrayInputStream(bytes);
			ObjectInputStream oos = new ObjectInputStream(fis);
			// The filter must be set before readObject so that it checks every class in the
			// stream. A refused class stops reading with an exception, which the catch below
			// wraps.
			oos.setObjectInputFilter(CLASS_FILTER);
			
			return oos.readObject();
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}

}
