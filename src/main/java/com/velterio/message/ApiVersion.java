package com.velterio.message;

import com.velterio.realtime.connection.MyTokenizer;

import java.io.Serializable;

/**
 * Version of the form major.minor.patch.build with optional snapshot info.
 * 
 */
public class ApiVersion implements Comparable<ApiVersion>, Serializable {
	private static final long serialVersionUID = 1L;

	private static final ApiVersion UNKNOWN_VERSION = new ApiVersion(0,0,0,0,null);

	protected final int major;
	protected final int minor;
	protected final int patch;
	protected final int buildNum;
	protected final String snapshotInfo;

	/**
	 * Parses a version of the form major.minor.patch.build[-snapshot].
	 * Unparseable input gives the unknown version.
	 *
	 * @param version the version
	 * @return the api version
	 */
	public final static ApiVersion valueOf(String version) {
		try {
			String timestamp = null;

			// Text after the first '-' is kept as snapshot info. A '-' at position 0 is not split
			// off.
			int idx = version.indexOf('-');
			if (idx > 0) {
				timestamp = version.substring(idx + 1, version.length());
				version = version.substring(0, idx);
			}

			int major = 0;
			int minor = 0;
			int patch = 0;
			int buildNum = 0;

			// Missing trailing parts default to 0, so "4.2" becomes 4.2.0.0. Only the first four
			// parts are read.
			MyTokenizer tokenizer = new MyTokenizer(version, '.');

			if (tokenizer.hasNext())
				major = Integer.parseInt(tokenizer.next());

			if (tokenizer.hasNext())
				minor = Integer.parseInt(tokenizer.next());

			if (tokenizer.hasNext())
				patch = Integer.parseInt(tokenizer.next());

			if (tokenizer.hasNext())
				buildNum = Integer.parseInt(tokenizer.next());

			return new ApiVersion(major, minor, patch, buildNum, timestamp);
		} catch (RuntimeException re) {
			// Null input, non-numeric parts and other runtime failures all give the shared unknown
			// version.
			return unknownVersion();
		}
	}//EOM

	/** * Constructor. */
	public ApiVersion(int major, int minor, int patchLevel, int buildNum, String snapshotInfo) {
		this.major = major;
		this.minor = minor;
		this.patch = patchLevel;
		this.buildNum = buildNum;
		this.snapshotInfo = snapshotInfo;
	}//EOM

	/**
	 * Unknown version.
	 *
	 * @return the api version
	 */
	public static ApiVersion unknownVersion() {
		return UNKNOWN_VERSION;
	}//EOM

	/**
	 * Checks if is uknown version.
	 *
	 * @return true, if is uknown version
	 */
	public boolean isUknownVersion() {
		return this == UNKNOWN_VERSION;
	}//EOM

	public boolean isSnapshot() {
		return snapshotInfo != null && snapshotInfo.length() > 0;
	}//EOM

	public int getMajor() {
		return major;
	}//EOM

	public int getMinor() {
		return minor;
	}//EOM

	public int getPatchLevel() {
		return patch;
	}//EOM

	public int getBuildNum() {
		return buildNum;
	}//EOM

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(major).append('.');
		sb.append(minor).append('.');
		sb.append(patch).append('.');
		sb.append(buildNum);

		if (isSnapshot()) {
			sb.append('-').append(snapshotInfo);
		}

		return sb.toString();
	}

	/**
	 * Less than or equal to.
	 *
	 * @param other the other
	 * @return true, if successful
	 */
	public boolean lessThanOrEqualTo(ApiVersion other) {
		return compareTo(other) <= 0;
	}

	/**
	 * Less than.
	 *
	 * @param other the other
	 * @return true, if successful
	 */
	public boolean lessThan(ApiVersion other) {
		return compareTo(other) < 0;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */ public int compareTo(ApiVersion other) {
		// don't recompute a compareTo if we are alredy at the same position
		if (other == this)
			return 0;

		int diff = major - other.major;

		if (diff == 0) {
			diff = minor - other.minor;
			if (diff == 0) {
				diff = patch - other.patch;
				if (diff == 0) {
					diff = buildNum - other.buildNum;
					// snapshot info only compared when both sides have one
					if (diff == 0 && snapshotInfo != null && other.snapshotInfo != null) {
						diff = snapshotInfo.compareTo(other.snapshotInfo);
					}
				}
			}
		}

		return diff;
	}//EOM
}//EOC
