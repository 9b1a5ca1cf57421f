/*
 * Contract for generating SQL for a Cacheable type: its table, sequence and primary key names, the
 * key and column values for an element and session, and populating an element using a
 * PersistenceManager.
 */
package com.velterio.util.cache;

import com.velterio.database.PersistenceManager;
import com.velterio.realtime.server.RealTimeSession;

import java.util.ArrayList;

public interface CacheableSQLGeneration {
  abstract Cacheable getNewObject();
  abstract String getTableName();
  abstract String getSequenceName();
  abstract Integer getSequenceNextValue( Cacheable element );
  abstract String getPrimaryKeyColumn();
  abstract String getPrimaryKeySQLValue( Cacheable element );
  abstract ArrayList getSQLColumns();
  abstract ArrayList getSQLColumnValues( Cacheable element, RealTimeSession session );
  abstract ArrayList buildSQLColumnList();
  abstract Cacheable populate( Cacheable element, PersistenceManager manager );
}
