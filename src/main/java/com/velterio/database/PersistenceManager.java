package com.velterio.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs SQL over the server's DataSource: one query at a time, read row by row by column name;
 * single statements; and batches of bound statements committed together. Errors are not thrown:
 * they are logged and kept for hasException() / getLastException().
 */
public class PersistenceManager {

	private static final Logger log = LoggerFactory.getLogger(PersistenceManager.class);

	private Connection queryConnection;
	private Statement queryStatement;
	private ResultSet resultSet;
	private Exception lastException;
	private final List<PersistenceSQL> batch = new ArrayList<PersistenceSQL>();

	/**
	 * Runs a query; its rows are then read with next() and the getters until closeQuery().
	 */
	public void executeQuery(String sql) {
		executeQuery(sql, 0);
	}

	/**
	 * Runs a query that returns at most maxRows rows (0 for all).
	 */
	public void executeQuery(String sql, int maxRows) {
		closeQuery();
		lastException = null;
		try {
			queryConnection = AbstractDatabaseAccessService.getDataSource().getConnection();
			queryStatement = queryConnection.createStatement();
			if (maxRows > 0) {
				queryStatement.setMaxRows(maxRows);
			}
			resultSet = queryStatement.executeQuery(sql);
		} catch (Exception e) {
			fail(sql, e);
			closeQuery();
		}
	}

	/**
	 * @return true if the query has a next row, which becomes the current one
	 */
	public boolean next() {
		if (resultSet == null) {
			return false;
		}
		try {
			return resultSet.next();
		} catch (SQLException e) {
			fail("next", e);
			return false;
		}
	}

	public String getString(String column) {
		try {
			return resultSet.getString(column);
		} catch (SQLException e) {
			fail(column, e);
			return null;
		}
	}

	public Date getDate(String column) {
		try {
			Timestamp t = resultSet.getTimestamp(column);
			return t == null ? null : new Date(t.getTime());
		} catch (SQLException e) {
			fail(column, e);
			return null;
		}
	}

	public Long getLong(String column) {
		try {
			long value = resultSet.getLong(column);
			return resultSet.wasNull() ? null : Long.valueOf(value);
		} catch (SQLException e) {
			fail(column, e);
			return null;
		}
	}

	/**
	 * Releases the query, its statement and its connection.
	 */
	public void closeQuery() {
		close(resultSet, queryStatement, queryConnection);
		resultSet = null;
		queryStatement = null;
		queryConnection = null;
	}

	/**
	 * Runs one insert, update, delete or DDL statement in its own transaction.
	 */
	public void executePersistenceSQL(String sql) {
		lastException = null;
		Connection con = null;
		Statement st = null;
		try {
			con = AbstractDatabaseAccessService.getDataSource().getConnection();
			st = con.createStatement();
			st.executeUpdate(sql);
			if (!con.getAutoCommit()) {
				con.commit();
			}
		} catch (Exception e) {
			fail(sql, e);
		} finally {
			close(null, st, con);
		}
	}

	/**
	 * Adds a statement to the batch run by commit().
	 */
	public void addSQL(PersistenceSQL sql) {
		batch.add(sql);
	}

	/**
	 * Runs the batch in one transaction and empties it. A failing statement whose success is
	 * required rolls the whole batch back; any other failing statement is only logged.
	 */
	public void commit() {
		lastException = null;
		if (batch.isEmpty()) {
			return;
		}
		Connection con = null;
		try {
			con = AbstractDatabaseAccessService.getDataSource().getConnection();
			con.setAutoCommit(false);
			for (PersistenceSQL sql : batch) {
				execute(con, sql);
			}
			con.commit();
		} catch (Exception e) {
			fail("batch of " + batch.size(), e);
			if (con != null) {
				try {
					con.rollback();
				} catch (SQLException e1) {
					log.debug("rollback", e1);
				}
			}
		} finally {
			batch.clear();
			if (con != null) {
				try {
					con.setAutoCommit(true);
				} catch (SQLException e) {
					log.debug("autocommit", e);
				}
			}
			close(null, null, con);
		}
	}

	private static void execute(Connection con, PersistenceSQL sql) throws SQLException {
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(sql.getSql());
			List params = sql.getBindParameters();
			for (int i = 0; params != null && i < params.size(); i++) {
				Object value = AbstractDatabaseAccessService.toSQLInParameter(params.get(i));
				if (value == null) {
					ps.setNull(i + 1, Types.VARCHAR);
				} else {
					ps.setObject(i + 1, value);
				}
			}
			ps.executeUpdate();
		} catch (SQLException e) {
			if (sql.isSuccessRequired()) {
				throw e;
			}
			log.warn("Statement failed, batch goes on: " + sql, e);
		} finally {
			close(null, ps, null);
		}
	}

	public boolean hasException() {
		return lastException != null;
	}

	public Exception getLastException() {
		return lastException;
	}

	private void fail(String what, Exception e) {
		lastException = e;
		log.error("SQL failed: " + what, e);
	}

	static void close(ResultSet rs, Statement st, Connection con) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				log.debug("close", e);
			}
		}
		if (st != null) {
			try {
				st.close();
			} catch (SQLException e) {
				log.debug("close", e);
			}
		}
		if (con != null) {
			try {
				con.close();
			} catch (SQLException e) {
				log.debug("close", e);
			}
		}
	}
}
