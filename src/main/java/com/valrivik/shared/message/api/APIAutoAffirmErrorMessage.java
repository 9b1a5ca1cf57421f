/*
 * Request message reporting auto-affirm errors. It carries the error collection, a transaction id
 * and the requesting user name, each under its own key.
 */
package com.valrivik.shared.message.api;

import java.util.Collection;
import java.util.Vector;

public class APIAutoAffirmErrorMessage extends APIRequestMessage
{
    public static final String ERRORS = "ERRORS";
    private final String TRANSACTION_ID = "TRANSACTION_ID";
    private final String REQUESTING_USER = "REQUESTING_USER";


    public String getClientUserName() {
        return this.getString(this.REQUESTING_USER);
    }

    public void setClientUserName(String clientUserName) {
        this.setString(this.REQUESTING_USER, clientUserName);
    }

    public Collection getErrors()
    {
        return this.getMessageableList(ERRORS);
    }

    public void setErrors(Collection c)
    {
        // Copies the collection into a new Vector before storing it, so later changes to the
        // caller's collection are not picked up; a null argument throws NullPointerException from
        // the Vector constructor.
        this.setMessageableList(ERRORS, new Vector(c));
    }


    public void setTransactionId(String id)
    {
        this.setString(this.TRANSACTION_ID,id);
    }

    public String getTransactionId()
    {
        return this.getString(this.TRANSACTION_ID);
    }


}
