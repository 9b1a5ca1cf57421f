/*
 * Holds the result of a notional reservation: its ID, status, expiry time and a list of error
 * strings, carried through the message layer. The constructor starts errors as an empty list. The
 * expiry time travels as a string, written with setDateAsString and read with getDateFromString.
 * The errors go as a serializable list.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.ReserveNotionalDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * API data model implementation.
 */
public class ReserveNotionalDetailsImpl implements Messageable, ReserveNotionalDetails {

    /**
     * Public message keys. Each is used under the same name in toMessageAdapter and populate.
     */
    public static final String EXPIRE_TIME = "expireTime";
    public static final String RESERVE_ID = "id";
    public static final String RESERVE_STATUS = "status";
    public static final String RESERVE_ERROR = "errors";

    private Date expireTime;
    private String id;
    private String status;
    private List<String> errors;

    public ReserveNotionalDetailsImpl() {
        // Starting with an empty list means getErrors returns a list, not null, until setErrors or
        // populate replaces it.
        errors = new ArrayList<String>();
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {this.status = status;}

    public List<String> getErrors() {
        return errors;
    }

    /**
     * Replaces the list reference rather than copying entries, so the caller's list becomes the
     * one getErrors returns.
     */
    public void setErrors(List<String> errors) {this.errors = errors;}

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setDateAsString(EXPIRE_TIME, expireTime);
        ma.setString(RESERVE_ID, id);
        ma.setString(RESERVE_STATUS, status);
        // Errors are written as a serializable list of strings, matched by getSerializableList in
        // populate.
        ma.setSerializableList(RESERVE_ERROR, errors);
    }

    @Override
    public void populate(MessageableReader ma) {

        // The expire time is stored in its string form
        setExpireTime(ma.getDateFromString(EXPIRE_TIME));

        setId(ma.getString(RESERVE_ID));
        setStatus(ma.getString(RESERVE_STATUS));
        // The errors list is replaced by whatever the reader returns, which drops the empty list
        // created by the constructor.
        setErrors(ma.getSerializableList(RESERVE_ERROR));
    }

    @Override
    public final String toString() {
        // The class extends Object, so super.toString contributes the class name and hash code
        // before the field lines.
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append("\nReserve id: ");
        sb.append(getId());
        sb.append("\nExpire time: ");
        sb.append(getExpireTime());
        sb.append("\nReserve status: ");
        sb.append(getStatus());
        sb.append("\nReserve errors: ");
        sb.append(getErrors());
        sb.append("\n");
        return sb.toString();
    }
}
