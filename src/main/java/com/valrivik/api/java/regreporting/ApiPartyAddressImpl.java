package com.valrivik.api.java.regreporting;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.regreporting.PartyAddress;

import org.springframework.core.style.ToStringCreator;

/**
 * Party address for regulatory reporting, serialized field by field under the string keys below.
 */
public class ApiPartyAddressImpl implements PartyAddress, Messageable {

    private static final String ADDRESS_LINE_1 = "addressLine1";
    private static final String ADDRESS_LINE_2 = "addressLine2";
    private static final String CITY = "city";
    private static final String STATE = "state";
    private static final String POSTAL_CODE = "postalCode";
    private static final String COUNTRY = "country";

    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String postalCode;
    private String country;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(ADDRESS_LINE_1, addressLine1);
        ma.setString(ADDRESS_LINE_2, addressLine2);
        ma.setString(CITY, city);
        ma.setString(STATE, state);
        ma.setString(POSTAL_CODE, postalCode);
        ma.setString(COUNTRY, country);
    }

    @Override
    public void populate(MessageableReader ma) {
        addressLine1 = ma.getString(ADDRESS_LINE_1);
        addressLine2 = ma.getString(ADDRESS_LINE_2);
        city = ma.getString(CITY);
        state = ma.getString(STATE);
        postalCode = ma.getString(POSTAL_CODE);
        country = ma.getString(COUNTRY);
    }

    @Override
    public String toString() {
        ToStringCreator buf = new ToStringCreator(this);
        buf.append(ADDRESS_LINE_1, addressLine1);
        buf.append(ADDRESS_LINE_2, addressLine2);
        buf.append(CITY, city);
        buf.append(STATE, state);
        buf.append(POSTAL_CODE, postalCode);
        buf.append(COUNTRY, country);
        return buf.toString();
    }
}
