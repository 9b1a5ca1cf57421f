/*
 * Builds and runs plain SQL for a single table, turning result rows into Cacheable objects and
 * writing them back by primary key. Subclasses supply the table name, key column, column list,
 * column values and row mapping. Reads build "select key, columns from table" plus an optional
 * where/order suffix, then map each row through populate; for Auditable types they also fill the
 * four audit fields. Inserts take the key from a sequence, run the insert, then reread the row and
 * copy it into the caller's object. Column names are built once into the columns field, and every
 * statement depends on names and values sharing one order.
 */
package com.velterio.util.cache;

import com.velterio.database.AbstractDatabaseAccessService;
import com.velterio.database.PersistenceManager;
import com.velterio.model.Auditable;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.util.Helper;

import java.util.ArrayList;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractBasicMultiTablePersistence 
extends AbstractDatabaseAccessService
implements CacheablePersistence,CacheableSQLGeneration
{
	protected final Logger log = LoggerFactory.getLogger(this.getClass());

	public static final String SYSDATE = " SYSDATE ";

	//lazy load
	protected ArrayList columns = null;

	/**
	 * get all elements from DB
	 * identical to getElementsFromDB(null)
	 */
	public Vector getElementsFromDB()
	{
		return getElementsFromDB(null);
	}
	
	public Vector getElementsFromDB(String whereClause)
	{
		return getElementsFromDB(whereClause, null);
	}

	/**
	 * get elements from DB w/ the given Where clause (pass in null for no where clause)
	 * and order by 
	 */
	public Vector getElementsFromDB(String whereClause, String orderBy)
	{
		Vector results = new Vector();

		// The type test runs on a fresh prototype from getNewObject, so this one test picks the
		// path for every row.
		boolean isAuditable = getNewObject() instanceof Auditable;

		PersistenceManager pm = new PersistenceManager();

		try
		{
			// Suffix example: whereClause "x=1" with orderBy "id" gives " where x=1 order by id";
			// a null whereClause with orderBy "id" gives " order by id"; both null leave the
			// suffix empty.
			String where = "";
			if(whereClause != null)
			{
				where = " where " + whereClause ;
			}
			
			if(orderBy != null)
			{
				where += " order by " + orderBy;
			}
			pm.executeQuery(getGetElementsSql(where));

			Cacheable e = null;

			if(isAuditable)
			{
				while (pm.next())
				{
					// Each row gets its own new object; a null from populate is logged and
					// dropped, so the result can hold fewer entries than there were rows.
					e = populate(getNewObject(), pm);
					if (e != null)
						AbstractBasicTableCacheHandler.populate((Auditable) e, pm);
					if (e != null)
					{
						results.add(e);
					}
					else
					{
						log.error("null element from DB");
					}
				}
			}
			else
			{
				while (pm.next())
				{
					e = populate(getNewObject(), pm);
					if (e != null)
					{
						results.add(e);
					}
					else
					{
						log.error("null element from DB");
					}
				}
			}
		}
		finally
		{
			// Closing in finally releases the query even when executing or mapping throws.
			pm.closeQuery();
		}

		return results;
	}

	public String getGetElementsSql(String where)
	{
		ArrayList columns = getSQLColumns();
		String sql =	"select "+
						getPrimaryKeyColumn() + ", " +
						Helper.join(columns,", ")+ " from " +
						getTableName() + where;
		
		return sql;
	}

	/**
	 * Returns null on success, and also when the sequence yields no value, in which case nothing
	 * is run; otherwise it returns the database error message. On success the row is read back by
	 * the new key and copied into e, and a row that cannot be read back throws RuntimeException.
	 */
	public String insertElementIntoDB(Cacheable e, RealTimeSession rts)
	{
		String error = null;
		Integer seqNextVal = getSequenceNextValue(e);
		if ( seqNextVal != null)
		{
			PersistenceManager pm = new PersistenceManager();
			pm.executePersistenceSQL(getInsertSql(seqNextVal, e, rts));
			
			if (pm.hasException())
			{
				error = pm.getLastException().getMessage();
			}
			else
			{
				Cacheable newObject = getElementFromDB(seqNextVal);
				if(newObject == null)
				{
					throw new RuntimeException("Newly created object in table ["+ getTableName()+"]" +
							" could not be selected from view ["+getTableName()+"View]" +
							" using ID [" + seqNextVal +"]");
				}
				else
				{
					e.copy(newObject);
				}
			}
		}
		return error;
	}

	/**
	 * For Auditable elements rts must be non-null, because its username stamps the audit fields
	 * before their values are read. The four audit values are appended in the same order in which
	 * addAuditableColumns appended their names.
	 */
	public String getInsertSql(Integer seqNextVal, Cacheable e, RealTimeSession rts)
	{
		ArrayList columns = getSQLColumns();
		ArrayList columnValues = getSQLColumnValues(e,rts);
		if(e instanceof Auditable)
		{
			Auditable auditable = (Auditable) e;
			AbstractBasicTableCacheHandler.updateAuditable(auditable, rts.getUsername());
			AbstractBasicTableCacheHandler.addAuditableColumnValues(columnValues, auditable);
		}

		// seqNextVal is typed Integer, so it binds to the Object overload of
		// getPrimaryKeySQLValue, which uses toString; for example, 42 becomes 42.
		String sql = 	"Insert into " +
						getTableName() + " (" +
						getPrimaryKeyColumn() + ", " +
						Helper.join(columns,", ") + " ) values ( "+
						getPrimaryKeySQLValue(seqNextVal) + ", " +
						Helper.join(columnValues,", ") + ")";
		
		return sql;
	}

	public String updateElementInDB(Cacheable e, RealTimeSession rts)
	{
		String error = null;

		PersistenceManager pm = new PersistenceManager();

		pm.executePersistenceSQL(getUpdateSql(e, rts));

		if (pm.hasException())
		{
			error = pm.getLastException().getMessage();
		}

		return error;
	}

	/**
	 * Each column is paired with the value at the same index, so getSQLColumnValues must return
	 * one value per column from buildSQLColumnList. Stamping the audit fields also changes e
	 * itself.
	 */
	public String getUpdateSql(Cacheable e, RealTimeSession rts)
	{
		ArrayList columns = getSQLColumns();
		ArrayList columnValues = getSQLColumnValues(e, rts);
		if(e instanceof Auditable)
		{
			Auditable auditable = (Auditable) e;
			AbstractBasicTableCacheHandler.updateAuditable(auditable, rts.getUsername());
			AbstractBasicTableCacheHandler.addAuditableColumnValues(columnValues, auditable);
		}

		// Here e is typed Cacheable, so the subclass's abstract overload renders the key in the
		// where clause.
		String sql = 	"Update " +
						getTableName() + " set " +
						Helper.join(generateSetList(columns, columnValues),", ") +
						" where " +
						getPrimaryKeyColumn() + "=" +
						getPrimaryKeySQLValue(e);
		
		return sql;
	}

	public String deleteElementFromDB(Cacheable e, RealTimeSession rts)
	{
		String error = null;
		PersistenceManager pm = new PersistenceManager();

		pm.executePersistenceSQL(getDeleteElementSql(e));

		if (pm.hasException())
		{
			error = pm.getLastException().getMessage();
		}

		return error;
	}

	public String getDeleteElementSql(Cacheable e)
	{
		String sql = 	"Delete " +
						getTableName() + " where " +
						getPrimaryKeyColumn() + "=" +
						getPrimaryKeySQLValue(e);
		
		return sql;
	}

	/**
	 * Only the first matching row is read; when nothing matches, the method returns null.
	 */
	public Cacheable getElementFromDB(Object id)
	{
		PersistenceManager pm = new PersistenceManager();
		Cacheable c = null;
		try
		{
			pm.executeQuery(getGetElementSql(id));
			if (pm.next())
			{
				c = populate(getNewObject(), pm);
				if (c instanceof Auditable)
					AbstractBasicTableCacheHandler.populate((Auditable) c, pm);
			}
		}
		finally
		{
			pm.closeQuery();
		}

		return c;
	}

	public String getGetElementSql(Object id)
	{
		String sql = 	"select " +
						getPrimaryKeyColumn() + ", "+
						Helper.join(getSQLColumns(), ", ") + " from " +
						getTableName() + " " +
						" where " +
						getPrimaryKeyColumn() + "=" +
						getPrimaryKeySQLValue(id);
		
		return sql;
	}

	/**
	 * Needs a non-null id; an Integer 42 renders as 42, with no quoting added.
	 */
	protected String getPrimaryKeySQLValue(Object id)
	{
		return id.toString();
	}

	/**
	 * Pairs name i with value i, so values must hold at least as many entries as fields or get
	 * throws. Example: fields [name, age] with values ['Bob', 3] give name='Bob' and age=3.
	 */
	protected ArrayList generateSetList(ArrayList fields, ArrayList values)
	{
		ArrayList list = new ArrayList(fields.size());

		for(int i=0; i<fields.size(); i++)
		{
			list.add(fields.get(i) + "=" + values.get(i));
		}
		return list;
	}

	/**
	 * The method decorator for buildSQLColumnList() method.
	 * Unless a sub class want to provide a new implementation of getSQLColumns, it should only touch buildSQLColumnList()
	 */
	public ArrayList getSQLColumns()
	{
		// The null check means the list is built once per instance, so audit names are not
		// appended again on later calls.
		if(columns == null)
		{
			columns = buildSQLColumnList();

			if(getNewObject() instanceof Auditable)
			{
				AbstractBasicTableCacheHandler.addAuditableColumns(columns);
			}
		}

		return columns;
	}

	//===========================
	//===========================
	// Abstract methods to be implemented in the sub classes!
	//===========================
	//===========================
	public abstract Cacheable getNewObject();
	public abstract String getTableName();
	/**
	 * Example: table Orders with key column Id gives OrdersIdSeq.
	 */
	public String getSequenceName()
	{
		return getTableName()+getPrimaryKeyColumn()+"Seq";
	}
	public Integer getSequenceNextValue(Cacheable e)
	{
		return AbstractDatabaseAccessService.getSequenceNextValue(getSequenceName());
	}
	public abstract String getPrimaryKeyColumn();
	public abstract String getPrimaryKeySQLValue(Cacheable e);
	public abstract ArrayList buildSQLColumnList();
	public abstract ArrayList getSQLColumnValues(Cacheable e, RealTimeSession rts);
	public abstract Cacheable populate(Cacheable e, PersistenceManager pm);
}
