/*
 * Supplies a Connection bound to the Dispatcher it is given.
 */
package com.velterio.realtime.connection;

public interface ConnectionFactory {
    Connection getConnection(Dispatcher dispatcher);
}
