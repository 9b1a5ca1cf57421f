package com.velterio.core.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Placeholders are replaced from the map, also inside replaced values; a value that refers back to
 * itself is left as it is instead of being expanded without end.
 */
public class PropertyUtilsTest {

	@Test(timeout = 5000)
	public void selfAndMutualReferencesEnd() {
		Map<String, String> props = new HashMap<String, String>();
		props.put("home", "/h");
		props.put("log", "${home}/log");
		props.put("dir", "/opt/${dir}");
		props.put("a", "${b}");
		props.put("b", "${a}");

		assertEquals("/h/log/x", PropertyUtils.resolveVariables("${log}/x", props));
		assertEquals("/opt/${dir}/x", PropertyUtils.resolveVariables("${dir}/x", props));
		assertEquals("${a}", PropertyUtils.resolveVariables("${a}", props));
	}
}
