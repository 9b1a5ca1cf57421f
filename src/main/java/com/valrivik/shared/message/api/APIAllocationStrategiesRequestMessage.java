package com.valrivik.shared.message.api;

/**
 * Request message for Allocation Strategies. It doesn't currently add any fields on top of an
 * ordinary APIRequestMessage.
 * 
 */
public class APIAllocationStrategiesRequestMessage extends APIRequestMessage {

}
