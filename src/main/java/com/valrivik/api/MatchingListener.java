package com.valrivik.api;

import com.valrivik.api.util.MatchResult;

/**
 * A listener that will respond to matching status updates
 */
@Deprecated
public interface MatchingListener {

    /**
     * An update to the matching status of the specified match result
     * @param matchResult Match result whose status was updated
     * @param requestId Request id used to correlate request and response
     */
    public void matchingChanged(MatchResult matchResult, Integer requestId);
}
