package com.velterio.xstream.converter;

import com.velterio.message.MessageAdapter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.mapper.Mapper;

import java.util.Iterator;
import java.util.Map;

/**
 * Writes a MessageAdapter as its entries, in the entry form of AbstractMessageConverter
 * (&lt;e k="key" v="value"/&gt;, or a child node for a value that is not a String), and reads
 * them back into a new MessageAdapter.
 */
public class MessageAdapterConverter extends AbstractMessageConverter {

	public MessageAdapterConverter(Mapper mapper) {
		super(mapper);
	}

	@Override
	public boolean canConvert(Class clazz) {
		return MessageAdapter.class.isAssignableFrom(clazz);
	}

	@Override
	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
		Map map = (Map) source;
		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			Object value = entry.getValue();
			if (value == null) {
				continue;
			}
			writer.startNode("e");
			writer.addAttribute("k", (String) entry.getKey());
			if (value instanceof String) {
				writer.addAttribute("v", (String) value);
			} else {
				writeItem(value, context, writer);
			}
			writer.endNode();
		}
	}

	@Override
	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		MessageAdapter messageAdapter = new MessageAdapter();
		populateMap(null, reader, context, messageAdapter);
		return messageAdapter;
	}
}
