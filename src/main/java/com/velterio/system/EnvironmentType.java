/*
 * Works out the running environment once, when the class loads, from the cxEnv system property
 * (DEV if unset), and keeps the result in static fields that the static getters return. The static
 * block upper-cases the trimmed property to look up a constant, then picks an instance name and
 * joins the two into a full name. It writes that full name back as the cxEnv.fullName system
 * property. Each constant carries a display label and a short code, and some constants share a
 * short code.
 */
package com.velterio.system;

import com.velterio.util.Helper;

import org.springframework.util.Assert;

public enum EnvironmentType {
	PROD("PROD", "Production", "pr"),
    DR("DR", "DR", "dr"),
    PRODDR("PRODDR", "PRODDR", "proddr"),
    PROD_MIRROR("PRODMIRROR", "Production", "pm"),
    
    MIRROR("MIRROR", "Prod Mirror", "pm"),
    TEST("TEST", "Test", "qa"),
    QA("QA", "QA", "qa"),
    FT2("FT2", "FT2", "ft2"),
    DEMO("DEMO", "Demo", "dm"),
    DEV("DEV", "Development", "dv"),
    PDK("PDK", "PDK", "pt"),
    LOCAL("LOCAL", "Local Workstation", ""),
    STAGING("STAGING", "Staging", ""), 
    QACETIP("QACETIP", "QA CETIP", "qa"),
    PDKCETIP("PDKCETIP", "PDK CETIP", "pdk"),
    DEMOCETIP("DEMOCETIP", "Demo CETIP", "dm");

    public static final String ENV_SYS_PROP = "cxEnv";

    public static final String ENV_INST_SYS_PROP = ENV_SYS_PROP + ".instance";

    public static final String CX_ENV_FULL_NAME = ENV_SYS_PROP + ".fullName";

    private String label;
    private String envShortName;
    private static EnvironmentType current = null;
    private static String envName = null;
    private static String envInstance = null;
    private static String envFullName = null;

    static {
        // -DcxEnv=<environment>, i.e., -DcxEnv=TEST or -DcxEnv=DEMO
        // -DcxEnv.instance=<instance>

        // Verifying we are not running in JavaWebStart
        Assert.isTrue(!Helper.runningInWebStart(), "Not supported in Web Start");

        // envName keeps the raw property text because only a copy is trimmed and upper-cased for
        // the lookup, so " test" selects TEST while getEnvName still returns " test".
        envName = System.getProperty(ENV_SYS_PROP, DEV.name());
        {
            String name = envName.trim().toUpperCase();
            // A name matching no constant makes valueOf throw, so class initialisation fails and
            // the enum cannot be used.
            EnvironmentType value = EnvironmentType.valueOf(name);
            current = value;
        }
        Assert.notNull(current, "Invalid environment type: " + envName);

        envInstance = System.getProperty(ENV_INST_SYS_PROP);
        // Only DEV falls back to the OS user name, so other environments without cxEnv.instance
        // keep a null instance.
        if (isEnv(DEV) && (envInstance == null))
        {
            envInstance = System.getProperty("user.name");
        }

        // For example, cxEnv=QA with cxEnv.instance=2 gives QA.2, and with no instance it stays
        // QA.
        envFullName = envName;
        if (envInstance != null)
        {
            envFullName = envName + "." + envInstance;
        }
        System.setProperty(CX_ENV_FULL_NAME, envFullName);
    }

    private EnvironmentType(String code, String label, String envShortName) {
        this.label = label;
        this.envShortName = envShortName;
    }

    public String getLabel() {
        return label;
    }

    public String getEnvShortName() {
        return envShortName;
    }

    public static EnvironmentType getCurrent() {
        return current;
    }

    public static final String getEnvName()
    {
        return envName;
    }

    public static final String getEnvFullName()
    {
        return envFullName;
    }

    public static final String getEnvInstance()
    {
        return envInstance;
    }

    /**
     * Enum constants are unique instances, so reference comparison is enough.
     */
    public static final boolean isEnv(EnvironmentType environentType)
    {
        return (current == environentType);
    }

    public String getStringCode() {
        return name();
    }
}
