/*
 * Its only operation removes every registered error listener.
 */
package com.valrivik.api;

public interface BaseErrorManager {

  public void clearErrorListeners();

}
