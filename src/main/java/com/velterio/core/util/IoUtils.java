package com.velterio.core.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import org.apache.commons.io.IOUtils;

/**
 * Stream copying and closing, and numbers, sizes and durations formatted for log messages.
 */
public final class IoUtils {

	private IoUtils() {
	}

	/** Copies in to its end into out; neither is closed. Returns the number of bytes copied. */
	public static long copyStreams(InputStream in, OutputStream out) throws IOException {
		return IOUtils.copyLarge(in, out);
	}

	public static long copyStreams(InputStream in, OutputStream out, int bufferSize) throws IOException {
		return IOUtils.copyLarge(in, out, new byte[bufferSize]);
	}

	/** Closes c, ignoring null and any IOException. */
	public static void closeQuietly(Closeable c) {
		IOUtils.closeQuietly(c);
	}

	/** With thousands separators: 1234567 gives "1,234,567". */
	public static String formatInteger(int value) {
		return formatLong(value);
	}

	/** With thousands separators: 1234567 gives "1,234,567". */
	public static String formatLong(long value) {
		return String.format(Locale.US, "%,d", value);
	}

	/** In the largest fitting unit of 1024: 1536 gives "1.5 KB", 512 gives "512 B". */
	public static String formatMemory(long bytes) {
		String[] units = { "B", "KB", "MB", "GB", "TB" };
		double value = bytes;
		int unit = 0;
		while (Math.abs(value) >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		if (unit == 0) {
			return bytes + " B";
		}
		return String.format(Locale.US, "%.1f %s", value, units[unit]);
	}

	/** Hours, minutes and seconds: 3723456 ms gives "1:02:03.456", 59000 ms "0:00:59.000". */
	public static String formatTimeSpan(long millis) {
		String sign = millis < 0 ? "-" : "";
		long ms = Math.abs(millis);
		long hours = ms / 3600000;
		long minutes = (ms / 60000) % 60;
		long seconds = (ms / 1000) % 60;
		return String.format(Locale.US, "%s%d:%02d:%02d.%03d", sign, hours, minutes, seconds, ms % 1000);
	}
}
