/*
 * Request message naming one allocation strategy to delete, held as a single String.
 */
package com.valrivik.shared.message.api;

public class APIDeleteAllocationStrategyMessage extends APIRequestMessage{
    private static final String STRATEGYNAME = "STRATEGYNAME";
    
    public void setAllocationStrategyName(String strategyName)
    {
        setString(STRATEGYNAME, strategyName);
    }

    public String getAllocationStrategyName()
    {
        return getString(STRATEGYNAME);
    }
}
