/*
 * Wraps one page of results with its page index, its page size and whether another page follows.
 * hasPreviousPage is derived from the index, so pages count from 0. Four labels carry the state to
 * and from a message.
 */
package com.valrivik.api.java.util;

import com.velterio.core.util.BooleanUtils;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.util.PagedResults;

import java.util.List;

import org.springframework.core.style.ToStringCreator;
import org.springframework.util.CollectionUtils;

public class APIPagedResultsImpl implements PagedResults {
	private static final String RESULTS = "RESULTS";
	private static final String PAGESIZE = "PAGESIZE";
	private static final String PAGE = "PAGE";
	private static final String HASNEXTPAGE = "HASNEXTPAGE";
    
    private List results;
    private int pageSize;
    private int page;
    private boolean hasNextPage;
    
    public APIPagedResultsImpl() {
    }
    
    /**
     * The constructor stores the list as given, without copying it.
     */
    public APIPagedResultsImpl(List list, int page, int pageSize,
            boolean hasNextPage) {
        setResults(list);
        setPage(page);
        setPageSize(pageSize);
        setHasNextPage(hasNextPage);
    }
    
    public boolean hasNextPage() {
        return hasNextPage;
    }

    /**
     * For example, page 0 gives false and page 1 gives true, whatever the page size.
     */
    public boolean hasPreviousPage() {
        return page > 0;
    }

    public List getResults() {
        return results;
    }
    
    public void setResults(List results) {
        this.results = results;
    }
    
    public int getPageSize() {
        return pageSize;
    }
    
    public int getPage() {
        return page;
    }

    /**
     * This returns the same value as hasNextPage, under a bean-style name.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
    
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    
    public void setPage(int page) {
        this.page = page;
    }
    
    public void populate(MessageableReader ma) {
        results = ma.getMessageableList(RESULTS);
        // The reader's Integer values are unboxed into ints. If the reader returns null for PAGE
        // or PAGESIZE, unboxing throws NullPointerException.
        page = ma.getInteger(PAGE);
        pageSize = ma.getInteger(PAGESIZE);
        hasNextPage = ma.getBoolean(HASNEXTPAGE);
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setMessageableList(RESULTS, results);
        // The int fields are boxed because the writer takes objects.
        ma.setInteger(PAGE, new Integer(page));
        ma.setInteger(PAGESIZE, new Integer(pageSize));
        ma.setBoolean(HASNEXTPAGE, BooleanUtils.getBoolean(hasNextPage));
    }
    
    public String toString() {
    	ToStringCreator b = new ToStringCreator(this);
    	b.append("page", page);
    	b.append("pageSize", pageSize);
    	b.append("hasNextPage", hasNextPage);
    	// A null or empty list is reported as size 0, so toString still works before results are
    	// set.
    	b.append("results.size", CollectionUtils.isEmpty(results) ? 0 : results.size());
    	return b.toString();
    }
}
