package com.valrivik.shared.message.attachment;

import com.velterio.core.util.BooleanUtils;
import com.valrivik.shared.message.api.APIRequestMessage;

/**
 * get the contents of the attachment
 */
public class GetAttachmentContentsRequestMessage extends APIRequestMessage {

    private static final String ATTACHMENT_ID = "attachmentId";

    private static final String EXPORT = "export";

    /**
     * set the id of the attachment
     * @param attachmentId id of the attachment to return
     */
    public void setAttachmentId(String attachmentId) {
        setString(ATTACHMENT_ID, attachmentId);
    }

    /**
     * get id of the attachment to return
     * @return id of the attachment to return
     */
    public String getAttachmentId() {
        return getString(ATTACHMENT_ID);
    }

    /**
     * does this request require handling as an export request?
     * @return true if export
     */
    public boolean isExport() {
        // The flag goes through BooleanUtils.isTrue, not a direct unboxing, which would throw
        // NullPointerException on a null Boolean.
        return BooleanUtils.isTrue(getBoolean(EXPORT));
    }

    /**
     * set if this request is an export request
     * @param toSet export request?
     */
    public void setExport(boolean toSet) {
        // Takes a primitive, so the value passed in is never null.
        setBoolean(EXPORT, toSet);
    }

}
