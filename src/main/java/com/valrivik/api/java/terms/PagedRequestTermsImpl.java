package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.PagedRequestTerms;
import com.valrivik.api.util.SortOrder;

import java.util.Collection;

import org.springframework.core.style.ToStringCreator;

/**
 * This is the basic information to use for a paged request. The 'pageSize' is the number
 * of elements that should be returned per page. The 'page' indicates the page that is
 * requested. The 'timeout' parameter is the requested timeout, and 'sortOrder' holds the
 * requested sort orders.
 */
public class PagedRequestTermsImpl implements PagedRequestTerms {
    private static final long serialVersionUID = 2539893950216145323L;

    public static final String PAGE = "PAGE";
    public static final String PAGESIZE = "PAGESIZE";
    public static final String TIMEOUT = "TIMEOUT";
    /**
     * Unlike the other keys this one is lower case. Every key string here is the field name in the
     * message, so the writer and the reader must use exactly the same string.
     */
    public static final String SORT_ORDER = "sortOrder";

    private Integer page;
    private Integer pageSize;
    private Integer timeout;
    private Collection<SortOrder> sortOrder;


    /**
     * Returns the requested page number.
     */
    public Integer getPage() {
        return page;
    }

    /**
     * Sets the requested page number.
     */
    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * Returns the requested page size.
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Sets the requested page size.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the requested timeout amount.
     */
    public Integer getTimeout() {
        return timeout;
    }

    /**
     * Sets the requested timeout amount.
     */
    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }



    public Collection<SortOrder> getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Collection<SortOrder> sortOrder) {
		this.sortOrder = sortOrder;
	}

    /**
     * Populate this terms object from the messageadapter
     */
    public void populate(MessageableReader ma) {
        // Each field is replaced by what the reader returns for its key.
        page = ma.getInteger(PAGE);
        pageSize = ma.getInteger(PAGESIZE);
        timeout = ma.getInteger(TIMEOUT);
        // Sort orders travel as a messageable list under SORT_ORDER, the same list key
        // toMessageAdapter writes.
        sortOrder = ma.getMessageableList(SORT_ORDER);
    }

    /**
     * Copy all field values of this terms object it into the message adapter
     */
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setInteger(PAGE, page);
        ma.setInteger(PAGESIZE, pageSize);
        ma.setInteger(TIMEOUT, timeout);
        ma.setMessageableList(SORT_ORDER, sortOrder);
    }

    // ==============
    // toString
    // ==============

    public String toString() {
        // Only non-null fields are shown, and sortOrder is never shown, so this text alone cannot
        // tell a missing value from an unlisted one.
        ToStringCreator c = new ToStringCreator(this);
        if (page != null)
            c.append("page", page);
        if (pageSize != null)
            c.append("pageSize", pageSize);
        if (timeout != null)
            c.append("timeout", timeout);
        return c.toString();
    }
}
