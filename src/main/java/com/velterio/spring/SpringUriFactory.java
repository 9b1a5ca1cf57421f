/*
 * Spring factory bean that hands out a new URI on each request, appending the path to an optional
 * parent URI after a slash.
 */
package com.velterio.spring;

import java.net.URI;

import org.springframework.beans.factory.FactoryBean;

public class SpringUriFactory implements FactoryBean {

	private URI parent;
	private String path;

	public void setParent(URI dir) {
		this.parent = dir;
	}

	public void setPath(String file) {
		this.path = file;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getObject() throws Exception {
		if (path == null)
			throw new RuntimeException("Null URI");

		if (parent == null) {
			return URI.create(path);
		}
		// Plain text joining, not URI resolution: parent "a/b/" and path "c" give "a/b//c";
		// invalid syntax throws IllegalArgumentException.
		return URI.create(parent.toString() + "/" + path);
	}

	/**
	 * {@inheritDoc}
	 */
	public Class getObjectType() {
		return URI.class;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSingleton() {
		return false;
	}

}
