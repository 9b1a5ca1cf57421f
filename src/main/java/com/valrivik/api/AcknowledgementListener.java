/*
 * Callback that receives an acknowledgement together with an Integer correlation id.
 */
package com.valrivik.api;

public interface AcknowledgementListener {
    public void acknowledgementReceived(Acknowledgement acknowledgement, Integer correlationId);
}
