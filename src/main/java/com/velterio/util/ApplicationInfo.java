package com.velterio.util;

import com.velterio.core.util.PropertyUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class ApplicationInfo implements Serializable {
	private static final long serialVersionUID = -1946606845820980813L;

	private static final Logger log = LoggerFactory.getLogger(ApplicationInfo.class);

	    public static final MessageFormat COPYRIGT_FORMAT = new MessageFormat("Copyright \u00a9 {0}-{1}");

    /**
     * Per-instance formatter used both to parse the build time from the properties and to print
     * it; getNYTimeDateFormat fixes it to the America/New_York zone.
     */
    public final SimpleDateFormat BUILD_TIME_DATE_FORMAT = getNYTimeDateFormat("yyyy-MM-dd HH:mm:ss");

    // Property keys
    private static final String ARTIFACT = "application.artifact";
    private static final String INCEPTION_YEAR = "application.inceptionYear";
    private static final String TITLE = "application.title";
    private static final String GROUP = "application.group";
    private static final String  BUILD_TIME  = "application.buildTime";

    private static final String VERSION = "application.version";
    private static final String VENDOR = "application.vendor";
    private static final String DESCRIPTION = "application.description";

    /**
     * Static defaults shared by every instance: application.* keys plus project./pom. style keys
     * with the same values. Each load copies them into its working map first and also passes them
     * to PropertyUtils.resolveVariables; the constructor adds the build time entries.
     */
    private static final Map<String, String> DEFAULT_MAP = new HashMap<>();

    static {
        DEFAULT_MAP.put(ARTIFACT, "dev-artifact");
        DEFAULT_MAP.put(INCEPTION_YEAR, "2002");
        DEFAULT_MAP.put(TITLE, "dev-title");
        DEFAULT_MAP.put(GROUP, "dev-group");
        DEFAULT_MAP.put(VERSION, "9.99-SNAPSHOT");
        DEFAULT_MAP.put(VENDOR, "dev-vendor");

        DEFAULT_MAP.put("project.artifactId", "dev-artifact");
        DEFAULT_MAP.put("project.inceptionYear", "2002");
        DEFAULT_MAP.put("pom.name", "dev-title");
        DEFAULT_MAP.put("project.groupId", "dev-group");
        DEFAULT_MAP.put("pom.version", "9.99-SNAPSHOT");
        DEFAULT_MAP.put("project.organization.name", "dev-vendor");
    }

    private String title;
    private String group;
    private String artifact;
    private int inceptionYear;
    /**
     * Set by load to the current calendar year in the JVM default time zone, not taken from the
     * build time.
     */
    private int copyrightYear;

    private Date buildTime;

    private String version;
    private String vendor;
    private String description;



	/**
	 * Writes the current New York time into the static DEFAULT_MAP under the build time key and
	 * under buildNumber. The most recently constructed instance's time therefore becomes the
	 * default build time for every later load in this JVM.
	 */
	public ApplicationInfo() {
        BUILD_TIME_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        DEFAULT_MAP.put(BUILD_TIME, BUILD_TIME_DATE_FORMAT.format(new Date()));
        DEFAULT_MAP.put("buildNumber", DEFAULT_MAP.get(BUILD_TIME));
	}

    public void loadFromManifest() throws IOException {
        loadFromManifest("cx-application.properties");
    }

    /**
     * Looks up propFile on the default class loader's classpath. When the resource is absent the
     * stream is null and nothing is read, so load runs with empty properties and uses only
     * defaults and system properties.
     */
    public void loadFromManifest(String propFile) throws IOException {
        Properties props = new Properties();
        try (InputStream is = ClassUtils.getDefaultClassLoader().getResourceAsStream(propFile)) {
            if (is != null) props.load(is);
        }
        load(props);
    }

    /**
     * Copies every entry of props into map as strings, overwriting existing keys, so a later call
     * takes precedence over an earlier one; null or empty props leave map unchanged.
     */
    private void loadProps(Map<String, String> map, Properties props) {
        if (CollectionUtils.isEmpty(props)) {
            return;
        }
        Set<Map.Entry<Object, Object>> entrySet = props.entrySet();
        for (Map.Entry<Object, Object> entry : entrySet) {
            map.put(entry.getKey().toString(), entry.getValue() == null ? null : entry.getValue().toString());
        }
    }

    /**
     * Precedence is defaults, then the given properties, then system properties (the last skipped
     * under Web Start). Fields whose keys are absent from the final map, such as a missing
     * description, end up null.
     */
    public void load(Properties properties) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.putAll(DEFAULT_MAP);
        loadProps(map, properties);
        if (!Helper.runningInWebStart()) {
            Properties sysProps = System.getProperties();
            loadProps(map, sysProps);
            PropertyUtils.resolveVariables(map, System.getProperties());
        }
        PropertyUtils.resolveVariables(map, DEFAULT_MAP);

        setArtifact(map.get(ARTIFACT));
        setTitle(map.get(TITLE));
        setGroup(map.get(GROUP));
        setVersion(map.get(VERSION));
        setVendor(map.get(VENDOR));
        setDescription(map.get(DESCRIPTION));


		String yearStr = map.get(INCEPTION_YEAR);
		int inceptionYear = -1;
		// Integer.parseInt throws NumberFormatException for a non-numeric year, which aborts the
		// load before the build time and version are set; a parsed value of -1 is replaced by
		// 2002.
		if (yearStr != null) inceptionYear = Integer.parseInt(yearStr);
		if (inceptionYear == -1) inceptionYear = 2002;
		setInceptionYear(inceptionYear);

        String buidTimeStr = map.get(BUILD_TIME);
        Date builDate = null;
        if (buidTimeStr != null) {
            try {
                // A parse failure only prints the stack trace; the build time then falls back to
                // the current time, as it does when the value is missing.
                builDate = BUILD_TIME_DATE_FORMAT.parse(buidTimeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (builDate == null) {
            builDate = new Date();
        }
        setBuildTime(builDate);

		copyrightYear = Calendar.getInstance().get(Calendar.YEAR);

        // A null version becomes 1.0-SNAPSHOT, so it is always stamped below.
        if (version == null) {
            version = "1.0-SNAPSHOT";
        }
        // Replaces SNAPSHOT with the build time formatted yyyyMMdd_HHmmss in New York time, so
        // 1.2-SNAPSHOT becomes "1.2-" followed by that stamp.
        if (version.endsWith("-SNAPSHOT")) {
            SimpleDateFormat df = getNYTimeDateFormat("yyyyMMdd_HHmmss");
            setVersion(StringUtils.replace(version, "SNAPSHOT", df.format(buildTime)));
        }
        if (log.isDebugEnabled()) log.debug("load: " + this.toString());
    }   

    public String getArtifact() {
        return artifact;
    }

    public void setArtifact(String artifact) {
        // Interned so equal strings share one instance; group, title, vendor and version are
        // handled the same way, description is not.
        this.artifact = (artifact == null) ? null : artifact.intern();
    }

    public Date getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(Date buildTime) {
        this.buildTime = buildTime;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = (group == null) ? null : group.intern();
    }

    public int getInceptionYear() {
        return inceptionYear;
    }

    public void setInceptionYear(int inceptionYear) {
        this.inceptionYear = inceptionYear;
    }

    public int getCopyrightYear() {
        return copyrightYear;
    }

    public void setCopyrightYear(int copyrightYear) {
        this.copyrightYear = copyrightYear;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = (title == null) ? null : title.intern();
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = (vendor == null) ? null : vendor.intern();
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = (version == null) ? null : version.intern();
    }

    public String getCopyright() {
        return COPYRIGT_FORMAT.format(new Object[]{
            Integer.toString(inceptionYear), Integer.toString(copyrightYear), vendor
        });
    }

    /**
     * Returns "version, buildTime" with the build time printed as yyyy-MM-dd HH:mm:ss in New York
     * time. When only one of the two is non-null it returns that one alone, and when both are null
     * it returns null.
     */
    public String getVersionAndBuildTime() {
        if (buildTime == null) {
			return version == null ? null : version.toString();
        }
        if (version == null) {
			return (buildTime == null) ? null : BUILD_TIME_DATE_FORMAT.format(buildTime);
        }
        return version.toString() + ", " + BUILD_TIME_DATE_FORMAT.format(buildTime);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;

    }

    @Override
    public String toString() {
        // The title is always printed, even when null; the other fields appear only when non-null.
        StringBuffer buf = new StringBuffer();
        buf.append("title: ").append(title);
        if (vendor != null) {
            buf.append("\nvendor: ").append(vendor);
        }
        if (group != null) {
            buf.append("\ngroup: ").append(group);
        }

        if (artifact != null) {
            buf.append("\nartifact: ").append(artifact);
        }

        if (buildTime != null) {
            buf.append("\nbuildTime: ").append(buildTime);
        }
        if (version != null) {
            buf.append("\nversion: ").append(version);
        }
        if (getCopyright() != null) {
            buf.append("\ncopyright: ").append(getCopyright());
        }
        if (description != null) {
            buf.append("\ndescription: ").append(description);
        }
        return buf.toString();
    }


    /**
     * Creates a new formatter on each call, fixed to America/New_York regardless of the JVM
     * default zone.
     */
    private static SimpleDateFormat getNYTimeDateFormat(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        return sdf;
    }

}
