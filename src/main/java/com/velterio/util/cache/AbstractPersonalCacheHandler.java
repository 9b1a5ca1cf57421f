package com.velterio.util.cache;

import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerGroupAdapter;

/**
 * This is a special cache for holding cache data specific to a user.
 * 
 * This class makes adjustments to the cache for special handling required for
 * personal caches.
 */
public abstract class AbstractPersonalCacheHandler extends AbstractServerCacheHandler {

	private String username;

	// True if the session that owns this cache was created on this server member
	private boolean createdHere;

	public AbstractPersonalCacheHandler(RealTimeSession rts, String cacheName) {
		super(rts.getUsername() + "-" + cacheName, true);
		this.setUsername(rts.getUsername());
		// Register this cache with the owning user's RealTimeSession
		rts.registerPersonalCache(this);
		createdHere = ServerGroupAdapter.getInstance().isMembername(rts.getSessionCreatingServerMember());
	
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Returns true if the data for this cache is server maintained and not user
	 * or cache default maintained
	 */
	@Override
	public boolean hasServerMaintainedData() {
		// Since the creating user is the only person using the cache it can be initially client maintained
		// Just trap when the cache need to be refreshed from the server
		return !createdHere;
	}

	/**
	 * @see com.velterio.util.cache.AbstractCacheHandler#shouldValidateSizeOnStartup()
	 */
	@Override
	protected boolean shouldValidateSizeOnStartup() {
		return false;
	}

}
