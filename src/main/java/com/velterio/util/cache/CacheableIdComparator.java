package com.velterio.util.cache;

import java.util.Comparator;

/**
 * Orders Cacheable entries ascending by cache id. Ids of different types can throw from compareTo.
 */
public class CacheableIdComparator implements Comparator{
	@SuppressWarnings("unchecked")
	public int compare(Object alpha, Object beta) {
		int compVal = -1;
		if((alpha !=null || beta!=null) && alpha instanceof Cacheable && beta instanceof Cacheable){
			Object alphaId = ((Cacheable)alpha).getCacheId();
			Object betaId = ((Cacheable)beta).getCacheId();
			if(alphaId!=null && betaId!=null){ 
				if(alphaId instanceof Comparable && betaId instanceof Comparable){
					compVal = ((Comparable)alphaId).compareTo(betaId);
				}
			}
		}
		return compVal;
	}
}
