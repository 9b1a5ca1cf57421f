/*
 * Carries a failed function call as a message: the function's name, the arguments passed as one
 * string, and the error text, each stored under a fixed string key in the fields inherited from
 * AbstractMessage and read back by the matching getter.
 */
package com.velterio.api.client.messages;

import com.velterio.message.AbstractMessage;

public class APIError extends AbstractMessage {
    public APIError() {
    }

    public APIError(String fnCall,
                    String args,
                    String errorMsg) {
        // All three values are required; the first null found stops construction with
        // IllegalArgumentException before any field is stored.
        if (fnCall == null)
            throw new IllegalArgumentException("APIError: null functionCall argument");

        if (args == null)
            throw new IllegalArgumentException("APIError: null functionArguments argument");

        if (errorMsg == null)
            throw new IllegalArgumentException("APIError: null errorMsg argument");

        super.setString(FUNCTION_NAME, fnCall);
        super.setString(ARGUMENTS, args);
        super.setString(ERROR_MSG, errorMsg);
    }

    public String getFunctionCall() {
        return super.getString(FUNCTION_NAME);
    }

    public String getArgumentsThatWerePassed() {
        return super.getString(ARGUMENTS);
    }

    public String getErrorMessage() {
        return super.getString(ERROR_MSG);
    }

    ///
    ///    priv
    ///

    private static final String FUNCTION_NAME = "FUNCTION_NAME";
    private static final String ARGUMENTS = "ARGUMENTS";
    private static final String ERROR_MSG = "ERROR_MSG";
}
