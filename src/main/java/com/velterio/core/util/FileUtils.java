package com.velterio.core.util;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class FileUtils {
	public static String getFileAsString(String fileName) throws IOException {
		return getFileAsString(new File(fileName));
	}

	public static String getFileAsString(File file) throws IOException {
		// FileReader decodes with the platform default charset.
		FileReader reader = new FileReader(file);
		try {
			char[] buf = new char[4096];
			int read;
			StringBuffer text = new StringBuffer();
			while ((read = reader.read(buf)) != -1)
				text.append(buf, 0, read);
			return text.toString();
		} finally {
			reader.close();
		}
	}
	
	public static String getResourceAsString(String resource) throws IOException {
		// Resolves against the calling class, so a name without a leading slash is relative to
		// that class's package.
		return getResourceAsString(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass(), resource);
	}
	
	public static String getResourceAsString(Class caller, String resource) throws IOException {
		InputStream is = caller.getResourceAsStream(resource);
		// A missing resource yields null, not an IOException.
		if (is == null) return null;
		Reader reader = new InputStreamReader(is);
		try {
			StringBuffer text = new StringBuffer();
			char[] buf = new char[4096];
			int read;
			while ((read = reader.read(buf)) != -1) {
				text.append(buf, 0, read);
			}
			return text.toString();
		} finally {
			reader.close();
		}
	}
	
	/**
	 * Renames a file, deleting an existing target first. The rename is tried up to
	 * three times, pausing a second after each failed retry, in case a file lock
	 * is still held for a short while.
	 * 
	 * @param from the file to rename
	 * @param to the new file
	 * @return true if the file was renamed
	 */
	public static boolean renameFile(File from, File to) {

		if (!from.exists()) {
			return false;
		}
		// The target is deleted first because File.renameTo may fail on some platforms when the
		// target exists.
		if (to.exists()) { 
			to.delete(); 
		}
		
		boolean renamed = false;
		int count = 0;
		while (! renamed && count < 3) {
			renamed = from.renameTo(to);
			// The first retry is immediate and the third attempt comes after about 1s. A final
			// failure also sleeps, so false returns after about 2s.
			if (! renamed && count > 0) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					break;
				}
			}
			count++;
		}
		
		return renamed;
	}
}
