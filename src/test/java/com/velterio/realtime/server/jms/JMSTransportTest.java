package com.velterio.realtime.server.jms;

import static org.junit.Assert.assertTrue;

import com.velterio.realtime.server.web.RealTimeServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import samples.tzero.api.client.NewDealDealer;

/**
 * The JMS transport end to end: the server started by its own main (with its embedded broker on a
 * free port), and a sample started with messenger.transport=jms in its cx-client.properties,
 * each in a process of its own (the client's and the server's static state keep them apart). The
 * sample logs in over JMS, completes its startup and gets the transaction event of the deal it
 * alleges; once it has gone, the server ends its session.
 */
public class JMSTransportTest {

	private static final long TIMEOUT = 120000;

	private final List<Process> processes = new ArrayList<Process>();

	@After
	public void stop() {
		for (Process process : processes) {
			process.destroy();
		}
	}

	@Test
	public void sampleOnJmsLogsInAndGetsTransactionEvent() throws Exception {
		int httpPort = freePort();
		int jmsPort = freePort();

		File serverLog = File.createTempFile("jms-server", ".log");
		Process server = start(serverLog, classPath(), "-Dlantenix.jms.port=" + jmsPort,
				RealTimeServer.class.getName(), String.valueOf(httpPort));
		long end = System.currentTimeMillis() + TIMEOUT;
		while (!listening(httpPort) || !listening(jmsPort)) {
			assertTrue("server did not start, see " + serverLog, server.isAlive() && System.currentTimeMillis() < end);
			Thread.sleep(300);
		}

		// the client's properties come first on its class path
		File clientDir = Files.createTempDirectory("jms-client").toFile();
		FileWriter properties = new FileWriter(new File(clientDir, "cx-client.properties"));
		properties.write("messenger.transport=jms\n");
		properties.close();
		File clientLog = File.createTempFile("jms-client", ".log");
		Process client = start(clientLog, clientDir + File.pathSeparator + classPath(),
				"-Dlantenix.jms.url=tcp://localhost:" + jmsPort, NewDealDealer.class.getName(), "localhost:" + httpPort,
				"trader_b", "Secret2026b");

		String out = "";
		while (!out.contains("Received new deal transaction event") && client.isAlive() && System.currentTimeMillis() < end) {
			Thread.sleep(500);
			out = read(clientLog);
		}
		assertTrue("no transaction event, see " + clientLog, out.contains("Received new deal transaction event"));
		assertTrue("startup not completed, see " + clientLog, out.contains("Initialization Complete"));
		String serverOut = read(serverLog);
		assertTrue("the client did not come over JMS, see " + serverLog, serverOut.contains("new JMS session"));
		assertTrue("no login over JMS, see " + serverLog, serverOut.contains("login trader_b"));

		client.destroy();
		client.waitFor();
		end = System.currentTimeMillis() + 30000;
		while (!serverOut.contains("is gone, ending session") && System.currentTimeMillis() < end) {
			Thread.sleep(300);
			serverOut = read(serverLog);
		}
		assertTrue("the session of the client gone was not ended, see " + serverLog, serverOut.contains("is gone, ending session"));
	}

	private Process start(File log, String classPath, String... args) throws IOException {
		List<String> command = new ArrayList<String>();
		command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
		command.add("--add-exports");
		command.add("java.base/sun.nio.ch=ALL-UNNAMED");
		command.add("-cp");
		command.add(classPath);
		command.addAll(Arrays.asList(args));
		// files the programs write in their working directory stay beside the log
		Process process = new ProcessBuilder(command).directory(log.getParentFile()).redirectErrorStream(true)
				.redirectOutput(log).start();
		processes.add(process);
		return process;
	}

	/**
	 * This JVM's class path with absolute entries, for processes started in another directory.
	 */
	public static String classPath() {
		StringBuilder path = new StringBuilder();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			path.append(new File(entry).getAbsolutePath()).append(File.pathSeparator);
		}
		return path.toString();
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static int freePort() throws IOException {
		ServerSocket socket = new ServerSocket(0);
		try {
			return socket.getLocalPort();
		} finally {
			socket.close();
		}
	}

	private static boolean listening(int port) {
		try {
			new Socket("localhost", port).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
