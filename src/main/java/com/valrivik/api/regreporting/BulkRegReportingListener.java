/*
 * Receives reporting details at a position within a named batch.
 */
package com.valrivik.api.regreporting;

public interface BulkRegReportingListener {

    void regReportingDetailsChanged(String batchId, Integer pos, RegReportingDetails details);
}
