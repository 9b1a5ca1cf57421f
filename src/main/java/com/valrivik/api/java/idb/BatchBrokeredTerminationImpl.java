/*
 * Describes one batch brokered termination event: its participant, source, identifiers, dates,
 * product type, terminated deals, four replacement counts and a processing id. toMessageAdapter
 * writes all sixteen fields under the key constants below, and populate reads each one back with
 * the matching reader call, so the event can be sent as a message and rebuilt. Two getters add
 * behaviour of their own: getDealCount derives a value and getParticipant supplies a default.
 * Neither result is what gets written to the message.
 */
package com.valrivik.api.java.idb;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.Trader;
import com.valrivik.api.idb.BatchBrokeredTermination;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.shared.enumtype.DealTypeEnum;

import java.util.Collection;

public class BatchBrokeredTerminationImpl implements BatchBrokeredTermination {

	private APITraderImpl participant;
	private String source;
	private String eventId;
	private String eventName;
	private java.util.Date eventDate;
	private DealTypeEnum dealType;
	/**
	 * Backs both the terminatedDeals and terminatedDealTerms accessor pairs, and travels as a
	 * messageable list under the DEALS key.
	 */
	private Collection terminatedDeals; 
	private String tradeLocation;
	/**
	 * Explicit count that may be null; getDealCount then falls back to the size of
	 * terminatedDeals.
	 */
	private Integer dealCount;
	private String id;
	private java.util.Date createdTime;

	private Integer externalReplacementCCSTCount;
	private Integer externalReplacementCDSCount;
	private Integer internalReplacementCCSTCount;
	private Integer internalReplacementCDSCount;	
	private String eventProcessingId;
	
	private static final String PARTICIPANT = "PARTICIPANT";
	private static final String SOURCE = "SOURCE";
	private static final String EVENTID = "EVENTID";
	private static final String EVENTDATE = "EVENTDATE";	
	private static final String PRODUCTTYPE = "PRODUCTTYPE";
	/**
	 * The string values are the wire names and do not always match the constant names; this
	 * constant, for example, is the DEALS key.
	 */
	private static final String TERMIANTIONDEALTERMS = "DEALS";
	private static final String TRADELOCATION = "TRADELOCATION";
	private static final String DEALCOUNT = "DEALCOUNT";
	private static final String ID = "ID";
	private static final String CREATEDTIME = "CREATEDTIME";
	private static final String EVENTNAME = "EVENTNAME";

	/**
	 * The CCST counts travel under EXANNUITYCOUNT and INAUNNITYCOUNT, and the CDS counts under
	 * EXCSDCOUNT and INCSDCOUNT.
	 */
	private static final String EXCSDCOUNT = "EXCSDCOUNT";
	private static final String INCSDCOUNT = "INCSDCOUNT";
	private static final String EXANNUITYCOUNT = "EXANNUITYCOUNT";
	private static final String INAUNNITYCOUNT = "INAUNNITYCOUNT";
	
	/**
	 * Public, unlike the other keys, and written in lower camel case.
	 */
	public static final String EVENT_PROCESSING_ID = "eventProcessingId";


	/**
	 * @return the terminatedDeals
	 */
	public Collection getTerminatedDeals() {
		return terminatedDeals;
	}
	
	/**
	 * @param terminatedDeals the terminatedDeals to set
	 */
	public void setTerminatedDeals(Collection terminatedDeals) {
		this.terminatedDeals = terminatedDeals;
	}
	
	
	/**
	 * Returns the stored count when set, otherwise the size of terminatedDeals, otherwise 0. For
	 * example, with dealCount null and three deals it returns 3, while toMessageAdapter and
	 * toString still use the null field.
	 */
	public Integer getDealCount() {
		if (dealCount != null) return dealCount;
		if (terminatedDeals == null) return 0;
		return terminatedDeals.size();
	}
	public void setDealCount(Integer dealCount) {
		this.dealCount = dealCount;
	}
	/**
	 * When no participant is set, each call builds a new, empty APITraderImpl that is never
	 * stored, so changes made to the returned object are lost.
	 */
	public Trader getParticipant() {
		if (participant == null)
		    return new APITraderImpl();
		else
		    return participant; 
	}
	public void setParticipant(APITraderImpl participant) {
		this.participant = participant;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	public java.util.Date getEventDate() {
		return eventDate;
	}
	public void setEventDate(java.util.Date eventDate) {
		this.eventDate = eventDate;
	}
	public DealTypeEnum getDealType() {
		return dealType;
	}
	public void setDealType(DealTypeEnum dealType) {
		this.dealType = dealType;
	}

	/**
	 * Uses the same field as getTerminatedDeals and setTerminatedDeals, so setting through either
	 * replaces the collection seen by both.
	 */
	public Collection getTerminatedDealTerms() {
		return terminatedDeals;
	}
	public void setTerminatedDealTerms(Collection terminatedDealTerms) {
		this.terminatedDeals = terminatedDealTerms;
	}	
	public String getTradeLocation() {
		return tradeLocation;
	}
	public void setTradeLocation(String tradeLocation) {
		this.tradeLocation = tradeLocation;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public java.util.Date getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(java.util.Date createdTime) {
		this.createdTime = createdTime;
	}
	
	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}
	
	public String getEventProcessingId() {
		return eventProcessingId;
	}

	public void setEventProcessingId(String eventProcessingId) {
		this.eventProcessingId = eventProcessingId;
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(SOURCE, source);
		ma.setString(EVENTID, eventId);
		// The event date is written in string form and read back with getDateFromString, while
		// CREATEDTIME uses the plain date form on both sides; each writer call must stay matched
		// to its reader call.
		ma.setDateAsString(EVENTDATE, eventDate);
		ma.setLabeledEnum(PRODUCTTYPE, dealType);
		ma.setMessageableList(TERMIANTIONDEALTERMS, terminatedDeals);
		ma.setString(TRADELOCATION, tradeLocation);
		// Writes the field rather than getParticipant, so an unset participant reaches the writer
		// as null.
		ma.setMessageable(PARTICIPANT, participant);
		ma.setInteger(DEALCOUNT, dealCount);
		ma.setString(ID, id);
		ma.setDate(CREATEDTIME, createdTime);
		ma.setString(EVENTNAME, eventName);
		ma.setInteger(EXANNUITYCOUNT, externalReplacementCCSTCount);
		ma.setInteger(INAUNNITYCOUNT,internalReplacementCCSTCount);
		ma.setInteger(EXCSDCOUNT, externalReplacementCDSCount);
		ma.setInteger(INCSDCOUNT, internalReplacementCDSCount);
		ma.setString(EVENT_PROCESSING_ID, eventProcessingId);
	}

	/**
	 * Replaces every field from the reader, so existing values are overwritten, not merged.
	 */
	public void populate(MessageableReader ma) {	
		
		this.source = ma.getString(SOURCE);
		this.eventId = ma.getString(EVENTID);	
		this.eventDate =  ma.getDateFromString(EVENTDATE);	
		this.dealType =  ma.getLabeledEnum(PRODUCTTYPE, DealTypeEnum.class);	
		this.terminatedDeals =  ma.getMessageableList(TERMIANTIONDEALTERMS);	
		this.tradeLocation =  ma.getString(TRADELOCATION);	
		// The cast requires the message to hold an APITraderImpl; any other Messageable type under
		// PARTICIPANT throws ClassCastException here.
		this.participant = (APITraderImpl)ma.getMessageable(PARTICIPANT);	
		this.dealCount =  ma.getInteger(DEALCOUNT);
		this.id =  ma.getString(ID);
		this.createdTime =  ma.getDate(CREATEDTIME);
		this.eventName =  ma.getString(EVENTNAME);
		this.externalReplacementCCSTCount = ma.getInteger(EXANNUITYCOUNT);
		this.internalReplacementCCSTCount = ma.getInteger(INAUNNITYCOUNT);	
		this.externalReplacementCDSCount = ma.getInteger(EXCSDCOUNT);
		this.internalReplacementCDSCount = ma.getInteger(INCSDCOUNT);
		this.eventProcessingId = ma.getString(EVENT_PROCESSING_ID);
	}
	
	public void setExternalReplacementCCSTCount(Integer exAnnuityCount) {
		this.externalReplacementCCSTCount = exAnnuityCount;
	}
	public void setExternalReplacementCDSCount(Integer exCSDCount) {
		this.externalReplacementCDSCount = exCSDCount;
	}
	public void setInternalReplacementCCSTCount(Integer inAnnuityCount) {
		this.internalReplacementCCSTCount = inAnnuityCount;
	}
	public void setInternalReplacementCDSCount(Integer inCSDCount) {
		this.internalReplacementCDSCount = inCSDCount;
	}

	public Integer getExternalReplacementCCSTCount() {
		return this.externalReplacementCCSTCount;
	}
	public Integer getExternalReplacementCDSCount() {
		return this.externalReplacementCDSCount;
	}
	public Integer getInternalReplacementCCSTCount() {
		return this.internalReplacementCCSTCount;
	}
	public Integer getInternalReplacementCDSCount() {
		return this.internalReplacementCDSCount;
	}
	
	/**
	 * Prints one labelled line per field, showing null as "null", and appends the deals collection
	 * only when it is non-null. It uses the raw dealCount field, not getDealCount.
	 */
	public String toString() {
		StringBuffer results = new StringBuffer();
		results.append("SOURCE : " + source);
		results.append("\n");
		results.append("EVENT ID : " + eventId );     
		results.append("\n");
		results.append("EVENT DATE : " + eventDate );  
		results.append("\n");
		results.append("PRODUCT TYPE : " + dealType );     
		results.append("\n");
		results.append("TRADE LOCATION : " + tradeLocation);
		results.append("\n");
		results.append("PARTICIPANT : " + participant); 
		results.append("\n");
		results.append("DEAL COUNT : " + dealCount);
		results.append("\n");	
		results.append("ID : " + id); 
		results.append("\n");	
		results.append("CREATED TIME : " + createdTime);
		results.append("\n");
		results.append("EVENT NAME : " + eventName);
		results.append("\n");
		results.append("EXTERNAL CCST COUNT : " + externalReplacementCCSTCount);
		results.append("\n");
		results.append("INTERNAL CCST COUNT : " + internalReplacementCCSTCount);
		results.append("\n");
		results.append("EXTERNAL CSD COUNT : " + externalReplacementCDSCount);		
		results.append("\n");
		results.append("INNTERNAL CSD COUNT : " + internalReplacementCDSCount);
		results.append("\n");
		results.append("EVENT PROCESSING ID : " + eventProcessingId);		
		results.append("\n");
				
		if(terminatedDeals != null) {
			results.append("TERMIANTION DEAL : ").append(terminatedDeals);
			results.append("\n");
		}
		
		return results.toString();
	}
	


}
