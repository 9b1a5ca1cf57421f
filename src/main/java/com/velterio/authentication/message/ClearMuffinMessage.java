package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;

public class ClearMuffinMessage extends AbstractMessage {

    /**
     * Required default constructor for serialization
     */
    public ClearMuffinMessage() {
    }

    /**
     * Constructor with String Argument
     */
    public ClearMuffinMessage(String muffinName) {
        // The "MUFFINNAME" literal is repeated in getMuffinName, so both must change together.
        setString("MUFFINNAME", muffinName);
    }

    /**
     * Get the muffin name
     */
    public String getMuffinName() {
        return getString("MUFFINNAME");
    }

}
