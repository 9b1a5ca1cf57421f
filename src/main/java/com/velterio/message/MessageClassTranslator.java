/*
 * Maps a name to a MessagingClassTranslation through lookup.
 */
package com.velterio.message;

public interface MessageClassTranslator {
	public MessagingClassTranslation lookup(String name);
}
