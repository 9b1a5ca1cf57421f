package com.velterio.util;

import com.velterio.beans.BeanProperty;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A list of listeners held through weak references: a listener nobody else references is dropped
 * once it is garbage collected. Firing calls the named method reflectively on every live listener
 * of the method's listener type. The method is either registered (registerMethod) or, for a list
 * built with a listener type, looked up by name on that type. A listener's exception does not stop
 * the others: fireChanged logs it, fireChangedAndReturnExceptions returns it.
 */
public class WeakReferenceListenerList {

	private static final Logger log = LoggerFactory.getLogger(WeakReferenceListenerList.class);

	private final Class<?> listenerType;

	private final List<WeakReference<Object>> listeners = new ArrayList<WeakReference<Object>>();

	private final Map<String, Method> methods = new HashMap<String, Method>();

	public WeakReferenceListenerList() {
		this(null);
	}

	/**
	 * @param listenerType the type whose methods fireChanged calls by name
	 */
	public WeakReferenceListenerList(Class<?> listenerType) {
		this.listenerType = listenerType;
	}

	public void registerMethod(Class<?> listenerType, String methodName, Class<?>[] paramTypes) {
		try {
			Method method = listenerType.getMethod(methodName, paramTypes);
			BeanProperty.makeAccessible(method);
			synchronized (methods) {
				methods.put(methodName, method);
			}
		}
		catch (NoSuchMethodException e) {
			log.error("No method " + methodName + " to register on " + listenerType.getName(), e);
		}
	}

	public void add(Object listener) {
		synchronized (listeners) {
			purge();
			listeners.add(new WeakReference<Object>(listener));
		}
	}

	public void remove(Object listener) {
		synchronized (listeners) {
			for (Iterator<WeakReference<Object>> it = listeners.iterator(); it.hasNext();) {
				Object l = it.next().get();
				if (l == null || l == listener) {
					it.remove();
				}
			}
		}
	}

	public void removeAllListeners() {
		synchronized (listeners) {
			listeners.clear();
		}
	}

	public boolean hasListeners() {
		synchronized (listeners) {
			purge();
			return !listeners.isEmpty();
		}
	}

	public void fireChanged(String methodName, Object... args) {
		for (Exception e : fireChangedAndReturnExceptions(methodName, args)) {
			log.error("Listener failed in " + methodName, e);
		}
	}

	public ArrayList<Exception> fireChangedAndReturnExceptions(String methodName, Object... args) {
		ArrayList<Exception> exceptions = new ArrayList<Exception>();
		List<Object> live = liveListeners();
		if (live.isEmpty()) {
			return exceptions;
		}
		Method method = findMethod(methodName, args);
		if (method == null) {
			log.error("No listener method " + methodName + " registered");
			return exceptions;
		}
		for (Object listener : live) {
			if (!method.getDeclaringClass().isInstance(listener)) {
				continue;
			}
			try {
				method.invoke(listener, args);
			}
			catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				exceptions.add(cause instanceof Exception ? (Exception) cause : e);
			}
			catch (Exception e) {
				exceptions.add(e);
			}
		}
		return exceptions;
	}

	/** Live listeners in the order they were added; cleared references are dropped on the way. */
	private List<Object> liveListeners() {
		List<Object> live = new ArrayList<Object>();
		synchronized (listeners) {
			for (Iterator<WeakReference<Object>> it = listeners.iterator(); it.hasNext();) {
				Object l = it.next().get();
				if (l == null) {
					it.remove();
				}
				else {
					live.add(l);
				}
			}
		}
		return live;
	}

	private void purge() {
		for (Iterator<WeakReference<Object>> it = listeners.iterator(); it.hasNext();) {
			if (it.next().get() == null) {
				it.remove();
			}
		}
	}

	/** The registered method, else a method of that name on the listener type that takes args. */
	private Method findMethod(String methodName, Object[] args) {
		synchronized (methods) {
			Method method = methods.get(methodName);
			if (method != null || listenerType == null) {
				return method;
			}
			Method found = null;
			int overloads = 0;
			for (Method m : listenerType.getMethods()) {
				if (m.getName().equals(methodName)) {
					overloads++;
					if (found == null && accepts(m.getParameterTypes(), args)) {
						found = m;
					}
				}
			}
			if (found != null) {
				BeanProperty.makeAccessible(found);
				if (overloads == 1) {
					methods.put(methodName, found);
				}
			}
			return found;
		}
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		int n = args == null ? 0 : args.length;
		if (types.length != n) {
			return false;
		}
		for (int i = 0; i < n; i++) {
			if (args[i] != null && !wrap(types[i]).isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}

	private static Class<?> wrap(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == int.class) {
			return Integer.class;
		}
		if (type == long.class) {
			return Long.class;
		}
		if (type == boolean.class) {
			return Boolean.class;
		}
		if (type == double.class) {
			return Double.class;
		}
		if (type == float.class) {
			return Float.class;
		}
		if (type == short.class) {
			return Short.class;
		}
		if (type == byte.class) {
			return Byte.class;
		}
		return Character.class;
	}
}
