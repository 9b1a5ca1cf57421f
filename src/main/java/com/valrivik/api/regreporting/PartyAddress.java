package com.valrivik.api.regreporting;

/**
 * Postal address of a party named in regulatory reporting. Nothing in this code reads its parts.
 */
public interface PartyAddress {
}
