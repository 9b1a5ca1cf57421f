package com.valrivik.shared.message.sdr;

import com.valrivik.shared.message.api.APIResponseMessage;

/**
 * Response type with no fields of its own beyond the inherited response message.
 */
public class SdrSendFpmlResponseMessage extends APIResponseMessage{

}
