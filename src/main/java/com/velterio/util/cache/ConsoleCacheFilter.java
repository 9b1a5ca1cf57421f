package com.velterio.util.cache;

import com.velterio.realtime.server.RealTimeSession;

/**
 * a console's cache filter has no restrictions; every element is sent.
 */
public class ConsoleCacheFilter extends AbstractCacheFilter {
	public ConsoleCacheFilter(String name, AbstractServerCacheHandler sch,
			RealTimeSession rts) {
		super(name, sch, rts);
	}

	/**
	 * Every element is sent, whatever its content or session.
	 */
	public boolean shouldSend(Cacheable c) {
		return true;
	}
}
