/*
 * Response message carrying one MatchResult under the MATCHRESULT key.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.util.APIMatchResultImpl;
import com.valrivik.api.util.MatchResult;

/**
 * @class APIMatchingResponseMessage
 *
 * Message used to return the given MatchResult
 *
 */
public class APIMatchingResponseMessage extends APIResponseMessage {
    
    public final String MATCHRESULT = "MATCHRESULT";
    
    public MatchResult getMatchResult() {
        return (MatchResult) getMessageable(MATCHRESULT);
    }

    /**
     * The argument is cast to APIMatchResultImpl before storing, so any other MatchResult
     * implementation fails here with a ClassCastException.
     */
    public void setMatchResult(MatchResult matchTerms) {
        super.setMessageable(MATCHRESULT, (APIMatchResultImpl) matchTerms);
    }
}
