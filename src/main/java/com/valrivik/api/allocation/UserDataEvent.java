package com.valrivik.api.allocation;

/**
 * All user data events should implement this interface.
 */
public interface UserDataEvent
{
    /**
     * Returns the UserDataOperation which is applied at the end of this event (e.g. CREATE, UPDATE, REMOVE).
     *
     * @return
     */
    public UserDataOperation getOperation();
}
