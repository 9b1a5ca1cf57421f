package com.velterio.authentication.message;

import com.velterio.message.EncryptedMessage;

/**
 * Carries the current and new password, plus an optional error message whose presence decides
 * isSuccess.
 */
public class ChangePasswordMessage extends EncryptedMessage {

    public static final String PASSWORD = "PASSWORD";
    public static final String NEWPASSWORD = "NEWPASSWORD";
    public static final String ERRORMESSAGE = "ERRORMESSAGE";

    /**
     * Required default constructor for serialization
     */
    public ChangePasswordMessage() {
    }

    /**
     * Constructor with password and newpassword
     */
    public ChangePasswordMessage(String password, String newPassword) {
        super();
        // Only this constructor sets the flag. The no-arg constructor leaves isencrypted as the
        // base class has it.
        isencrypted = true;
        setPassword(password);
        setNewPassword(newPassword);
    }

    /**
     * Set the password
     */
    public void setPassword(String password) {
        setString(PASSWORD, password);
    }

    /**
     * Get the password
     */
    public String getPassword() {
        return getString(PASSWORD);
    }

    /**
     * Set the newpassword
     */
    public void setNewPassword(String newPassword) {
        setString(NEWPASSWORD, newPassword);
    }

    /**
     * Get the newpassword
     */
    public String getNewPassword() {
        return getString(NEWPASSWORD);
    }

    /**
     * Set the error message
     */
    public void setErrorMessage(String errmsg) {
        setString(ERRORMESSAGE, errmsg);
    }

    /**
     * Get the error message
     */
    public String getErrorMessage() {
        return getString(ERRORMESSAGE);
    }

    /**
     * Success means no error message is stored. An empty error string still counts as failure.
     */
    public boolean isSuccess() {
        if (getErrorMessage() == null)
            return true;

        return false;
    }
}
