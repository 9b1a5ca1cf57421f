/*
 * Appends to an output collection the source elements that a filter accepts, in source iteration
 * order.
 */
package com.lantenix.filter;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class FilterUtils {
	
	public static final <C, T> void filter(C context, Filter<C, T> filter, Collection<T> list, Collection<T> out) {
		// A null or empty source adds nothing, and a null filter copies everything.
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		if (filter == null) {
			out.addAll(list);
		} else {
			for (T t : list) {
				if (filter.pass(context, t)) {
					out.add(t);
				}
			}
		}
			
	}
}
