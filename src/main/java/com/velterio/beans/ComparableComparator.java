package com.velterio.beans;

/**
 * Compares Comparables by their natural order: Spring's ComparableComparator under the name the
 * bean comparators use.
 */
public class ComparableComparator<T extends Comparable<T>> extends org.springframework.util.comparator.ComparableComparator<T> {

	@SuppressWarnings("rawtypes")
	public static final ComparableComparator INSTANCE = new ComparableComparator();
}
