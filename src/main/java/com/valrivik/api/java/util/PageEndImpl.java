/*
 * Records the last id and last-modified time of a page and carries them through a message under
 * the lastId and lastModifiedTime keys. populate reads the same two keys that toMessageAdapter
 * writes, so a marker that is written out reads back with both values.
 */
package com.valrivik.api.java.util;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.util.PageEnd;

import java.util.Date;

public class PageEndImpl implements PageEnd
{ public static final String LASTMODIFIEDTIME = "lastModifiedTime";
  public static final String LASTID = "lastId";

  private Date lastModifiedTime = null;
  private Integer lastId = null;

  public PageEndImpl()
  {
  }
  public final Integer getLastId()
  { return lastId;
  }
  public final Date getLastModifiedTime()
  { return lastModifiedTime;
  }
  public final void setLastId(Integer lastId)
  { this.lastId = lastId;
  }
  public final void setLastModifiedTime(Date time)
  { this.lastModifiedTime = time;
  }
  public void populate(MessageableReader ma)
  { lastId = ma.getInteger(LASTID);
    lastModifiedTime = ma.getDate(LASTMODIFIEDTIME);
  }
  public void toMessageAdapter(MessageableWriter ma)
  { ma.setInteger(LASTID, lastId);
    ma.setDate(LASTMODIFIEDTIME, lastModifiedTime);
  }
}
