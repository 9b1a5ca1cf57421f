package com.valrivik.shared.message.attachment;

import com.valrivik.api.terms.attachment.AttachmentFilterTerms;
import com.valrivik.shared.message.api.APIRequestMessage;

/**
 * Sends an acknowledgment to the other side
 * for the attachments selected by the filter terms
 */

public class AckAttachmentsRequestMessage extends APIRequestMessage {

    private static final String FILTERTERMS = "FILTERTERMS";

    public void setFilterTerms(AttachmentFilterTerms value) {
        setMessageable(FILTERTERMS, value);
    }

    /**
     * A stored value that is not AttachmentFilterTerms makes this cast throw ClassCastException.
     */
    public AttachmentFilterTerms getFilterTerms() {
        return (AttachmentFilterTerms) getMessageable(FILTERTERMS);
    }

}
