package com.valrivik.shared.message.api;

import com.valrivik.api.desk.Desk;

import java.util.List;

/**
 * Add one or more desks to the corresponding supplier_entity that corresponds
 * to the clientUserName.
 * 
 */
public class APIAddDeskRequestMessage extends APIRequestMessage {
   // fields
   private final String DESKS = "DESKS";
   /**
    * This holds the client user name. The key does not match the accessor names, and other request
    * messages use the same key.
    */
   private final String REQUESTING_USER = "REQUESTING_USER";

   // desks
   public List<Desk> getDesks() {
      return getMessageableList(DESKS);
   }

   public void setDesks(List<Desk> desks) {
      this.setMessageableList(DESKS, desks);
   }


   // clientUserName
   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }
}
