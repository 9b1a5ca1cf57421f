/*
 * Serializable value holder for a super id, a matched auto-affirm count and an original warehouse
 * TRI. equals and hashCode both use all three fields and treat two nulls as equal, so instances
 * can serve as map keys or set members as long as their fields are not changed while stored.
 */
package com.valrivik.api.java.terms.autoAffirm;

import java.io.Serializable;

public class AffirmEqualsCDetails implements Serializable
{
    /**
     * Fields have no access modifier, so classes in this package can change them directly, which
     * would change hashCode for an instance already stored in a hash-based collection.
     */
    String superId;
    Integer matchedAutoAffirm;
    String originalWarehouseTRI;

    public String getSuperId() {
        return superId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public Integer getMatchedAutoAffirm() {
        return matchedAutoAffirm;
    }

    public void setMatchedAutoAffirm(Integer matchedAutoAffirm) {
        this.matchedAutoAffirm = matchedAutoAffirm;
    }

    public String getOriginalWarehouseTRI() {
        return originalWarehouseTRI;
    }

    public void setOriginalWarehouseTRI(String originalWarehouseTRI) {
        this.originalWarehouseTRI = originalWarehouseTRI;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test lets an instance of a subclass compare equal to this class when the
        // three fields match.
        if (!(o instanceof AffirmEqualsCDetails)) return false;

        AffirmEqualsCDetails that = (AffirmEqualsCDetails) o;

        if (matchedAutoAffirm != null ? !matchedAutoAffirm.equals(that.matchedAutoAffirm) : that.matchedAutoAffirm != null)
            return false;
        if (originalWarehouseTRI != null ? !originalWarehouseTRI.equals(that.originalWarehouseTRI) : that.originalWarehouseTRI != null)
            return false;
        if (superId != null ? !superId.equals(that.superId) : that.superId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0. For example, superId null, matchedAutoAffirm 1 and TRI null
        // gives 0, then 31*0+1 = 1, then 31*1+0 = 31.
        int result = superId != null ? superId.hashCode() : 0;
        result = 31 * result + (matchedAutoAffirm != null ? matchedAutoAffirm.hashCode() : 0);
        result = 31 * result + (originalWarehouseTRI != null ? originalWarehouseTRI.hashCode() : 0);
        return result;
    }
}
