/*
 * Client-side entry point for attachment requests and events. Each request method checks the user,
 * builds a request message, sets the target user and sends it asynchronously through the request
 * manager, returning the Integer that sendAsync gives back. The overloads without a username use
 * the default username. afterPropertiesSet must run before attachment events reach processMessage,
 * which passes each event to two listener lists and then to the request manager. destroy removes
 * the registration.
 */
package com.valrivik.api.java.attachment;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.attachment.Attachment;
import com.valrivik.api.attachment.AttachmentContentCallback;
import com.valrivik.api.attachment.AttachmentListener;
import com.valrivik.api.attachment.AttachmentManager;
import com.valrivik.api.attachment.BulkAttachmentListener;
import com.valrivik.api.attachment.BulkAttachmentManager;
import com.valrivik.api.java.APIMessageCallback;
import com.valrivik.api.java.AbstractAPIManger;
import com.valrivik.api.terms.attachment.AttachmentAddTerms;
import com.valrivik.api.terms.attachment.AttachmentFilterTerms;
import com.valrivik.api.util.PagedResultsListener;
import com.valrivik.shared.message.attachment.AckAttachmentsRequestMessage;
import com.valrivik.shared.message.attachment.AddAttachmentsRequestMessage;
import com.valrivik.shared.message.attachment.AttachmentEventMessage;
import com.valrivik.shared.message.attachment.GetAttachmentContentsRequestMessage;
import com.valrivik.shared.message.attachment.GetAttachmentContentsResponseMessage;
import com.valrivik.shared.message.attachment.GetAttachmentsRequestMessage;
import com.valrivik.shared.message.attachment.GetAttachmentsResponseMessage;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttachmentManagerImpl extends AbstractAPIManger implements AttachmentManager, BulkAttachmentManager, MessageListener {

    /**
     * Logger for this class
     */
    private static final Logger log = LoggerFactory.getLogger(AttachmentManagerImpl.class);

    
	/**
	 * Passed to both listener lists as the change name on each fire.
	 */
	public static final String ATTACHMENT_CHANGED = "attachmentChanged";

    /**
     * Kept as two lists because plain listeners receive only the event, while bulk listeners also
     * receive the username.
     */
    private WeakReferenceListenerList listeners = new WeakReferenceListenerList(AttachmentListener.class);
    private WeakReferenceListenerList bulkListeners = new WeakReferenceListenerList(BulkAttachmentListener.class);


    public void afterPropertiesSet() throws Exception {
        // Registers this object for AttachmentEventMessage; without this call processMessage
        // receives no events.
        addMessageListener(new AttachmentEventMessage(), this);
    }
    
    public void destroy() throws Exception {
        removeMessageListener(this);
    }

    public void addAttachmentListener(AttachmentListener listener) {
  		// Removing before adding stops a listener that is added twice from appearing twice in the
  		// list.
  		listeners.remove(listener);
   		listeners.add(listener);
    	// The request manager is told about the listener type on every add, repeat adds included.
    	getRequestManager().addListenerRegistrationMessage(AttachmentListener.class);
    }
    
    public void removeAttachmentListener(AttachmentListener listener) {
    	listeners.remove(listener);
    }

    public void addAttachmentListener(BulkAttachmentListener listener) {
  		bulkListeners.remove(listener);
   		bulkListeners.add(listener);
    	getRequestManager().addListenerRegistrationMessage(BulkAttachmentListener.class);
    }
    
    public void removeAttachmentListener(BulkAttachmentListener listener) {
    	bulkListeners.remove(listener);
    }

    public Integer getAttachments(final AttachmentFilterTerms terms, final PagedResultsListener listener) {
    	// Delegates with the default username, so it behaves like getAttachment for that user.
    	return getAttachment(getDefaultUsername(), terms, listener);
    }
    
    public Integer getAttachment(String username, final AttachmentFilterTerms terms, final PagedResultsListener listener) {
    	checkUser(username);
    	final GetAttachmentsRequestMessage msg = new GetAttachmentsRequestMessage();
    	msg.setFilterTerms(terms);
    	// The same object serves as both filter and paging terms, because
    	// AttachmentFilterTermsImpl extends the paged request terms class.
    	msg.setPagedRequestTerms(terms);
    	setTargetUsername(msg, username);
    	// The response is cast to GetAttachmentsResponseMessage and its page goes to the listener;
    	// a failure goes to listener.onError instead.
    	return getRequestManager().sendAsync(msg, new APIMessageCallback(msg) {
			@Override
			public void onResponse(AbstractMessage response) {
				GetAttachmentsResponseMessage resp = (GetAttachmentsResponseMessage) response;
        		listener.callbackReceived(resp.getPagedResults());
			}
    		@Override
    		public void onError(Throwable exception) {
    			listener.onError(exception);
    		}
    	});
    }

    public Integer addAttachment(AttachmentAddTerms terms) {
    	return addAttachment(getDefaultUsername(), terms);
    }
    
    public Integer addAttachment(String username, AttachmentAddTerms terms) {
    	checkUser(username);
    	AddAttachmentsRequestMessage msg = new AddAttachmentsRequestMessage();
    	msg.setAttachmentAddTerms(terms);
    	setTargetUsername(msg, username);
    	// No callback is passed, so the caller only gets the Integer that sendAsync returns.
    	return getRequestManager().sendAsync(msg);
    }
    
	public Integer ackAttachment(AttachmentFilterTerms terms) {
    	return ackAttachment(getDefaultUsername(), terms);
    }
    
	public Integer ackAttachment(String username, AttachmentFilterTerms terms) {
    	checkUser(username);
    	AckAttachmentsRequestMessage msg = new AckAttachmentsRequestMessage();
    	// The filter terms decide which attachments are acknowledged; there are no paging terms
    	// here.
    	msg.setFilterTerms(terms);
    	setTargetUsername(msg, username);
    	return getRequestManager().sendAsync(msg);
    }

	public Integer getAttachmentContents(String attachmentId, AttachmentContentCallback callback) {
		return getAttachmentContents(getDefaultUsername(), attachmentId, callback);
	}
	
	public Integer getAttachmentContents(String username, String attachmentId, final AttachmentContentCallback callback) {
    	checkUser(username);
    	final GetAttachmentContentsRequestMessage msg = new GetAttachmentContentsRequestMessage();
    	msg.setAttachmentId(attachmentId);
    	// Export false means the contents come back in the response, and the callback receives the
    	// attachment taken from it.
    	msg.setExport(false);
    	setTargetUsername(msg, username);
    	// Only onResponse is overridden here, unlike getAttachment, which also overrides onError.
    	return getRequestManager().sendAsync(msg, new APIMessageCallback(msg) {
    		@Override
    		public void onResponse(AbstractMessage response) {
    			GetAttachmentContentsResponseMessage resp = (GetAttachmentContentsResponseMessage) response;
    			Attachment attachment = resp.getAttachment();
    			callback.attachmentContentCallback(attachment);
    		}
    	});
	}

	public Integer exportAttachmentContents(String username, String attachmentId) {
    	checkUser(username);
    	GetAttachmentContentsRequestMessage msg = new GetAttachmentContentsRequestMessage();
    	msg.setAttachmentId(attachmentId);
    	msg.setExport(true);
    	setTargetUsername(msg, username);
    	// The same request with export set to true and no callback, so the response is not read
    	// here.
    	return getRequestManager().sendAsync(msg);
	}
	

    public void processMessage(AttachmentEventMessage msg) {
    	AttachmentEventImpl event = msg.getEvent();
    	// Listeners are notified first, then the request manager receives the same message with
    	// the same user and request id.
    	fireCommentEvent(msg.getTargetUsername(), msg.getRequestId(), event);
        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
    }

    protected void fireCommentEvent(String username, Integer requestId, AttachmentEventImpl event) {
        // The check skips building the argument array when nobody is listening.
        if (listeners.hasListeners()) {
            // Exceptions from listeners come back as a list, and each is logged at error level
            // here rather than thrown out of processMessage.
            List exceptionList = listeners.fireChangedAndReturnExceptions(ATTACHMENT_CHANGED,
            		new Object[] { event });
            Iterator iter = exceptionList.iterator();
            while (iter.hasNext()) {
                Exception exception = (Exception) iter.next();
                log.error("", exception);
            }
        }
        if (bulkListeners.hasListeners()) {
            // Bulk listeners get two arguments, for example ("alice", event), so they can tell
            // which user the event belongs to.
            List bulkExceptionList = bulkListeners.fireChangedAndReturnExceptions(ATTACHMENT_CHANGED,
            		new Object[] { username, event });
            Iterator iter = bulkExceptionList.iterator();
            while (iter.hasNext()) {
                Exception exception = (Exception) iter.next();
                log.error("", exception);
            }
        }
    }
	@Override
	public AttachmentAddTerms createAttachmentAddTerms() {
		// Returns the concrete class, which is Messageable, so the terms can be written into
		// AddAttachmentsRequestMessage.
		return new AttachmentAddTermsImpl();
	}

	@Override
	public AttachmentFilterTerms createAttachmentFilterTerms() {
		return new AttachmentFilterTermsImpl();
	}
}
