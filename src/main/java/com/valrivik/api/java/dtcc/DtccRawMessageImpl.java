/*
 * Holds the raw text of a DTCC message together with an id and a reference to the parsed
 * DtccMessage. populate and toMessageAdapter carry only the id and the text, under ID and MESSAGE,
 * so the DtccMessage reference is set only through the constructor or setDtccMessage.
 */
package com.valrivik.api.java.dtcc;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.dtcc.DtccMessage;
import com.valrivik.api.dtcc.DtccRawMessage;

public class DtccRawMessageImpl implements Messageable, DtccRawMessage    {
    public final static String ID = "ID";
    public final static String DTCCAUDITID = "DTCCAUDITID";
    public final static String DTCCMESSAGE = "DTCCMESSAGE";
    public final static String MESSAGE = "MESSAGE";

    private Long id;
    private DtccMessage dtccMessage;
    private String message;

    public DtccRawMessageImpl() {
    }

    /**
     * Leaves id null until setId or populate assigns it.
     */
    public DtccRawMessageImpl(DtccMessage dtccMessage, String message) {
        this.dtccMessage = dtccMessage;
        this.message = message;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public DtccMessage getDtccMessage() {
        return dtccMessage;
    }

    public void setDtccMessage(DtccMessage dtccmessage) {
        this.dtccMessage = dtccmessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Writes the same two keys that populate reads, so a round trip restores the id and the text.
     */
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setLong(ID, id);
        ma.setString(MESSAGE, message);
    }

    public void populate(MessageableReader ma) {
        id = ma.getLong(ID);
        message = ma.getString(MESSAGE);
    }
}
