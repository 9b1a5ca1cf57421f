/*
 * Carries the filter for a report search: a collection of report names, a start and end time and a
 * clearing house id. toMessageAdapter writes these under fixed keys and populate reads them back
 * with the same keys, going through the setters. toString lists only the fields that are set,
 * labelled with the same message keys.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.ReportFilterTerms;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.springframework.core.style.ToStringCreator;

/**
 * The ReportFilterTerms represent a set of filter parameters for report search queries.
 */
public class ReportFilterTermsImpl implements ReportFilterTerms, Messageable {

    public static final String REPORTNAME = "REPORTNAME";
    public static final String STARTTIME = "STARTTIME";
    public static final String ENDTIME = "ENDTIME";
    public static final String CLEARINGHOUSEID = "CLEARINGHOUSEID";

    private Collection reportName;
    private Date startTime;
    /**
     * Set when the object is constructed, so a filter built without an explicit end time searches
     * up to its creation moment; populate overwrites it with whatever the message holds.
     */
    private Date endTime = new Date(); // default is now
    private String clearingHouseId;

    public Collection getReportName() {
        return reportName;
    }

    public void setReportName(Collection reportName) {
        this.reportName = reportName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getClearingHouseId() {
        return clearingHouseId;
    }

    public void setClearingHouseId(String clearingHouseId) {
        this.clearingHouseId = clearingHouseId;
    }

    /**
     * Copy all field values of this terms object it into the message adapter
     */
    public void toMessageAdapter(MessageableWriter ma) {

        // The report names are written only when present, and they are copied into a new ArrayList
        // so any Collection type can be passed as a serializable list without the message sharing
        // the caller's collection.
        if(reportName != null) {
            ma.setSerializableList(REPORTNAME, new ArrayList(reportName));
        }

        // The other three fields are written unconditionally, including when they are null.
        ma.setString(CLEARINGHOUSEID, clearingHouseId);
        ma.setDate(STARTTIME, startTime);
        ma.setDate(ENDTIME, endTime);
    }

    /**
     * Populate this terms object from the message adapter
     */
    public void populate(MessageableReader ma) {
        // Unlike the writer, this reads REPORTNAME every time, whether or not the message carries
        // it.
        setReportName(ma.getSerializableList(REPORTNAME));
        setClearingHouseId(ma.getString(CLEARINGHOUSEID));
        setStartTime(ma.getDate(STARTTIME));
        setEndTime(ma.getDate(ENDTIME));
    }

    // ==============
    // toString
    // ==============

    public String toString() {
        // Each field is appended only when non-null, so an empty filter prints just the class
        // header.
        ToStringCreator t = new ToStringCreator(this);
        if (reportName != null)
            t.append(REPORTNAME, reportName);
        if (clearingHouseId != null)
            t.append(CLEARINGHOUSEID, clearingHouseId);
        if (startTime != null)
            t.append(STARTTIME, startTime);
        if (endTime != null)
            t.append(ENDTIME, endTime);
        return t.toString();
    }
}
