package com.velterio.logging;

import java.io.Serializable;

/**
 * A named exception filter of a LogQuarantineItem; only an active filter applies. It travels as a
 * bean (name and active are its properties).
 */
public class LogExceptionFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private boolean active;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
