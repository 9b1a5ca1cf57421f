/*
 * Encodes a list and an array of three strings, whose first and last are empty, with the
 * comma-joining converters and decodes them again. The result must have the same three elements.
 * Empty elements leave only separators in the encoded text, so decode must keep them as positions
 * for three elements to come back.
 */
package com.velterio.message.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Comma-joined string lists and arrays keep empty first and last elements through encode and
 * decode.
 */
public class StringListConverterTest {

	@Test
	public void listKeepsEmptyFirstAndLastElements() throws ConverterException {
		StringListConverter converter = new StringListConverter();
		List<String> list = Arrays.asList("", "a", "");
		assertEquals(list, converter.decode(converter.encode(list)));
	}

	@Test
	public void arrayKeepsEmptyFirstAndLastElements() throws ConverterException {
		StringArrayConverter converter = new StringArrayConverter();
		String[] array = { "", "a", "" };
		// The cast also checks that the array converter gives back a String[].
		assertArrayEquals(array, (String[]) converter.decode(converter.encode(array)));
	}
}
