/*
 * Runs a server-side cache handler backed by a single database table. It loads rows into Cacheable
 * objects, broadcasts them to the server group, and inserts, updates, deletes or rereads single
 * rows by primary key. Subclasses give the table, key column, column list, column values and row
 * mapping. The static audit helpers add the audit column names, stamp audit fields, append their
 * values and read them back, each in the order createdBy, createdTime, modifiedBy, modifiedTime,
 * so names and values line up. Column names are built lazily once into the columns field, and the
 * write methods return null on success or the database error message.
 */
package com.velterio.util.cache;

import com.velterio.database.AbstractDatabaseAccessService;
import com.velterio.database.PersistenceManager;
import com.velterio.model.Auditable;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerGroupAdapter;
import com.velterio.util.Helper;
import com.velterio.util.cache.message.ServerLoadCacheElementMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractBasicTableCacheHandler extends AbstractServerCacheHandler
                                                     implements CacheableSQLGeneration
{
	protected final Logger log = LoggerFactory.getLogger(this.getClass());

	public AbstractBasicTableCacheHandler(String name, boolean cacheOnServer)
	{
		super(name, cacheOnServer);
	}

	public abstract Cacheable getNewObject();  
	
	/**
	 * Return the table name this cache handler is attached to. Must be overridden.
	 */
	public abstract String getTableName(); 

	/**
	 * Example: table Orders with key Id names the sequence OrdersIdSeq; both sequence methods
	 * below use this name.
	 */
	public String getSequenceName()
	{
		return getTableName()+getPrimaryKeyColumn()+"Seq";
	}
	
	public Integer getSequenceNextValue(Cacheable e)
	{
		return AbstractDatabaseAccessService.getSequenceNextValue(getSequenceName());
	}
	
	/**
	 * Uses the same sequence name as getSequenceNextValue and passes count through unchanged.
	 */
	public List<Integer> getSequenceNextMultipleValues(Integer count)
	{
		return AbstractDatabaseAccessService.getSequenceNextMultipleValues(getSequenceName(), count);
	}
	
	/**
	 * Return the table primary key column name that this cache handler is attached to. Must be overridden.
	 */
	public abstract String getPrimaryKeyColumn();
	
	public abstract String getPrimaryKeySQLValue(Cacheable e);

	
	/**
	 * Returns a List of column names in the order by which Cacheable populate method
	 * needs them.
	 */
	public ArrayList getSQLColumns()
	{
		// Built once per instance; audit names are appended only at that first build, so repeated
		// calls do not grow the list.
		if(columns == null)
		{
			columns = buildSQLColumnList();
			if(getNewObject() instanceof Auditable)
			{
				addAuditableColumns(columns);
			}
		}
		return columns;
	}

	/**
	 * Returns a a list of column value objects, used in building SQL Insert and Update statements.
	 */
	public abstract ArrayList getSQLColumnValues(Cacheable e, RealTimeSession rts);
	
	/**
	 * Populate a new element by a query result set row.  
	 * @param e new element.
	 * @param pm PersistenceManager query result.
	 * @return the populated element
	 */
	public abstract Cacheable populate(Cacheable e, PersistenceManager pm);

	/**
	 * Create and return a List of column names in the order by which Cacheable populate method
	 * needs them.
	 */
	public abstract ArrayList buildSQLColumnList();

	/**
	 * Reads the rows matching whereClause, hands them to processLoadRequest, then sends them to
	 * the server group with a null session. With useAtomic, a single message carries all rows, and
	 * an empty result still sends one empty message. Otherwise each row gets its own message, so
	 * three rows mean three messages and an empty result sends none.
	 */
	protected List processLoadCacheRequest(String whereClause, boolean useAtomic)
	{
		List<Cacheable> results = getElementsFromDB(whereClause);
		processLoadRequest(results);
		if ( useAtomic ) {
			ServerLoadCacheElementMessage svrMsg = new ServerLoadCacheElementMessage();
			svrMsg.setTopic(this.getName());
			svrMsg.setLoadElements(results);
			ServerGroupAdapter.getInstance().sendMessage(svrMsg, (RealTimeSession)null);
		} else {
			for (Cacheable cacheable : results) {
				List<Cacheable> single = new ArrayList<Cacheable>();
				single.add( cacheable );
				ServerLoadCacheElementMessage svrMsg = new ServerLoadCacheElementMessage();
				svrMsg.setTopic(this.getName());
				svrMsg.setLoadElements(single);
				ServerGroupAdapter.getInstance().sendMessage(svrMsg, (RealTimeSession)null);				
			}
		}
		
		return results;
	}
	
	/**
	 * get all elements from DB
	 * identical to getElementsFromDB(null)
	 */
	@Override
	public Vector getElementsFromDB()
	{
		return getElementsFromDB(null);
	}
	
	/**
	 * get elements from DB 
	 */
	public Vector getElementsFromDB(String whereClause)
	{
		// A null whereClause loads the whole table; this query adds no order by and does not use
		// getAdditionalWhereClause.
		Vector results = new Vector();

		PersistenceManager pm = new PersistenceManager();

		try
		{
			List columns = getSQLColumns();

			boolean isAuditable = getNewObject() instanceof Auditable;

			StringBuffer sql = new StringBuffer();
			sql.append("select ");
			// A null key column is left out of the select, so only the listed columns are read.
			if ( getPrimaryKeyColumn() != null ) {
				sql.append(getPrimaryKeyColumn()).append( ", ");
			}
			sql.append(Helper.join(columns, ", "));
			sql.append(" from ");
			sql.append(getTableName());
			if(whereClause != null)
			{
				sql.append(" where ");
				sql.append(whereClause);
			}

			pm.executeQuery(sql.toString());

			Cacheable e = null;
			int numRows = 0;

			if(isAuditable)
			{
				// Every row is added exactly as populate returns it, and its audit fields then
				// come from the same row.
				while (pm.next())
				{
					numRows++;
					e = populate(getNewObject(), pm);
					// The cast selects the static audit overload of populate rather than the
					// abstract row mapper.
					populate((Auditable) e, pm);
					results.add(e);
				}
			}
			else
			{
				while (pm.next())
				{
					numRows++;
					e = populate(getNewObject(), pm);
					results.add(e);
				}
			}

			// Example: one row logs "Loaded 1 record for: T", while three rows log "Loaded 3
			// records for: T".
			if ( log.isInfoEnabled() ) {
			log.info("Loaded "+ numRows + " record" + (numRows == 1 ? "" : "s") + 
					" for: "+getTableName());
			}
		}
		finally
		{
			pm.closeQuery();
		}

		return results;
	}

	/**
	 * Insert the given object into its corresponding table in the db
	 */
	@Override
	public String insertElementIntoDB(Cacheable e, RealTimeSession rts)
	{
		String error = null;

		// The key is drawn before the SQL is built; it serves both in the insert and for rereading
		// the new row.
		Integer seqNextVal = getSequenceNextValue(e);

		List columns = getSQLColumns();
		ArrayList columnValues = getSQLColumnValues(e, rts);

		if(e instanceof Auditable)
		{
			Auditable auditable = (Auditable) e;
			// A null session skips stamping, so the audit values written are whatever the element
			// already holds.
			if ( rts != null ) {
				updateAuditable(auditable, rts.getUsername());
			}
			addAuditableColumnValues(columnValues, auditable);
		}

		// Value order is key, then subclass values, then the four audit values, which matches the
		// names getSQLColumns appended. seqNextVal is an Integer, so the Object overload renders
		// it with toString.
		String sql =	"Insert into " +
						getTableName() + " (" +
						getPrimaryKeyColumn() + ", " + 
						Helper.join(columns, ", ") + " ) " +
						"values ( " + 
						getPrimaryKeySQLValue(seqNextVal) + ", " + 
						Helper.join(columnValues, ", ") + ")";

		PersistenceManager pm = new PersistenceManager();
		pm.executePersistenceSQL(sql);

		if (pm.hasException())
		{
			error = pm.getLastException().getMessage();
		}
		else
		{
			// On success the stored row is read back by its new key and copied into e.
			Cacheable newObject = getElementFromDB(seqNextVal);
			e.copy(newObject);
		}
		return error;
	}
	
	/**
	 * Update the given object in its corresponding table in the db
	 */
	@Override
	public String updateElementInDB(Cacheable e, RealTimeSession rts)
	{
		String error = null;

		List columns = getSQLColumns();
		ArrayList columnValues = getSQLColumnValues(e, rts);

		if(e instanceof Auditable) {
			Auditable auditable = (Auditable) e;
			if ( rts != null ) {
				updateAuditable(auditable, rts.getUsername());
			}
			addAuditableColumnValues(columnValues, auditable);
		}

		// Names and values go to Helper.generateSetList aligned by index; e is typed Cacheable, so
		// the subclass overload renders the key in the where clause.
		String sql =	"Update " +
						getTableName()+ " set " +
						Helper.join(Helper.generateSetList(columns, columnValues), ", ") +
						" where " +
						getPrimaryKeyColumn() + "=" +
						getPrimaryKeySQLValue(e);
		
		if ( log.isDebugEnabled() ) {
			log.debug("SQL=[" + sql + "]");
		}

		PersistenceManager pm = new PersistenceManager();
		pm.executePersistenceSQL(sql);

		if (pm.hasException())
		{
			error = pm.getLastException().getMessage();
		}

		return error;
	}

	/**
	 * Remove the given object from its corresponding table in the db
	 */
	@Override
	public String deleteElementFromDB(Cacheable e, RealTimeSession rts)
	{
		String error = null;
		// Deletes by the subclass-rendered key of e; rts plays no part here.
		String sql = "Delete " + getTableName()+ " where " + getPrimaryKeyColumn() + "=" + getPrimaryKeySQLValue(e);
		if ( log.isDebugEnabled() ) {
			log.debug("SQL=[" + sql + "]");
		}
		
		PersistenceManager pm = new PersistenceManager();
		pm.executePersistenceSQL(sql);
		
		if (pm.hasException())
		{
			error = pm.getLastException().getMessage();
		}
		return error;
	}
	
	/**
	 * get A Single element from the DB
	 */
	@Override
	public Cacheable getElementFromDB(Object id)
	{
		PersistenceManager pm = new PersistenceManager();

		Cacheable c = null;
		try
		{
			String sql = "select " + getPrimaryKeyColumn() + ", " +
							Helper.join(getSQLColumns(), ", ") + " from " +
							getTableName() + " " +
							" where " + getPrimaryKeyColumn() + "=" +
							getPrimaryKeySQLValue(id);
			// A subclass can return an extra condition: for example, "active=1" turns the query
			// into "... where id=5 AND active=1". The default null leaves the query unchanged.
			String where = getAdditionalWhereClause();
			if ( where != null ) {
				StringBuffer sb = new StringBuffer(sql);
				sb.append(" AND ").append(where);
				sql = sb.toString();
			}
			if ( log.isDebugEnabled() ) {
				log.debug("SQL=["+sql+"]");
			}
			
			pm.executeQuery(sql);
			// Only the first row is read; when no row matches, the method returns null.
			if (pm.next())
			{
				c = populate(getNewObject(), pm);
				if(c instanceof Auditable) {
					populate((Auditable) c, pm);
				}
			}
		}
		finally
		{
			pm.closeQuery();
		}
		
		return c;
	}

	protected String getAdditionalWhereClause()
	{
		return null;
	}
	
	/**
	 * Needs a non-null id; toString gives the key as it is, so 5 renders as 5.
	 */
	protected String getPrimaryKeySQLValue(Object id)
	{
		return id.toString();
	}

	/**
	 * Creation fields are set only while createdBy is null, and modified fields are set on every
	 * call. So on a first save both pairs get the same Date instance.
	 */
	public static final void updateAuditable(Auditable auditable, String username)
	{
		Date now = new Date();
		if(auditable.getCreatedBy() == null)
		{
			auditable.setCreatedBy(username);
			auditable.setCreatedTime(now);
		}

		auditable.setModifiedBy(username);
		auditable.setModifiedTime(now);
	}
	
	/**
	 * This order must match addAuditableColumnValues, because getSQLColumns and the value list are
	 * paired by index.
	 */
	public static final void addAuditableColumns(List columns)
	{
		columns.add("createdBy");
		columns.add("createdTime");
		columns.add("modifiedBy");
		columns.add("modifiedTime");
	}

	/**
	 * Reads by column name, so it works wherever the audit columns sit in the select list.
	 */
	public static final void populate(Auditable auditable, PersistenceManager pm)
	{
		auditable.setCreatedBy(pm.getString("createdBy"));
		auditable.setCreatedTime(pm.getDate("createdTime"));

		auditable.setModifiedBy(pm.getString("modifiedBy"));
		auditable.setModifiedTime(pm.getDate("modifiedTime"));
	}

	/**
	 * Appends after the subclass values, mirroring addAuditableColumns, so the column names and
	 * values stay index-aligned.
	 */
	public static final void addAuditableColumnValues(ArrayList columnValues, Auditable auditable)
	{
		columnValues.add(AbstractDatabaseAccessService.toSQLValue(auditable.getCreatedBy()));
		columnValues.add(AbstractDatabaseAccessService.toSQLValue(auditable.getCreatedTime()));
		
		columnValues.add(AbstractDatabaseAccessService.toSQLValue(auditable.getModifiedBy()));
		columnValues.add(AbstractDatabaseAccessService.toSQLValue(auditable.getModifiedTime()));
	}

	//lazy load
	protected ArrayList columns = null;
}
