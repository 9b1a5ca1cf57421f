/*
 * Selects how a Profile-annotated method is timed: Shallow logs one line per call, Deep records
 * nested call timings.
 */
package com.velterio.aspect;

public enum Depth {
    Deep, Shallow
}
