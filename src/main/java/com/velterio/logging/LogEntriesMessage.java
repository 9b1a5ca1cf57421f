/*
 * Response carrying log entries that stores its username and entry list under named keys in the
 * AbstractMessage base, with the list going through the base's serializable-list accessors.
 */
package com.velterio.logging;

import com.velterio.message.AbstractMessage;

import java.util.List;

/**
 * Response carrying the log entries collection
 * 
 */
public class LogEntriesMessage extends AbstractMessage {
	
    /**
     * The key names match GetLogEntriesMessage, so request and response keep their fields under
     * the same names.
     */
    private static final String LOG_ENTRIES = "LOG_ENTRIES";
    private static final String USERNAME = "USERNAME";

    public LogEntriesMessage(){}
    
    public LogEntriesMessage(String username){
    	setUsername(username);
    }
    
    public LogEntriesMessage(List logEntries){
        setLogEntries(logEntries);
    }
    
    public List getLogEntries() {
        return getSerializableList(LOG_ENTRIES);
    }
    
    public void setLogEntries(List logEntries) 	{ 
    	setSerializableList(LOG_ENTRIES,logEntries); 
    }
    
	public String getUsername()	{ 
		return getString(USERNAME); 
	}
	
    public void setUsername(String username) { 
    	setString(USERNAME,username); 
    }
    
}
