/*
 * Request for log entries that keeps its username and an optional entry list as named fields
 * inside the AbstractMessage base, so every getter and setter reads or writes by key rather than
 * through Java fields.
 */
package com.velterio.logging;

import com.velterio.message.AbstractMessage;

import java.util.List;

/**
 * Request for the log entries collection
 * 
 */
public class GetLogEntriesMessage extends AbstractMessage {
	
    /**
     * The key strings are the same as in LogEntriesMessage, so both messages store their fields
     * under the same names.
     */
    private static final String LOG_ENTRIES = "LOG_ENTRIES";
    private static final String USERNAME = "USERNAME";
    
    public GetLogEntriesMessage(){}
    
    public GetLogEntriesMessage(String username) {
    	setUsername(username);
    }
    
    public GetLogEntriesMessage(List logEntries){
        setLogEntries(logEntries);
    }
    
    public List getLogEntries() {
        return getSerializableList(LOG_ENTRIES);
    }
    
    public void setLogEntries(List logEntries) {
        setSerializableList(LOG_ENTRIES,logEntries);
    }
    
    public String getUsername()
	{ 
		return getString(USERNAME); 
	}
	
    public void setUsername(String username) 
    { 
    	setString(USERNAME,username); 
    }
}
