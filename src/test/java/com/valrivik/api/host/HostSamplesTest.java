/*
 * These tests run the sample client programs as separate JVMs against a server process of their
 * own and judge them only by texts in their log files. Each test starts a server, starts the
 * clients with the port lastPort() gives right after it, waits with awaitLog for the expected
 * lines, and destroys every process in finally whatever the outcome. count tallies literal
 * occurrences of a text in a log.
 */
package com.valrivik.api.host;

import static com.valrivik.api.host.HostTestSupport.awaitLog;
import static org.junit.Assert.assertEquals;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The samples as programs against a server of their own with the host stand-in: NewDealIA affirms
 * and rejects what NewDealDealer alleges to it, the dealer recalls its tranches; TzeroBrokerClient
 * runs its seven brokered-deal scenarios.
 */
public class HostSamplesTest {

	@Test
	public void newDealDealerAndNewDealIA() throws Exception {
		// lastPort() holds the port of the server started most recently, so it is read straight
		// after this call.
		Process server = HostTestSupport.startServer("samples-server");
		String at = "localhost:" + HostTestSupport.lastPort();
		Process ia = HostTestSupport.java("samples.tzero.api.client.NewDealIA", "sample-ia", at, "trader_a", "Secret2026a");
		Process dealer = null;
		try {
			// The dealer starts only after the IA's log shows it is running, so the IA is there to
			// affirm or reject the allegations.
			awaitLog("sample-ia", 60000, "API Version");
			dealer = HostTestSupport.java("samples.tzero.api.client.NewDealDealer", "sample-dealer", at, HostTestSupport.DEALER,
					HostTestSupport.DEALER_PW);
			// All four texts must appear; out is the whole log at that moment. The texts are
			// matched exactly as the samples print them.
			String out = awaitLog("sample-dealer", 90000, "ref [SNclientRefId] was successfully afirmed",
					"ref [SNPBclientRefId] was successfully afirmed", "ref [IDXPBclientRefid] was successfully afirmed",
					"was rejected on T-Zero.");
			// Counted in the log taken when the four texts appeared, so exactly two recall
			// requests must have been sent by then.
			assertEquals(2, count(out, "Sending request to recall transaction"));
			// The recall replies can come after that point, so they have their own wait.
			awaitLog("sample-dealer", 30000, "RECALL for request [10]", "RECALL for request [11]");
		} finally {
			// Null when the wait for the IA failed before the dealer started.
			if (dealer != null)
				dealer.destroy();
			ia.destroy();
			server.destroy();
		}
	}

	@Test
	public void tzeroBrokerClientScenarios() throws Exception {
		Process server = HostTestSupport.startServer("broker-server");
		Process broker = HostTestSupport.java("samples.tzero.api.client.idb.TzeroBrokerClient", "sample-broker",
				"localhost:" + HostTestSupport.lastPort(), "broker_a", "Secret2026c");
		try {
			// Waits up to 180000 ms because all seven scenarios run one after another in one log.
			awaitLog("sample-broker", 180000, "Scenario 1 completed ok", "Scenario 2 completed ok", "Scenario 3 completed ok",
					"Scenario 4 completed ok", "Scenario 5 completed ok", "Successfully sent trade to Buyer", "Scenario7 completed OK");
		} finally {
			broker.destroy();
			server.destroy();
		}
	}

	private static int count(String text, String what) {
		// quote makes the text literal, so brackets are not regex syntax. Matches do not overlap:
		// count("[a][a]", "[a]") is 2.
		Matcher m = Pattern.compile(Pattern.quote(what)).matcher(text);
		int n = 0;
		while (m.find())
			n++;
		return n;
	}
}
