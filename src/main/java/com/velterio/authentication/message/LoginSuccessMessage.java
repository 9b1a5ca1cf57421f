package com.velterio.authentication.message;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.AbstractMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sent on successful login. It carries the user object, session id, business dates, reset settings
 * and the employee flag.
 */
public class LoginSuccessMessage extends AbstractMessage {
    public static final String USEROBJ = "USEROBJ";
    /**
     * This is one formatter per message instance, with the same pattern and locale behaviour as
     * GlobalBusinessDateMessage.
     */
    public final SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
    /**
     * These key names match GlobalBusinessDateMessage, so the business-date entries have the same
     * names in both messages.
     */
    public static final String GLOBALBUSINESSDATE = "GLOBALBUSINESSDATE";
    public static final String GLOBALBUSINESSDATESTARTED = "GLOBALBUSINESSDATESTARTED";
    public static final String GLOBALBUSINESSDATESTRING = "GLOBALBUSINESSDATESTRING";
    public static final String GLOBALBUSINESSDATESTARTEDSTRING = "GLOBALBUSINESSDATESTARTEDSTRING";
    public static final String CLIENTRESETTIME = "CLIENTRESETTIME";
    public static final String CLIENTFASTRESET = "CLIENTFASTRESET";
    public static final String USERNAME = "USERNAME";
    public static final String LE = "LE";
    public static final String LOGINTYPE = "LOGINTYPE";
    public static final String ISEMPLOYEE = "ISEMPLOYEE";

    /**
     * Required default constructor for serialization
     */
    public LoginSuccessMessage() {
    }

    /**
     * Constructor with username, logintype, sessionId and MessagingUser argument
     */
    public LoginSuccessMessage(String username, String loginType, String sessionId, MessagingUser user) {
        setUsername(username);
        setLoginType(loginType);
        // The session id goes through the inherited setter, so this class defines no key for it.
        setSessionId(sessionId);
        // The user is stored as a messageable object, not as a string entry.
        setUser(user);
    }

    /**
     * Set the username
     */
    public void setUsername(String username) {
        setString(USERNAME, username);
    }

    /**
     * Returns the username
     */
    public String getUsername() {
        return getString(USERNAME);
    }

    /**
     * Set the Legal Entity
     */
    public void setLegalEntity(String legalEntity) {
        setString(LE, legalEntity);
    }

    /**
     * Returns the LegalEntity
     */
    public String getLegalEntity() {
        return getString(LE);
    }

    /**
     * Set the loginType
     */
    public void setLoginType(String loginType) {
        setString(LOGINTYPE, loginType);
    }

    /**
     * Get the LoginType
     */
    public String getLoginType() {
        return getString(LOGINTYPE);
    }

    /**
     * Set the actual User object
     */
    public void setUser(MessagingUser username) {
        setMessageable(USEROBJ, username);
    }

    /**
     * Get the actual User object
     */
    public MessagingUser getUser() {
        // The cast assumes the USEROBJ entry was written by setUser.
        return (MessagingUser) getMessageable(USEROBJ, MessagingUser.class);
    }

    /**
     * Set the GlobalBusinessDate
     */
    public void setGlobalBusinessDate(Date date) {
        // The date entry is written before the string. If formatting throws, for example on a null
        // date, the date is already stored and the string is stale.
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
        setString(GLOBALBUSINESSDATESTRING, formatter.format(date));
    }

    public String getGlobalBusinessDateString() {
        return getString(GLOBALBUSINESSDATESTRING);
    }

    /**
     * Set when the Global Business Date started.
     */
    public void setGlobalBusinessDateStarted(Date date) {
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

    /**
     * Set the Client's reset time
     */
    public void setClientResetTime(String resetTime) {
        // The reset time is kept as a plain string, with no parsing or format applied.
        setString(CLIENTRESETTIME, resetTime);
    }

    public String getClientResetTime() {
        return getString(CLIENTRESETTIME);
    }

    /**
     * Set the Client reset mode.
     * Set to true to enable fast reset.
     */
    public void setClientFastReset(Boolean clientFastResetEnabled) {
        // The Boolean is stored as given, including null. getClientFastReset returns it unchanged.
        setBoolean(CLIENTFASTRESET, clientFastResetEnabled);
    }

    public Boolean getClientFastReset() {
        return getBoolean(CLIENTFASTRESET);
    }

    /**
     * Set true if the logged in person is considered an employee.
     *
     * @param isEmployee employee flag
     */
    public void setIsEmployee(Boolean isEmployee) {
        setBoolean(ISEMPLOYEE, isEmployee);
    }

    /**
     * A missing or null flag reads as false, unlike getClientFastReset, which can return null.
     */
    public boolean isEmployee() {
        Boolean b = getBoolean(ISEMPLOYEE);
        return b != null && b.booleanValue();
    }
}
