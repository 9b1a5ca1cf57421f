/*
 * Delivers a cache's contents, possibly split over several parts, with a part number, a last-part
 * flag, a clear-cache flag and the total cache size. Part number and last flag live in plain
 * fields and are copied into the message under their tags only just before clone, toHashtable or
 * toMessageAdapter. The populate methods read them back, so these paths must stay in step.
 */
package com.velterio.util.cache.message;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.message.adapters.MsgValueWrapper;

import java.util.Map;
import java.util.Vector;

public class CacheRefreshMessage extends AbstractCacheMessage {
	int partNumber = 0;
	boolean isLast = true;
	boolean ClearCache = false;
    public static final String PARTNUMBER= "PARTNUMBER";
    public static final String ISLAST= "ISLAST";
    public static final String clearCache= "CLEARCACHE";
    /**
     * Default constructor.
     */
    public CacheRefreshMessage() {
        super();
    }

    public CacheRefreshMessage(String cacheName, Vector list, boolean isEncrypted) {
        // Builds a single unsplit message: part 0, last, clear the cache first, and a size equal
        // to the list length; list.size() needs a non-null list.
        this(cacheName, list, isEncrypted, 0, true, true, list.size());
    }

	public CacheRefreshMessage(String cacheName, Vector list, boolean isEncrypted, int partNumber, boolean isLast, boolean cacheRefresh, int cacheSize) {
   		this.isencrypted = isEncrypted;
        this.setTopic(cacheName);
        setElements(list);
		this.partNumber=partNumber;
		this.isLast = isLast;
        // Unlike part number and last flag, the clear flag and the size are stored in the message
        // right away.
        this.setBoolean(CacheRefreshMessage.clearCache, cacheRefresh ? Boolean.TRUE : Boolean.FALSE  );
        this.setInteger("CACHESIZE", new Integer(cacheSize));
	}

	public boolean clearCache()
	{
		// A missing flag reads as false.
		return this.getBoolean(CacheRefreshMessage.clearCache) == null ? false : this.getBoolean(CacheRefreshMessage.clearCache).booleanValue();
	}
	
	public int getCacheSize()
	{
		// Unboxes the stored Integer, so CACHESIZE must be present; the constructors that take
		// arguments set it.
		return this.getInteger("CACHESIZE");
	}
	public boolean isLast()
	{
		return isLast;
	}
	
	public int getPartNumber()
	{
		return partNumber;
	}
	
    public Object clone(){
    	// Written into this message first so that the superclass clone can carry them; the fields
    	// are then also set directly on the copy.
    	this.setInteger(PARTNUMBER,new Integer(partNumber));
    	this.setBoolean(ISLAST, isLast);
    	CacheRefreshMessage obj  = (CacheRefreshMessage)super.clone();
    	obj.partNumber=partNumber;
    	obj.isLast=isLast;
    	return obj;
    }
    public void populate(MessageableReader ma) {
        super.populate(ma);

		// An absent tag leaves the field defaults, part 0 and last true.
		if (ma.getInteger(PARTNUMBER) != null)
			partNumber = (ma.getInteger(PARTNUMBER)).intValue();

		if (ma.getBoolean(ISLAST) != null)
			isLast = (ma.getBoolean(ISLAST)).booleanValue();
    }
    public void populate() {
        super.populate();
		if (getInteger(PARTNUMBER) != null)
			partNumber = (getInteger(PARTNUMBER)).intValue();

		if (getBoolean(ISLAST ) != null)
			isLast = ( getBoolean(ISLAST ) ).booleanValue();
    }
    //store the current field values in the message before converting it
    public Map<String, com.velterio.message.adapters.MsgValueWrapper<?>> toHashtable() {
    	this.setInteger(PARTNUMBER,new Integer(partNumber));
    	this.setBoolean(ISLAST, isLast);
        return super.toHashtable();
    }
    
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
		ma.setInteger(PARTNUMBER, new Integer(partNumber));
		ma.setBoolean(ISLAST, isLast);
    }
}
