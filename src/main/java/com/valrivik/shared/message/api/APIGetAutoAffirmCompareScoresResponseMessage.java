package com.valrivik.shared.message.api;

import com.valrivik.api.autoAffirm.CompareScoresEvent;
import com.valrivik.api.java.autoAffirm.CompareScoresEventImpl;

import java.util.HashMap;
import java.util.Map;

public class APIGetAutoAffirmCompareScoresResponseMessage extends APIResponseMessage {
	/**
	 * Despite the name, this key holds the whole CompareScoresEvent, not a bare map.
	 */
	private final String COMPARESCORESMAP = "COMPARESCORESMAP";
	private final String REQUESTING_USER = "REQUESTING_USER";
	
    /**
     * Returns the userName that made the request.
     * @return the userName that made the request.
     */
    public String getClientUserName() {
        return this.getString( REQUESTING_USER );
    }
    /**
     * Sets the userName that made the request.
     * @param clientUserName - the userName that made the request.
     */
    public void setClientUserName( String clientUserName ) {
        this.setString( REQUESTING_USER, clientUserName );
    }

    public CompareScoresEvent getCompareScoresEvent() {
    	return (CompareScoresEvent) getMessageable(COMPARESCORESMAP);
    }
    /**
     * Never returns null when no event is stored. It gives a fresh empty HashMap on each call, so
     * writes to that map are not kept in the message.
     */
    public Map getCompareScores() {
    	CompareScoresEvent compareScores = getCompareScoresEvent();
    	Map retVal = null;

    	if (compareScores == null) {
    		retVal = new HashMap();
    	} else {
    		retVal = compareScores.getCompareScores();
    	}

    	return retVal;
    }
    public void setCompareScoresEvent(CompareScoresEvent compareScoreEvent) {
    	// Only CompareScoresEventImpl instances can be stored; other implementations throw
    	// ClassCastException.
    	setMessageable(COMPARESCORESMAP, (CompareScoresEventImpl) compareScoreEvent);
    }
}
