package com.velterio.realtime.console.message;

import com.velterio.message.AbstractMessage;

/**
 * Use this message for disconnecting clients, and restarting applets
 */
public class LogoffClientMessage extends AbstractMessage {

    /* Логин пользователя, который нужно ОТКЛЮЧИТЬ */
    public static final String USERNAME = "USERNAME";

    /* Флаг, для рестарта апплета
    * true запускаем рестарт апплета
    * false закрываем апплет по "X"
    * */
    public static final String RESTART = "RESTART";

    public LogoffClientMessage() {
        setRestart(false);
    }

    public LogoffClientMessage(String username, Boolean restart) {
        setUsername(username);
        setRestart(restart);
    }

    public void setUsername(String username) {
        this.setString(USERNAME, username);
    }

    public String getUsername() {
        return this.getString(USERNAME);
    }

    public void setRestart(Boolean restart) {
        this.setBoolean(RESTART, restart);
    }

    public Boolean getRestart() {
        return this.getBoolean(RESTART);
    }
}
