/*
 * Stores small key=value maps through the Java Web Start (JNLP) PersistenceService as
 * GZIP-compressed text entries, called muffins, under the application's code base. prepMuffin
 * looks up the JNLP services once, caches them with a trimmed code-base URL in static fields, and
 * makes sure the named muffin exists; the stream getters, and through them saveMuffin and the
 * public loadMuffin overloads, depend on it. A failure clears the cached services so the next call
 * looks them up again.
 */
package com.velterio.authentication;

import com.velterio.authentication.message.MuffinTestMessage;
import com.velterio.crypto.CryptoManager;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.Helper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.jnlp.BasicService;
import javax.jnlp.FileContents;
import javax.jnlp.PersistenceService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;

public class Muffin {

	private Muffin() {}
	
	
	/**
	 * Maximum length requested for each muffin: 2^18 = 262144 bytes.
	 */
	private static long CACHESIZE = (long)Math.pow(2,18);
	private static HashMap storageCache;
	/**
	 * Shared JNLP state filled by prepMuffin; all three are reset to null together on failure,
	 * forcing a fresh lookup.
	 */
	private static PersistenceService ps;
	private static BasicService bs;
	private static URL url;
	
	private static boolean prepMuffin(String muffinName) {
		boolean returnValue = false;
		
		try {
			if ((ps==null) ||
				(bs==null) ||
				(url==null)) {

				Class.forName("javax.jnlp.ServiceManager");
				ps = (PersistenceService)ServiceManager.
							             lookup("javax.jnlp.PersistenceService");
				bs = (BasicService)ServiceManager.
				                   lookup("javax.jnlp.BasicService");
				url = bs.getCodeBase();
				
				// Reduce the code base to its first path segment
				url = new URL(url.getProtocol(),  
				              url.getHost(),
				              url.getPort(),
				              url.getPath().
							  substring(0, url.getPath().indexOf("/",1) + 1));
			}
		} catch (UnavailableServiceException ignore) {
			ps = null;
			bs = null;
			url = null;
			return false;
		} catch (Exception ignore) {
			ps = null;
			bs = null;
			url = null;
			return false;
		}
		
		try {
			URL muffinURL;
			// A null name addresses the unnamed muffin stored at the code-base URL itself; other
			// names are appended to it as text.
			if (muffinName == null) {
				muffinURL = url;
			} else {
				muffinURL = new URL(url.toString() +
	  			                    muffinName);
			}
			
			try {
				FileContents fc = ps.get(muffinURL);
				
				if (fc.getMaxLength() != CACHESIZE)
					fc.setMaxLength(CACHESIZE);
				returnValue = true;
			} catch (Exception ignore) {
				System.out.println(muffinURL.toString());
				ps.create(muffinURL,
				          CACHESIZE);
				ps.get(muffinURL);	
				returnValue = true;
			}
		} catch (Exception e) {
			ps = null;
			bs = null;
			url = null;
			
			Helper.printTrace(e);			
		}
		
		return returnValue;
	}

	public static OutputStream getOutputStream(String muffinName) throws MalformedURLException, IOException {
		OutputStream os = null;
		if (prepMuffin(muffinName)) {
			
			if (muffinName == null) {
				os = ps.get(url).getOutputStream(true);
			} else {
				URL muffinURL = new URL(url.toString() +
		  			                    muffinName);
				os = ps.get(muffinURL).getOutputStream(true);
			}
		}
		
		return os;
	}


	public static InputStream getInputStream(String muffinName) throws MalformedURLException, IOException {
		InputStream is = null;
		if (prepMuffin(muffinName)) {
			
			if (muffinName == null) {
				is = ps.get(url).getInputStream();
			} else {
				URL muffinURL = new URL(url.toString() +
			  			                muffinName);
				is = ps.get(muffinURL).getInputStream();
			}
		}
		
		return is;
	}

	 /**
	  * Writes one key=value line per entry with a non-null value, using toString on both, then a
	  * final 'Save Time=<milliseconds>' line, all GZIP-compressed.
	  */
	 public static boolean saveMuffin(String muffinName, HashMap map) {
		OutputStream os = null;
		BufferedWriter bw = null;
		try {			
			os = getOutputStream(muffinName);
			
			if (os == null) {
				return false;
			}
			
			bw = new BufferedWriter(new OutputStreamWriter(new GZIPOutputStream(os)));
			
			Iterator iter = map.keySet().iterator();
			Object key;
			Object value;
			
			while (iter.hasNext()) {
				key = iter.next();
				value = map.get(key);
				
				if(value != null) {
					bw.write(key.toString() + "=" + value.toString());
					bw.newLine();
				}
			}
			
			bw.write("Save Time=" + System.currentTimeMillis());
			bw.flush();
			bw.close();	

			return true;
			
		} catch (IOException e) {
			Helper.printTrace(e);
			return false;
		} finally {
			// Closing bw also closes the GZIP and muffin streams; os is closed directly only when
			// the writer was never built.
			try {
				if (bw != null) {
					bw.close();
				} else if (os != null) {
					os.close();
				}
			} catch (IOException ignore) {
			}
		}
	}

	public static boolean loadMuffin(HashMap map) {
		// If null is passed in then we assume the default muffin which is unnamed
		return loadMuffin((String)null, map);
	}
	
	
	/**
	 * A stream whose header is not GZIP makes the GZIPInputStream constructor throw, so the muffin
	 * is reopened and read as plain text.
	 */
	public static boolean loadMuffin(String muffinName, HashMap map) {
		try {
			InputStream is = getInputStream(muffinName);
			
			if (is == null) {
				return false;
			}
			
			BufferedReader br;
			
			try {
				br = new BufferedReader(new InputStreamReader(new GZIPInputStream(is)));
			} catch (IOException notZipped) {
				is.close();
				
				br = new BufferedReader(new InputStreamReader(getInputStream(muffinName)));	
			}
			return loadMuffin(br, map);
			
		} catch (Exception e) {
			Helper.printTrace(e);
			Messenger.getInstance().sendCodeSupportMessage(Muffin.class, e);
		}
		
		return false;
	}
	
	/**
	 * Each line is split at its first '='; e.g. 'Save Time=123' puts key 'Save Time' with value
	 * '123', so the save timestamp lands in the map too. Lines without '=' or ending in '=' are
	 * skipped, yet any line read sets success. A null map returns false, and the reader is always
	 * closed.
	 */
	private static boolean loadMuffin(BufferedReader br, HashMap map) throws Exception {
		boolean success = false;
		String input;
		
		try {
			if (map == null) {
				return success;
			}
			
			while((input = br.readLine()) != null) {
				int index = input.indexOf('=');
				if (index >= 0 && index < input.length() - 1) {
					map.put(input.substring(0, index), input.substring(index + 1));
				}
				success=true;
			}
		} finally {
			br.close();
		}
		return success;
	}
	
	
	/**
	 * Merges into the shared cache: entries already there are kept unless the muffin has the same
	 * key.
	 */
	public static void loadStorageCache(String muffinName) {
		loadMuffin(muffinName, getStorageCache());
	}
	
	/**
	 * Reports the sum of the maximum lengths of all muffins under the code base; does nothing
	 * unless prepMuffin has already succeeded.
	 */
	public static void runMuffinTest() {
		StringBuffer result = new StringBuffer();
		int size = 0;
		try {
			if (ps == null) {
				return;
			}
			String[] muffins = ps.getNames(url);
			URL[] muffinURLs = new URL[muffins.length];
			
			for (int i = 0; i < muffins.length; i++) {
				if (muffins[i].equals("velterio")) {
					muffinURLs[i] = new URL(url.toString());
				} else {
					muffinURLs[i] = new URL(url.toString() + muffins[i]);
				}
				size += ps.get(muffinURLs[i]).getMaxLength();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		result.append("Muffin size:").append(size);
		
		Messenger.getInstance().sendMessage(new MuffinTestMessage(result.toString()));
		
		System.out.println(result.toString());
	}

	// Storage Cache is a HashMap for temporary storage
	// of information
	public static HashMap getStorageCache() {
		if (storageCache == null) {
			storageCache = new HashMap();
		}
		return storageCache;
	}
		
	/**
	 * Reads a gzipped muffin copy from a fixed local file path and prints the decrypted value
	 * stored under 'API username'.
	 */
	public static void main(String[] argv) {
		BufferedReader r;
		String s = "C:\\muffin";
		HashMap map;
		
		try {
			FileInputStream fis = new FileInputStream(s);
			r = new BufferedReader(new InputStreamReader(new GZIPInputStream(fis)));
			map = new HashMap();
			loadMuffin(r,map);
			
			// loadMuffin has read every line and closed the reader
			System.out.println(CryptoManager.getInstance().decrypt((String)map.get("API username"),"1"));
	
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
}
