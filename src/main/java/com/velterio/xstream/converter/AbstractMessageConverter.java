/*
 * Converts AbstractMessage subclasses to and from XStream XML. The message's id, class name,
 * session id and room id become attributes, and each other table entry becomes an "e" element
 * whose "k" attribute holds the key. String values go in a "v" attribute; other values become a
 * child element written and read by whatever converter XStream has for their type. On reading, the
 * class named in the XML is instantiated and its table is rebuilt, and MessageAdapter children are
 * turned into the Messageable class named by their _MACL entry.
 */
package com.velterio.xstream.converter;

import com.velterio.message.AbstractMessage;
import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.WrappedMessage;
import com.velterio.realtime.connection.Messenger;
import com.velterio.xstream.io.xml.PrettyPrintWriter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.ExtendedHierarchicalStreamWriterHelper;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.mapper.Mapper;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class AbstractMessageConverter implements MapperConverter {
	/**
	 * Names child elements and resolves class names and aliases; it must be set before any
	 * non-string value is written or read.
	 */
	private Mapper mapper;

	public AbstractMessageConverter() {
	}
	
	public AbstractMessageConverter(Mapper mapper) {
		setMapper(mapper);
	}

	public Mapper getMapper() {
		return mapper;
	}

	public void setMapper(Mapper mapper) {
		this.mapper = mapper;
	}

	public boolean canConvert(Class clazz) {
		return AbstractMessage.class.isAssignableFrom(clazz);
	}

	private String getClassName(Class cls) {
		return cls.getName();
	}

	/**
	 * Loads the class without running its static initialisers and checks that it is a message
	 * before creating it, so it needs a public no-argument constructor. Every failure, a null name
	 * included, is rethrown as a RuntimeException.
	 */
	private AbstractMessage createInstance(String name) {
		try {
			Class<?> realClass = Class.forName(name, false, AbstractMessageConverter.class.getClassLoader());
			if (!AbstractMessage.class.isAssignableFrom(realClass)) {
				throw new IllegalArgumentException("Not a message class: " + name);
			}

			return (AbstractMessage) realClass.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
		AbstractMessage msg = (AbstractMessage) source;
		Map map = msg.toHashtable();

        // hack - if the message is a WrappedMessage then the contained message
        // xml should be embedded in the existing xml stream without transformation or parsing
        if (msg instanceof WrappedMessage) {
			String txt = msg.toString();
			// The cast requires the writer's underlying writer to be a PrettyPrintWriter; any
			// other writer throws ClassCastException.
			PrettyPrintWriter ppw = (PrettyPrintWriter) writer.underlyingWriter();

			// strip the leading 4 and the trailing 6 characters before writing raw
			txt = txt.substring(4);
			// For a 30-character string, the first cut leaves 26 characters and the second keeps
			// the first 20; text shorter than 10 characters makes substring throw.
			int len = txt.length();
			txt = txt.substring(0, len - 6);

			ppw.writeRaw(txt);
			// Nothing else is written, so a wrapped message gets none of the usual attributes or
			// entries.
			return;
		}

		String className = getClassName(msg.getClass());
		// The message id must be non-null here or toString throws; unmarshal parses it back with
		// Integer.valueOf.
		writer.addAttribute("id", msg.getMessageId().toString());
		writer.addAttribute("class", className);
		// sessionId is written only when set, so reading yields null when the attribute is absent.
		if (msg.getSessionId() != null) {
			writer.addAttribute("sessionId", msg.getSessionId());
		}
		writer.addAttribute("roomId", msg.getRoomId());

		// These four reserved keys are removed before the loop, so none of them is written as an
		// "e" element.
		map.remove("_CLASS");
		map.remove("_MESSAGEID");
		map.remove("_JSESSIONID");
		map.remove("_ROOMID");

		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			writer.startNode("e");
			writer.addAttribute("k", (String) entry.getKey());
			Object value = entry.getValue();
			// Only exact String values go in "v"; all others, numbers included, become a child
			// element, and populateMap tells the two apart by counting attributes.
			if (String.class.equals(value.getClass())) {
				writer.addAttribute("v", (String) value);
			} else {
				writeItem(value, context, writer);
			}
			writer.endNode();
		}
	}

	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		String className = reader.getAttribute("class");

		// The class attribute holds the full class name written by marshal, not an alias.
		AbstractMessage msg = createInstance(className);

		Integer id = Integer.valueOf(reader.getAttribute("id"));
		msg.setMessageId(id);
		msg.setSessionId(reader.getAttribute("sessionId"));
		msg.setRoomId(reader.getAttribute("roomId"));

		Hashtable map = new Hashtable();
		populateMap(msg, reader, context, map);
		msg.setHashTable(map);
		msg.populate();

		// Stamps the message with the server time at which it was read.
		msg.setMessageExtractionTime(Messenger.getServerTime());
		return msg;
	}
	
	/**
	 * The first attribute is always taken as the key, which relies on marshal writing "k" before
	 * "v". An element with exactly two attributes holds a string; any other count is treated as
	 * holding one child element, which readItem reads.
	 */
	protected void populateMap(AbstractMessage msg, HierarchicalStreamReader reader, UnmarshallingContext context, Map map) {
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			String key = reader.getAttribute(0);
			Object value = null;

			// if the node has two attributes (key and value) then it's a
			// primitive value - otherwise it's a child tag
			if (reader.getAttributeCount() == 2) {
				value = reader.getAttribute(1);
				map.put(key, value);
			} else {
				reader.moveDown();
				value = readItem(reader, context, map);
				reader.moveUp();
				// TODO: ADD SUPPORT FOR INTERNAL LISTS AND MAPS TOO!!!
				if (value instanceof MessageAdapter) {
					MessageAdapter ma = (MessageAdapter) value;
					// the target class is looked up from the _MACL entry of the adapter
					String className = (String) ma.get("_MACL");
					// Unlike createInstance, this name goes through the mapper, so an alias
					// resolves as well as a full class name.
					Class<?> realClass = this.getMapper().realClass(className);
					if (!Messageable.class.isAssignableFrom(realClass)) {
						throw new IllegalArgumentException("Not a messageable class: " + className);
					}
					try {
						Messageable messageable = (Messageable) realClass.newInstance();
						messageable.populate(ma);
						value = messageable;
					} catch (InstantiationException e) {
						throw new RuntimeException(e);
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}

				if (value instanceof Messageable) {
					map.put(key, value);
				} else {
					map.put(key, value);
				}
			}
			reader.moveUp();
		}

	}


	/**
	 * Names the child element after the value's serialized class, then lets the marshalling
	 * context pick the registered converter to write the value inside it; a null item gives an
	 * empty element named for null.
	 */
	protected void writeItem(Object item, MarshallingContext context, HierarchicalStreamWriter writer) {
		if (item == null) {
			String name = getMapper().serializedClass(null);
			writer.startNode(name); 
			writer.endNode();
		} else {
			String name = getMapper().serializedClass(item.getClass());
			ExtendedHierarchicalStreamWriterHelper.startNode(writer, name, item.getClass()); 
			context.convertAnother(item);
			writer.endNode();
		}
	}

	/**
	 * Mirrors writeItem: the type comes from a class attribute when present, otherwise from the
	 * element name, and current is passed as the parent of the nested conversion.
	 */
	protected Object readItem(HierarchicalStreamReader reader, UnmarshallingContext context, Object current) {
        String classAttribute = reader.getAttribute(getMapper().aliasForAttribute("class"));
        Class type;
        if (classAttribute == null) {
            type = getMapper().realClass(reader.getNodeName());
        } else {
            type = getMapper().realClass(classAttribute);
        }
        return context.convertAnother(current, type);
	}
}
