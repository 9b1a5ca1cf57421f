package com.velterio.system;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Map backed {@link SingletonFactory}. The name/value pairs are usually set through
 * {@link #setNameToValue(Map)}; with prototype instances enabled each lookup returns
 * a deep copy made by {@link ObjectCopier}.
 */
public class SingletonFactoryImpl implements SingletonFactory
{
	private boolean prototypeInstances = false;
	private boolean runtimeWriteable = false;

	/**
	 * setNameToValue keeps the caller's map rather than copying it, so later changes to that map
	 * show up here.
	 */
	private Map nameToValue = new HashMap();

    private Map idToValue = new HashMap();

    public Map getNameToValue()
    {
        // This returns the live map. Writes made through it bypass the runtimeWriteable check.
        return nameToValue;
    }

    /**
     * @param nameToValue
     */
    public void setNameToValue(Map nameToValue)
    {
        this.nameToValue = nameToValue;
    }

    /**
     * @param name
     * @return the registered instance, or a deep copy of it when prototype instances are enabled
     */
    public Object getByName(String name)
    {
        // An unknown name yields null. Null is also returned when copying is on.
        Object instance = nameToValue.get(name);

        if (prototypeInstances)
        {
            // A non-Serializable instance fails here with ClassCastException. A failed copy can
            // return null.
            instance = ObjectCopier.copyObject((Serializable) instance);
        }

        return instance;
    }

    public void setByName(String name, Object instance)
    {
        if (runtimeWriteable)
        {
            // Only setByName is gated by runtimeWriteable, and an existing name is overwritten.
            this.nameToValue.put(name, instance);
        }
        else
        {
            throw new UnsupportedOperationException("Cannot add instances to this factory at runtime.");
        }
    }

    /**
     * @return the names of the beans that have been registered
     */
    public Collection getNames()
    {
        // This is a snapshot, so callers can iterate over it while the map changes.
        return new ArrayList(nameToValue.keySet());
    }

    /**
     * @param flag indicates if the set instances should be a deep copy or not
     */
    public void setPrototypeInstances(boolean flag)
    {
        this.prototypeInstances = flag;
    }

    public boolean isPrototypeInstances()
    {
        return prototypeInstances;
    }

    /**
     * @param flag indicates if new instances can be added to the map
     */
    public void setRuntimeWriteable(boolean flag)
    {
        this.runtimeWriteable = flag;
    }

	public boolean isRuntimeWriteable()
	{
		return runtimeWriteable;
	}
}
