/*
 * Request for attachments that pairs attachment filter terms with paging terms, each stored as a
 * messageable object under its own key and cast back to its type when read. The two values are
 * held independently, so either may be set without the other.
 */
package com.valrivik.shared.message.attachment;

import com.valrivik.api.terms.PagedRequestTerms;
import com.valrivik.api.terms.attachment.AttachmentFilterTerms;
import com.valrivik.shared.message.api.APIRequestMessage;

public class GetAttachmentsRequestMessage extends APIRequestMessage {

    private static final String FILTERTERMS = "FILTERTERMS";

    private static final String PAGEDREQUESTTERMS = "PAGEDREQUESTTERMS";

    public void setFilterTerms(AttachmentFilterTerms value) {
        setMessageable(FILTERTERMS, value);
    }

    public AttachmentFilterTerms getFilterTerms() {
        return (AttachmentFilterTerms) getMessageable(FILTERTERMS);
    }

    public void setPagedRequestTerms(PagedRequestTerms value) {
        setMessageable(PAGEDREQUESTTERMS, value);
    }

    /**
     * The cast throws ClassCastException if another Messageable type was stored under this key.
     */
    public PagedRequestTerms getPagedRequestTerms() {
        return (PagedRequestTerms) getMessageable(PAGEDREQUESTTERMS);
    }

}
