/*
 * Pairs a timing summary string with the nesting depth at which it was recorded; the depth later
 * sets how many dash groups prefix its log line.
 */
package com.velterio.aspect;

public class MethodProfileSummary {
    private int depth;
    private String summary;

    public MethodProfileSummary(int depth, String summary) {
        super();
        this.depth = depth;
        this.summary = summary;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
