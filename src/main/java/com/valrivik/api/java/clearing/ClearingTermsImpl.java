/*
 * Carries the terms used to look up a clearing: a clearing id, a transaction id and a collection
 * of deal ids, written to and read from a message under three keys. superId lives only in memory,
 * since it is never written, read or printed. getDealId returns an empty list in place of a
 * missing collection.
 */
package com.valrivik.api.java.clearing;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.clearing.ClearingTerms;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.core.style.ToStringCreator;

public class ClearingTermsImpl implements ClearingTerms, Messageable {
  private static final String CLEARINGID = "CLEARINGID";
  private static final String TRANSACTIONID = "TRANSACTIONID";
  private static final String DEALID = "DEALID";
  private String clearingId;
  private String transactionId;
  /**
   * This field may be null. getDealId hides that from callers, while toMessageAdapter checks the
   * field itself.
   */
  private Collection<String> dealId;
  private String superId;

  public String getClearingId() {
    return this.clearingId;
  }

  public void setClearingId(String clearingId) {
    this.clearingId = clearingId;
  }

  public String getTransactionId() {
    return this.transactionId;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public void setDealId(Collection<String> dealId) {
    this.dealId = dealId;
  }

  public String getSuperId() {
    return this.superId;
  }

  public void setSuperId(String superId) {
    this.superId = superId;
  }

  public Collection<String> getDealId() {
    // A new empty list is built on every call and is not stored, so anything added to it is lost.
    if (dealId == null) {
      return new ArrayList<String>();
    }
    return dealId;
  }

  public void toMessageAdapter(MessageableWriter ma) {
    ma.setString(CLEARINGID, getClearingId());

    ma.setString(TRANSACTIONID, getTransactionId());

    // The DEALID key is left out when no collection was set. A collection that is set but empty is
    // still written, as a copied ArrayList.
    if (dealId != null) {
      ma.setSerializableList(DEALID, new ArrayList<String>(getDealId()));
    }
  }

  /*
   * (non-Javadoc)
   * @see com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
   */
  public void populate(MessageableReader ma) {
    setClearingId(ma.getString(CLEARINGID));

    setTransactionId(ma.getString(TRANSACTIONID));

    // Whatever getSerializableList returns for DEALID replaces the current collection.
    setDealId(ma.getSerializableList(DEALID));
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString() {
    ToStringCreator buf = new ToStringCreator(this);
    buf.append("clearingId", getClearingId());
    buf.append("transactionId", getTransactionId());
    // getDealId never returns null, so this check always passes and dealId is always printed, as
    // an empty list when unset.
    if (getDealId() != null) {
      buf.append("dealId", getDealId());
    }
    return buf.toString();
  }
}
