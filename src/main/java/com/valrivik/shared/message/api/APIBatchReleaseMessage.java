/*
 * Request message carrying one set of batch release terms under the TERMS key.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.idb.BatchReleaseTermsImpl;

public class APIBatchReleaseMessage extends APIRequestMessage
{
	private static String TERMS = "TERMS";

	public APIBatchReleaseMessage() {
	}

    public void setBatchReleaseTerms(BatchReleaseTermsImpl batchReleaseTerms) {
        setMessageable(TERMS, batchReleaseTerms);
    }

    public BatchReleaseTermsImpl getBatchReleaseTerms()
    {
        // Casts the stored entry back to BatchReleaseTermsImpl, the only type the setter accepts.
        return (BatchReleaseTermsImpl)getMessageable(TERMS);

    }
}
