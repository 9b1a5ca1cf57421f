package com.valrivik.shared.message.api;

import java.util.Collection;
import java.util.Vector;

/**
 * A message to hold an error message.
 * 
 */
public class APIErrorMessage extends APIResponseMessage {

    public static final String ERRORS = "ERRORS";
    public static final String REQUEST_ID = "REQUEST_ID";
    private final String REQUESTING_USER = "REQUESTING_USER";

    /**
     * Returns the userName that made the request.
     * 
     * @return the userName that made the request.
     */
    public String getClientUserName() {
        return this.getString(REQUESTING_USER);
    }

    /**
     * Sets the userName that made the request.
     * 
     * @param clientUserName - the userName that made the request.
     */
    public void setClientUserName(String clientUserName) {
        this.setString(REQUESTING_USER, clientUserName);
    }

    public Collection getErrors() {
        return super.getMessageableList(ERRORS);
    }

    public void setErrors(Collection errors) {
        // Copies the collection into a new Vector, so later changes to the caller's collection are
        // not seen here. A null argument throws NullPointerException from the Vector constructor.
        super.setMessageableList(ERRORS, new Vector(errors));
    }

}
