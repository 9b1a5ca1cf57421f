/*
 * Stores the file name and the content as two string entries of the message under the JNLPFILENAME
 * and JNLPCONTENT keys, so a reader gets them back with the same constants.
 */
package com.velterio.util.download;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ProtocolMessage;

/**
 * Message carrying a JNLP file name and its content.
 */
public class GetLatestJnlpMessage extends AbstractMessage implements ProtocolMessage {

	public static final String JNLPFILENAME = "JNLPFILENAME";
	public static final String JNLPCONTENT = "JNLPCONTENT";

	/**
	 * AbstractMessageConverter creates messages through newInstance, which needs this no-argument
	 * constructor.
	 */
	public GetLatestJnlpMessage() {
	}

	public GetLatestJnlpMessage(String jnlpFileName, String jnlpContent) {
		setString(JNLPFILENAME, jnlpFileName);
		setString(JNLPCONTENT, jnlpContent);
	}

}
