/*
 * Message holding a username, a remote host and a keep-alive flag, each stored through the
 * inherited string or boolean setters under its key constant and read back with the matching
 * getter.
 */
package com.velterio.realtime.console.message;

import com.velterio.message.AbstractMessage;

public class ConfigKeepAliveMessage extends AbstractMessage {

    public static final String USERNAME = "USERNAME";
    public static final String REMOTEHOST = "REMOTEHOST";
    public static final String ISKEEPALIVE = "ISKEEPALIVE";

    public void setUsername(String username) {
        this.setString(USERNAME, username);
    }

    public String getUsername() {
        return this.getString(USERNAME);
    }

    public void setRemoteHost(String remoteHost) {
        this.setString(REMOTEHOST, remoteHost);
    }

    public String getRemoteHost() {
        return this.getString(REMOTEHOST);
    }

    public void setIsKeepAlive (Boolean isKeepAlive) {
        this.setBoolean(ISKEEPALIVE, isKeepAlive);
    }

    /**
     * Returns the stored Boolean as it is, so it is null when the flag was never set.
     */
    public Boolean getIsKeepAlive() {
        return this.getBoolean(ISKEEPALIVE);
    }
}
