/*
 * Extends the server message queue's processing path so that, with file caching on, a copy for an
 * API session, for a session still logging in, or of a cache refresh is wrapped as a
 * WrappedMessage before it enters the message array. The clone, numbering and censoring steps
 * match the parent's, except that clone failures are logged. cleanup invalidates the queue and
 * then calls cleanup on each WrappedMessage still held.
 */
package com.velterio.realtime.connection;

import com.velterio.core.util.BooleanUtils;
import com.velterio.message.AbstractMessage;
import com.velterio.message.WrappedMessage;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.util.cache.message.CacheRefreshMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server message queue that wraps messages sent to API sessions, to sessions
 * whose login is not yet complete and cache refresh messages so they can be
 * stored in a file.
 *
 */
public class ServerFileMessageQueue extends ServerMessageQueue {
    private static final Logger log = LoggerFactory.getLogger(ServerFileMessageQueue.class);
    /**
     * Private and never reassigned in this class, so the wrapping check runs for every processed
     * message.
     */
    private boolean useFileCache = true;

    public ServerFileMessageQueue(String id, RealTimeSession rts) {
        super(id, rts);
    }

    @Override
    protected void processMessage(AbstractMessage message, boolean notify, String targetUser) {
        if (validQueue && message != null) {
            RealTimeSession censorRTS = getCensorRealTimeSession(message);

            message.setMessageQueuedTime(System.currentTimeMillis());
            AbstractMessage copy = message;
            if (isCloneOn()) {
                try {
                    // If cloning throws, copy stays the original message, so the id, session and
                    // censoring below are applied to the caller's object.
                    copy = (AbstractMessage) message.clone();
                } catch (Exception e) {
                    log.error("Error cloaning message: " + message.toLogString(), e);
                }
            }
            int size = getMessageCount();
            // The id is the queue's message count taken before this copy is added.
            copy.setMessageId(new Integer(size));
            copy.setSessionId(this.rts.getSessionId());
            if (targetUser != null) {
                copy.setTargetUsername(targetUser);
            }
            if ((isCloneOn() && !censorRTS.isMarketer())) {
                copy.censor(censorRTS.getLegalEntity(), censorRTS.getUser() == null ? null : censorRTS.getUser().getInstitutionId(), censorRTS.getUser());
            } else if ((isCloneOn() && censorRTS.isMarketer())) {
                copy.censorMarketer(censorRTS.getLegalEntity(), censorRTS.getUser() == null ? null : censorRTS.getUser().getInstitutionId(), censorRTS.getUser());
            }

            if (useFileCache) {

                // we must wrap message as WrappedMessage to store it in a file, and make
                // it ready for local caching
                boolean shouldBeWrappedMessage = rts.isAPISession() || !rts.isLoginComplete() || copy instanceof CacheRefreshMessage;
                // The ignore flag is read from the original message, not the copy, and wrapping
                // comes after censoring so the stored form is already censored.
                if (shouldBeWrappedMessage && BooleanUtils.isFalse(message.getIgnoreFileCache())) {
                    copy = new WrappedMessage(rts, copy);
                }
            }

            addToMessageArray(copy, notify);
        } else if (!validQueue) {
            log.warn("unable to add messages after cleanup for " + getDisplayName());
        }
    }

    /**
     * This method Clean up the queue to be called when session closing.
     *
     */
    public synchronized void cleanup() {
        log.info("clean up queue for " + getDisplayName() + " with " + getActiveMessageCount() + " messages");
        super.cleanup();

        // Once invalid, processMessage only logs a warning and adds nothing.
        validQueue = false;

        AbstractMessage msg;

        for (int i = 0; i < getVectorSize(); i++) {
            msg = getElementAt(i);
            if (msg == null)
                continue;

            log.info("Cleaned up Message: " + msg);

            // Null slots and plain messages are skipped; only wrapped messages get their own
            // cleanup.
            if (msg instanceof WrappedMessage) {

                WrappedMessage wm = (WrappedMessage) msg;

                wm.cleanup();

            }
        }
    }


}
