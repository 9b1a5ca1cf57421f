package com.velterio.realtime.connection;

/**
 * PermaListener allow listeners to intiialize listening
 * for particular RealTime evenst
 *
 */
public interface PermaListener extends MessageListener {

    /**
     * This method will get called when the connection to the server
     * has been made and a bespoke session has been obtained from the
     * server.  This is the point at which listeners should add
     * themselves for particular types of RealTime events
     */
    void initListeners();
}
