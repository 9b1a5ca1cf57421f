/*
 * Holds workflow identifiers as plain Strings, among them desk and super ids, a designated party
 * and a broker name, each with a getter and setter.
 */
package com.valrivik.api.terms;

public interface WorkflowDetails {
    public String getDeskId();

    public void setDeskId(String id);

    public String getSuperId();

    public void setSuperId(String id);

    public String getETradeId();

    public void setETradeId(String id);

    public String getDesignatedParty();

    public void setDesignatedParty(String party);

    public String getBrokerName();

    public void setBrokerName(String name);
}
