package com.velterio.util;

/**
 * Marks a class with one shared instance, reached through its static getInstance().
 */
public interface Singleton {
}
