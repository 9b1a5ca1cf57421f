/*
 * Pairs an error flag with a message; because getIsError returns a Boolean, it can be null.
 */
package com.valrivik.api.desk;

public interface DeskStatus {
    public Boolean getIsError();
    public String getMessage();
}
