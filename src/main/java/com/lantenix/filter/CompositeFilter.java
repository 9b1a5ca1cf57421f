/*
 * Combines several filters into one: pass either requires every held filter to accept the element
 * or, after setMatchAny(true), any one of them, asking them in list order.
 */
package com.lantenix.filter;

import java.util.ArrayList;
import java.util.List;

public class CompositeFilter<C, T> implements Filter<C, T> {
	public List<Filter<C, T>> filters = new ArrayList<Filter<C, T>>();
	private boolean matchAny = false;

	public void setMatchAny(boolean matchAny) {
		this.matchAny = matchAny;
	}

	public void addFilter(Filter<C, T> filter) {
		this.filters.add(filter);
	}

	public List<Filter<C, T>> getFilters() {
		return this.filters;
	}

	public void setFilters(List<Filter<C, T>> filters) {
		this.filters = filters;
	}

	@Override
	public boolean pass(C context, T elem) {
		// Both loops stop at the first decisive answer, so later filters are not called; with an
		// empty list, any-mode returns false and all-mode returns true.
		if (matchAny) {
			for (Filter<C, T> filter : filters) {
				boolean pass = filter.pass(context, elem);
				if (pass)
					return true;
			}
			return false;
		}

		for (Filter<C, T> filter : filters) {
			boolean pass = filter.pass(context, elem);
			if (!pass)
				return false;
		}
		return true;
	}

}
