package com.velterio.message;

/**
 * The Class AbstractMessageableTranslator.
 */
public abstract class AbstractMessageableTranslator extends AbstractTranslator {

	/**
	 * Translate to previous version.
	 *
	 * @param methodName the method name
	 * @param ma the ma
	 * @return the message adapter
	 */
	public abstract MessageAdapter translateToPreviousVersion(String methodName, MessageAdapter ma);

	/**
	 * Translate to next version.
	 *
	 * @param data the data
	 * @param ma the ma
	 * @return the messageable
	 */
	public abstract Messageable translateToNextVersion(Messageable data, MessageAdapter ma);
}//EOC
