/*
 * Decides whether one element is accepted, given a caller-supplied context object.
 */
package com.lantenix.filter;

public interface Filter<C, T> {
	boolean pass(C context, T elem);
}
