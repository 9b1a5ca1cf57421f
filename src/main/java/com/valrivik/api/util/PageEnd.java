package com.valrivik.api.util;

import com.velterio.message.Messageable;

import java.util.Date;

/**
 * Describes the end of a page.
 */
public interface PageEnd extends Messageable
{
    /**
     * @return the time for last transaction as retrieved on a page.
     */
    public Date getLastModifiedTime();
    
    /**
     * @return last id appearing on a page.
     */
    public Integer getLastId();
}
