/*
 * Sends a cache's list of ids under its cache name, with the first id's class name so that the
 * receiver can rebuild the list with that type.
 */
package com.velterio.util.cache.message;

import java.util.Vector;

public class CacheMembershipListMessage extends AbstractCacheMessage {
	
	
    public CacheMembershipListMessage() {
    }

    public CacheMembershipListMessage(final String cacheName, Vector idList) {
        super.setTopic(cacheName);
        setObjectList("IDlIST", idList);
        // With a null or empty list no type is stored, so getIdList later returns null; all ids
        // are taken to share the first one's class.
        if ( (idList !=null) && idList.size()>0) {
            setString("IDTYPE" , idList.get(0).getClass().getName() );
        } 
    }
    
    public Vector getIdList(){
    	try {
            if (getString("IDTYPE") == null)
                return null;
            else
                return getObjectList("IDlIST", Class.forName(getString("IDTYPE")) );
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

}
