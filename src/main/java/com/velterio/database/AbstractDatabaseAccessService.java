package com.velterio.database;

import com.velterio.email.server.MessageSender;
import com.velterio.spring.SpringRegistry;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the services that read and write the database: the server's DataSource, SQL literals
 * and bind values, and sequences. The SQL follows the Oracle dialect of the code that uses it.
 */
public abstract class AbstractDatabaseAccessService {

	private static final Logger staticLog = LoggerFactory.getLogger(AbstractDatabaseAccessService.class);

	protected final Logger log = LoggerFactory.getLogger(getClass());

	private static volatile DataSource dataSource;

	/**
	 * Sets the DataSource all persistence managers use.
	 */
	public static void setDataSource(DataSource ds) {
		dataSource = ds;
	}

	/**
	 * @return the DataSource set by setDataSource, else the single DataSource bean of the Spring
	 *         registry
	 * @throws IllegalStateException if there is none
	 */
	public static DataSource getDataSource() {
		DataSource ds = dataSource;
		if (ds == null) {
			try {
				ds = (DataSource) SpringRegistry.getInstance().getBean(DataSource.class);
			} catch (RuntimeException e) {
				staticLog.debug("no DataSource bean", e);
			}
			if (ds == null) {
				throw new IllegalStateException("No DataSource configured");
			}
			dataSource = ds;
		}
		return ds;
	}

	/**
	 * Mails an error of this service to code support.
	 */
	protected void emailCodeSupport(String text) {
		log.error(text);
		MessageSender.sendCodeSupportEmail(getClass().getName() + ": " + text);
	}

	/**
	 * @return the string as a quoted SQL literal, or null
	 */
	public static String toSQLValue(String value) {
		if (value == null) {
			return "null";
		}
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * @return the date as an SQL timestamp literal, or null
	 */
	public static String toSQLValue(Date value) {
		if (value == null) {
			return "null";
		}
		return "TIMESTAMP '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(value) + "'";
	}

	/**
	 * Converts a value to one a PreparedStatement binds: dates become timestamps and booleans 1 or
	 * 0 (the schema has no boolean columns); other values, and null, are bound as they are.
	 */
	public static Object toSQLInParameter(Object value) {
		if (value instanceof Boolean) {
			return Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
		}
		if (value instanceof Date && !(value instanceof Timestamp) && !(value instanceof java.sql.Date)
				&& !(value instanceof java.sql.Time)) {
			return new Timestamp(((Date) value).getTime());
		}
		return value;
	}

	/**
	 * @return the next value of the sequence, or null if it could not be read
	 */
	public static Integer getSequenceNextValue(String seqName) {
		List<Integer> values = getSequenceNextMultipleValues(seqName, Integer.valueOf(1));
		return values.isEmpty() ? null : values.get(0);
	}

	/**
	 * @return the next count values of the sequence; fewer if it could not be read
	 */
	public static List<Integer> getSequenceNextMultipleValues(String seqName, Integer count) {
		List<Integer> values = new ArrayList<Integer>();
		String sql = "select " + seqName + ".nextval from dual";
		Connection con = null;
		Statement st = null;
		try {
			con = getDataSource().getConnection();
			st = con.createStatement();
			for (int i = 0; i < count.intValue(); i++) {
				ResultSet rs = st.executeQuery(sql);
				if (rs.next()) {
					values.add(Integer.valueOf(rs.getInt(1)));
				}
				rs.close();
			}
		} catch (SQLException e) {
			staticLog.error(sql, e);
		} finally {
			PersistenceManager.close(null, st, con);
		}
		return values;
	}
}
