/*
 * Message that names the target user of a bulk logout, plus an optional reason text. The reason is
 * stored in the message's string fields under the LOGOUTREASON key.
 */
package com.velterio.realtime.connection.bulk.message;

import com.velterio.message.AbstractMessage;

public class BulkAccountLogoutMessage extends AbstractMessage
{
    public BulkAccountLogoutMessage()
    {
    }

    public BulkAccountLogoutMessage(String username)
    {
        setTargetUsername(username);
    }

    // Used to convey the reason for logout
    private static final String LOGOUTREASON = "LOGOUTREASON";
    /**
     * Reason shown to the receiver; the server sets it on client-requested logouts and on forced
     * logouts of duplicate sessions.
     */
    public void setLogOutReason(String LogOutReason) {setString(LOGOUTREASON, LogOutReason);}
    public String getLogOutReason() {return(getString(BulkAccountLogoutMessage.LOGOUTREASON));}


}
