package com.valrivik.api.util;

import com.velterio.message.Messageable;

import java.util.List;

/**
 * A single page of results, with information about the neighbouring pages.
 */
public interface PagedResults extends Messageable
{
   public boolean hasNextPage();

   public boolean hasPreviousPage();

   public int getPage();

   public int getPageSize();

   /**
    * Raw list. hasNextPage and hasPreviousPage describe neighbouring pages, not this one.
    */
   public List getResults();
}
