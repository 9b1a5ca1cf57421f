package com.valrivik.api;

import com.valrivik.api.util.PageRequest;

import java.util.List;

/**
 * Data arrives as an untyped List<?>, and pageRequest tells which query and page it answers.
 */
public interface PagedDataListener {
    /**
     * Receive paged data
     * @param data The paged data
     * @param pageRequest The original request
     */
    void receiveData(List<?> data, PageRequest pageRequest);
}
