package com.valrivik.api.allocation;

import java.util.Collection;

/**
 * Callback for user data objects that can be saved.
 */
public interface UserDataCallback
{
    /**
     * Method which is called when the requested user data is ready to be returned.  It is the responsibility
     * of the client to use the standard Java casting rules to get the correct type of user data objects from the Collection.
     *
     * @param userDataCollection
     */
    public void userDataCallback(Collection userDataCollection);
}
