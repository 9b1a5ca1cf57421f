/*
 * Carries the terms of one batch brokered termination: source, event identifiers and dates,
 * participant, deal type, a collection of terminated deals, trade location, four replacement
 * counts and an event processing id. toMessageAdapter writes each field under a key constant, and
 * populate reads each one back under the same constant, so the pair round-trips through the
 * message layer. The terminated deals travel as a nested messageable list. Several wire keys
 * differ from the field names, so the constants, not the fields, define the message layout.
 * toString gives a multi-line text dump of the values.
 */
package com.valrivik.api.java.terms.idb;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationTerms;
import com.valrivik.api.terms.idb.TerminatedDealTerms;
import com.valrivik.shared.enumtype.DealTypeEnum;

import java.util.Collection;
import java.util.Date;

public class BatchBrokeredTerminationTermsImpl implements BatchBrokeredTerminationTerms, Messageable
{
	/**
	 * These fields are package-private, so other classes in this package can set them directly
	 * without the setters.
	 */
	String source;
	String eventId;
	String eventName;	
	Date eventDate;
	Date terminationDate;
	String participant;
	DealTypeEnum dealType;
	/**
	 * Sent as one nested list through setMessageableList; TerminatedDealTermsImpl, which
	 * implements both TerminatedDealTerms and Messageable, fits this collection.
	 */
	Collection<TerminatedDealTerms> terminatedDealTerms;
	String tradeLocation;
	/**
	 * The counts are Integer rather than int, so each stays null until it is set or populated.
	 */
	Integer internalReplacementCCSTCount ;
	Integer internalReplacementCDSCount;
	Integer externalReplacementCCSTCount;
	Integer externalReplacementCDSCount;
	/**
	 * Unlike the fields above it, this one is private, so it is reached only through its accessors
	 * or populate.
	 */
	private String eventProcessingId;
	
	private static final String SOURCE = "SOURCE";
	private static final String EVENTID = "EVENTID";
	private static final String EVENTNAME = "EVENTNAME";
	private static final String EVENTDATE = "EVENTDATE";
	/**
	 * terminationDate goes out under the key TERMINATIONDATE, even though the constant is named
	 * for an effective date.
	 */
	private static final String TERMINATIONEFFECTIVEDATE = "TERMINATIONDATE";
	/**
	 * participant is carried under ENTITY and dealType under PRODUCTTYPE, so the message keys do
	 * not match the field names.
	 */
	private static final String ENTITY = "ENTITY";
	private static final String PRODUCTTYPE = "PRODUCTTYPE";
	private static final String TERMIANTIONDEALTERMS = "DEALS";
	private static final String TRADELOCATION = "TRADELOCATION";
	/**
	 * The CCST counts use the ANNUITY keys and the CDS counts use the CDS keys, with an EX prefix
	 * for the external ones; for example externalReplacementCCSTCount is written and read under
	 * EXANNUITY.
	 */
	private static final String INTERNALANNUITYCOUNT = "ANNUITY";
	private static final String INTERNALCDSCOUNT = "CDS";
	private static final String EXTERNALANNUITYCOUNT = "EXANNUITY";
	private static final String EXTERNALCDSCOUNT = "EXCDS";
	
	/**
	 * Public and in camel case, unlike the other keys, so code outside this class can refer to the
	 * event processing id key by this constant.
	 */
	public static final String EVENT_PROCESSING_ID = "eventProcessingId";
	
	
	/**
	 * @return the source
	 */
	public String getSource()
	{
		return source;
	}
	/**
	 * @param source the source to set
	 */
	public void setSource(String source)
	{
		this.source = source;
	}
	/**
	 * @return the eventId
	 */
	public String getEventId()
	{
		return eventId;
	}
	/**
	 * @param eventId the eventId to set
	 */
	public void setEventId(String eventId)
	{
		this.eventId = eventId;
	}
	/**
	 * @return the eventDate
	 */
	public Date getEventDate()
	{
		return eventDate;
	}
	/**
	 * @param eventDate the eventDate to set
	 */
	public void setEventDate(Date eventDate)
	{
		this.eventDate = eventDate;
	}
	/**
	 * @return the terminationDate
	 */
	public Date getTerminationDate()
	{
		return terminationDate;
	}
	/**
	 * @param terminationDate the terminationDate to set
	 */
	public void setTerminationDate(Date terminationDate)
	{
		this.terminationDate = terminationDate;
	}
	/**
	 * @return the participant
	 */
	public String getParticipant()
	{
		return participant;
	}
	/**
	 * @param participant the participant to set
	 */
	public void setParticipant(String participant)
	{
		this.participant = participant;
	}
	/**
	 * @return the dealType
	 */
	public DealTypeEnum getDealType()
	{
		return dealType;
	}
	/**
	 * @param dealType the dealType to set
	 */
	public void setDealType(DealTypeEnum dealType)
	{
		this.dealType = dealType;
	}
	/**
	 * @return the terminatedDealTerms
	 */
	public Collection<TerminatedDealTerms> getTerminatedDealTerms()
	{
		return terminatedDealTerms;
	}
	/**
	 * @param terminatedDealTerms the terminatedDealTerms to set
	 */
	public void setTerminatedDealTerms(Collection<TerminatedDealTerms> terminatedDealTerms)
	{
		this.terminatedDealTerms = terminatedDealTerms;
	}
	
	
	/**
	 * @return the tradeLocation
	 */
	public String getTradeLocation()
	{
		return tradeLocation;
	}
	/**
	 * @param tradeLocation the tradeLocation to set
	 */
	public void setTradeLocation(String tradeLocation)
	{
		this.tradeLocation = tradeLocation;
	}
	
	
	/**
	 * @return the eventName
	 */
	public String getEventName()
	{
		return eventName;
	}
	/**
	 * @param eventName the eventName to set
	 */
	public void setEventName(String eventName)
	{
		this.eventName = eventName;
	}
	/**
	 * @return the internalReplacementCCSTCount
	 */
	public Integer getInternalReplacementCCSTCount()
	{
		return internalReplacementCCSTCount;
	}
	/**
	 * @param internalReplacementCCSTCount the internalReplacementCCSTCount to set
	 */
	public void setInternalReplacementCCSTCount(
			Integer internalReplacementCCSTCount)
	{
		this.internalReplacementCCSTCount = internalReplacementCCSTCount;
	}
	/**
	 * @return the internalReplacementCDSCount
	 */
	public Integer getInternalReplacementCDSCount()
	{
		return internalReplacementCDSCount;
	}
	/**
	 * @return the externalReplacementCCSTCount
	 */
	public Integer getExternalReplacementCCSTCount()
	{
		return externalReplacementCCSTCount;
	}
	/**
	 * @param externalReplacementCCSTCount the externalReplacementCCSTCount to set
	 */
	public void setExternalReplacementCCSTCount(Integer externalReplacementCCSTCount)
	{
		this.externalReplacementCCSTCount = externalReplacementCCSTCount;
	}
	/**
	 * @return the externalReplacementCDSCount
	 */
	public Integer getExternalReplacementCDSCount()
	{
		return externalReplacementCDSCount;
	}
	/**
	 * @param externalReplacementCDSCount the externalReplacementCDSCount to set
	 */
	public void setExternalReplacementCDSCount(Integer externalReplacementCDSCount)
	{
		this.externalReplacementCDSCount = externalReplacementCDSCount;
	}
	/**
	 * @param internalReplacementCDSCount the internalReplacementCDSCount to set
	 */
	public void setInternalReplacementCDSCount(Integer internalReplacementCDSCount)
	{
		this.internalReplacementCDSCount = internalReplacementCDSCount;
	}
	
	
    public String getEventProcessingId() {
      return eventProcessingId;
    }
    
    public void setEventProcessingId(String eventProcessingId) {
      this.eventProcessingId = eventProcessingId;
    }
    
	/**
	 * Passes every field to the writer, nulls included. Dates go through setDateAsString, so their
	 * text form is decided by the writer, and dealType goes through setLabeledEnum.
	 */
	public void toMessageAdapter(MessageableWriter ma)    
    {
	    ma.setString(SOURCE, source);
	    ma.setString(EVENTID, eventId);
	    ma.setDateAsString(EVENTDATE, eventDate);
	    ma.setDateAsString(TERMINATIONEFFECTIVEDATE, terminationDate);
	    ma.setString(ENTITY, participant);
	    ma.setLabeledEnum(PRODUCTTYPE, dealType);
	    // The whole deal collection is handed to the writer as one nested list under the key
	    // DEALS.
	    ma.setMessageableList(TERMIANTIONDEALTERMS, terminatedDealTerms);
	    ma.setString(TRADELOCATION, tradeLocation);
	    ma.setString(EVENTNAME, eventName);
	    ma.setInteger(INTERNALCDSCOUNT, internalReplacementCDSCount);
	    ma.setInteger(INTERNALANNUITYCOUNT, internalReplacementCCSTCount);
	    ma.setInteger(EXTERNALCDSCOUNT, externalReplacementCDSCount);
	    ma.setInteger(EXTERNALANNUITYCOUNT, externalReplacementCCSTCount);
	    ma.setString(EVENT_PROCESSING_ID, eventProcessingId);
    }

    /**
     * Reads back each key that toMessageAdapter writes and overwrites every field. The enum class
     * passed to getLabeledEnum tells the reader which type to rebuild the product type as.
     */
    public void populate(MessageableReader ma)
    {
	    source = ma.getString(SOURCE);
	    eventId = ma.getString(EVENTID);
	    eventDate = ma.getDateFromString(EVENTDATE);
	    terminationDate = ma.getDateFromString(TERMINATIONEFFECTIVEDATE);
	    participant = ma.getString(ENTITY);
	    dealType = ma.getLabeledEnum(PRODUCTTYPE, DealTypeEnum.class);
	    terminatedDealTerms = ma.getMessageableList(TERMIANTIONDEALTERMS);
	    tradeLocation = ma.getString(TRADELOCATION);
	    eventName = ma.getString(EVENTNAME);
	    // The counts are read in a different order from the one they are written in; each call
	    // names its own key, so the mismatched order does not mix the values up.
	    internalReplacementCDSCount =  ma.getInteger(INTERNALCDSCOUNT);
	    externalReplacementCDSCount =  ma.getInteger(EXTERNALCDSCOUNT);
	    externalReplacementCCSTCount = ma.getInteger(EXTERNALANNUITYCOUNT);
	    internalReplacementCCSTCount = ma.getInteger(INTERNALANNUITYCOUNT);
	    eventProcessingId = ma.getString(EVENT_PROCESSING_ID);
    }
    
    /**
     * Builds one "LABEL : value" line per field using string concatenation, so a null value prints
     * as null; for example a source of "X" starts the text with "SOURCE : X".
     */
    public String toString()
    {
    	StringBuffer results = new StringBuffer();
    	results.append("SOURCE : " +source);
    	results.append("\n");
    	results.append("EVENT ID : " +eventId);
    	results.append("\n");
    	results.append("EVENT DATE : " +eventDate);
    	results.append("\n");
    	results.append("PRODUCT TYPE : " +dealType);
    	results.append("\n");
    	results.append("TRADE LOCATION : " +tradeLocation);
    	results.append("\n");
    	results.append("PARTICIPANT : " +participant);
    	results.append("\n");
    	results.append("EVENT NAME : " +eventName);
    	results.append("\n");
    	results.append("EXTERNAL CCST COUNT : " +externalReplacementCCSTCount);
    	results.append("\n");
    	results.append("INTERNAL CCST COUNT : " +internalReplacementCCSTCount);
    	results.append("\n");
    	results.append("EXTERNAL CSD COUNT : " +externalReplacementCDSCount);
    	results.append("\n");
    	results.append("INNTERNAL CSD COUNT : " +internalReplacementCDSCount);
    	results.append("\n");
    	// The collection is appended as an object, so a null collection prints as null and
    	// otherwise the collection's own toString supplies the text.
    	results.append("TERMIANTION DEAL TERMS : ").append(terminatedDealTerms);
    	results.append("\n");
    	results.append("EVENT PROCESSING ID : " +eventProcessingId);
    	results.append("\n");
    	return results.toString();
    
    }

	

}
