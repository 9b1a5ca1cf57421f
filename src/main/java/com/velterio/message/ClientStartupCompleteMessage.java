/*
 * Marks which stage of client startup has finished, stored as a single string field.
 */
package com.velterio.message;

/** Startup has completed */
public class ClientStartupCompleteMessage extends AbstractMessage {
	private static final String COMPLETESTAGE = "COMPLETESTAGE";

	/**
	 * Stage names meant for the constructor. getStage returns whatever string was stored, so
	 * values other than these are not rejected.
	 */
	public static final String STARTINGINIT = "STARTINGINIT";
	public static final String ALLMESSAGESSENTBYCLIENT = "ALLMESSAGESSENTBYCLIENT";
	public static final String ALLMESSAGESPROCESSEDBYSERVER = "ALLMESSAGESPROCESSEDBYSERVER";
	public static final String ALLREPONSESPROCESSEDBYCLIENT = "ALLREPONSESPROCESSEDBYCLIENT";

	public ClientStartupCompleteMessage() {
	}

	public ClientStartupCompleteMessage(String stage) {

		setString(COMPLETESTAGE, stage);
	}//EOM

	public String getStage() {
		return getString(COMPLETESTAGE);
	}//EOM
}//EOC
