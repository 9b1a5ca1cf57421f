package com.valrivik.shared.message.sdr;

/**
 * SDR request type whose only content is the Base64 byte payload from the base request.
 */
public class SdrSendValuationFileMessage extends BaseSdrRequestMessage {

}
