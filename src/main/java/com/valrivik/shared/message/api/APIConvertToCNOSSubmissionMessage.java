/*
 * Request message that submits a conversion to CNOS for one auto-affirm id, plus the requesting
 * client's user name; both values are Strings.
 */
package com.valrivik.shared.message.api;

public class APIConvertToCNOSSubmissionMessage extends APIRequestMessage {

    /**
     * The key names are instance fields, but their values are fixed, so every instance uses the
     * same keys.
     */
    private final String AUTOAFFIRMID = "AUTOAFFIRMID";
    private final String REQUESTING_USER = "REQUESTING_USER";


    public APIConvertToCNOSSubmissionMessage()
    {
        super();
    }


    public String getClientUserName() {
        return this.getString(this.REQUESTING_USER);
    }

    public void setClientUserName(String clientUserName) {
        this.setString(this.REQUESTING_USER, clientUserName);
    }

    public String getAutoAffirmId()
    {
        return this.getString(this.AUTOAFFIRMID);
    }

    public void setAutoAffirmId(String autoAffirmId)
    {
        this.setString(this.AUTOAFFIRMID, autoAffirmId);
    }

}
