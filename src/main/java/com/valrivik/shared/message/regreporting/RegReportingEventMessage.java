/*
 * Response message carrying one reg-reporting details object under a fixed key in the inherited
 * messageable store.
 */
package com.valrivik.shared.message.regreporting;

import com.velterio.message.Messageable;
import com.valrivik.api.regreporting.RegReportingDetails;
import com.valrivik.shared.message.api.APIResponseMessage;

public class RegReportingEventMessage extends APIResponseMessage {

    public static final String REG_REPORTING_DETAILS = "regReportingDetails";
    public static final String USERNAME = "username";

    public RegReportingEventMessage() {
    }

    public RegReportingDetails getRegReportingDetails() {
        return (RegReportingDetails) getMessageable(REG_REPORTING_DETAILS);
    }

    public void setRegReportingDetails(RegReportingDetails regReportingDetails) {
        // The cast to Messageable throws ClassCastException when the details object does not
        // implement that interface.
        setMessageable(REG_REPORTING_DETAILS, (Messageable) regReportingDetails);
    }
}
