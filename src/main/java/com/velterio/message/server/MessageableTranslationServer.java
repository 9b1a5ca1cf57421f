package com.velterio.message.server;

/**
 * This interface is used to get translation information for a change to the
 * client/server messages.
 */
public interface MessageableTranslationServer {

    /**
     * Converts an old (pre-version update) messageableClassName to its
     * post-version update messageableClassName.
     *
     * @param oldMessageableClassName
     */
    public String getCurrentMessageableClass(String oldMessageableClassName);

    /**
     * Converts a current (post-version update) messageableClassName to its
     * pre-version update messageableClassName.
     *
     * @param currentMessageableClassName
     * @param oldClassNameSuffix
     */
    public String getOldMessageableClass(String currentMessageableClassName, String oldClassNameSuffix);

}
