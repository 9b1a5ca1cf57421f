package com.velterio.authentication.server;

import com.velterio.authentication.message.ChangePasswordMessage;
import com.velterio.authentication.message.ClearMuffinMessage;
import com.velterio.authentication.message.LoginMessage;
import com.velterio.authentication.message.LogoutMessage;
import com.velterio.authentication.message.MuffinTestMessage;
import com.velterio.message.LicenseAgreementMessage;
import com.velterio.realtime.server.RealTimeSession;

public interface AuthenticationMessageHandler {


    /**  
    * Setup the user and environment on session and return true or false on if login is successful  
    */  
   public boolean processMessage(LoginMessage message, RealTimeSession rts);
   public boolean processMessage(LogoutMessage message, RealTimeSession rts);
   /**  
    * Will update User if necessary. 
    */  
   public boolean processMessage(LicenseAgreementMessage message, RealTimeSession rts);
   /*
    * Will change a messaging user Password
    */
   public boolean processMessage(ChangePasswordMessage changePasswordMessage, RealTimeSession rts);
   /*
    * Will test a client's muffin
    */
   public boolean processMessage(MuffinTestMessage muffinTestMessage, RealTimeSession rts);
   public boolean processMessage(ClearMuffinMessage clearMuffinMessage, RealTimeSession rts);
}
