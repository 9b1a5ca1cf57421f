package com.valrivik.api.host;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Support's remote log control of a running client, through the server (its own process) and the
 * support console stand-in: the level set there changes the client's logger, the client's loggers
 * come back with it, and the client's WARN reaches the server's log with its user.
 */
public class ClientLogControlTest {

	@Test
	public void consoleSetsTheClientsLevelAndListsItsLoggers() throws Exception {
		HostTestSupport.dealer();
		Logger logger = LoggerFactory.getLogger("samples.ClientLogControl");
		assertFalse(logger.isDebugEnabled());
		Matcher console = Pattern.compile("support console on (\\S+)").matcher(HostTestSupport.awaitLog("host-server", 20000, "support console on"));
		assertTrue(console.find());

		String answer = IOUtils.toString(new URL(console.group(1) + "?user=" + HostTestSupport.DEALER + "&logger=samples.ClientLogControl&level=debug"), "UTF-8");
		assertTrue(answer, answer.contains("samples.ClientLogControl DEBUG"));
		assertTrue(logger.isDebugEnabled());

		logger.warn("disk nearly full");
		String log = HostTestSupport.awaitLog("host-server", 20000, "loggers of client trader_b for support", "disk nearly full");
		assertTrue(log, Pattern.compile("WARN .*client trader_b: .*WARN .*samples.ClientLogControl.*disk nearly full").matcher(log).find());
	}
}
