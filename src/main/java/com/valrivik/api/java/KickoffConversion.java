package com.valrivik.api.java;

import com.velterio.spring.SpringRegistry;
import com.valrivik.shared.message.api.APIKickoffConversionMessage;

/**
 * Sends conversion requests as <code>APIKickoffConversionMessage</code>.
 */

public class KickoffConversion {



    /**
     * Kicks off a conversion with the given arguments for the given user.
     *
     * @param args String containing the conversion arguments.
     * @param username target username of the request.
     */
    public Integer kickoffConversion(String args, String username) {
        APIKickoffConversionMessage msg = new APIKickoffConversionMessage();
        msg.setConversionArgs(args);
        msg.setTargetUsername(username);
        // The request manager is looked up under the bean name "apiRequestManager" on every call.
        // The result of sendAsync is returned unchanged.
        ApiRequestManager reqManager = ((ApiRequestManager)SpringRegistry.getInstance().getBean("apiRequestManager"));
        return reqManager.sendAsync(msg);       
    }
}
