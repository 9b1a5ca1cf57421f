/*
 * Declares a report filter as a collection of report names, a start and end time, and a clearing
 * house id, extending Messageable.
 */
package com.valrivik.api.terms;

import com.velterio.message.Messageable;

import java.util.Collection;
import java.util.Date;

public interface ReportFilterTerms extends Messageable {
	/**
	 * These String constants match the element type of the report name collection, but the
	 * interface itself neither links them to it nor restricts values to this set.
	 */
	public static final String REPORT_GROSS_MARGIN = "GrossMargin";
	public static final String REPORT_POSITION_CHANGE = "PositionChange";
    public static final String REPORT_OMNIBUS_BALANCING = "OmnibusBalancing";
    public static final String REPORT_CLEARED_POSITIONS = "ClearedPositions";
    public static final String REPORT_TIW_DAILY_RECONCILIATION = "TIWDailyReconciliation";
    public static final String REPORT_TIW_MIDCYCLE_RECONCILIATION = "TIWMidcycleReconciliation";
    public static final String REPORT_AGGREGATE_GROSS_MARGIN = "AggregateGrossMargin";

    public static final String REPORT_ALL = "All";

	Collection<String> getReportName();
	void setReportName(Collection<String> value);

	Date getStartTime();
	void setStartTime(Date value);

	Date getEndTime();
	void setEndTime(Date value);

	String getClearingHouseId();
	void setClearingHouseId(String clearingHouseId);
}
