/*
 * Loads code and value pairs from one database table into a server cache. It builds a SELECT with
 * null checks, an optional code filter and an optional extra where clause, then turns each row
 * into a CodeCacheableObject or a configured subclass. Code and value columns default to CODE and
 * DESCRIPTION. When hasSortOrder is set, each row's sort order is read from the sort column
 * (SORTORDER unless set); otherwise rows are ordered by the value column and numbered 1, 2, 3 in
 * that order. The insert, update and delete methods return null without touching the database.
 */
package com.velterio.util.cache;

import com.velterio.database.AbstractDatabaseAccessService;
import com.velterio.database.PersistenceManager;
import com.velterio.realtime.server.RealTimeSession;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CodeCacheHandler extends AbstractServerCacheHandler {

	protected static final Logger log = LoggerFactory.getLogger(CodeCacheHandler.class);

	private String tablename;

	private String codeColumnName;

	private String valueColumnName;

	private String whereClause;

	/**
	 * Null means the column named SORTORDER is used.
	 */
	private String sortColumn = null;

	/**
	 * Must be CodeCacheableObject or a subclass with a public no-argument constructor, since
	 * executeSQL creates it with newInstance and casts it.
	 */
	private Class codeCacheableClass = CodeCacheableObject.class;

	boolean hasSortOrder = false;

	/**
	 * Zero runs the query without a size argument; any other value is passed to executeQuery as
	 * the size.
	 */
	int querySize = 0;

	public CodeCacheHandler(String name, String tablename,
			boolean hasSortOrder, String codeColumnName,
			String valueColumnName) {
		this(name, tablename, hasSortOrder, codeColumnName, valueColumnName,
				null);
	}

	public CodeCacheHandler(String name, String tablename,
			boolean hasSortOrder, String codeColumnName,
			String valueColumnName, String whereClause) {
		this(name, tablename, hasSortOrder, codeColumnName, valueColumnName,
				whereClause, CodeCacheableObject.class);
	}

	public CodeCacheHandler(String name, String tablename,
			boolean hasSortOrder, String codeColumnName,
			String valueColumnName, String whereClause,
			Class codeCacheableClass) {

		super(name, true);
		this.tablename = tablename;
		this.hasSortOrder = hasSortOrder;
		// Null column names fall back to CODE and DESCRIPTION, so later string comparisons on them
		// cannot meet null.
		this.codeColumnName = codeColumnName == null ? "CODE" : codeColumnName;
		this.valueColumnName = valueColumnName == null ? "DESCRIPTION"
				: valueColumnName;
		this.whereClause = whereClause;

		this.codeCacheableClass = codeCacheableClass;
	}

	public void setQuerySize(int size) {
		querySize = size;
	}

	public void setSortColumn(String sortColumn) {
		this.sortColumn = sortColumn;
	}

	protected String generateSQL(String objectId) {
		StringBuffer columnList = createColumnList();

		// Example with the default columns, no sort order, no where clause and id A: the query
		// selects CODE and DESCRIPTION from the table where both are not null and CODE equals the
		// SQL form of A, ordered by DESCRIPTION.
		String sql = "SELECT " + columnList + " from " + tablename
				+ " where " + codeColumnName + " is not null ";

		// the value column needs its own null check only when it differs from the code column
		if (!codeColumnName.equals(valueColumnName)) {
			sql += " and " + valueColumnName + " is not null ";
		}

		if (objectId != null) {
			// The id goes through toSQLValue, while tablename, the column names and whereClause
			// are concatenated as given.
			sql += " and " + codeColumnName + " = "
					+ AbstractDatabaseAccessService.toSQLValue(objectId)
					+ " ";
		}

		// Rows are ordered by the sort column (SORTORDER unless set) when hasSortOrder is set,
		// otherwise by the value column.
		sql += (whereClause != null ? " and " + whereClause : " ")
				+ " order by " + (hasSortOrder ? " " + (sortColumn == null ? "SORTORDER" : sortColumn) : valueColumnName);

		return sql;
	}

	protected StringBuffer createColumnList() {
		StringBuffer columnList = new StringBuffer();
		// When code and value share a column it is selected once; the sort column is appended only
		// when hasSortOrder is set.
		if (codeColumnName.equals(valueColumnName)) {
			columnList.append(codeColumnName);
		} else {
			columnList.append(codeColumnName + ", " + valueColumnName);
		}
		if (hasSortOrder) {
			columnList.append(", "
					+ (sortColumn == null ? "SORTORDER" : sortColumn));
		}
		return columnList;
	}

	protected Vector executeSQL(String sql) {
		PersistenceManager pm = new PersistenceManager();
		Vector result = new Vector();

		log.info(this.tablename + ": " + sql);

		try {
			if (querySize == 0) {
				pm.executeQuery(sql);
			} else {
				pm.executeQuery(sql, querySize);
			}
			CodeCacheableObject cco = null;
			int i = 1;
			while (pm.next()) {
				Long sortOrder = null;
				if (hasSortOrder) {
					sortOrder = pm.getLong(sortColumn == null ? "SORTORDER" : sortColumn);
				} else {
					// Without a sort column the row position, starting at 1, becomes the sort
					// order, which follows the value-column ordering of the query.
					sortOrder = new Long(i);
				}
				try {
					cco = (CodeCacheableObject) codeCacheableClass
							.newInstance();
				} catch (Exception e) {
					log.error("Cannot create instance", e);
				}
				cco.setValues(pm.getString(codeColumnName), pm
						.getString(valueColumnName), sortOrder);

				// allows sub-class to create more additional values
				additionalValues(cco, pm);

				result.add(cco);
				i++;
			}
			// The counter starts at 1 and is incremented after each row, so i - 1 is the number of
			// rows read.
			log.info("Loaded " + (i - 1) + " rows into cache for: " + this.tablename);
		} finally {
			// The query is closed even when execution or row handling throws.
			pm.closeQuery();
		}
		return result;
	}

	/**
	 * allows sub-class to create more additional values
	 */
	protected void additionalValues(CodeCacheableObject cco,
			PersistenceManager pm) {
	}

	public Vector getElementsFromDB() {
		String sql = generateSQL(null);
		return executeSQL(sql);
	}

	/**
	 * Writes are not supported here: this method and the next two return null and do nothing.
	 */
	public String insertElementIntoDB(Cacheable e, RealTimeSession rts) {
		return null;
	}

	public String updateElementInDB(Cacheable e, RealTimeSession rts) {
		return null;
	}

	public String deleteElementFromDB(Cacheable e, RealTimeSession rts) {
		return null;
	}

	public Cacheable getElementFromDB(Object id) {
		Cacheable obj = null;
		if (id != null) {
			String sql = generateSQL(id.toString());
			Vector v = executeSQL(sql);
			// Null is returned both when no row matches and when more than one row does.
			if (v != null && v.size() == 1) {
				obj = (Cacheable) v.get(0);
			}
		}
		return obj;
	}

	public void destroy() {
	}

}
