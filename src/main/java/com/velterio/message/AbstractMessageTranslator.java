package com.velterio.message;

/**
 * The Class AbstractMessageTranslator.
 */
public abstract class AbstractMessageTranslator extends AbstractTranslator {

	/**
	 * Translate to previous version.
	 *
	 * @param msg the msg
	 * @return the abstract message
	 */
	public abstract AbstractMessage translateToPreviousVersion(AbstractMessage msg);

	/**
	 * Translate to next version.
	 *
	 * @param msg the msg
	 * @return the abstract message
	 */
	public abstract AbstractMessage translateToNextVersion(AbstractMessage msg);

	/**
	 * Translate to previous version, given the old version; by default ignores the old version.
	 *
	 * @param msg the msg
	 * @param oldVersion the old version
	 * @return the abstract message
	 */
	public AbstractMessage translateToPreviousVersion(AbstractMessage msg, ApiVersion oldVersion) {
		// By default the old version is ignored and the call goes to the single-argument form.
		// Subclasses that need the old version override this method.
		return translateToPreviousVersion(msg);
	}

	/**
	 * Suppress message.
	 *
	 * @param msg the msg
	 */
	public void suppressMessage(AbstractMessage msg) {
		// Marks the message as suppressed by translation instead of returning a replacement
		// message.
		msg.setIsMessageSuppressedByTranslation(true);
	}
}//EOC
