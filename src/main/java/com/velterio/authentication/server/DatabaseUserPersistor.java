/*
 * Reads and writes server users over JDBC, opening a fresh connection from the data source for
 * each call and closing it in a finally block. getUser maps one USERAUTHENTICATION row, joined to
 * its institution, into a User and can add its module access rows. getMessagingUser,
 * getMessagingUserFromCache and loadUserByUsername all go through getUser. Password changes
 * archive the old password before writing the new one, and the history check compares against
 * those archived values. Most database errors are logged and become null, false or an empty list
 * rather than exceptions.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;
import com.velterio.authentication.User;
import com.velterio.authentication.user.UserModuleAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * The server's users, read from and written to the USERAUTHENTICATION table and the tables
 * beside it (INSTITUTION, USERMODULEACCESS, BULKACCOUNTAUTHORIZATION, PASSWORDHISTORY).
 * It serves the AuthenticationServer (AuthenticationPersistor, PasswordHistoryChecker), the
 * BulkAccountServer (MessagingUserPersistence) and spring-security's DaoAuthenticationProvider
 * (UserDetailsService), which checks the stored encoded password.
 */
public class DatabaseUserPersistor implements AuthenticationPersistor, MessagingUserPersistence, PasswordHistoryChecker,
		UserDetailsService {

	private static final Logger log = LoggerFactory.getLogger(DatabaseUserPersistor.class);

	/** Passwords compared against by the history check: the current one and this many before it. */
	private static final int PASSWORD_HISTORY_SIZE = 5;

	private static final String SELECT_USER_SQL = "select u.USERNAME, u.PASSWORD, u.FIRSTNAME, u.LASTNAME, u.EMAIL, u.WORKPHONE, "
			+ "u.USERTYPE, u.DESK, u.PRIMARYLEGALENTITY, u.INSTITUTIONID, u.ISACTIVE, u.LOGINDENYMESSAGE, u.FAILEDLOGINATTEMPTS, "
			+ "u.LASTLOGINTIME, u.PASSWORDEXPIRETIME, i.NAME, i.SHORTNAME "
			+ "from USERAUTHENTICATION u left join INSTITUTION i on i.INSTITUTIONID = u.INSTITUTIONID where u.USERNAME = ?";
	private static final String SELECT_MODULE_ACCESS_SQL = "select PROPERTY, ACCESSLEVEL from USERMODULEACCESS where USERNAME = ?";
	private static final String UPDATE_FAILED_LOGINS_SQL = "update USERAUTHENTICATION set FAILEDLOGINATTEMPTS = ? where USERNAME = ?";
	private static final String UPDATE_LOGIN_TIME_SQL = "update USERAUTHENTICATION set LASTLOGINTIME = ? where USERNAME = ?";
	/**
	 * Copies the password still stored in USERAUTHENTICATION, so it must run before
	 * UPDATE_PASSWORD_SQL overwrites it.
	 */
	private static final String INSERT_PASSWORD_HISTORY_SQL = "insert into PASSWORDHISTORY (USERNAME, PASSWORD, CREATEDTIME) "
			+ "select USERNAME, PASSWORD, ? from USERAUTHENTICATION where USERNAME = ?";
	private static final String UPDATE_PASSWORD_SQL = "update USERAUTHENTICATION set PASSWORD = ?, PASSWORDCHANGEDTIME = ?, "
			+ "PASSWORDEXPIRETIME = null where USERNAME = ?";
	/**
	 * Returns the current password plus at most the given count of history rows; ordering happens
	 * inside the subquery before rownum cuts it, so the newest entries are kept. With a count of 5
	 * that is up to six passwords.
	 */
	private static final String SELECT_PASSWORDS_SQL = "select PASSWORD from USERAUTHENTICATION where USERNAME = ? union all "
			+ "select PASSWORD from (select PASSWORD from PASSWORDHISTORY where USERNAME = ? order by CREATEDTIME desc) "
			+ "where rownum <= ?";
	private static final String SELECT_BULK_AUTHORIZED_SQL = "select USERNAME from BULKACCOUNTAUTHORIZATION where INSTITUTIONID = ? and USERNAME = ?";
	private static final String SELECT_BULK_USERS_SQL = "select USERNAME from BULKACCOUNTAUTHORIZATION where INSTITUTIONID = ? order by USERNAME";

	/**
	 * Must be set before any other method runs; every query takes its own connection from it.
	 */
	private DataSource dataSource;

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/* ---- AuthenticationPersistor ---- */

	/**
	 * The database keeps no global business date, so the login carries none.
	 */
	public Date[] getGlobalBusinessDate() {
		return null;
	}

	public boolean updateFailedLoginAttempts(MessagingUser user, String username) {
		// Writes the count held on the user object under the given username, not the user's own
		// name.
		return update(UPDATE_FAILED_LOGINS_SQL, Integer.valueOf(user.getFailedLoginAttempts()), username);
	}

	public boolean updateLoginTime(MessagingUser user) {
		Date now = new Date();
		// The object gets the new time even when the database write fails.
		user.setLastLoginTime(now);
		return update(UPDATE_LOGIN_TIME_SQL, new Timestamp(now.getTime()), user.getUsername());
	}

	/**
	 * Stores the (already encoded) password; the one it replaces goes into the password history.
	 */
	public boolean updatePassword(MessagingUser user, String password) {
		// One timestamp serves both the history row and the changed time, so the two match
		// exactly.
		Timestamp now = new Timestamp(System.currentTimeMillis());
		Connection con = null;
		try {
			con = dataSource.getConnection();
			// Both statements commit together or not at all; a failure in either rolls back the
			// history insert too.
			con.setAutoCommit(false);
			execute(con, INSERT_PASSWORD_HISTORY_SQL, now, user.getUsername());
			int rows = execute(con, UPDATE_PASSWORD_SQL, password, now, user.getUsername());
			con.commit();
			// An unknown username inserts no history and updates no row, so this commits nothing
			// and returns false.
			return rows == 1;
		} catch (SQLException e) {
			log.error("Could not update the password of " + user.getUsername(), e);
			rollback(con);
			return false;
		} finally {
			close(con);
		}
	}

	public MessagingUser getUser(String trader, boolean loadDeps) {
		// Null, an unknown name and an SQL error all give null.
		if (trader == null) {
			return null;
		}
		Connection con = null;
		try {
			con = dataSource.getConnection();
			User user = null;
			PreparedStatement ps = con.prepareStatement(SELECT_USER_SQL);
			try {
				ps.setString(1, trader);
				ResultSet rs = ps.executeQuery();
				// Only the first row is read.
				if (rs.next()) {
					user = toUser(rs);
				}
			} finally {
				ps.close();
			}
			// With loadDeps false, module access is never set on the user.
			if (user != null && loadDeps) {
				ps = con.prepareStatement(SELECT_MODULE_ACCESS_SQL);
				try {
					ps.setString(1, trader);
					ResultSet rs = ps.executeQuery();
					List<UserModuleAccess> access = new ArrayList<UserModuleAccess>();
					while (rs.next()) {
						access.add(new UserModuleAccess(trader, rs.getString(1), rs.getString(2)));
					}
					user.setModuleAccess(access);
				} finally {
					ps.close();
				}
			}
			return user;
		} catch (SQLException e) {
			log.error("Could not read user " + trader, e);
			return null;
		} finally {
			close(con);
		}
	}

	private User toUser(ResultSet rs) throws SQLException {
		User user = new User();
		user.setUsername(rs.getString("USERNAME"));
		user.setPassword(rs.getString("PASSWORD"));
		user.setFirstName(rs.getString("FIRSTNAME"));
		user.setLastName(rs.getString("LASTNAME"));
		user.setEmail(rs.getString("EMAIL"));
		user.setWorkPhone(rs.getString("WORKPHONE"));
		user.setUserType(rs.getString("USERTYPE"));
		user.setDesk(rs.getString("DESK"));
		user.setPrimaryLegalEntity(rs.getString("PRIMARYLEGALENTITY"));
		int institutionId = rs.getInt("INSTITUTIONID");
		// getInt returns 0 for SQL NULL, so wasNull is needed to keep "no institution" apart from
		// institution 0.
		user.setInstitutionId(rs.wasNull() ? null : Integer.valueOf(institutionId));
		// Anything but "N", null included, counts as active.
		user.setIsActive(Boolean.valueOf(!"N".equals(rs.getString("ISACTIVE"))));
		user.setLoginDenyMessage(rs.getString("LOGINDENYMESSAGE"));
		user.setFailedLoginAttempts(rs.getInt("FAILEDLOGINATTEMPTS"));
		user.setLastLoginTime(rs.getTimestamp("LASTLOGINTIME"));
		user.setPasswordExpireTime(rs.getTimestamp("PASSWORDEXPIRETIME"));
		// Both institution columns are null when the left join finds no institution.
		user.setInstitution(rs.getString("NAME"));
		user.setInstitutionShortname(rs.getString("SHORTNAME"));
		return user;
	}

	/* ---- PasswordHistoryChecker ---- */

	public boolean isPasswordUsedBefore(MessagingUser messagingUser, String password) {
		for (String used : query(SELECT_PASSWORDS_SQL, messagingUser.getUsername(), messagingUser.getUsername(),
				Integer.valueOf(PASSWORD_HISTORY_SIZE))) {
			// A plain string comparison with the stored values, so the given password must be in
			// the same form as stored.
			if (used.equals(password)) {
				return true;
			}
		}
		return false;
	}

	/* ---- MessagingUserPersistence ---- */

	public MessagingUser getMessagingUser(String userName) {
		return getUser(userName, true);
	}

	/**
	 * Users are not kept in memory here: this reads the database as getMessagingUser does.
	 */
	public MessagingUser getMessagingUserFromCache(String userName) {
		return getMessagingUser(userName);
	}

	public boolean isBulkInstitutionAuthorized(Integer institutionId, String bulkUserName) {
		// A null institution gives false without a query; otherwise any matching row is enough.
		return institutionId != null && !query(SELECT_BULK_AUTHORIZED_SQL, institutionId, bulkUserName).isEmpty();
	}

	public List getBulkUserNames(Integer institutionId) {
		// Usernames in ascending order; empty on a database error.
		return query(SELECT_BULK_USERS_SQL, institutionId);
	}

	/* ---- UserDetailsService (spring-security) ---- */

	public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
		// Module access is not loaded, as spring-security gets no authorities from it.
		MessagingUser user = getUser(username, false);
		if (user == null) {
			throw new UsernameNotFoundException("Unknown user " + username);
		}
		// An expire time equal to now already counts as expired; no expire time never expires.
		boolean credentialsNonExpired = user.getPasswordExpireTime() == null
				|| user.getPasswordExpireTime().getTime() > System.currentTimeMillis();
		// Arguments are enabled, account not expired (always true), credentials not expired and
		// not locked; a null active flag counts as enabled.
		return new org.springframework.security.core.userdetails.User(user.getUsername(), user.getPassword(),
				user.getIsActive() == null || user.getIsActive().booleanValue(), true, credentialsNonExpired, !user.isLocked(),
				Collections.<GrantedAuthority> emptyList());
	}

	/* ---- JDBC ---- */

	private List<String> query(String sql, Object... params) {
		List<String> result = new ArrayList<String>();
		Connection con = null;
		try {
			con = dataSource.getConnection();
			PreparedStatement ps = con.prepareStatement(sql);
			try {
				bind(ps, params);
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					result.add(rs.getString(1));
				}
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			// The list may hold rows read before the error.
			log.error("Query failed: " + sql, e);
		} finally {
			close(con);
		}
		return result;
	}

	private boolean update(String sql, Object... params) {
		Connection con = null;
		try {
			con = dataSource.getConnection();
			// True when at least one row changed.
			return execute(con, sql, params) > 0;
		} catch (SQLException e) {
			log.error("Update failed: " + sql, e);
			return false;
		} finally {
			close(con);
		}
	}

	private int execute(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			bind(ps, params);
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private void bind(PreparedStatement ps, Object... params) throws SQLException {
		for (int i = 0; i < params.length; i++) {
			// JDBC parameters are numbered from 1, so params[0] binds the first placeholder.
			ps.setObject(i + 1, params[i]);
		}
	}

	private void rollback(Connection con) {
		if (con != null) {
			try {
				con.rollback();
			} catch (SQLException e) {
				log.error("Rollback failed", e);
			}
		}
	}

	private void close(Connection con) {
		if (con != null) {
			try {
				con.close();
			} catch (SQLException e) {
				log.error("Close failed", e);
			}
		}
	}
}
