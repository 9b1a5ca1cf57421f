/*
 * Request message that carries a query request plus a username. The username is stored under the
 * USERNAME key through the inherited string accessors, so it travels with the message's other
 * fields.
 */
package com.velterio.util.dataservice.message;

import com.velterio.util.dataservice.QueryRequestImpl;

public class BulkDataServiceRequestMessage extends DataServiceRequestMessage {

    
    private static final String USERNAME = "USERNAME";

    public BulkDataServiceRequestMessage(QueryRequestImpl request, String username) {
        super(request);
        setUsername(username);
    }

    public String getUsername() {
        return getString(USERNAME);
    }

    public void setUsername(String username) {
        setString(USERNAME, username);
    }
}
