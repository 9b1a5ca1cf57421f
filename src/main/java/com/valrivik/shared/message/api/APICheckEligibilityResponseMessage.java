/*
 * Synchronous response to an eligibility check that returns one list, read back with String
 * elements.
 */
package com.valrivik.shared.message.api;

import java.util.List;

/**
 * Contains the response message variables for check autoaffirm eligibility
 */
public class APICheckEligibilityResponseMessage extends APISynchronousResponseMessage {
    private static final String LIST = "LIST";


    public APICheckEligibilityResponseMessage() {

    }

    public List getList() {
        return super.getObjectList(LIST, String.class);
    }

    public void setList(List list) {
        // The list is stored as given; the getter reads it back with String elements.
        super.setObjectList(LIST, list);
    }

}
