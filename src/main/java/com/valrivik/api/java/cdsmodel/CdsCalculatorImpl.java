/*
 * Sends CDS calculator terms as an asynchronous request and hands the terms from the reply, or any
 * API error, to the caller's listener. The lifecycle hooks do nothing.
 */
package com.valrivik.api.java.cdsmodel;

import com.velterio.message.AbstractMessage;
import com.valrivik.api.cdsmodel.CdsCalculator;
import com.valrivik.api.cdsmodel.CdsCalculatorListener;
import com.valrivik.api.cdsmodel.CdsCalculatorTerms;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.java.APIMessageCallback;
import com.valrivik.api.java.AbstractAPIManger;
import com.valrivik.shared.message.cdsmodel.CdsCalculatorReplyMessage;
import com.valrivik.shared.message.cdsmodel.CdsCalculatorRequestMessage;

public class CdsCalculatorImpl extends AbstractAPIManger implements CdsCalculator {

    public void afterPropertiesSet() throws Exception {
    }

    public void destroy() throws Exception {
    }

    /**
     * Returns as soon as the request is handed to sendAsync. The listener is called later, from
     * onResponse or onError.
     */
    public void calculate(CdsCalculatorTerms terms, final CdsCalculatorListener callback) {
        AbstractMessage msg = new CdsCalculatorRequestMessage();
        ((CdsCalculatorRequestMessage) msg).setCdsCalculatorTerms(terms);
        ((CdsCalculatorRequestMessage) msg).setExtendedMode(true);
        getRequestManager().sendAsync(msg, new APIMessageCallback(msg) {
            @Override
            public void onResponse(AbstractMessage response) {
                // The cast assumes the reply is a CdsCalculatorReplyMessage; any other type throws
                // ClassCastException before the listener is reached.
                CdsCalculatorReplyMessage resp = (CdsCalculatorReplyMessage) response;
                callback.onCallback(resp.getCdsCalculatorTerms());
            }

            @Override
            protected void onError(APIException e) {
                callback.onError(e);
            }
        });
    }

}
