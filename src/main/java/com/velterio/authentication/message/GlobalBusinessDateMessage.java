/*
 * Holds a global business date and the moment it started, both as Dates. Each setter also stores a
 * text form made by the instance's formatter, so a reader gets display strings without formatting
 * them itself.
 */
package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GlobalBusinessDateMessage extends AbstractMessage {
    /**
     * The formatter belongs to each instance and uses the default locale and time zone. It
     * produces a three-letter month, a two-digit day and a four-digit year, separated as in the
     * pattern.
     */
    public final SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");

    public static final String GLOBALBUSINESSDATE = "GLOBALBUSINESSDATE";
    public static final String GLOBALBUSINESSDATESTARTED = "GLOBALBUSINESSDATESTARTED";
    public static final String GLOBALBUSINESSDATESTRING = "GLOBALBUSINESSDATESTRING";
    public static final String GLOBALBUSINESSDATESTARTEDSTRING = "GLOBALBUSINESSDATESTARTEDSTRING";

    /**
     * Required default constructor for serialization
     */
    public GlobalBusinessDateMessage() {
    }

    /**
     * Constructor with two Timestamp arguments
     */
    public GlobalBusinessDateMessage(Timestamp todaysDate, Timestamp todaybegan) {
        // Timestamp extends Date, so both values pass through the Date setters and get their text
        // forms as well.
        setGlobalBusinessDate(todaysDate);
        setGlobalBusinessDateStarted(todaybegan);
    }

    /**
     * Set the GlobalBusinessDate
     */
    public void setGlobalBusinessDate(Date date) {
        // The date is stored first and is then formatted, so it must be non-null. A null value
        // would fail while formatting, after the date entry had already been written.
        setDate(GLOBALBUSINESSDATE, date);
        setGlobalBusinessDateString(date);
    }

    /**
     * Get the GlobalBusinessDate
     */
    public Date getGlobalBusinessDate() {
        return getDate(GLOBALBUSINESSDATE);
    }

    private void setGlobalBusinessDateString(Date date) {
        // The string is fixed at set time, so it does not follow any later change to the
        // formatter.
        setString(GLOBALBUSINESSDATESTRING, formatter.format(date));
    }

    public String getGlobalBusinessDateString() {
        return getString(GLOBALBUSINESSDATESTRING);
    }

    /**
     * Set when the Global Business Date started.
     */
    public void setGlobalBusinessDateStarted(Date date) {
        // This has the same order and non-null rule as setGlobalBusinessDate, and it writes both
        // the date entry and the string entry.
        setDate(GLOBALBUSINESSDATESTARTED, date);
        setGlobalBusinessDateStartedString(date);
    }

    /**
     * Get when the Global Business Date started.
     */
    public Date getGlobalBusinessDateStarted() {
        return getDate(GLOBALBUSINESSDATESTARTED);
    }

    private void setGlobalBusinessDateStartedString(Date date) {
        setString(GLOBALBUSINESSDATESTARTEDSTRING, formatter.format(date));
    }

    public String getGlobalBusinessDateStartedString() {
        return getString(GLOBALBUSINESSDATESTARTEDSTRING);
    }
}
