package com.velterio.util.cache;

import java.io.Serializable;

/**
 * Names a cache and the class of its ids, as a load request carries them.
 */
public class CacheableInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String idClass;

	public CacheableInfo(String name, Class idClass) {
		this.name = name;
		this.idClass = idClass.getName();
	}

	/** Takes the id class from a sample id of the cache. */
	public CacheableInfo(String name, Object cacheId) {
		this(name, cacheId.getClass());
	}

	public String getName() {
		return name;
	}

	/** The fully qualified name of the id class. */
	public String getIdClass() {
		return idClass;
	}
}
