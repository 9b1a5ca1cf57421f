/*
 * Declares a request's sort order as a collection of SortOrder values.
 */
package com.valrivik.api.terms;

import com.valrivik.api.util.SortOrder;

import java.util.Collection;

public interface SortableRequestTerms {
    Collection<SortOrder> getSortOrder();

    void setSortOrder(Collection<SortOrder> sortOrder);
}
