/*
 * Creates enrichment terms objects and sends them as asynchronous enrichment messages for a target
 * user. The create methods return the concrete data classes that the send methods require, because
 * the send methods cast to those classes before setting them on the message. Each protected send
 * method first checks that a non-null username is logged in with BulkAccountManagerImpl. It then
 * rejects null input and any object that was not made by the matching factory, and finally returns
 * the request id from sendAsync. Client data terms are stamped with an institution id when they
 * are created, not when they are sent.
 */
package com.valrivik.api.java;

import com.velterio.authentication.AuthenticationManager;
import com.valrivik.api.BaseEnrichManager;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.EnrichTransactionData;
import com.valrivik.shared.message.api.APIEnrichClientDataMessage;
import com.valrivik.shared.message.api.APIEnrichDealDataMessage;
import com.valrivik.shared.message.api.APIEnrichTransactionDataMessage;

import java.util.Vector;

public class BaseEnrichManagerImpl extends AbstractAPIManger implements BaseEnrichManager {

    public static final String METHOD_ENRICH_DATA_CHANGED = "enrichDataChanged";
    public static final String METHOD_ENRICH_DEAL_CHANGED = "enrichDealChanged";
    public static final String METHOD_ENRICH_TRANSACTION_CHANGED = "enrichTransactionChanged";

    /**
     * Both lifecycle hooks do nothing, so this manager needs no setup or teardown.
     */
    public void afterPropertiesSet() throws Exception {
    }
    public void destroy() throws Exception {
    }

	/**
     * The client application can enrich a particular Deal by passing in the
     * following. (String)fieldName and (String)fieldValue
     */
    public final EnrichDealClientData createEnrichDealClientDataTerms(){
        APIEnrichDealClientDataImpl data = new APIEnrichDealClientDataImpl();
        // The institution id comes from the user AuthenticationManager reports at creation time.
        // It is not taken from the username later passed to enrichDealClientData.
        data.setInstitutionId(AuthenticationManager.getInstance().getUser().getInstitutionId());
        return data;
    }
    /**
     * The client application can enrich a particular Deal by passing in the
     * following:
     * (String)dataPoint, (String)label, (String)value.
     */
    public final EnrichDealData createEnrichDealDataTerms(){
        return new APIEnrichDealDataImpl();
    }

    /**
     * The client application can enrich a particular Transaction by passing in the
     * following:
     * (String)dataPoint, (String)label, (String)value.
     */
    public final EnrichTransactionData createEnrichTransactionDataTerms(){
        return new APIEnrichTransactionDataImpl();
    }

    protected Integer enrichDealData(String username, EnrichDealData enrichDealData){
        // A null username skips the login check entirely. Only a named user must be logged in,
        // otherwise a RuntimeException is thrown before anything is sent.
        if (username != null) {
            if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
                throw new RuntimeException("User currently not logged in. " + username);
            }
        }
        if (enrichDealData == null){
            throw new IllegalArgumentException("EnrichDealData may not be null");
        }
        // This guards the cast below. Any other implementation of EnrichDealData is rejected with
        // IllegalStateException instead of failing with ClassCastException.
        if(!(enrichDealData instanceof APIEnrichDealDataImpl)){
            throw new IllegalStateException("Please use EnrichManager.createEnrichDealDataTerms() to create an APIEnrichDealDataImpl object");
        }
        APIEnrichDealDataMessage msg = new APIEnrichDealDataMessage();
        msg.setTargetUsername(username);
        msg.setData((APIEnrichDealDataImpl)enrichDealData);
		return getRequestManager().sendAsync(msg);
    }

    protected Integer enrichTransactionData(String username, EnrichTransactionData enrichTransactionData){
        if (username != null) {
            if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
                throw new RuntimeException("User currently not logged in. " + username);
            }
        }
        if(enrichTransactionData == null){
             throw new IllegalArgumentException("EnrichDealData may not be null");
        }
        // The concrete type is required because the message setter takes
        // APIEnrichTransactionDataImpl.
        if(!(enrichTransactionData instanceof APIEnrichTransactionDataImpl)){
            throw new IllegalStateException("Please use EnrichManager.createEnrichDealDataTerms() to create an APIEnrichTransactionDataImpl object");
        }
		APIEnrichTransactionDataMessage msg = new APIEnrichTransactionDataMessage();
        msg.setTargetUsername(username);
        msg.setData((APIEnrichTransactionDataImpl)enrichTransactionData);
		return getRequestManager().sendAsync(msg);
   }

    protected Integer enrichDealClientData(String username, Vector enrichData){
        if (username != null) {
            if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
                throw new RuntimeException("User currently not logged in. " + username);
            }
        }
        if(enrichData == null){
             throw new IllegalArgumentException("Vector of EnrichData may not be null");
        }
        // Every element is checked before anything is sent, so one bad element rejects the whole
        // vector. For example, if the second of three elements is a String, the exception is
        // thrown at i = 1 and no message goes out. An empty vector passes the check and is sent.
        int n = enrichData.size();
        Object o;
       for(int i = 0; i < n; i++){
           o = enrichData.get(i);
           // This checks only the EnrichDealClientData interface, not a concrete class, so any
           // implementation is accepted.
           if(!(o instanceof EnrichDealClientData)){
               throw new IllegalStateException("Non EnrichData (ClientDefinedFieldData) object found in enrichDealClientData list - please use EnrichManager.createEnrichDealClientDataTerms() to create these objects");
           }
       }
       APIEnrichClientDataMessage msg = new APIEnrichClientDataMessage();
        msg.setTargetUsername(username);
        msg.setVectorOfEnrichDealData(enrichData);
		return getRequestManager().sendAsync(msg);
   }
}
