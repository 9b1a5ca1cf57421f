package com.velterio.system;

import com.velterio.core.util.PropertyUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;
import org.springframework.core.io.Resource;

public class EnvironmentTypePropertyPlaceholderConfigurer extends
        PropertyPlaceholderConfigurer {
	public static final String ENV_TYPE = "env";
    public static final String ENV_TYPE_NAME = "env.name";
    /**
     * This is used as a regex by replaceAll. It has no metacharacters, so it matches literally.
     */
    public static final String ENV_PLACEHOLDER = "%cxEnv%";
    
    static {
	    try {
	    	// This runs once per class load. If the local host cannot be resolved, host.name stays
	    	// unset.
	    	String hostName = InetAddress.getLocalHost().getHostName();
	    	System.setProperty("host.name", hostName);    	
	    }
	    catch (UnknownHostException e) {
	    	// do nothing
	    }
    }

    public EnvironmentTypePropertyPlaceholderConfigurer() {
        // Only $env{...} placeholders are handled here. Plain ${...} ones are left untouched by
        // this configurer.
        setPlaceholderPrefix("$env{");
        // Setting SYSTEM_PROPERTIES_MODE_OVERRIDE (2): system properties
        // take precedence over the properties from the locations
        setSystemPropertiesMode(SYSTEM_PROPERTIES_MODE_OVERRIDE);
    }

    @Override
	public void setLocations(Resource[] locations) {
		super.setLocations(locations);
	}

	/**
     * Replaces %cxEnv% in the placeholder with the current environment name,
     * then resolves the variables in the property value.
     */
    @Override
    protected String resolvePlaceholder(String placeholder, Properties props) {
        // For example, with cxEnv=TEST, db.%cxEnv%.url becomes db.TEST.url. The unnormalized
        // -DcxEnv value is used.
        placeholder = placeholder.replaceAll(ENV_PLACEHOLDER, EnvironmentType.getEnvName());

        String value = super.resolvePlaceholder(placeholder, props);
        value = PropertyUtils.resolveVariables(value);
        value = PropertyUtils.resolveVariables(value, props);

        return value;
    }
}
