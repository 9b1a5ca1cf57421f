/*
 * Synchronous request for deal amounts. It lists the deal ids to look up and carries an extended
 * flag.
 */
package com.valrivik.shared.message.api;

import java.util.List;

public class APIDealAmountsRequestMessage  extends APISynchronousRequestMessage {

    private static final String DEAL_IDS ="DEAL_IDS";
    private static final String EXTENDED = "EXTENDED";

    public APIDealAmountsRequestMessage() {
        
    }
    
    public List getDealIds() {
        // Deal ids travel as a serializable list rather than a messageable one.
        return super.getSerializableList(DEAL_IDS);
    }

    public void setDealIds(List ids) {
        super.setSerializableList(DEAL_IDS, ids);
    }

    public Boolean isExtended() 
    {
        // Returns the boxed Boolean as read, with no default applied here, so callers decide how
        // to treat it before unboxing.
        return super.getBoolean(APIDealAmountsRequestMessage.EXTENDED);
    }

    public void setExtended(Boolean extended) 
    {
        super.setBoolean(APIDealAmountsRequestMessage.EXTENDED, extended);
    }
    
}
