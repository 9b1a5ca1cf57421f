/*
 * Exposes amended field names alongside old and new values looked up by String key.
 */
package com.valrivik.api.transactions;

import java.util.List;

public interface AmendedFields {
  
  
  List<String> getFields();
  
 
  Object getOldValue(String key);
  
 
  Object getNewValue(String key);
  
}
