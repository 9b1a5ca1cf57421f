package com.valrivik.shared.message.api;

/**
 * API message used by client to allege a cnos amend.
 * 
 * The requestingUser, NOT middleware, specifies which desk is alleging this transaction This is so
 * that users and desks operating on behalf of the same entity can be distinguised.
 * 
 * In a CNOS (Change notional or single) event the maturity date and maturity type are ignored.
 */
public class APIAllegeCnosAmendMessage extends APIAllegeAmendMessage {}
