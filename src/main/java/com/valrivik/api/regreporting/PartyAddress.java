package com.valrivik.api.regreporting;

/**
 * Postal address of a party named in regulatory reporting.
 */
public interface PartyAddress {

    String getAddressLine1();

    String getAddressLine2();

    String getCity();

    String getState();

    String getPostalCode();

    String getCountry();
}
