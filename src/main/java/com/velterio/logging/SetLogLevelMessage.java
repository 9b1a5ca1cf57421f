/*
 * Carries a log name, a numeric level and a username as string fields of an AbstractMessage, so
 * the level travels as text and is parsed back when read.
 */
package com.velterio.logging;

import com.velterio.message.AbstractMessage;

public class SetLogLevelMessage extends AbstractMessage {

	private static final String LOGNAME = "LOGNAME";
	private static final String LEVEL = "LEVEL";
	private static final String USERNAME = "USERNAME";


	public SetLogLevelMessage() {
	}

	public SetLogLevelMessage(String logName, int level) {
		setString(LOGNAME, logName);
		// For example, level 4 is stored as "4" and getLevel returns it through getInteger.
		setString(LEVEL, Integer.toString(level));
	}

	public SetLogLevelMessage(int level) {
		setString(LEVEL, Integer.toString(level));
	}

	public String getLogName() {
		return getString(LOGNAME);
	}

	public int getLevel() {
		return getInteger(LEVEL);
	}

	// this message carries no exception details
	public void setThrowable(Throwable exception) {
		if (exception == null) {
			return;
		}
	}

	public String getUsername(){
		return getString(USERNAME);
	}

	public void setUsername(String username){
		setString(USERNAME, username);
	}

}
