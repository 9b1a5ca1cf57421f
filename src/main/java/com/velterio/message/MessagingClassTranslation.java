/*
 * Holds three strings and copies them to and from a message under the fixed keys VERSION, OLDCLASS
 * and NEWCLASS.
 */
package com.velterio.message;

/**
 * Maps a class name used by a given message version (OLDCLASS) to the
 * class name that replaces it (NEWCLASS).
 */
public class MessagingClassTranslation implements Messageable {

	private final static String VERSION = "VERSION";
	private final static String NEWCLASS = "NEWCLASS";
	private final static String OLDCLASS = "OLDCLASS";

	String version;
	String oldClass;
	String newClass;

	public MessagingClassTranslation() {
	}

	public MessagingClassTranslation(String version, String oldClass,
			String newClass) {
		setVersion(version);
		setOldClass(oldClass);
		setNewClass(newClass);
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getOldClass() {
		return oldClass;
	}

	public void setOldClass(String oldClass) {
		this.oldClass = oldClass;
	}

	public String getNewClass() {
		return newClass;
	}

	public void setNewClass(String newClass) {
		this.newClass = newClass;
	}

	/**
	 * Null fields are passed straight to the writer; what it does with them is up to the writer.
	 */
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(VERSION, getVersion());
		ma.setString(OLDCLASS, getOldClass());
		ma.setString(NEWCLASS, getNewClass());

	}

	/**
	 * Reads the same three keys that toMessageAdapter writes, so renaming a key constant stops
	 * data written under the old name from being read back.
	 */
	public void populate(MessageableReader ma) {
		setVersion(ma.getString(VERSION));
		setOldClass(ma.getString(OLDCLASS));
		setNewClass(ma.getString(NEWCLASS));
	}
}
