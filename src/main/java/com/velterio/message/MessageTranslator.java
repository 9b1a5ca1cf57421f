/*
 * Declares an interface with no methods, usable only as a type.
 */
package com.velterio.message;

public interface MessageTranslator {
}
