/*
 * Holds only a numeric key and the whole message body as one String.
 */
package com.valrivik.api.dtcc;

import com.velterio.message.Messageable;

public interface DtccRawMessage extends Messageable {

    public Long getId();

    public String getMessage();

}
