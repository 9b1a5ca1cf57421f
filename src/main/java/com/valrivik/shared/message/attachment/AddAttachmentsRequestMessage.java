/*
 * Request that carries one AttachmentAddTerms object, stored under the TERMS key through the
 * inherited messageable storage and cast back when read.
 */
package com.valrivik.shared.message.attachment;

import com.velterio.message.Messageable;
import com.valrivik.api.terms.attachment.AttachmentAddTerms;
import com.valrivik.shared.message.api.APIRequestMessage;

/**
 * Sends submission of attachments to the server
 * with Attachment add terms data
 */

public class AddAttachmentsRequestMessage extends APIRequestMessage {

    private static final String TERMS = "TERMS";

    public void setAttachmentAddTerms(AttachmentAddTerms value) {
        setMessageable(TERMS, (Messageable) value);
    }

    /**
     * The cast throws ClassCastException if some other Messageable type was stored under TERMS.
     */
    public AttachmentAddTerms getAttachmentAddTerms() {
        return (AttachmentAddTerms) getMessageable(TERMS);
    }

}
