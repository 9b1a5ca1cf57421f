/*
 * Carries one list of messageable items under a private key, on top of the common export fields.
 */
package com.valrivik.server.export;

import java.util.List;

public class APIExportMarginMessage extends APIExportMessage
{
  private static final String LIST = "LIST";

  public List getList() {
	  return super.getMessageableList(LIST);
  }
  
  public void setList(List list) {
	  super.setMessageableList(LIST, list);
  }

}
