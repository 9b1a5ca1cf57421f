/*
 * Declares page number, page size and timeout properties for a request that also extends
 * Messageable.
 */
package com.valrivik.api.terms;

import com.velterio.message.Messageable;

public interface PagedRequestTerms extends Messageable {
    void setPage(Integer page);

    Integer getPage();

    void setPageSize(Integer pageSize);

    Integer getPageSize();

    public void setTimeout(Integer timeout);

    public Integer getTimeout();
}
