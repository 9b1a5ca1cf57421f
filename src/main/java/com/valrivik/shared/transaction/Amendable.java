/*
 * Implementers return the names of their fields that may be amended.
 */
package com.valrivik.shared.transaction;

public interface Amendable {
	String[] getAmendableFieldNames();
}
