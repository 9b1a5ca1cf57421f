package com.velterio.message;

/**
 * The Class AbstractGlobalMessageTranslator.
 */
public abstract class AbstractGlobalMessageTranslator extends AbstractMessageTranslator {
}//EOC
