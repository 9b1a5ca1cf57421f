/*
 * Orders Cacheable objects by descending cache id when both ids are non-null and Comparable. If
 * only one id is Comparable, that object sorts first (0 - 1 = -1).
 */
package com.velterio.util.cache;

import java.util.Comparator;

public class CacheableIdDescComparator implements Comparator{
	@SuppressWarnings("unchecked")
	public int compare(Object alpha, Object beta) {
		// This -1 is kept whenever either argument, including null, is not Cacheable, so in that
		// case the first argument always sorts first.
		int compVal = -1;
		if((alpha !=null || beta!=null) && alpha instanceof Cacheable && beta instanceof Cacheable){
			Object alphaId = ((Cacheable)alpha).getCacheId();
			Object betaId = ((Cacheable)beta).getCacheId();
			compVal = (alphaId instanceof Comparable ? 0 : 1) - (betaId instanceof Comparable ? 0 : 1);
			if(alphaId!=null && betaId!=null){ 
				if(alphaId instanceof Comparable && betaId instanceof Comparable){
					compVal = ((Comparable)betaId).compareTo(alphaId);
				}
			}
		}
		return compVal;
	}	
}
