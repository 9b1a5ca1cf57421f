/*
 * Creates one in-memory H2 database once for the class and installs it as the static data source
 * of AbstractDatabaseAccessService. Every PersistenceManager and ScrollablePersistenceManager here
 * therefore shares its AUDIT table and sequence. Since rows stay between tests, each test keeps to
 * its own ID range (1-2, 10-19, 21-25) so one test's rows never show up in another's queries.
 * Batches are queued with addSQL and run by commit. Queries go executeQuery, next, typed getters,
 * then closeQuery. Failures are reported through hasException, not thrown.
 */
package com.velterio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * PersistenceManager and ScrollablePersistenceManager over an H2 database in memory (Oracle mode,
 * the dialect of the code's SQL).
 */
public class PersistenceManagerTest {

	@BeforeClass
	public static void database() {
		JdbcDataSource ds = new JdbcDataSource();
		// A named database with DB_CLOSE_DELAY=-1 keeps the table and sequence alive between the
		// managers' connections for the whole class.
		ds.setURL("jdbc:h2:mem:persistence;MODE=Oracle;DB_CLOSE_DELAY=-1");
		AbstractDatabaseAccessService.setDataSource(ds);
		PersistenceManager pm = new PersistenceManager();
		// ISPOST holds a boolean as a number, and the Boolean.TRUE bound by insert reads back as
		// 1.
		pm.executePersistenceSQL("create table AUDIT (ID number(10), NAME varchar2(40), ISPOST number(1), CREATEDTIME timestamp)");
		pm.executePersistenceSQL("create sequence AUDITIDSEQ");
		assertFalse(pm.hasException());
	}

	/**
	 * Binds id, name, TRUE and a date one second after the epoch, in that order, to the four
	 * placeholders. The name may be null, as for ID 2.
	 */
	private static PersistenceSQL insert(Object id, String name) {
		PersistenceSQL sql = new PersistenceSQL("insert into AUDIT (ID, NAME, ISPOST, CREATEDTIME) values (?, ?, ?, ?)");
		sql.setBindParameters(Arrays.asList(id, name, Boolean.TRUE, new Date(1000L)));
		return sql;
	}

	/**
	 * The where text is pasted into the SQL as given. The result is the names in ID order joined
	 * by single spaces, or "" when no row matches, which is how a batch's outcome is checked.
	 */
	private static String names(String where) {
		PersistenceManager pm = new PersistenceManager();
		pm.executeQuery("select NAME from AUDIT where " + where + " order by ID");
		StringBuilder sb = new StringBuilder();
		while (pm.next()) {
			sb.append(pm.getString("NAME")).append(' ');
		}
		pm.closeQuery();
		return sb.toString().trim();
	}

	@Test
	public void runsGivenSqlWithParametersAndCommitsABatch() {
		PersistenceManager pm = new PersistenceManager();
		// The quote in o'brien goes through as a bound parameter, not as SQL text.
		pm.addSQL(insert(Integer.valueOf(1), "o'brien"));
		PersistenceSQL second = insert(Integer.valueOf(2), null);
		pm.addSQL(second);
		pm.commit();
		assertFalse(pm.hasException());

		// The second argument limits the result to one row, so next gives false after ID 1 even
		// though ID 2 exists.
		pm.executeQuery("select ID, NAME, ISPOST, CREATEDTIME from AUDIT where ID in (1, 2) order by ID", 1);
		assertTrue(pm.next());
		assertEquals(Long.valueOf(1), pm.getLong("ID"));
		assertEquals("o'brien", pm.getString("NAME"));
		assertEquals(Long.valueOf(1), pm.getLong("ISPOST"));
		assertEquals(new Date(1000L), pm.getDate("CREATEDTIME"));
		assertFalse(pm.next()); // at most one row asked for
		pm.closeQuery();

		pm.executeQuery("select NAME from AUDIT where ID = 2");
		assertTrue(pm.next());
		assertNull(pm.getString("NAME"));
		pm.closeQuery();

		// toSQLValue quotes the literal, so x'y survives being pasted into the statement text.
		pm.executePersistenceSQL("update AUDIT set NAME = " + AbstractDatabaseAccessService.toSQLValue("x'y") + " where ID = 2");
		assertEquals("x'y", names("ID = 2"));
	}

	@Test
	public void aFailedRequiredStatementRollsTheBatchBackAndAnOptionalOneDoesNot() {
		PersistenceManager pm = new PersistenceManager();
		pm.addSQL(insert(Integer.valueOf(10), "kept-out"));
		// This statement is required by default. Its failure rolls back the queued insert of ID
		// 10, so the range 10-19 stays empty.
		pm.addSQL(new PersistenceSQL("insert into NOSUCHTABLE values (1)"));
		pm.commit();
		assertTrue(pm.hasException());
		assertEquals("", names("ID >= 10 and ID < 20"));

		pm.addSQL(insert(Integer.valueOf(11), "a"));
		PersistenceSQL optional = new PersistenceSQL("insert into NOSUCHTABLE values (1)");
		// With success not required, the failing statement is passed over and IDs 11 and 12 both
		// commit. hasException is false again, so the earlier failure does not carry over to this
		// commit.
		optional.setSuccessRequiredFlag(false);
		pm.addSQL(optional);
		pm.addSQL(insert(Integer.valueOf(12), "b"));
		pm.commit();
		assertFalse(pm.hasException());
		assertEquals("a b", names("ID >= 10 and ID < 20"));

		// A single statement run outside a batch reports its failure through hasException too.
		pm.executePersistenceSQL("delete NOSUCHTABLE");
		assertTrue(pm.hasException());
	}

	@Test
	public void sequencesGiveTheirNextValues() {
		// The next three values follow first in order; for example, if first is 5 the list is [6,
		// 7, 8]. This holds because nothing else here draws from AUDITIDSEQ between the two calls.
		Integer first = AbstractDatabaseAccessService.getSequenceNextValue("AUDITIDSEQ");
		assertEquals(Arrays.asList(first + 1, first + 2, first + 3),
				AbstractDatabaseAccessService.getSequenceNextMultipleValues("AUDITIDSEQ", Integer.valueOf(3)));
	}

	@Test
	public void scrollableManagerPagesFromTheRowAsked() {
		PersistenceManager pm = new PersistenceManager();
		for (int i = 21; i <= 25; i++) {
			pm.addSQL(insert(Integer.valueOf(i), "r" + i));
		}
		pm.commit();

		ScrollablePersistenceManager spm = new ScrollablePersistenceManager(2,
				"select ID, NAME from AUDIT where ID between 21 and 25 order by ID", "rows");
		// Fetching from row 3 (counting from 1) makes the first next land on r23, while
		// getRowCount still reports all five rows. Column indexes also start at 1, so column 2 is
		// NAME.
		spm.fetchData(3);
		assertFalse(spm.hasException());
		assertEquals(5, spm.getRowCount());
		assertEquals(2, spm.getColumnCount());
		assertEquals("NAME", spm.getColumnName(2));
		assertEquals(String.class, spm.getColumnClass(2));
		assertTrue(spm.next());
		assertEquals("r23", spm.getColumnValue(2));
		// Resources are released before the next fetch.
		spm.releaseResource();

		// Without an argument the fetch starts at the first row, r21.
		spm.fetchData();
		assertTrue(spm.next());
		assertEquals("r21", spm.getColumnValue(2));
		spm.releaseResource();

		ScrollablePersistenceManager bad = new ScrollablePersistenceManager(2, "select * from NOSUCHTABLE", "bad");
		// Bad SQL leaves hasException set and next false instead of throwing.
		bad.fetchData();
		assertTrue(bad.hasException());
		assertFalse(bad.next());
	}
}
