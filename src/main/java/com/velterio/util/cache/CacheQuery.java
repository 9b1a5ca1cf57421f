package com.velterio.util.cache;

import java.io.Serializable;

/**
 * Criteria sent to a server cache to select the elements to load. The cache handler that accepts
 * queries interprets them in processCacheQuery and answers with the matching cache ids.
 */
public interface CacheQuery extends Serializable {
}
