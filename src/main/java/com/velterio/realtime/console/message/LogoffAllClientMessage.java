/*
 * Message with a single restart flag; the no-argument constructor sets it to false, so getRestart
 * returns null only when null is passed to the constructor or to setRestart.
 */
package com.velterio.realtime.console.message;

import com.velterio.message.AbstractMessage;

public class LogoffAllClientMessage extends AbstractMessage {

    public static final String RESTART = "RESTART";


    public LogoffAllClientMessage() {
        setRestart(false);
    }

    public LogoffAllClientMessage(Boolean restart) {
        setRestart(restart);
    }

    public void setRestart(Boolean restart) {
        setBoolean(RESTART, restart);
    }

    public Boolean getRestart() {
        return this.getBoolean(RESTART);
    }
}
