package com.valrivik.api.java;

import com.velterio.authentication.MessagingAuthenticationManager;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.spring.ServiceBean;
import com.valrivik.shared.message.api.APIRequestMessage;

/**
 * This is the base for API managers. It holds the Messenger that delivers server messages and the
 * ApiRequestManager, and checks target users when several logins are active.
 */
public abstract class AbstractAPIManger implements ServiceBean {

  private Messenger messenger;
  private ApiRequestManager requestManager;

  public Messenger getMessenger() {
    return messenger;
  }

  public void addMessageListener(AbstractMessage msg, MessageListener listener) throws Exception {
    getMessenger().addMessageListener(msg, listener);
  }

  public void removeMessageListener(MessageListener listener) throws Exception {
    getMessenger().removeMessageListener(listener);
  }

  public void setMessenger(Messenger messenger) {
    this.messenger = messenger;
  }


  public ApiRequestManager getRequestManager() {
    return requestManager;
  }

  public void setRequestManager(ApiRequestManager requestManager) {
    this.requestManager = requestManager;
  }

  protected String getDefaultUsername() {
    return MessagingAuthenticationManager.getStaticInstance().getUsername();
  }

  /**
   * This method will determine if a username has been logged in across multiple logins. Throws a
   * RuntimeException if the user is neither the default user nor logged in.
   * @param username a username of formatInstitution/username
   */
  protected void checkUser(String username) {
    //username can also be null if this is for the local session
    if (username != null) {
      // The default user comes from the messaging authentication manager. Any other named user
      // must be logged in through BulkAccountManagerImpl or the request is refused.
      if (!username.equals(getDefaultUsername())) {
        if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
          throw new RuntimeException("User currently not logged in. " + username);
        }
      }
    }
  }

  /**
   * This method will set the targetUser parameter of a APIRequestMessage.
   * @param msg APIRequestMessage
   * @param username A string in the form of institution/username
   */
  @SuppressWarnings({"JavaDoc"})
  protected void setTargetUsername(APIRequestMessage msg, String username) {
    // The check runs first, so an unknown user throws before the message is changed.
    checkUser(username);
    msg.setTargetUsername(username);
  }

}
