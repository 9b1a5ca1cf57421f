package com.velterio.core.util;

/**
 * The framework's name for Spring's argument assertions (isTrue, notNull, ...), which throw
 * IllegalArgumentException.
 */
public abstract class Assert extends org.springframework.util.Assert {
}
