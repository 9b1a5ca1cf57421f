/*
 * Holds a rate curve: its day count convention, snap time, spot date and an ordered list of curve
 * points. populate and toMessageAdapter move these four fields in and out of a message under
 * private keys. The point list travels as nested Messageable objects.
 */
package com.valrivik.api.cdsmodel;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.Date;
import java.util.List;

public class Curve implements Messageable{
	
	/**
	 * Unlike the other message types here, these keys are private, so other code cannot refer to
	 * the curve's field names.
	 */
	private static final String DAY_COUNT_CONVENTION = "dayCountConvention";
	private static final String SNAP_TIME = "snapTime";
	private static final String SPOT_DATE = "spotDate";
	private static final String CURVE_POINTS = "curvePoints";
	
	private DayCountConvention dayCountConvention;
	private Date snapTime;
	private Date spotDate;
	/**
	 * Elements are read back with getMessageableList, so they are taken to be CurvePoint only
	 * because the writer put CurvePoint objects there.
	 */
	private List<CurvePoint> curvePoints;
	
	public DayCountConvention getDayCountConvention() {
		return this.dayCountConvention;
	}
	public void setDayCountConvention(DayCountConvention dayCountConvention) {
		this.dayCountConvention = dayCountConvention;
	}
	
	public Date getSnapTime() {
		return this.snapTime;
	}
	public void setSnapTime(Date snapTime) {
		this.snapTime = snapTime;
	}
	
	public Date getSpotDate() {
		return this.spotDate;
	}
	public void setSpotDate(Date spotDate) {
		this.spotDate = spotDate;
	}

	/**
	 * Returns the held list, not a copy, so changes through it alter what toMessageAdapter writes.
	 */
	public List<CurvePoint> getCurvePoints() {
		return this.curvePoints;
	}
	public void setCurvePoints(List<CurvePoint> curvePoints) {
		this.curvePoints = curvePoints;
	}

	/**
	 * snapTime uses the plain date form and spotDate the ISO form. The writer below uses the same
	 * pairing, so each field reads back what was written.
	 */
	public void populate(MessageableReader reader) {
		this.snapTime = reader.getDate(SNAP_TIME);
		this.spotDate = reader.getIsoDate(SPOT_DATE);
		this.dayCountConvention = reader.getLabeledEnum(DAY_COUNT_CONVENTION, DayCountConvention.class);
		this.curvePoints = reader.getMessageableList(CURVE_POINTS);
	}

	public void toMessageAdapter(MessageableWriter writer) {
		writer.setDate(SNAP_TIME, this.snapTime);
		writer.setIsoDate(SPOT_DATE, this.spotDate);
		writer.setLabeledEnum(DAY_COUNT_CONVENTION, this.dayCountConvention);
		writer.setMessageableList(CURVE_POINTS, this.curvePoints);
	}
}
