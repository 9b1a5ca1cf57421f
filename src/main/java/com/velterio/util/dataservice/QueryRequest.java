/*
 * A named query request: request id, query name, user, page size and free-form keyed parameters.
 */
package com.velterio.util.dataservice;

import java.util.Map;

public interface QueryRequest {
    public Integer getRequestId();

    public void setRequestId(Integer requestId);

    public String getQueryName();

    public void setQueryName(String queryName);

    public String getUsername();

    public void setUsername(String username);

    public int getPageSize();

    public void setPageSize(Integer pageSize);

    public void setParameter(String key, Object value);

    public Object getParameter(String key);

    public Map getParameters();
}
