package com.velterio.util.cache;

import com.velterio.database.AbstractDatabaseAccessService;
import com.velterio.database.PersistenceManager;
import com.velterio.model.Auditable;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.util.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Table cache handler whose elements are keyed by several columns.
 */
public abstract class AbstractCompositeKeyCacheHandler extends AbstractBasicTableCacheHandler {

	/**
	 * Constructor for AbstractCompositeKeyCacheHandler.
	 */
	public AbstractCompositeKeyCacheHandler(String name, boolean cacheOnServer) {
		super(name, cacheOnServer);
	}

	/**
	 * Returns a list containing the names of the columns in the table that make
	 * up the cache key.
	 */
	public abstract List<String> getCompositeKeyColumns();

	/**
	 * Returns a <code>List<String></code> of the values of the columns in the
	 * table that form the key for the cache. These values are used in SQL
	 * inserts. It will NOT be quoted, so any string values must have quotes
	 * around them.
	 */
	public abstract List<String> getCompositeKeySQLValues(Cacheable c);

	/**
	 * Returns a string that can be used for a key where clause.
	 */
	protected String getCompositeKeySQLWhereClause(Cacheable c) {
		StringBuffer sb = new StringBuffer();
		List<String> values = getCompositeKeySQLValues(c);
		int count = 0;
		for (String key : getCompositeKeyColumns()) {
			sb.append(key + " = " + values.get(count));
			count++;
			if (count < values.size()) {
				sb.append(" AND ");
			}

		}
		return sb.toString();
	}

	/**
	 * Returns a string that can be used for a key where clause.
	 */
	protected String getCompositeKeySQLWhereClauseFromCacheId(Object id) {
		// Build up the quoted key that can use in a where clause
		String comboKey = (String) id;
		String[] comboKeyArray = comboKey.split(":");

		StringBuffer sb = new StringBuffer();
		int count = 0;
		for (String key : getCompositeKeyColumns()) {
			sb.append(key + " = " + AbstractDatabaseAccessService.toSQLValue(comboKeyArray[count]));
			count++;
			if (count < comboKeyArray.length) {
				sb.append(" and ");
			}
		}
		return sb.toString();
	}

	/**
	 * Returns the sequence name built from the table name and the key columns.
	 */
	@Override
	public String getSequenceName() {
		return getTableName() + Helper.join(getCompositeKeyColumns(), "") + "Seq";
	}

	/**
	 * Gets a vector of the elements from the database using the passed
	 * whereClause to narrow the results. If there is no where clause, the
	 * whereClause parameter may be null.
	 * 
	 * @param whereClause
	 *            A <code>String</code> representing the SQL "where" clause (with
	 *            no key word) to use to narrow the results. If no where clause
	 *            is needed this parameter may be null.
	 */
	@Override
	public Vector getElementsFromDB(String whereClause) {
		Vector results = new Vector();
		PersistenceManager pm = new PersistenceManager();

		try {
			List columns = getSQLColumns();
			boolean isAuditable = getNewObject() instanceof Auditable;
			StringBuffer sql = new StringBuffer("select ");
			if (this.getCompositeKeyColumns() != null) {
				sql.append(Helper.join(this.getCompositeKeyColumns(), ", "));
				sql.append(", ");
			}
			sql.append(Helper.join(columns, ", "));
			sql.append(" from ");
			sql.append(getTableName());

			if (whereClause != null) {
				sql.append(" where ");
				sql.append(whereClause);
			}
			pm.executeQuery(sql.toString());
			Cacheable e = null;
			int numRows = 0;
			// Note: don't want isAuditable checked in loop
			if (isAuditable) {
				while (pm.next()) {
					numRows++;
					e = populate(getNewObject(), pm);
					AbstractBasicTableCacheHandler.populate((Auditable) e, pm);
					results.add(e);
				}
			} else {
				while (pm.next()) {
					numRows++;
					e = populate(getNewObject(), pm);
					results.add(e);
				}
			}
			if (log.isInfoEnabled()) {
				log.info("Loaded " + numRows + " record" + (numRows == 1 ? "" : "s") + " for: "
						+ getTableName());
			}
		} finally {
			pm.closeQuery();
		}
		return results;
	}

	@Override
	public String insertElementIntoDB(Cacheable e, RealTimeSession rts) {
		String error = null;
		List columns = getSQLColumns();
		ArrayList columnValues = getSQLColumnValues(e, rts);
		if (e instanceof Auditable) {
			Auditable auditable = (Auditable) e;
			if (rts != null) {
				updateAuditable(auditable, rts.getUsername());
			}
			addAuditableColumnValues(columnValues, auditable);
		}
		String sql = "Insert into " + getTableName() + " (" + Helper.join(getCompositeKeyColumns(), ", ")
				+ ", " + Helper.join(columns, ", ") + " ) values ( " + Helper.join(getCompositeKeySQLValues(e), ", ")
				+ ", " + Helper.join(columnValues, ", ") + ")";
		PersistenceManager pm = new PersistenceManager();
		pm.executePersistenceSQL(sql);
		if (pm.hasException()) {
			error = pm.getLastException().getMessage();
		} else {
			// Set cache id from db info use by server to populate client
			Cacheable newObject = this.getElementFromDB(e.getCacheId());
			e.copy(newObject);
		}
		return error;
	}

	/**
	 * Generates and executes the Update statement for the given element.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public String updateElementInDB(Cacheable e, RealTimeSession rts) {
		String error = null;
		List columns = getSQLColumns();
		ArrayList columnValues = getSQLColumnValues(e, rts);
		if (e instanceof Auditable) {
			Auditable auditable = (Auditable) e;
			if (rts != null) {
				updateAuditable(auditable, rts.getUsername());
			}
			addAuditableColumnValues(columnValues, auditable);
		}
		String sql = "Update " + getTableName() + " set "
				+ Helper.join(Helper.generateSetList(columns, columnValues), ", ") + " where "
				+ getCompositeKeySQLWhereClause(e);
		if (log.isDebugEnabled()) {
			log.debug("SQL=[" + sql + "]");
		}

		PersistenceManager pm = new PersistenceManager();
		pm.executePersistenceSQL(sql);
		if (pm.hasException()) {
			error = pm.getLastException().getMessage();
		}

		return error;
	}

	/**
	 * Generates and executes the Delete statement for the given element.
	 */
	@Override
	public String deleteElementFromDB(Cacheable e, RealTimeSession rts) {
		String error = null;
		String sql = "Delete " + getTableName() + " where " + getCompositeKeySQLWhereClause(e);
		if (log.isDebugEnabled()) {
			log.debug("SQL=[" + sql + "]");
		}

		PersistenceManager pm = new PersistenceManager();
		pm.executePersistenceSQL(sql);
		if (pm.hasException()) {
			error = pm.getLastException().getMessage();
		}

		return error;
	}

	/**
	 * Takes the given cache id and returns its corresponding <code>Cacheable</code>
	 * object as saved in the database.
	 */
	@Override
	public Cacheable getElementFromDB(Object id) {
		PersistenceManager pm = new PersistenceManager();
		Cacheable c = null;
		try {
			String sql = "select " + Helper.join(getCompositeKeyColumns(), ", ") + ", "
					+ Helper.join(getSQLColumns(), ", ") + " from " + getTableName() + " " + " where "
					+ getCompositeKeySQLWhereClauseFromCacheId(id);
			String where = getAdditionalWhereClause();
			if (where != null) {
				StringBuffer sb = new StringBuffer(sql);
				sb.append(" AND ");
				sb.append(where);
				sql = sb.toString();
			}
			if (log.isDebugEnabled()) {
				log.debug("SQL=[" + sql + "]");
			}
			pm.executeQuery(sql);
			if (pm.next()) {
				c = populate(getNewObject(), pm);
				if (c instanceof Auditable) {
					AbstractBasicTableCacheHandler.populate((Auditable) c, pm);
				}
			}
		} finally {
			pm.closeQuery();
		}
		return c;
	}

}
