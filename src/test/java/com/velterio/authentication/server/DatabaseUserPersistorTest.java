/*
 * Before each test, setUp builds a new in-memory H2 database in Oracle mode from the schema and
 * users scripts on the classpath, and points a DatabaseUserPersistor at it. The tests then check
 * the persistor's answers for the seeded users trader_a, trader_b, trader_c and bulk_api. Expected
 * passwords are built as SHA-256 hashes salted with the username. One test changes a row directly
 * over JDBC before reading it back through the persistor. Another passes a user loaded by the
 * persistor to APIUserAuthenticator.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;
import com.velterio.authentication.User;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Arrays;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;
import org.junit.Before;
import org.junit.Test;
import org.springframework.security.authentication.encoding.ShaPasswordEncoder;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The rules of the server's users that login, password change and bulk login rest on, on the
 * shipped schema and users.
 */
public class DatabaseUserPersistorTest {

	/**
	 * Counter added to the database name so each setUp gets a database of its own. With
	 * DB_CLOSE_DELAY=-1 an in-memory database outlives its connections, so a reused name would
	 * carry one test's changes into the next.
	 */
	private static int databases;

	private final ShaPasswordEncoder encoder = new ShaPasswordEncoder(256);
	private JdbcDataSource dataSource;
	private DatabaseUserPersistor persistor;

	@Before
	public void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the database alive after RunScript closes its connection, so the
		// tables are still there when the persistor connects.
		String url = "jdbc:h2:mem:usertest" + (databases++) + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
		// The schema script runs first because the users script fills the tables it creates.
		RunScript.execute(url, "sa", "", "classpath:server-schema.sql", StandardCharsets.UTF_8, false);
		RunScript.execute(url, "sa", "", "classpath:server-users.sql", StandardCharsets.UTF_8, false);
		dataSource = new JdbcDataSource();
		dataSource.setURL(url);
		dataSource.setUser("sa");
		persistor = new DatabaseUserPersistor();
		persistor.setDataSource(dataSource);
	}

	/**
	 * Gives the stored form of a password for comparisons: the SHA-256 hash with the username as
	 * salt, for example encode("Secret2026a", "trader_a").
	 */
	private String encode(String password, String username) {
		return encoder.encodePassword(password, username);
	}

	@Test
	public void passwordChangeKeepsTheLastFivePasswords() {
		MessagingUser user = persistor.getUser("trader_a", true);
		String first = encode("Secret2026a", "trader_a");
		// The seeded password of trader_a counts as used before, even before any change.
		assertTrue(persistor.isPasswordUsedBefore(user, first));
		// Five changes, from Changed2021a to Changed2025a. Afterwards the current password is
		// Changed2025a and the five before it include the seed password. The sixth change pushes
		// the seed out while Changed2021a stays, so the history holds the current password plus
		// the five before it.
		for (int i = 1; i <= 5; i++) {
			assertTrue(persistor.updatePassword(user, encode("Changed202" + i + "a", "trader_a")));
		}
		assertEquals(encode("Changed2025a", "trader_a"), persistor.getUser("trader_a", false).getPassword());
		assertTrue("the first of the last five", persistor.isPasswordUsedBefore(user, first));

		assertTrue(persistor.updatePassword(user, encode("Changed2026a", "trader_a")));
		assertFalse("older than the last five", persistor.isPasswordUsedBefore(user, first));
		assertTrue(persistor.isPasswordUsedBefore(user, encode("Changed2021a", "trader_a")));
	}

	@Test
	public void expiredPasswordAndLockedAccountAreReportedToSpringSecurity() throws Exception {
		assertTrue(persistor.loadUserByUsername("trader_b").isCredentialsNonExpired());
		Connection con = dataSource.getConnection();
		try {
			PreparedStatement ps = con.prepareStatement(
					"update USERAUTHENTICATION set PASSWORDEXPIRETIME = ?, FAILEDLOGINATTEMPTS = ? where USERNAME = ?");
			// The expiry time is one second in the past. The assertions below expect 11 failed
			// attempts to count as locked.
			ps.setTimestamp(1, new Timestamp(System.currentTimeMillis() - 1000));
			ps.setInt(2, 11);
			ps.setString(3, "trader_b");
			ps.executeUpdate();
		} finally {
			con.close();
		}
		assertFalse(persistor.loadUserByUsername("trader_b").isCredentialsNonExpired());
		assertFalse(persistor.loadUserByUsername("trader_b").isAccountNonLocked());
		// An unknown name raises UsernameNotFoundException rather than returning null.
		try {
			persistor.loadUserByUsername("nobody");
			fail();
		} catch (UsernameNotFoundException expected) {
		}
	}

	@Test
	public void bulkConnectionMayActOnlyForItsInstitutionsUsers() {
		// Module codes as they stand: bulk_api holds BLKC and trader_a does not, while trader_c
		// holds BLKU.
		assertTrue(persistor.getUser("bulk_api", true).getBooleanModuleAccess("BLKC"));
		assertFalse(persistor.getUser("trader_a", true).getBooleanModuleAccess("BLKC"));
		assertTrue(persistor.getMessagingUser("trader_c").getBooleanModuleAccess("BLKU"));
		// Institution 1 may act for trader_c, institution 2 may not, and trader_a is no bulk user
		// of institution 1. So getBulkUserNames(1) lists trader_c alone.
		assertTrue(persistor.isBulkInstitutionAuthorized(Integer.valueOf(1), "trader_c"));
		assertFalse(persistor.isBulkInstitutionAuthorized(Integer.valueOf(2), "trader_c"));
		assertFalse(persistor.isBulkInstitutionAuthorized(Integer.valueOf(1), "trader_a"));
		assertEquals(Arrays.asList("trader_c"), persistor.getBulkUserNames(Integer.valueOf(1)));
	}

	@Test
	public void apiLoginTypeIsForApiUsersOnly() throws Exception {
		APIUserAuthenticator authenticator = new APIUserAuthenticator();
		// trader_a, loaded from the database, passes as an API login. A bare User of type CLIENT
		// is refused with LoginFailureBadLoginTypeException.
		MessagingUser apiUser = persistor.getUser("trader_a", true);
		authenticator.authenticate(apiUser);
		User screenUser = new User();
		screenUser.setUserType(User.CLIENT);
		try {
			authenticator.authenticate(screenUser);
			fail();
		} catch (LoginFailureBadLoginTypeException expected) {
		}
	}
}
