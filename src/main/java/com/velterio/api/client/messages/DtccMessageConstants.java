/*
 * Holds the topic name shared by the DTCC request, response and send messages.
 */
package com.velterio.api.client.messages;

public class DtccMessageConstants {
    public static final String DTCC_TOPIC = "DTCC_MESSAGING";
}
