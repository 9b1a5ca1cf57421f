/*
 * Holds a display name and an address, set through the constructor or the setters; either may stay
 * null.
 */
package com.velterio.email;

import java.io.Serializable;

/**
 * An e-mail address with an optional display name.
 */
public class EmailAddress implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms readable while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	private String name;
	private String address;

	public EmailAddress() {
	}

	public EmailAddress(String name, String address) {
		this.name = name;
		this.address = address;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
