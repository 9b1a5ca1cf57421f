package com.valrivik.api.businessObjects;

import java.io.Serializable;

/**
 * Serializable, so implementing classes must keep every instance field serializable or mark it
 * transient.
 */
public interface Trader extends Serializable
{

    /**
     * Gets the username.
     * @return The username.
     */
    public String getUsername();


    /**
     * @return First name.
     */
    public String getFirstName();

    /**
     * @return Last name.
     */
    public String getLastName();

    /**
     * @return Institution name.
     */
    public String getInstitutionName();

    /**
     * @return Entity.
     */
    public String getEntity();
}
