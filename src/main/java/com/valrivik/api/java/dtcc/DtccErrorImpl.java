/*
 * Holds one error attached to a DTCC message: an id, an error number, a name, a text, a location
 * and a code, plus a reference to the parent DtccMessage. It implements DtccError through plain
 * getters and setters, and Messageable through populate and toMessageAdapter, which carry the id
 * and the five error fields under the constant keys. populate also reads the parent message, while
 * toMessageAdapter writes only the id and the error fields.
 */
package com.valrivik.api.java.dtcc;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.dtcc.DtccError;
import com.valrivik.api.dtcc.DtccMessage;

public class DtccErrorImpl implements Messageable, DtccError {
    /**
     * These keys are shared by populate and toMessageAdapter. ERRORLOCATION maps to a camel case
     * string while the others are upper case, and reader and writer must use the same spelling.
     */
    public static final String ID = "ID";
    public static final String DTCCMESSAGE = "DTCCMESSAGE";
    public static final String ERRORNUMBER = "ERRORNUMBER";
    public static final String ERRORMSGNAME = "ERRORMSGNAME";
    public static final String ERRORSTRING = "ERRORSTRING";
    public static final String ERRORLOCATION = "errorLocation";
    public static final String ERRORCODE = "ERRORCODE";

    private Long id;
    private DtccMessage dtccMessage;
    private Long errorNumber;
    private String errorMsgName;
    private String errorString;
    private String errorLocation;
    private String errorcode;


    public DtccErrorImpl() {
    }

    /**
     * Sets every field except id, which stays null until setId or populate assigns it.
     */
    public DtccErrorImpl(DtccMessage dtccMessage, Long errorNumber, String errorMsgName, String errorString, String errorLocation, String errorcode) {
        this.dtccMessage = dtccMessage;
        this.errorNumber = errorNumber;
        this.errorMsgName = errorMsgName;
        this.errorString = errorString;
        this.errorLocation = errorLocation;
        this.errorcode = errorcode;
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

    public Long getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(Long errorNumber) {
        this.errorNumber = errorNumber;
    }

    public String getErrorMsgName() {
        return errorMsgName;
    }

    public void setErrorMsgName(String errorMsgName) {
        this.errorMsgName = errorMsgName;
    }

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public String getErrorLocation() {
        return errorLocation;
    }

    public void setErrorLocation(String errorLocation) {
        this.errorLocation = errorLocation;
    }

    public String getErrorCode() {
        return errorcode;
    }

    public void setErrorCode(String errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * Lists the id and the error fields but not the parent message, so printing an error never
     * prints its DtccMessage. String fields are quoted, and null fields appear as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DtccErrorImpl");
        sb.append("{id=").append(id);
        sb.append(", errorNumber=").append(errorNumber);
        sb.append(", errorMsgName='").append(errorMsgName).append('\'');
        sb.append(", errorString='").append(errorString).append('\'');
        sb.append(", errorLocation='").append(errorLocation).append('\'');
        sb.append(", errorcode='").append(errorcode).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setLong(ID, id);
        ma.setLong(ERRORNUMBER, errorNumber);
        ma.setString(ERRORMSGNAME, errorMsgName);
        ma.setString(ERRORSTRING, errorString);
        ma.setString(ERRORLOCATION, errorLocation);
        ma.setString(ERRORCODE, errorcode);
    }

    public void populate(MessageableReader ma) {
        id = ma.getLong(ID);
        // The value stored under DTCCMESSAGE is cast to DtccMessage, so an object of another type
        // there fails with a ClassCastException, while null passes through as null.
        dtccMessage = (DtccMessage)ma.getMessageable(DTCCMESSAGE);
        errorNumber = ma.getLong(ERRORNUMBER);
        errorMsgName = ma.getString(ERRORMSGNAME);
        errorString = ma.getString(ERRORSTRING);
        errorLocation = ma.getString(ERRORLOCATION);
        errorcode = ma.getString(ERRORCODE);
    }
}
