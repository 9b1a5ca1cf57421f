/*
 * Declares an empty public class with no fields or methods.
 */
package com.velterio.message.io.ser;

public class PropertyDictionary {
}
