/*
 * Server-side processor for a session that carries bulk accounts; it handles each incoming message
 * on its own instead of queueing the packet. Login and logout messages go to the BulkAccountServer
 * singleton and are answered with an OK ResponseMessage. Other messages with a target username are
 * forwarded to that user's session processor, and untargeted ones go to ServerMessenger for this
 * session.
 */
package com.velterio.realtime.connection.bulk;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ResponseMessage;
import com.velterio.realtime.connection.bulk.message.BulkAccountLoginMessage;
import com.velterio.realtime.connection.bulk.message.BulkAccountLogoutMessage;
import com.velterio.realtime.server.PersistentMessageProcessor;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerMessenger;

import org.slf4j.LoggerFactory;

public class BulkAccountMessageProcessor extends PersistentMessageProcessor {

    /**
     * rts is inherited; with a null session the processor keeps its inherited name.
     */
    public BulkAccountMessageProcessor(RealTimeSession rts) {
        this.rts = rts;
        if (rts != null) {
            setName("PM-BULK-" + rts.getId());
        }
        log.info("-------BulkAccountMessageProcessor.BulkAccountMessageProcessor:17-getName()-" + getName() + "-");
    }

    /**
     * Dispatches each message of the packet individually instead of
     * queueing the packet as a whole.
     *
     * @param messages
     */
    protected void dispatchPacket(AbstractMessage[] messages) {

        log.info("-------BulkAccountMessageProcessor.dispatchPacket:22");

        // A null array is ignored; null elements are skipped inside dispatchMessage.
        if (messages != null) {
            for (int i = 0; i < messages.length; i++) {
                dispatchMessage(messages[i]);
            }
        }
    }

    /**
     * This is to dispatch each message to their message processors
     *
     * @param message
     */
    public void dispatchMessage(AbstractMessage message) {

        log.info("-------BulkAccountMessageProcessor.dispatchMessage:30-message-" + message + "-");

        // check for special cases
        if (message != null) {

            if (message instanceof BulkAccountLoginMessage) {

                log.info("-------BulkAccountMessageProcessor.dispatchMessage:32");
                // The session is passed along with the message; the OK response follows only if
                // processing returns normally.
                BulkAccountServer.getInstance().processBulkAccountLogin((BulkAccountLoginMessage) message, rts);
                sendResponseForMessage(message);

            } else if (message instanceof BulkAccountLogoutMessage) {

                log.info("-------BulkAccountMessageProcessor.dispatchMessage:36");
                BulkAccountServer.getInstance().processBulkAccountLogout((BulkAccountLogoutMessage) message);
                sendResponseForMessage(message);

            } else {

                // if there is a target username, find the RTS and send the message to it instead of yourself
                if (message.getTargetUsername() != null) {

                    // When no session is found for the target, the message is dropped, yet the
                    // sender still gets OK and cannot tell delivery from loss.
                    RealTimeSession targetRTS = BulkAccountServer.getInstance().lookupRTS(message.getTargetUsername());
                    if (targetRTS != null) {
                        AbstractMessage[] messages = new AbstractMessage[1];
                        messages[0] = message;
                        // Calls the target session's own processor with a one-element packet and
                        // that session, so the message is handled in the target user's context.
                        targetRTS.getMessageProcessor().process(messages, targetRTS);
                    }

                    // always send response
                    sendResponseForMessage(message);

                } else {    // otherwise process normal way to yourself

                    ServerMessenger.getInstance().processMessage(message, rts);
                }
            }
        }
    }

    /**
     * Records the message id as the last one received, then replies with a ResponseMessage that
     * reuses the id with the text OK.
     */
    private void sendResponseForMessage(AbstractMessage message) {
        rts.setLastMessageIdReceived(message.getMessageId());
        rts.sendMessage(new ResponseMessage(message.getMessageId(), "OK"));
    }

    // override to cleanup bulk accounts
    @Override
    public void cleanup() {
        // try cleanup BulkUsers
        try {
            // Bulk children are removed before the inherited cleanup, and each step has its own
            // try, so a failure in one does not skip the other.
            BulkAccountServer.getInstance().removeChildren(rts);
        } catch (Exception e) {
            LoggerFactory.getLogger(BulkAccountMessageProcessor.class).error("failed to clean up, Exception eaten", e);
        }
        try {
            super.cleanup();
        } catch (Exception e) {
            LoggerFactory.getLogger(BulkAccountMessageProcessor.class).error("failed to clean up, Exception eaten", e);
        }
    }
}
