/*
 * Holds four string values (id, event id, event name and participant) and moves them to and from a
 * message through a writer and a reader keyed by fixed names. toMessageAdapter and populate use
 * the same key constants, so a value written by one comes back through the other. toString renders
 * the same four values as text.
 */
package com.valrivik.api.java.terms.idb;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationFilterTerms;

public class BatchBrokeredTerminationFilterTermsImpl implements BatchBrokeredTerminationFilterTerms
{
	String eventId;
	String eventName;	
	String id;
	String participant;
	
	/**
	 * Message keys. populate must read the same strings that toMessageAdapter writes, so renaming
	 * one here changes the key on both sides of the exchange.
	 */
	private static final String ID = "ID";
	private static final String EVENTID = "EVENTID";
	private static final String EVENTNAME = "EVENTNAME";
	private static final String PARTICIPANT = "PARTICIPANT";
	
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
	 * @return the id
	 */
	public String getId()
	{
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id)
	{
		this.id = id;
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
	
	 public void toMessageAdapter(MessageableWriter ma)    
    {

		ma.setString(ID, id);
	    ma.setString(EVENTID, eventId);
	    ma.setString(EVENTNAME, eventName);
	    ma.setString(PARTICIPANT, participant);
    }

    /**
     * Overwrites all four fields from the reader, replacing any values set earlier through the
     * setters.
     */
    public void populate(MessageableReader ma)
    {
		 id = ma.getString(ID);
		 eventId = ma.getString(EVENTID);
		 eventName = ma.getString(EVENTNAME);
		 participant = ma.getString(PARTICIPANT);
    }
    
    /**
     * Builds one "LABEL : value" line per field, each ending in a newline; for example an id of
     * "A1" gives the first line "ID : A1", and a null field prints as null.
     */
    public String toString()
    {
    	StringBuffer results = new StringBuffer();
    	results.append("ID : " +id);
    	results.append("\n");
    	results.append("EVENT ID : " +eventId);
    	results.append("\n");
    	results.append("EVENT NAME : " +eventName);
    	results.append("\n");
    	results.append("PARTICIPANT : " +participant);
    	results.append("\n");
    	return results.toString();
    }
    

	
	

}
