/*
 * Serves a cache whose contents live only in server memory. Loading from the database yields an
 * empty vector and a single-element lookup yields null. Insert, update and delete do no database
 * work and return null. The handler reports server-maintained data and skips the size check at
 * startup.
 */
package com.velterio.util.cache;

import com.velterio.realtime.server.RealTimeSession;

import java.util.Vector;

public class GenericMemoryCacheHandler extends AbstractServerCacheHandler {

    public GenericMemoryCacheHandler(String name) {
        super(name, true);
    }

    @Override
    public void destroy() {

    }

    @Override
    public Vector getElementsFromDB() {
        return new Vector(0);
    }

    @Override
    public String insertElementIntoDB(Cacheable e, RealTimeSession rts) {
        return null;
    }

    @Override
    public String updateElementInDB(Cacheable e, RealTimeSession rts) {
        return null;
    }

    @Override
    public String deleteElementFromDB(Cacheable e, RealTimeSession rts) {
        return null;
    }

    @Override
    public Cacheable getElementFromDB(Object id) {
        return null;
    }

    @Override
    public boolean hasServerMaintainedData() {
        return true;
    }

    @Override
    protected boolean shouldValidateSizeOnStartup() {
        return false;
    }
}
