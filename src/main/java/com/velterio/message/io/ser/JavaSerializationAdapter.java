package com.velterio.message.io.ser;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.FastByteArrayInputStream;
import com.velterio.util.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class JavaSerializationAdapter extends SimpleAdapter {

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
			oos.writeObject(source);
			byte[] data = fos.toByteArray();
			w.setBytes(tag, data);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public Object unmarshal(MessageableReader r, Class type, String tag) {
		try {
			byte bytes[] = r.getBytes(tag);
			bytes = r.getBytes(tag);
			FastByteArrayInputStream fis = new FastByteArrayInputStream(bytes);
			ObjectInputStream oos = new ObjectInputStream(fis);
			
			return oos.readObject();
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}

}
