/*
 * Serializable base for model classes that makes each concrete subclass supply its own toString,
 * equals and hashCode.
 */
package com.velterio.model;

import java.io.Serializable;

public abstract class BaseObject implements Serializable {

    private static final long serialVersionUID = -3859995624630390209L;
    
    @Override
	public abstract String toString();

	@Override
	public abstract boolean equals(final Object object);

	@Override
	public abstract int hashCode();
}
