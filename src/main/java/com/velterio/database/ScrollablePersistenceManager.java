package com.velterio.database;

import com.velterio.util.dataservice.server.DataServiceQuery;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pages through the result of a data service query with a scrollable cursor. Each fetchData runs
 * the query again and places the cursor before the page's first row; releaseResource frees the
 * cursor and connection, but keeps the query so a later page can be fetched.
 */
public class ScrollablePersistenceManager {

	private static final Logger log = LoggerFactory.getLogger(ScrollablePersistenceManager.class);

	private final int pageSize;
	private final String sql;
	private final String queryName;
	private DataServiceQuery dsq;

	private Connection connection;
	private Statement statement;
	private ResultSet resultSet;
	private int rowCount;
	private String[] columnNames = new String[0];
	private Class[] columnClasses = new Class[0];
	private Exception lastException;

	public ScrollablePersistenceManager(int pageSize, String sql, String queryName) {
		this.pageSize = pageSize;
		this.sql = sql;
		this.queryName = queryName;
	}

	public DataServiceQuery getDsq() {
		return dsq;
	}

	public void setDsq(DataServiceQuery dsq) {
		this.dsq = dsq;
	}

	/**
	 * Runs the query for its first page.
	 */
	public void fetchData() {
		fetchData(1);
	}

	/**
	 * Runs the query and places the cursor so that next() gives the row startRow (from 1).
	 */
	public void fetchData(int startRow) {
		releaseResource();
		lastException = null;
		try {
			connection = AbstractDatabaseAccessService.getDataSource().getConnection();
			statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			resultSet = statement.executeQuery(sql);
			ResultSetMetaData md = resultSet.getMetaData();
			int cc = md.getColumnCount();
			columnNames = new String[cc];
			columnClasses = new Class[cc];
			for (int i = 0; i < cc; i++) {
				columnNames[i] = md.getColumnLabel(i + 1);
				columnClasses[i] = toClass(md.getColumnClassName(i + 1));
			}
			rowCount = resultSet.last() ? resultSet.getRow() : 0;
			if (startRow <= 1) {
				resultSet.beforeFirst();
			} else {
				resultSet.absolute(startRow - 1);
			}
		} catch (Exception e) {
			lastException = e;
			log.error("Query " + queryName + " failed: " + sql, e);
			releaseResource();
		}
	}

	public boolean hasException() {
		return lastException != null;
	}

	public Exception getLastException() {
		return lastException;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * @return the number of rows of the whole result
	 */
	public int getRowCount() {
		return rowCount;
	}

	/**
	 * @return true if there is a next row, which becomes the current one
	 */
	public boolean next() {
		if (resultSet == null) {
			return false;
		}
		try {
			return resultSet.next();
		} catch (SQLException e) {
			lastException = e;
			log.error("Query " + queryName, e);
			return false;
		}
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	/**
	 * @param column from 1
	 */
	public String getColumnName(int column) {
		return columnNames[column - 1];
	}

	/**
	 * @param column from 1
	 */
	public Class getColumnClass(int column) {
		return columnClasses[column - 1];
	}

	/**
	 * @param column from 1
	 * @return the value of the column in the current row
	 */
	public Object getColumnValue(int column) {
		try {
			return resultSet.getObject(column);
		} catch (SQLException e) {
			lastException = e;
			log.error("Query " + queryName, e);
			return null;
		}
	}

	/**
	 * Closes the cursor, its statement and its connection.
	 */
	public void releaseResource() {
		PersistenceManager.close(resultSet, statement, connection);
		resultSet = null;
		statement = null;
		connection = null;
	}

	private static Class toClass(String className) {
		try {
			return Class.forName(className);
		} catch (Exception e) {
			return Object.class;
		}
	}
}
