package com.valrivik.shared.message.attachment;

import com.velterio.message.Messageable;
import com.valrivik.api.attachment.Attachment;
import com.valrivik.shared.message.api.APIResponseMessage;

/**
 * get the contents of the attachment
 */
public class GetAttachmentContentsResponseMessage extends APIResponseMessage {

    private static final String ATTACHMENT = "attachment";

    private static final String ATTACHMENT_CONTENTS = "attachmentContents";

    /**
     * set the attachment object
     * @param attachment attachment to set
     */
    public void setAttachment(Attachment attachment) {
        // The attachment is cast to Messageable for storage. A non-null attachment that is not
        // Messageable throws ClassCastException.
        setMessageable(ATTACHMENT, (Messageable) attachment);
    }

    /**
     * get the attachment object
     * @return attachment object
     */
    public Attachment getAttachment() {
        // A stored value that is not an Attachment throws ClassCastException.
        return (Attachment) getMessageable(ATTACHMENT);
    }

}
