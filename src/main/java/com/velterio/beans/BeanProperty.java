package com.velterio.beans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.UndeclaredThrowableException;

/**
 * One JavaBean property of a class, read through its public getter (getX or isX) and written
 * through its public one-argument setter (setX).
 */
public class BeanProperty {

	private final Class<?> beanClass;
	private final String propertyName;
	private final Method getter;
	private final Method setter;

	/**
	 * @param needsGetter fail here when the class has no public getter for the property
	 * @param needsSetter fail here when the class has no public setter for the property
	 */
	public BeanProperty(Class<?> beanClass, String propertyName, boolean needsGetter, boolean needsSetter) {
		this.beanClass = beanClass;
		this.propertyName = propertyName;
		this.getter = findGetter(beanClass, propertyName);
		this.setter = findSetter(beanClass, propertyName, getter == null ? null : getter.getReturnType());
		if ((needsGetter || setter == null) && getter == null) {
			throw new IllegalArgumentException("No getter for property \"" + propertyName + "\" of " + beanClass);
		}
		if (needsSetter && setter == null) {
			throw new IllegalArgumentException("No setter for property \"" + propertyName + "\" of " + beanClass);
		}
	}

	public String getPropertyName() {
		return propertyName;
	}

	/** The getter's return type, else the setter's parameter type. */
	public Class<?> getPropertyType() {
		return getter != null ? getter.getReturnType() : setter.getParameterTypes()[0];
	}

	public Object get(Object bean) {
		if (getter == null) {
			throw new IllegalStateException("Property \"" + propertyName + "\" of " + beanClass + " is not readable");
		}
		return invoke(getter, bean);
	}

	public void set(Object bean, Object value) {
		if (setter == null) {
			throw new IllegalStateException("Property \"" + propertyName + "\" of " + beanClass + " is not writable");
		}
		invoke(setter, bean, value);
	}

	private Object invoke(Method method, Object bean, Object... args) {
		try {
			return method.invoke(bean, args);
		}
		catch (IllegalAccessException e) {
			SecurityException se = new SecurityException("Property " + propertyName + " of " + beanClass + " not accessible");
			se.initCause(e);
			throw se;
		}
		catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new UndeclaredThrowableException(e.getCause());
		}
	}

	static String capitalize(String name) {
		return Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	private static Method findGetter(Class<?> type, String name) {
		String suffix = capitalize(name);
		Method m = publicMethod(type, "get" + suffix);
		if (m == null) {
			m = publicMethod(type, "is" + suffix);
		}
		return m;
	}

	private static Method publicMethod(Class<?> type, String methodName) {
		try {
			Method m = type.getMethod(methodName);
			if (void.class.equals(m.getReturnType()) || Modifier.isStatic(m.getModifiers())) {
				return null;
			}
			makeAccessible(m);
			return m;
		}
		catch (NoSuchMethodException e) {
			return null;
		}
	}

	/** Lets public methods of non-public classes (e.g. anonymous beans or listeners) be invoked. */
	public static void makeAccessible(Method m) {
		try {
			m.setAccessible(true);
		}
		catch (RuntimeException e) {
			// a class of a module that does not open its package: public methods work as they are
		}
	}

	/**
	 * A setter taking the getter's type wins over an overload; without a getter, the first
	 * one-argument setter is taken.
	 */
	private static Method findSetter(Class<?> type, String name, Class<?> propertyType) {
		String setterName = "set" + capitalize(name);
		Method found = null;
		for (Method m : type.getMethods()) {
			if (!m.getName().equals(setterName) || m.getParameterTypes().length != 1 || Modifier.isStatic(m.getModifiers())) {
				continue;
			}
			Class<?> paramType = m.getParameterTypes()[0];
			if (propertyType == null || paramType.equals(propertyType)) {
				found = m;
				break;
			}
			if (found == null && paramType.isAssignableFrom(propertyType)) {
				found = m;
			}
		}
		if (found != null) {
			makeAccessible(found);
		}
		return found;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BeanProperty)) {
			return false;
		}
		BeanProperty o = (BeanProperty) other;
		return beanClass.equals(o.beanClass) && propertyName.equals(o.propertyName);
	}

	@Override
	public int hashCode() {
		return beanClass.hashCode() * 31 + propertyName.hashCode();
	}

	@Override
	public String toString() {
		return beanClass.getName() + "." + propertyName;
	}
}
