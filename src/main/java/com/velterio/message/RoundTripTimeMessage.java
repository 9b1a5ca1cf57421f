package com.velterio.message;

/**
 * This is the calculation of round trip time based on clocks in the message
 * constructor. Note that the machine ids need to be passed in.
 * 
 * 
 */
public class RoundTripTimeMessage extends AbstractMessage implements
		ProtocolMessage {
	public final static String ROUNDTRIPTIME = "ROUNDTRIPTIME";
	public final static String MACHINEID = "MACHINEID";

	public RoundTripTimeMessage() {
	}

	public RoundTripTimeMessage(Long roundtripTime, Double id) {
		setRoundtripTime(roundtripTime);
		setMachineId(id);
	}

	public RoundTripTimeMessage(Double id) {
		this(new Long(System.currentTimeMillis()), id);
	}

	public void setRoundtripTime(Long roundtripTime) {
		setLong(ROUNDTRIPTIME, roundtripTime);
	}

	public Long getRoundtripTime() {
		return getLong(ROUNDTRIPTIME);
	}

	public void setMachineId(Double id) {
		setDouble(MACHINEID, id);
	}

	public Double getMachineId() {
		return getDouble(MACHINEID);
	}

}
