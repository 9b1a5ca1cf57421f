package com.valrivik.shared.message.api;

import java.util.List;
import java.util.Vector;

public class APICompareDealToDTCCResponseMessage extends APIResponseMessage
{
	private static final String DIFFERENCES = "DIFFERENCES";
    private static final String DTCC_TRADE_NOT_FOUND = "DTCC_TRADE_NOT_FOUND";
    private static final String DTCC_UNMATCHED = "DTCC_UNMATCHED";
    private static final String DTCC_MSG_EXCEPTION = "DTCC_MSG_EXCEPTION";
	private static final String USERNAME = "USERNAME";

    public APICompareDealToDTCCResponseMessage() {
    }

    /**
     * Getter for the username
     * 
     * @return A string
     */
    public String getUsername() {
        return this.getString(APICompareDealToDTCCResponseMessage.USERNAME);
    }

    /**
     * Setter for the username
     * 
     * @param username A string
     */
    public void setUsername(String username) {
    	this.setString(APICompareDealToDTCCResponseMessage.USERNAME, username);
    }

    /**
     * The stored list comes back as a Vector. Callers must allow for null when none was set, as
     * dealMatchesDtcc does.
     */
    public Vector getDifferences()
    {
        return getMessageableList(DIFFERENCES);
    }

    public void setDifferences(Vector differences) {
        setMessageableList(DIFFERENCES, differences);
    }

    /**
     * A call with a List-typed argument also marks the deal unmatched. A Vector-typed argument
     * binds to the overload above, which leaves the flag as it was.
     */
    public void setDifferences(List differences)
    {
    	this.setDtccUnmatched(true);
        setMessageableList(DIFFERENCES, differences);
    }

    /**
     * True if DTCC Trade ID does not correspond to anything in the Front Office DB
     * 
     * @return true or false
     */
    public boolean isDtccTradeNotFound()
    {
        // An unset flag counts as true, so the trade reads as not found until
        // setDtccTradeNotFound(false) is called.
        Boolean bool = this.getBoolean(DTCC_TRADE_NOT_FOUND);
        return bool == null || bool.booleanValue();
    }

    /**
     * Set to true to set the DTCC Trade ID not found flag to true
     *
     * @param dealIdNotFound A boolean
     */
    public void setDtccTradeNotFound(boolean dealIdNotFound)
    {
        this.setBoolean(DTCC_TRADE_NOT_FOUND, dealIdNotFound);
    }

    /**
     * True if DTCC does not match the Front Office DB
     * 
     * @return true or false
     */
    public boolean isDtccUnmatched()
    {
        // An unset flag counts as unmatched, the same default as the not-found flag.
        Boolean bool = this.getBoolean(DTCC_UNMATCHED);
        return bool == null || bool.booleanValue();
    }

    /**
     * Set to true to set the DtccUnmatched to true
     *
     * @param dtccUnmatched A boolean
     */
    public void setDtccUnmatched(boolean dtccUnmatched)
    {
        this.setBoolean(DTCC_UNMATCHED, dtccUnmatched);
    }

    public void setDTCC_MSG_EXCEPTION(String dtccMsgException) {
        this.setString(DTCC_MSG_EXCEPTION, dtccMsgException);
    }

    public String getDTCC_MSG_EXCEPTION() {
        return this.getString(DTCC_MSG_EXCEPTION);
    }

    /**
     * determine whether the deal matches the information within the DTCC File.
     * Returns false if not found, mismatched or if there are any differences
     * 
     * @return true or false
     */
    public boolean dealMatchesDtcc()
    {
    	// For example, with both flags set false and no differences the result is true. If either
    	// flag is left unset the result is false, even with an empty difference list.
    	Vector diff = getDifferences();
        return !isDtccTradeNotFound() && !isDtccUnmatched() && (diff == null || diff.isEmpty());
    }

    @Override
    public boolean isMessageRoomBroadcastable()
    {
        return false;
    }
}
