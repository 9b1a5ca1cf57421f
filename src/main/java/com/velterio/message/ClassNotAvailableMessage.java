package com.velterio.message;

public class ClassNotAvailableMessage extends AbstractMessage {

	/**
	 * Returns the class that was not available for instantiation
	 *
	 * @return String containing the class name
	 */
	public String getClassNotAvailable() {
		// The class name is read from the "_CLASS" key, and no method in this class writes it.
		return getString("_CLASS");
	}

} // end class ClassNotAvailableMessage
