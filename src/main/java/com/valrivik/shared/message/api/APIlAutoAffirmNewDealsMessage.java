package com.valrivik.shared.message.api;

/**
 * The Class APIlAutoAffirmNewDealsMessage.
 */
public class APIlAutoAffirmNewDealsMessage extends APIAutoAffirmSubmissionMessage {

	
}
