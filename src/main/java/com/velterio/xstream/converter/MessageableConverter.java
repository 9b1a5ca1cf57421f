/*
 * Writes a Messageable by turning it into a MessageAdapter, adding the object's class name under
 * _MACL and letting the adapter converter write it; reading reverses these steps. The class named
 * by _MACL is loaded without initialising it, checked to be Messageable, created with its
 * no-argument constructor and filled from the adapter.
 */
package com.velterio.xstream.converter;

import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class MessageableConverter implements Converter {
	/**
	 * Both directions delegate to this converter, so its format is also the format of Messageable
	 * values.
	 */
	private Converter messageAdapterConverter;
	
	public MessageableConverter(Converter messageAdapterConverter) {
		this.messageAdapterConverter = messageAdapterConverter;
	}
	
	public boolean canConvert(Class clazz) {
		return Messageable.class.isAssignableFrom(clazz);
	}

	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {

		Messageable messageable = (Messageable) source;
		MessageAdapter messageAdapter = MessageAdapter.toMessageAdapter(messageable);
		messageAdapter.put("_MACL", source.getClass().getName());
		
		messageAdapterConverter.marshal(messageAdapter, writer, context);

	}

	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {

		MessageAdapter messageAdapter = (MessageAdapter) messageAdapterConverter.unmarshal(reader, context);
		
		// A missing _MACL entry gives a null name, which makes Class.forName throw; like every
		// other failure here, it becomes a ConversionException that names the class.
		String className = messageAdapter.getString("_MACL");
		Messageable messageable = null;
		
		try {
			Class<?> realClass = Class.forName(className, false, MessageableConverter.class.getClassLoader());
			if (!Messageable.class.isAssignableFrom(realClass)) {
				throw new IllegalArgumentException("Not a messageable class: " + className);
			}
			messageable = (Messageable) realClass.newInstance(); 
			messageable.populate(messageAdapter);
		} catch (Exception e) {
			throw new ConversionException("Cannot unmarshal messageable: " + className, e);
		}
		
		return messageable;
	}
}
