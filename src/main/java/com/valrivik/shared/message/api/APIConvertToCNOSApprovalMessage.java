/*
 * Request message for approving a conversion to CNOS, identified by a transaction id and an
 * institution id, both stored as Integer values.
 */
package com.valrivik.shared.message.api;

public class APIConvertToCNOSApprovalMessage extends APIRequestMessage {

    
    private static final String INSTITUTIONID = "INSTITUTIONID";
    private static final String TRANSACTIONID = "TRANSACTIONID";


    public APIConvertToCNOSApprovalMessage()
    {
        super();
    }
    
    public Integer getTransactionId() 
    {
        // Returns the boxed value as read, with no default applied here.
        return getInteger(TRANSACTIONID);
    }
    public void setTransactionId(Integer transactionId)
    {
        this.setInteger(TRANSACTIONID, transactionId);
    }

    public Integer getInstitutionId() 
    {
        return getInteger(INSTITUTIONID);
    }
    public void setInstitutionId(Integer institutionId)
    {
        this.setInteger(INSTITUTIONID, institutionId);
    }


}
