/*
 * Logs in target users on behalf of a bulk session and tracks those child sessions in a map keyed
 * by target username. A login creates a new bulk session through SessionManager, checks the user
 * and the bulk institution, replaces any existing session for that username, and registers the
 * child both in the map and with SessionManager. If a child already exists for that username, the
 * login only re-points it at the new bulk parent. Logouts and parent drops remove children through
 * processLogout. The map is guarded by a lock on BulkAccountServer.class, and getInstance works
 * only after Spring has called afterPropertiesSet.
 */
package com.velterio.realtime.connection.bulk;

import com.velterio.authentication.MessagingUser;
import com.velterio.authentication.message.BulkAccountLoginFailedMessage;
import com.velterio.authentication.message.DuplicateLoginMessage;
import com.velterio.authentication.server.MessagingUserPersistence;
import com.velterio.email.server.MessageSender;
import com.velterio.message.AbstractMessage;
import com.velterio.message.ClientStartupCompleteMessage;
import com.velterio.realtime.connection.bulk.message.BulkAccountLoginMessage;
import com.velterio.realtime.connection.bulk.message.BulkAccountLogoutMessage;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.SessionManager;
import com.velterio.realtime.server.configuration.ServerConfiguration;
import com.velterio.util.Helper;
import com.velterio.util.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * This class is used to process Bulk Account Logons.
 */ 
 
public class BulkAccountServer implements Singleton, InitializingBean, DisposableBean
{
    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Set by Spring through setMessagingUserPersistence and used for every user lookup, permission
     * check and login-time update, so it must be set before any login arrives.
     */
    MessagingUserPersistence mup = null;
    
    // map indexed by username
    // Map contains all currently logged in bulk accounts users
    HashMap sessions = new HashMap();

    /**
     * Assigned in afterPropertiesSet and cleared in destroy, so getInstance returns null outside
     * the Spring bean lifecycle.
     */
    private static BulkAccountServer INSTANCE = null;

    public static BulkAccountServer getInstance()
    {
        return(INSTANCE);
    }

    /**
     * Required module access for the target user, and also stored as the child session's login
     * type.
     */
    public final static String MODULE_BULK_USER_ACCOUNT       = "BLKU";
    public final static String MODULE_BULK_CONNECTION_ACCOUNT = "BLKC";



    /**
     * Used by spring to set the configurable messaging user persistence
     *
     * @param mup The newly configured messaging user persistence
     */
    public void setMessagingUserPersistence(MessagingUserPersistence mup)
    {
        this.mup = mup;
    }

    /**
     * Lists the bulk user names for the given user's institution; user must be non-null.
     */
    public List getUsersForBulkAccount(MessagingUser user)
    {
        return(mup.getBulkUserNames(user.getInstitutionId()));
    }


    /**
     * processBulkAccountLogin
     *
     * @param message - BulkAccountLoginMessage
     * @param bulkRTS - RealTimeSession
     */
    public void processBulkAccountLogin(BulkAccountLoginMessage message, RealTimeSession bulkRTS)
    {
      
        log.info("BulkAccountServer.processBulkAccountLogin: bulk: {}, targetUser={}", bulkRTS.getUsername(), message.getTargetUsername());

        // A non-null result means this target is already a child session, and the else branch at
        // the end only re-points it at the new bulk parent.
        RealTimeSession targetSession = lookupRTS(message.getTargetUsername());

        if(targetSession == null)
        {
            // The new child session gets an id of "BK-" plus a random UUID and is linked to the
            // requesting bulk session; it is created before any check runs and is only stored if
            // every check passes.
            targetSession = SessionManager.getInstance().getNewBulkSession("BK-"+UUID.randomUUID().toString(), bulkRTS);
        
            String username = message.getTargetUsername();

            MessagingUser user = mup.getMessagingUser(username);
            
            // Passed as the last two arguments of the duplicate-login alert email below.
            String codeSupportEmailAddress = ServerConfiguration.getInstance().getSupportConfigurator().getCodeEmailAddress();
            
            String errorMessage = null;
            // Checks run in order and the first failure sends a BulkAccountLoginFailedMessage to
            // the bulk session; a null isActive flag counts as active.
            if (user == null)
            {
                errorMessage = "User not found: " + username;
                bulkRTS.sendMessage(new BulkAccountLoginFailedMessage(username, errorMessage));
            }   
            else if ((user.getIsActive()!=null) && !user.getIsActive().booleanValue())
            {
                errorMessage = "User is not active: " + username;
                bulkRTS.sendMessage(new BulkAccountLoginFailedMessage(username, errorMessage));
            }
            else if (!user.getBooleanModuleAccess(MODULE_BULK_USER_ACCOUNT))
            {
                errorMessage = "User not permissioned: " + username;
                bulkRTS.sendMessage(new BulkAccountLoginFailedMessage(username, errorMessage));
            }   
            else if (!mup.isBulkInstitutionAuthorized(bulkRTS.getUser().getInstitutionId(), username))
            {
                errorMessage = "Institution/User pair not permissioned: " + bulkRTS.getUser().getInstitutionId() + "/" + username;
                bulkRTS.sendMessage(new BulkAccountLoginFailedMessage(username, errorMessage));
            }           
            // all is well
            else
            {
                // Copy user preferences from the bulk account
                user.copyPreferences(bulkRTS.getUser());
                
                // Any exception from here on logs the error and reports a failed login to the bulk
                // session.
                try
                {
                    // Lock on BulkAccountServer.class while replacing any existing session
                    synchronized(BulkAccountServer.class)
                    {
                        // A session that already exists for this username, bulk or not, is
                        // notified, optionally reported by email and removed before the new child
                        // is registered. This keeps one session per username for logins that go
                        // through this lock.
                        if(SessionManager.getInstance().isLoggedIn(username))
                        {
                            RealTimeSession dupeUser = SessionManager.getInstance().getSession(username);
                            
                            // If the processed user is already logged in as a bulk account then we need to send a 
                            // bulk account logout message, otherwise an user message is sent to
                            // notify that connection is force closed due to subsequent login.
                            if (dupeUser.isBulkAccountSession())
                            {
                                BulkAccountLogoutMessage bulkAccountLogoutMessage = new BulkAccountLogoutMessage(username);
                                bulkAccountLogoutMessage.setLogOutReason("The session has terminated because you signed on with this account at another location.");
                                dupeUser.sendMessage(bulkAccountLogoutMessage);
                            }
                            else
                            {                            
                                dupeUser.sendMessage(new DuplicateLoginMessage("<html>The&nbsp;session&nbsp;has&nbsp;terminated&nbsp;because&nbsp;you&nbsp;signed<p>on&nbsp;with&nbsp;this&nbsp;account&nbsp;at&nbsp;another&nbsp;location.</html>"));
                            }
                            
                            // Failures while building or sending the alert email are only printed
                            // and do not stop the login.
                            try 
                            {
                               // Check if the two connections are coming from the same subnet
                                if (!(SessionManager.getInstance().getSession(username).getRemoteHost().startsWith(Helper.getSubNetClassC(targetSession.getRemoteHost()))))
                                {
                                    // The alert is sent only when the existing session's host
                                    // string does not start with the class C subnet string derived
                                    // from the new session's host.
                                    MessageSender.sendEmail(ServerConfiguration.getInstance().getSupportConfigurator().getGeneralEmailAddress(),
                                                "Duplicate login alert",
                                                "Duplicate login for: " + user.getFirstName() + " " + user.getLastName() + "\n" + "Username: " + user.getUsername() + "\n" +
                                                "Remote Host 1:" + (SessionManager.getInstance().getSession(username).getRemoteHost()) + "\nRemote Host 2:" + targetSession.getRemoteHost() +
                                                "\n\nInstitution: " + user.getInstitution() + "\nEmail: " + user.getEmail() +
                                                "\nBloomberg email: " + user.getBloombergEmail() + "\nWork phone: " + user.getWorkPhone(),
                                                codeSupportEmailAddress,
                                                codeSupportEmailAddress);
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            
                            // Removal must finish before login below registers the new session
                            // under the same username.
                            SessionManager.getInstance().removeSession(dupeUser,true);
                        }
                        
                        targetSession.setName(user.getUsername());
                        targetSession.setLoginType(MODULE_BULK_USER_ACCOUNT);
                        targetSession.setUser(user);
                        // Map entry and SessionManager login happen under the same lock as the
                        // duplicate check, so lookupRTS never sees a half-registered child.
                        sessions.put(message.getTargetUsername(), targetSession);
                        SessionManager.getInstance().login(targetSession);
                    }

                    // These settings and the login-time update run outside the lock because they
                    // touch only this child session.
                    targetSession.setIsMarketer(user.isEmployee());
                    targetSession.setDesk(user.getDesk());
                    mup.updateLoginTime(targetSession.getUser());
                    
                    // Send the login message to notify the complete login to the client
                    RealTimeSession r = SessionManager.getInstance().getSession(user.getUsername());
                    log.info("BulkAccountServer.bulkLoginSucess: bulk: {}, targetUser={}", bulkRTS.getUsername(), message.getTargetUsername());
                    // Echoes the original login message to the child session as confirmation that
                    // login completed.
                    r.sendMessage(message);
 
                    // A startup complete message is processed to finish the client login.
                    ClientStartupCompleteMessage csc = new ClientStartupCompleteMessage("ALLMESSAGESSENTBYCLIENT");
                    // Runs a startup-complete message through the child's own message processor,
                    // as if its client had sent it, before the session is marked as showing.
                    AbstractMessage m[] = {csc};
                    r.getMessageProcessor().process(m, r);
                    r.setClientShowing(true);
                }
                catch(Exception e)
                {
                    log.error("", e);
                    // Logs the child out only if the map still holds this exact session, so a
                    // session registered by another call is left in place.
                    if (lookupRTS(username) == targetSession)
                        processLogout(targetSession);
                    bulkRTS.sendMessage(new BulkAccountLoginFailedMessage(username, "Login failed: " + username));
                }
            }
        }
        else {
           // The user is not checked again here; the existing child only gets a new bulk parent.
           targetSession.setBulkRTS(bulkRTS);
        }
    }

   public void afterPropertiesSet() throws Exception
    {
        INSTANCE = this;
    }

    public void destroy() throws Exception
    {
        INSTANCE = null;
    }

    public void processBulkAccountLogout(BulkAccountLogoutMessage message)
    {
        String username = message.getTargetUsername(); 
        
        RealTimeSession targetSession = lookupRTS(username);
        
        RealTimeSession bulkRTS = null;
        
        // if for some reason targetSession is null we just ignore the logout message
        if(targetSession != null)
        {    
           // With no bulk parent, nothing is logged out and only the final log line runs, with a
           // null bulk name.
           bulkRTS = targetSession.getBulkRTS();
           
            //Haven't seen whats going wrong here but bulk rts can be null
           if(bulkRTS != null)
           {
               // The logout reason is sent to the bulk parent, not to the child session.
               if (processLogout(targetSession))
               {
                   log.info("BulkAccountServer.processBulkAccountLogout: bulk: {}, targetUser={}", bulkRTS.getUsername(), message.getTargetUsername());
                   BulkAccountLogoutMessage bulkAccountLogoutMessage = new BulkAccountLogoutMessage(username);
                   bulkAccountLogoutMessage.setLogOutReason("Client requested session termination");
                   bulkRTS.sendMessage(bulkAccountLogoutMessage);
               }
           }
           
           log.info("BulkAccountServer.bulkLogoutDone: bulk: {}, targetUser={}", bulkRTS != null ? bulkRTS.getUsername() : null, message.getTargetUsername());

        }
    }


    /**
     * Process logout of the given session
     *
     * @param targetSession Session of logging out user
     * @return boolean that specifies if the successful or not
     */
    public boolean processLogout(RealTimeSession targetSession)
    {
        // Returns false only for a null session. Otherwise it logs the session off in
        // SessionManager first, then removes its map entry under the lock.
        boolean success = false;
        
        if (targetSession!=null)
        {
            // logout user
            SessionManager.getInstance().clientLoggedOff(targetSession);

            // Remove the targetSession and the bulk-user pair from the indexed map
            synchronized(BulkAccountServer.class)
            {
                sessions.remove(targetSession.getUsername());
            }

            success = true;
        }
        
        return success;

    }

    /**
     * Returns null when no child is registered for that username.
     */
    public RealTimeSession lookupRTS(String targetUsername)
    {
        synchronized(BulkAccountServer.class)
        {
            return((RealTimeSession)sessions.get(targetUsername));
        }
    }

    /**
     * Called when the parent session is being dropped to drop the child sessions
     *
     * @param rts Parent session
     */
    public void removeChildren(RealTimeSession rts)
    {
        // Values are copied under the lock and iterated outside it, because processLogout takes
        // the same lock and removes entries, which would break iteration over the live map.
        Collection c = new ArrayList();
        synchronized(BulkAccountServer.class)
        {
            c.addAll(sessions.values());
        }
        if(c != null)
        {
            Iterator i = c.iterator();
            RealTimeSession child;
            while(i.hasNext())
            {
                child = (RealTimeSession)i.next();
                if (child.getBulkRTS()!=null)
                {
                    log.info("-------BulkAccountServer.removeChildren:166-((BulkAccountMessageQueue)child.getMessageQueue()).getBulkRTS()-"+child.getBulkRTS()+"-");
                    log.info("-------BulkAccountServer.removeChildren:167-((BulkAccountMessageQueue)child.getMessageQueue()).getBulkRTS()-"+child.getBulkRTS().getSessionId()+"-");
                    log.info("-------BulkAccountServer.removeChildren:168-rts.getSessionId()-"+rts.getSessionId()+"-");
                    
                    // Children are matched to the dropped parent by session id; children with no
                    // bulk parent are skipped.
                    if (child.getBulkRTS().getSessionId().equals(rts.getSessionId()))
                        processLogout(child);
                }    
            }
        }
    }
}
