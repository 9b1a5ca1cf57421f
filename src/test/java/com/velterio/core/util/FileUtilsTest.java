package com.velterio.core.util;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/**
 * The one-argument resource lookup finds the application's own resources.
 */
public class FileUtilsTest {

	@Test
	public void resourceOfTheApplicationIsFound() throws Exception {
		assertNotNull(FileUtils.getResourceAsString("/server-users.sql"));
	}
}
