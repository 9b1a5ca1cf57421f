/*
 * Response to a batch brokered new-deal request that splits the outcome into three lists:
 * successes, client-id errors and API errors. The three-list constructor fills them in one step.
 * getEvent copies them into a newly built BatchBrokeredNewDealEventImpl.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.idb.BatchBrokeredNewDealEvent;
import com.valrivik.api.java.idb.BatchBrokeredNewDealEventImpl;

import java.util.List;

public class APIBatchBrokeredNewDealResponseMessage extends APIResponseMessage {
    private final String SUCESS = "SUCESS";
    private final String ERROR = "ERROR";
    private final String API = "API";

    public APIBatchBrokeredNewDealResponseMessage() {
    }


    public APIBatchBrokeredNewDealResponseMessage(List successList, List clientIdErrorList, List apiErrorList) {
        this.setSuccessList(successList);
        this.setClientIdErrorList(clientIdErrorList);
        this.setApiErrorList(apiErrorList);
    }

    public List getSuccessList() {
        // Success entries and client-id error entries are read back with String elements, while
        // API errors use the messageable list.
        return this.getObjectList(SUCESS, String.class);
    }

    public void setSuccessList(List successList) {
        this.setObjectList(SUCESS, successList);
    }

    public List getClientIdErrorList() {
        return this.getObjectList(ERROR, String.class);
    }

    public void setClientIdErrorList(List clientIdErrorList) {
        this.setObjectList(ERROR, clientIdErrorList);
    }

    public List getApiErrorList() {
        return this.getMessageableList(API);
    }

    public void setApiErrorList(List apiErrorList) {
        this.setMessageableList(API, apiErrorList);
    }

    public BatchBrokeredNewDealEvent getEvent() {
        // A new event object is built on each call, so repeated calls return distinct instances
        // that hold the lists as read at that moment.
        BatchBrokeredNewDealEventImpl event = new BatchBrokeredNewDealEventImpl();
        event.setApiErrorList(this.getApiErrorList());
        event.setSuccessList(this.getSuccessList());
        // The client-id error list becomes the event's general error list.
        event.setErrorList(this.getClientIdErrorList());
        return event;
    }
}
