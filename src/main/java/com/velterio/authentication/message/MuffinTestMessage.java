package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;

public class MuffinTestMessage extends AbstractMessage {

    /**
     * Required default constructor for serialization
     */
    public MuffinTestMessage() {
    }

    /**
     * Constructor with String Argument.
     * @param result test result
     */
    public MuffinTestMessage(String result) {
        // The "TEST_RESULT" literal is repeated in getResult, so both must change together.
        setString("TEST_RESULT", result);
    }

    /**
     * @return the test result
     */
    public String getResult() {
        return getString("TEST_RESULT");
    }

}
