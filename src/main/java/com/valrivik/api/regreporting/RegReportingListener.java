package com.valrivik.api.regreporting;

/**
 * Registered through RegReportingManager. The bulk variant carries a batch id as well.
 */
public interface RegReportingListener {

    /**
     * When reg reporting details have been retrieved
     *
     * @param pos Position of the details
     * @param details Details retrieved from server
     */
    void regReportingDetailsChanged(Integer pos, RegReportingDetails details);
}
