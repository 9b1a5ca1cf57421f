/*
 * Identifier made of a namespace and a value.
 */
package com.valrivik.api.regreporting;

public interface Usi {

    String getNamespace();

    String getValue();
}
