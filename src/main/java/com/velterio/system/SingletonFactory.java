package com.velterio.system;

import java.util.Collection;

/**
 * A registry of named instances. Instances can optionally be handed out as deep
 * copies, and adding instances at runtime can be allowed or forbidden.
 */
public interface SingletonFactory
{
    /**
     * @param name
     * @return the registered instance, or a deep copy of it when prototype instances are enabled
     */
    Object getByName(String name);

    /**
     * @param name
     * @param bean
     */
    void setByName(String name, Object bean);

    /**
     * @return the names of the beans that have been registered
     */
    Collection getNames();

    /**
     * @param flag indicates if the set instances should be a deep copy or not
     */
    void setPrototypeInstances(boolean flag);

    /**
     * True when getByName hands out deep copies instead of the shared instance.
     */
    boolean isPrototypeInstances();

    /**
     * @param flag indicates if new instances can be added to the map
     */
    void setRuntimeWriteable(boolean flag);

	/**
	 * When this is false, SingletonFactoryImpl.setByName throws UnsupportedOperationException.
	 * Names cannot be added or replaced through it.
	 */
	boolean isRuntimeWriteable();

}
