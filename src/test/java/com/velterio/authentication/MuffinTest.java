package com.velterio.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velterio.realtime.connection.Messenger;
import com.velterio.realtime.server.jms.JMSTransportTest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.jnlp.BasicService;
import javax.jnlp.FileContents;
import javax.jnlp.JNLPRandomAccessFile;
import javax.jnlp.PersistenceService;
import javax.jnlp.ServiceManager;
import javax.jnlp.ServiceManagerStub;

import org.junit.Test;

/**
 * A Web Start client saves its login in the default muffin (gzipped, credentials encrypted by
 * CryptoManager); Muffin's main reads such a file back and shows the API username. Web Start is
 * JVM-wide (the JNLP service stub can be set once), so client and main run in a JVM of their own,
 * in a scratch directory.
 */
public class MuffinTest {

	@Test
	public void mainReadsTheMuffinTheClientSaved() throws Exception {
		File dir = Files.createTempDirectory("muffin").toFile();
		try {
			runClientAndMain(dir);
		} finally {
			for (File file : dir.listFiles()) {
				file.delete();
			}
			dir.delete();
		}
	}

	private static void runClientAndMain(File dir) throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process process = new ProcessBuilder(java, "-cp", JMSTransportTest.classPath(), Client.class.getName())
				.directory(dir).redirectErrorStream(true).start();
		String output = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		assertEquals(output, 0, process.exitValue());

		// all that main prints: the API username, decrypted
		assertEquals(output, "trader1", output.substring(output.indexOf(Client.MAIN_STARTS) + Client.MAIN_STARTS.length()).trim());
		assertFalse("the password is stored in clear", new String(
				readAll(new GZIPInputStream(new FileInputStream(new File(dir, Client.MUFFIN_FILE)))),
				StandardCharsets.UTF_8).contains("pa55word"));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}

	/**
	 * Runs in the scratch directory: installs the JNLP services of a Web Start launch, lets the
	 * client log in (which saves its muffin), then runs Muffin.main on a copy at the path main
	 * reads.
	 */
	public static class Client {

		static final String MUFFIN_FILE = "default.muffin";
		static final String MAIN_STARTS = "--- Muffin.main";

		public static void main(String[] args) throws Exception {
			ServiceManager.setServiceManagerStub(new JnlpServices(new URL("http://localhost/lantenix/client/")));

			MessagingAuthenticationManager authenticationManager = new MessagingAuthenticationManager();
			// the client's messenger, without a connection: the login message is logged as unsent
			authenticationManager.setMessenger(new Messenger());
			authenticationManager.login("trader1", "pa55word", MessagingAuthenticationManager.LOGIN_TYPE_API);

			Files.copy(new File(MUFFIN_FILE).toPath(), new File("C:\\muffin").toPath(), StandardCopyOption.REPLACE_EXISTING);
			System.out.println(MAIN_STARTS);
			Muffin.main(new String[0]);
			System.exit(0);
		}
	}

	/**
	 * JNLP services of a Web Start launch from the given code base. The persistence service keeps
	 * each muffin in a file of the working directory: the code base's own muffin in MUFFIN_FILE.
	 */
	static class JnlpServices implements ServiceManagerStub, BasicService, PersistenceService {

		private final URL codeBase;

		JnlpServices(URL codeBase) {
			this.codeBase = codeBase;
		}

		public Object lookup(String name) {
			return name.equals("javax.jnlp.BasicService") || name.equals("javax.jnlp.PersistenceService") ? this : null;
		}

		public String[] getServiceNames() {
			return new String[] { "javax.jnlp.BasicService", "javax.jnlp.PersistenceService" };
		}

		public URL getCodeBase() {
			return codeBase;
		}

		public boolean isOffline() {
			return false;
		}

		public boolean showDocument(URL url) {
			return false;
		}

		public boolean isWebBrowserSupported() {
			return false;
		}

		private File file(URL url) {
			String path = url.getPath();
			String name = path.substring(path.lastIndexOf('/', path.length() - 2) + 1);
			return new File(name.equals("lantenix/") ? Client.MUFFIN_FILE : name + ".muffin");
		}

		public long create(URL url, long maxSize) throws IOException {
			if (!file(url).createNewFile()) {
				throw new IOException("muffin exists: " + url);
			}
			return maxSize;
		}

		public FileContents get(URL url) throws IOException {
			final File file = file(url);
			if (!file.exists()) {
				throw new FileNotFoundException(url.toString());
			}
			return new FileContents() {
				private long maxLength = Long.MAX_VALUE;

				public String getName() {
					return file.getName();
				}

				public InputStream getInputStream() throws IOException {
					return new FileInputStream(file);
				}

				public OutputStream getOutputStream(boolean overwrite) throws IOException {
					return new FileOutputStream(file, !overwrite);
				}

				public long getLength() {
					return file.length();
				}

				public boolean canRead() {
					return true;
				}

				public boolean canWrite() {
					return true;
				}

				public JNLPRandomAccessFile getRandomAccessFile(String mode) {
					throw new UnsupportedOperationException();
				}

				public long getMaxLength() {
					return maxLength;
				}

				public long setMaxLength(long length) {
					maxLength = length;
					return length;
				}
			};
		}

		public void delete(URL url) {
			file(url).delete();
		}

		public String[] getNames(URL url) {
			return new String[0];
		}

		public int getTag(URL url) {
			return CACHED;
		}

		public void setTag(URL url, int tag) {
		}
	}
}
