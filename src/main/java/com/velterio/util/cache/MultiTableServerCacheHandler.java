/*
 * Routes a server cache's database reads and writes to persistence modules, one per cacheable
 * class, held in a Hashtable keyed by Class. Subclasses fill that table in
 * registerCacheablePersistenceModules, which the constructor calls right after the superclass
 * constructor. Writes and the class-specific read pick the module by the element's exact runtime
 * class, while untyped reads ask every module in turn.
 */
package com.velterio.util.cache;

import com.velterio.realtime.server.RealTimeSession;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Server cache handler that delegates database access to a persistence module
 * registered for each cacheable class.
 */
public abstract class MultiTableServerCacheHandler extends AbstractServerCacheHandler {

	/**
	 * Created lazily by addPersistenceModule and stays null if a subclass registers nothing.
	 */
	protected Hashtable cacheablePersistenceObjects;
	
	public MultiTableServerCacheHandler(String cacheId, boolean cacheRequired)  {
		super( cacheId, cacheRequired);
		// This runs before subclass field initialisers, so an implementation must not rely on its
		// own fields here.
		registerCacheablePersistenceModules();
	}

	public void destroy() {
	}
	
	/*
	 * Implementations register their modules with addPersistenceModule(Class c, AbstractBasicMultiTablePersistence cp);
	 */
	protected abstract void registerCacheablePersistenceModules();
	
	public Vector getElementsFromDB(String where) {
		Enumeration e = cacheablePersistenceObjects.elements();
		Vector v = null;
		AbstractBasicMultiTablePersistence cp = null;
		while (e.hasMoreElements()) {
			cp = (AbstractBasicMultiTablePersistence) e.nextElement();
			// The first module's Vector becomes the result and later modules' rows are appended to
			// it; with an empty table the result is null.
			if (v == null) {
				v = cp.getElementsFromDB(where);
			} else {
				v.addAll(cp.getElementsFromDB(where));
			}
		}
		return v;
	}
	/*
	 * Get elements from DB and add them to cache using cache id
	 */
	public Vector loadElementsFromDBToCache(String where) {
		Vector v = getElementsFromDB(where);
		Iterator iterator = v.iterator();
		while (iterator.hasNext()) {
			Cacheable cacheable = (Cacheable) iterator.next();
			// loadElement is handed just the cache id of each fetched element, not the element
			// itself.
			loadElement(cacheable.getCacheId());
		}
		return v;
	}
	
    public Vector getElementsFromDB() {
    	return getElementsFromDB(null);
	}
    
    public String insertElementIntoDB(Cacheable e, RealTimeSession rts) {
    	// The lookup uses getClass(), so a subclass of a registered class finds no module and cp
    	// is null.
    	AbstractBasicMultiTablePersistence cp = (AbstractBasicMultiTablePersistence ) 
    		cacheablePersistenceObjects.get(e.getClass());
    	
	    return cp.insertElementIntoDB(e, rts);
	}

	public String updateElementInDB(Cacheable e, RealTimeSession rts) {
	   	AbstractBasicMultiTablePersistence cp = (AbstractBasicMultiTablePersistence ) 
    		cacheablePersistenceObjects.get(e.getClass());
    	
	    return cp.updateElementInDB(e, rts);
	}

	public String deleteElementFromDB(Cacheable e, RealTimeSession rts) {
	   	AbstractBasicMultiTablePersistence cp = (AbstractBasicMultiTablePersistence ) 
    		cacheablePersistenceObjects.get(e.getClass());
    	
	    return cp.deleteElementFromDB(e, rts);
	}
	
    public Cacheable getElementFromDB(Class c, Object id) {
    	AbstractBasicMultiTablePersistence cp = (AbstractBasicMultiTablePersistence ) 
    		cacheablePersistenceObjects.get(c);
    	
	    return cp.getElementFromDB(id);
	}

	public Cacheable getElementFromDB(Object id) {
		Cacheable c = null;
		// Modules are asked in Hashtable order, which is unspecified; the first non-null result
		// wins, so an id present in two tables resolves to whichever module comes first.
		Iterator it = cacheablePersistenceObjects.values().iterator();
		while (it.hasNext()) {
			AbstractBasicMultiTablePersistence cp = (AbstractBasicMultiTablePersistence ) it.next();
			c =  cp.getElementFromDB(id);
			if (c!=null){
				break;
			}
		}
		return c;
	}

	public void addPersistenceModule(Class c, AbstractBasicMultiTablePersistence cp) {
		if (cacheablePersistenceObjects ==null) {
			cacheablePersistenceObjects = new Hashtable();
		}
		cacheablePersistenceObjects.put(c, cp);
	}
	
	public  AbstractBasicMultiTablePersistence getPersistenceModule(Class c) {
		AbstractBasicMultiTablePersistence cp = null;
		if (cacheablePersistenceObjects !=null) {
			cp = (AbstractBasicMultiTablePersistence) cacheablePersistenceObjects.get(c);
		}
		return cp;
	}
}
