package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ProtocolMessage;

/**
 * Login message messages for login
 */
public class LoginMessage extends AbstractMessage implements ProtocolMessage {
    /**
     * The LoginMessage Constants
     */
    public static final String TRADER = "TRADER";
    public static final String PASSWORD = "PASSWORD";
    /**
     * The login type is stored as a free string, with no check against known values.
     */
    public static final String LOGINTYPE = "LOGINTYPE";

    /**
     * No-arg constructor needed by serialization
     */
    public LoginMessage() {
    }

    /**
     * Constructor with trader, password and logintype
     */
    public LoginMessage(String trader, String password, String loginType) {
        super();
        // Only this constructor sets the flag. The no-arg constructor leaves isencrypted as the
        // base class has it.
        isencrypted = true;
        setTrader(trader);
        setPassword(password);
        setLoginType(loginType);
    }

    /**
     * Set the Trader name
     */
    public void setTrader(String trader) {
        setString(TRADER, trader);
    }

    /**
     * Returns the Trader name
     */
    public String getTrader() {
        return getString(TRADER);
    }

    /**
     * Set the password
     */
    public void setPassword(String password) {
        setString(PASSWORD, password);
    }

    /**
     * Returns the password
     */
    public String getPassword() {
        return getString(PASSWORD);
    }

    /**
     * Set the loginType
     */
    public void setLoginType(String loginType) {
        setString(LOGINTYPE, loginType);
    }

    /**
     * Returns the loginType
     */
    public String getLoginType() {
        return getString(LOGINTYPE);
    }
}
