/*
 * Holds one reporting state: supervisory body, purpose, status, submission and response times,
 * status reason and error code. The state is converted to and from a keyed message through the
 * Messageable reader and writer. populate and toMessageAdapter use the same seven key constants,
 * so a state written by one can be restored by the other. The attached dtccMessage is kept only in
 * memory and takes part in neither method.
 */
package com.valrivik.api.java.dtcc;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.Date;

public class DtccReportingState implements Messageable {

	/**
	 * Each constant is the message key shared by populate and toMessageAdapter, so changing a
	 * value changes the name on the wire for both directions at once.
	 */
	public static final String SUPERVISORY_BODY = "supervisoryBody";
	public static final String REPORTING_PURPOSE = "reportingPurpose";
	public static final String REPORTING_STATUS = "reportingStatus";
	public static final String REPORT_SUBMISSION_TIME = "reportSubmissionTime";
	public static final String REPORT_RESPONSE_TIME = "reportResponseTime";
	public static final String REPORTING_STATUS_REASON = "reportingStatusReason";
	public static final String REPORTING_STATUS_ERROR_CODE = "reportingStatusErrorCode";

	private String supervisoryBody;
	private String reportingPurpose;
	private String reportingStatus;
	private Date reportSubmissionTime;
	private Date reportResponseTime;
	private String reportingStatusReason;
	private String reportingStatusErrorCode;
	/**
	 * Set only through setDtccMessage and never read or written by populate or toMessageAdapter,
	 * so it stays as it was when an instance is filled from a message.
	 */
	private DtccMessageImpl dtccMessage;

	public void setSupervisoryBody(String sb) { this.supervisoryBody = sb; }
	public String getSupervisoryBody() { return supervisoryBody; }
	
	public String getReportingPurpose() { return reportingPurpose; }
	public void setReportingPurpose(String reportingPurpose) { this.reportingPurpose = reportingPurpose; }
	
	public String getReportingStatus() { return reportingStatus; }
	public void setReportingStatus(String reportingStatus) { this.reportingStatus = reportingStatus; }
	
	public Date getReportSubmissionTime() { return reportSubmissionTime; }
	public void setReportSubmissionTime(Date reportSubmissionTime) { this.reportSubmissionTime = reportSubmissionTime; }
	
	public Date getReportResponseTime() { return reportResponseTime; }
	public void setReportResponseTime(Date reportResponseTime) { this.reportResponseTime = reportResponseTime; }
	
	public String getReportingStatusReason() { return reportingStatusReason; }
	public void setReportingStatusReason(String reportingStatusReason) { this.reportingStatusReason = reportingStatusReason; }
	
	public String getReportingStatusErrorCode() { return reportingStatusErrorCode; }
	public void setReportingStatusErrorCode(String reportingStatusErrorCode) { this.reportingStatusErrorCode = reportingStatusErrorCode; }
	
	public DtccMessageImpl getDtccMessage() { return dtccMessage; }
	public void setDtccMessage(DtccMessageImpl dtccMessage) { this.dtccMessage = dtccMessage; }
	
	/**
	 * Overwrites all seven message-backed fields with whatever the reader returns for each key,
	 * replacing any earlier values; dtccMessage is left untouched.
	 */
	public void populate(MessageableReader ma) {
		supervisoryBody = ma.getString(SUPERVISORY_BODY);
		reportingStatus = ma.getString(REPORTING_STATUS);
		reportingPurpose = ma.getString(REPORTING_PURPOSE);
		reportResponseTime = ma.getDate(REPORT_RESPONSE_TIME);
		reportSubmissionTime = ma.getDate(REPORT_SUBMISSION_TIME);
		reportingStatusErrorCode = ma.getString(REPORTING_STATUS_ERROR_CODE);
		reportingStatusReason = ma.getString(REPORTING_STATUS_REASON);
	}

	/**
	 * Writes exactly the seven keys that populate reads, passing null fields straight to the
	 * writer.
	 */
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(SUPERVISORY_BODY, supervisoryBody);
		ma.setString(REPORTING_STATUS, reportingStatus);
		ma.setString(REPORTING_PURPOSE, reportingPurpose);
		ma.setDate(REPORT_RESPONSE_TIME, reportResponseTime);
		ma.setDate(REPORT_SUBMISSION_TIME, reportSubmissionTime);
		ma.setString(REPORTING_STATUS_ERROR_CODE, reportingStatusErrorCode);
		ma.setString(REPORTING_STATUS_REASON, reportingStatusReason);		
	}

	/**
	 * Summarises only supervisory body, status and purpose and prints null as an empty string;
	 * with body B and the rest null it gives
	 * [SuperviosryBody:B,ReportingStatus:,ReportingPurose:,]. Times, reason, error code and
	 * dtccMessage are left out.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		sb.append("SuperviosryBody:" + (this.supervisoryBody == null ? "" : this.supervisoryBody) + ",");
		sb.append("ReportingStatus:" + (this.reportingStatus == null ? "" : this.reportingStatus) + ",");
		sb.append("ReportingPurose:" + (this.reportingPurpose == null ? "" : this.reportingPurpose) + ",");
		sb.append("]");
		return sb.toString();
	}
}
