/*
 * Contract for a messageable table filled value by value. Callers set the metadata and an
 * estimated size, call addResult for each column value, and call addRow to close each row. The
 * paging fields describe where these rows sit within the full result set.
 */
package com.velterio.util.dataservice;

import com.velterio.message.Messageable;

public interface FastTabularMessageable extends Messageable {

  public void setMetaData(FastTabularMetaData metaData);
  public void setEstimateSize(int columnCount, int rowCount);
  public void addResult(Object value);
  public void addRow();

  public int getRowCount();
  public int getPageNumber();
  public int getPageCount();
  public int getFullResultSetSize();
  public void setFullResultSetSize(Integer fullResultSetSize);
  public void setPage(Integer page);

}
