package com.velterio.util;

import com.velterio.beans.BeanProperty;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Reflective access to the JavaBean properties of classes, with the introspection cached per
 * class. Shared by all threads. The serializable properties of a class are those with both a
 * public getter and a public setter; getter-only values (e.g. a getCacheValue() returning the bean
 * itself) are left out.
 */
public class BeanProvider {

	/** Called once per serializable property with its name, declared type and current value. */
	public interface Visitor {
		void visit(String name, Class type, Object value);
	}

	private final ConcurrentMap<Class<?>, ConcurrentMap<String, BeanProperty>> properties = new ConcurrentHashMap<Class<?>, ConcurrentMap<String, BeanProperty>>();

	private final ConcurrentMap<Class<?>, Map<String, BeanProperty>> serializableProperties = new ConcurrentHashMap<Class<?>, Map<String, BeanProperty>>();

	/**
	 * @throws IllegalArgumentException when the class has neither a getter nor a setter for name
	 */
	public BeanProperty getProperty(Class type, String name) {
		return properties.computeIfAbsent(type, t -> new ConcurrentHashMap<String, BeanProperty>())
				.computeIfAbsent(name, n -> new BeanProperty(type, n, false, false));
	}

	/** The serializable properties (BeanProperty) of type, ordered by name. */
	public Iterator getSerializableProperties(Class type) {
		return serializablePropertyMap(type).values().iterator();
	}

	public void visitSerializableProperties(Object bean, Visitor visitor) {
		for (BeanProperty property : serializablePropertyMap(bean.getClass()).values()) {
			visitor.visit(property.getPropertyName(), property.getPropertyType(), property.get(bean));
		}
	}

	public void writeProperty(Object bean, String name, Object value) {
		getProperty(bean.getClass(), name).set(bean, value);
	}

	private Map<String, BeanProperty> serializablePropertyMap(Class<?> type) {
		Map<String, BeanProperty> result = serializableProperties.get(type);
		if (result == null) {
			Map<String, BeanProperty> found = new TreeMap<String, BeanProperty>();
			for (Method m : type.getMethods()) {
				String methodName = m.getName();
				if (methodName.length() > 3 && methodName.startsWith("set") && m.getParameterTypes().length == 1
						&& !Modifier.isStatic(m.getModifiers())) {
					String name = Introspector.decapitalize(methodName.substring(3));
					if (!found.containsKey(name)) {
						try {
							found.put(name, new BeanProperty(type, name, true, true));
						}
						catch (IllegalArgumentException e) {
							// a setter without a getter: not serializable
						}
					}
				}
			}
			result = Collections.unmodifiableMap(found);
			serializableProperties.putIfAbsent(type, result);
		}
		return result;
	}
}
