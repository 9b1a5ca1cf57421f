/*
 * Describes a paged query: its id, data type, filter terms and a stack of page-end markers, one
 * per page already recorded. addPageEnd pushes a marker and removeLastPageEnd pops one. The page
 * number is the count of markers held, so a new request is on page 0.
 */
package com.valrivik.api.java.util;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.terms.FilterTermsImpl;
import com.valrivik.api.util.PageEnd;
import com.valrivik.api.util.PageRequest;

import java.util.List;
import java.util.Vector;

public class PageRequestImpl implements PageRequest
{ public static final String QUERYID = "queryId";
  public static final String DATATYPE = "dataType";
  public static final String TERMS = "terms";
  public static final String PAGEENDS = "pageEnds";

  private Integer queryId = null;
  private FilterTermsImpl terms = null;
  private String dataType = null;
  private List pageEnds = new Vector();

  public PageRequestImpl()
  {
  }
  public final void setQueryId(Integer queryId)
  { this.queryId = queryId;
  }
  public final Integer getQueryId()
  { return queryId;
  }
  public final void setQueryDataType(String type)
  { this.dataType = type;
  }
  public final String getQueryDataType()
  { return dataType;
  }
  public final void setFilterTerms(FilterTermsImpl terms)
  { this.terms = terms;
  }
  public final FilterTermsImpl getFilterTerms()
  { return terms;
  }
  public final void addPageEnd(PageEnd pageEnd)
  { pageEnds.add(pageEnd);
  }
  /**
   * Returns the newest marker without removing it, or null when no page has been recorded.
   */
  public final PageEnd getLastPageEnd()
  { if(pageEnds.size() > 0)
    { return (PageEnd)pageEnds.get(pageEnds.size()-1);
    }
    return null;
  }
  public final PageEnd removeLastPageEnd()
  { if(pageEnds.size() > 0)
    { return (PageEnd)pageEnds.remove(pageEnds.size()-1);
    }
    return null;
  }
  public final int getPageNumber()
  { return pageEnds.size();
  }
  public void populate(MessageableReader ma)
  { queryId = ma.getInteger(QUERYID);
    dataType = ma.getString(DATATYPE);
    terms = (FilterTermsImpl)ma.getMessageable(TERMS);
    // When the message carries a list, that list object replaces the field outright; otherwise the
    // existing list is emptied, which leaves the page number at 0.
    if(ma.getMessageableList(PAGEENDS) != null)
    {
      pageEnds = ma.getMessageableList(PAGEENDS);
    }
    else
    {
      pageEnds.clear();
    }
  }
  public void toMessageAdapter(MessageableWriter ma)
  { ma.setInteger(QUERYID,queryId);
    ma.setMessageable(TERMS,terms);
    ma.setString(DATATYPE, dataType);
    ma.setMessageableList(PAGEENDS,pageEnds);
  }
}
