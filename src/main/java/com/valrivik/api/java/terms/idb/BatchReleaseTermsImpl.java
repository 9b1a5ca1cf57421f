/*
 * Holds a participant, a block reference id and a process method enum, and copies them to and from
 * a message through toMessageAdapter and populate. Both methods share the same three key
 * constants, and toString shows the values as text.
 */
package com.valrivik.api.java.terms.idb;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.idb.BatchReleaseTerms;
import com.valrivik.shared.enumtype.ProcessMethodEnum;

public class BatchReleaseTermsImpl implements BatchReleaseTerms, Messageable
{
	String participant;
	String blockRefId;	
	ProcessMethodEnum processMethod;
	
	private static final String PARTICIPANT = "PARTICIPANT";
	/**
	 * blockRefId travels under the shorter key BLOCKREF, and populate depends on reading that same
	 * key.
	 */
	private static final String BLOCKREF = "BLOCKREF";
	private static final String PROCESSMETHOD = "PROCESSMETHOD";
	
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
	 * @return the blockRefId
	 */
	public String getBlockRefId()
	{
		return blockRefId;
	}
	/**
	 * @param blockRefId the blockRefId to set
	 */
	public void setBlockRefId(String blockRefId)
	{
		this.blockRefId = blockRefId;
	}
	/**
	 * @return the processMethod
	 */
	public ProcessMethodEnum getProcessMethod()
	{
		return processMethod;
	}
	/**
	 * @param processMethod the processMethod to set
	 */
	public void setProcessMethod(ProcessMethodEnum processMethod)
	{
		this.processMethod = processMethod;
	}
	
	public void toMessageAdapter(MessageableWriter ma)    
    {

	    ma.setString(PARTICIPANT, participant);
	    ma.setString(BLOCKREF, blockRefId);
	    // The process method goes through the labeled-enum calls, and populate passes
	    // ProcessMethodEnum.class so the reader can rebuild that enum type.
	    ma.setLabeledEnum(PROCESSMETHOD, processMethod);
    }

    public void populate(MessageableReader ma)
    {
	    participant = ma.getString(PARTICIPANT);
	    blockRefId = ma.getString(BLOCKREF);
	    processMethod = ma.getLabeledEnum(PROCESSMETHOD, ProcessMethodEnum.class);
    }
    
    /**
     * Builds one line per field, each ending in a newline; a null field prints as null through
     * string concatenation.
     */
    public String toString()
    {
    	StringBuffer results = new StringBuffer();
    	results.append("PARTICIPANT : " +participant);
    	results.append("\n");
    	results.append("BLOCKREF : " +blockRefId);
    	results.append("\n");
    	results.append("PROCESS METHOD : " +processMethod);
    	results.append("\n");
    	return results.toString();
    }
    
}
