package com.velterio.message.io;

import static org.junit.Assert.assertEquals;

import com.velterio.email.Email;

import java.util.Map;

import org.junit.Test;

/**
 * A nested messageable is written into the adapter's map as a child map of its own fields.
 */
public class MapMessageableAdapterTest {

	@Test
	public void nestedMessageableKeepsItsFields() {
		Email email = new Email();
		email.setSubject("Daily report");
		MapMessageableAdapter adapter = new MapMessageableAdapter();

		adapter.setMessageable("EMAIL", email);

		assertEquals("Daily report", ((Map) adapter.getMap().get("EMAIL")).get("SUBJECT"));
	}
}
