/*
 * Orders objects ascending by cache id when both are Cacheable with Comparable ids. Otherwise, one
 * with a Comparable id sorts after one without (1 - 0 = 1), and two without compare as equal (0).
 */
package com.velterio.util.cache;

import java.util.Comparator;

public class CacheableIdComparator implements Comparator{
	@SuppressWarnings("unchecked")
	public int compare(Object alpha, Object beta) {
		int compVal = 0;
		Object alphaId = alpha instanceof Cacheable ? ((Cacheable)alpha).getCacheId() : null;
		Object betaId = beta instanceof Cacheable ? ((Cacheable)beta).getCacheId() : null;
		boolean alphaComparable = alphaId instanceof Comparable;
		boolean betaComparable = betaId instanceof Comparable;
		if(alphaComparable && betaComparable){
			compVal = ((Comparable)alphaId).compareTo(betaId);
		} else {
			compVal = (alphaComparable ? 1 : 0) - (betaComparable ? 1 : 0);
		}
		return compVal;
	}
}
