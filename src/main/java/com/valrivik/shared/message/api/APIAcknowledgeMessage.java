/*
 * Response message that stores an acknowledgement under the ACK key and casts it back to
 * APIAcknowledgementImpl when read.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.APIAcknowledgementImpl;

public class APIAcknowledgeMessage extends APIResponseMessage {
   private static final String ACK = "ACK";

   public final void setAcknowledgement(APIAcknowledgementImpl ack) {
      super.setMessageable(ACK, ack);
   }

   public final APIAcknowledgementImpl getAcknowledgement() {
      return (APIAcknowledgementImpl) super.getMessageable(ACK);
   }
}
