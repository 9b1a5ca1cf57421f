/*
 * Spring factory bean that hands out a new File on each request, resolving the configured name
 * against an optional parent directory, or alone when none is set.
 */
package com.velterio.spring;

import java.io.File;

import org.springframework.beans.factory.FactoryBean;

public class SpringFileFactory implements FactoryBean {

	private File parent;
	private String file;

	public void setParent(File dir) {
		this.parent = dir;
	}

	public void setFile(String file) {
		this.file = file;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getObject() throws Exception {
		// A missing name fails even when a parent is set.
		if (file == null)
			throw new RuntimeException("Null file");

		if (parent == null) {
			return new File(file);
		}
		return new File(parent, this.file);
	}

	/**
	 * {@inheritDoc}
	 */
	public Class getObjectType() {
		return File.class;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSingleton() {
		return false;
	}

}
