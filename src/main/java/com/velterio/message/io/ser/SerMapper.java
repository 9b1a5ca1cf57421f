/*
 * Picks a converter for each class and also acts as a last-resort converter itself. Adapters are
 * registered in order, and getConverter takes the first one whose canConvert accepts the class,
 * calls its createInstance and caches the result by class, so later lookups skip the scan. Aliases
 * and classes share one cache, which getConverterByAlias checks before it resolves the string as a
 * class. The constructor fills the built-in list, ending with the bean and Java serialization
 * adapters.
 */
package com.velterio.message.io.ser;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.io.MsgClassHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.core.enums.LabeledEnum;

/**
* Converter among Messageable and SerMessageableWriter/SerMessageableReader objects.
 *
 */
public class SerMapper implements SerAdapter {

	public static SerMapper INSTANCE = new SerMapper();
	/**
	 * Keys are either alias strings, put by addAdapter, or Class objects, put by getConverter when
	 * a class is first resolved.
	 */
	private Map<Object, SerAdapter> adaptersByClass = new ConcurrentHashMap<Object, SerAdapter>();
	/**
	 * Order matters: getConverter and findAdapter return the first adapter that accepts a type, so
	 * adapters added earlier win.
	 */
	private List<SerAdapter> adapters = new ArrayList<SerAdapter>();

	public void addAdapter(SerAdapter adapter) {
		adapters.add(adapter);
		if (adapter.getAlias() != null) {
			adaptersByClass.put(adapter.getAlias(), adapter);
		}
	}

	public SerMapper() {
		init();
	}

	public String getAlias() {
		return getClass().getSimpleName();
	}

	public Class getType() {
		return null;
	}

	/**
	 * Specific adapters must come first. String is Serializable, and ArrayList is a Serializable
	 * class with a public no-argument constructor, so placing the general adapters earlier would
	 * take those types away from str and list.
	 */
	private void init() {

		addAdapter(new SimpleAdapter("str", String.class) {
			public void marshal(MessageableWriter w, String tag, Object source) {
				// A null value is skipped rather than written, and each adapter below follows the
				// same rule.
				if (source != null)	w.setString(tag, (String) source);
			}

			public Object unmarshal(MessageableReader r,Class type, String tag) {
				return r.getString(tag);
			}

		});

		addAdapter(new SimpleAdapter("bdec", BigDecimal.class) {
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setBigDecimal(tag, (BigDecimal) source);
			}

			public Object unmarshal(MessageableReader r,Class type, String tag) {
				return r.getBigDecimal(tag);
			}

		});

		addAdapter(new SimpleAdapter("date", Date.class) {
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setDate(tag, (Date) source);
			}

			public Object unmarshal(MessageableReader r,Class type, String tag) {
				return r.getDate(tag);
			}

		});
		// Overridden because boolean.class is not assignable to Boolean.class, so the inherited
		// check would reject primitive fields. The numeric adapters below do the same.
		addAdapter(new SimpleAdapter("bool", Boolean.class) {
			@Override
			public boolean canConvert(Class type) {
				return type.equals(boolean.class) || type.equals(Boolean.class);
			}
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setBoolean(tag, (Boolean) source);
			}

			public Object unmarshal(MessageableReader r,Class type, String tag) {
				return r.getBoolean(tag);
			}

		});
		addAdapter(new SimpleAdapter("dbl", Double.class) {
			@Override
			public boolean canConvert(Class type) {
				return type.equals(double.class)
						|| type.equals(Double.class);
			}
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setDouble(tag, (Double) source);
			}

			public Object unmarshal(MessageableReader r,Class type, String tag) {
				return r.getDouble(tag);
			}

		});


		addAdapter(new SimpleAdapter("long", Long.class) {
			@Override
			public boolean canConvert(Class type) {
				return type.equals(long.class) || type.equals(Long.class);
			}
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setLong(tag, (Long) source);
			}

			public Object unmarshal(MessageableReader r,Class type,String tag) {
				return r.getLong(tag);
			}

		});


		addAdapter(new SimpleAdapter("int", Integer.class) {
			@Override
			public boolean canConvert(Class type) {
				return type.equals(int.class) || type.equals(Integer.class);
			}
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setInteger(tag, (Integer) source);
			}

			public Object unmarshal(MessageableReader r, Class type,String tag) {
				return r.getInteger(tag);
			}

		});
		addAdapter(new SimpleAdapter("flt", Float.class) {
			@Override
			public boolean canConvert(Class type) {
				return type.equals(float.class) || type.equals(Float.class);
			}
			// A float is widened to double on write and narrowed back on read, so 1.5f goes out as
			// 1.5 and comes back as 1.5f. A missing value stays null.
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setDouble(tag, new Double(
						((Float) source).doubleValue()));
			}

			public Object unmarshal(MessageableReader r,Class type, String tag) {
				Double val = r.getDouble(tag);

				return (val == null) ? null : new Float((float) val
						.doubleValue());
			}

		});

		addAdapter(new SimpleAdapter("lenum", LabeledEnum.class) {
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setLabeledEnum(tag, (LabeledEnum) source);
			}

			public Object unmarshal(MessageableReader r,Class type, String tag) {

				// Unlike the other built-in adapters, this one passes the requested type on to the
				// reader.
				return r.getLabeledEnum(tag,type);
			}

		});
		addAdapter(new SimpleAdapter("list", List.class) {
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setSerializableList(tag, (List) source);
			}

			public Object unmarshal(MessageableReader r,Class type, String tag) {

				return r.getSerializableList(tag);
			}

		});
		addAdapter(new SimpleAdapter("map", Map.class) {
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setSerializableMap(tag, (Map) source);
			}

			public Object unmarshal(MessageableReader r,Class type, String tag) {

				return r.getSerializableMap(tag);
			}

		});

		addAdapter(new SimpleAdapter("set", Set.class) {
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setSerializableSet(tag, (Set) source);
			}

			public Object unmarshal(MessageableReader r,Class type, String tag) {

				return r.getSerializableSet(tag);
			}

		});
		addAdapter(new SimpleAdapter("msgable", Messageable.class) {
			public void marshal(MessageableWriter w, String tag, Object source) {
				if (source != null)	w.setMessageable(tag, (Messageable) source);
			}

			public Object unmarshal(MessageableReader r,Class type, String tag) {
				return r.getMessageable(tag);
			}

		});



		// The prototype bean adapter takes the Serializable classes with a public no-argument
		// constructor that nothing above matched.
		addAdapter(new SimpleBeanAdapter(this));

		// Last in the list, so any remaining Serializable class is written with Java
		// serialization.
		addAdapter(new JavaSerializationAdapter());

	}

	/**
	 * A cached adapter is returned without a scan. The first call for int.class tries str, bdec,
	 * date, bool, dbl and long, reaches int, and caches it under int.class. A class that no
	 * adapter accepts ends in a RuntimeException.
	 */
	public SerAdapter getConverter(Class type) {
		SerAdapter adapter = adaptersByClass.get(type);
		if (adapter == null) {
			for (SerAdapter a : adapters) {

				if (a.canConvert(type)) {
					adapter = a.createInstance(type);
					// What gets cached is the instance from createInstance, so a bean class keeps
					// the adapter that was built for it by introspection.
					adaptersByClass.put(type, adapter);
					break;
				}
			}
			if (adapter == null) {
				throw new RuntimeException("Unnable to find converter for: "
						+ type.getName());
			}
			return adapter;
		}
		return adapter;
	}

	/**
	 * The adapter of the list that converts the type, without creating one for it. A bean adapter
	 * asks this of its properties, so that a bean type whose adapter is still being built (a
	 * property of the bean's own type, or of a bean that refers back to it) is not built again.
	 */
	SerAdapter findAdapter(Class type) {
		if (adaptersByClass.containsKey(type)) {
			return adaptersByClass.get(type);
		}
		for (SerAdapter a : adapters) {
			if (a.canConvert(type)) {
				return a;
			}
		}
		return null;
	}

	/**
	 * Tries the string as a registered alias, such as "int", and otherwise resolves it to a class
	 * through MsgClassHelper and getConverter.
	 */
	public SerAdapter getConverterByAlias(String type) {
		SerAdapter adapter = adaptersByClass.get(type);
		if (adapter == null) {
				adapter =  getConverter(MsgClassHelper.getClass(type));
		}
		return adapter;
	}

	/**
	 * Because it accepts every class and returns itself, the mapper can serve as a converter, as
	 * SimpleBeanAdapter uses it for bean-typed properties.
	 */
	public boolean canConvert(Class type) {
		return true;
	}

	public SerAdapter createInstance(Class type) {
		return this;
	}

	/**
	 * Writes the whole value through the writer's setSerializable and skips null.
	 */
	public void marshal(MessageableWriter w, String tag, Object source) {
		if (source != null)	w.setSerializable(tag, source);
	}

	public Object unmarshal(MessageableReader r, Class type,String tag) {
		return r.getSerializable(tag);
	}



}
