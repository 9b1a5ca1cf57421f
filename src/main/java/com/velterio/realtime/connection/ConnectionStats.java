/*
 * Counters and timings a connection reports about the messages it sent and received, and their
 * round-trip times.
 */
package com.velterio.realtime.connection;

/**
 * Statistics of a connection.
 */
public interface ConnectionStats {

    int getLastConfirmedMessageId();

    int getNumMessagesSent();

    long getLastMessageSendTime();

    int getNumMessagesReceived();

    long getLastMessageReceivedTime();

    double getAverageRoundTripTime();

    double getLatestAverageRoundTripTime();

}
