/*
 * Holds four optional EnrichDealData values, one for each pair of parties in a clearing backload,
 * and moves them to and from a message under fixed string keys. toMessageAdapter writes each field
 * under a key and populate reads it back from the same key, so a round trip through a message
 * restores every value into the field it came from. toString prints the same keys as labels. clone
 * copies only the four references.
 */
package com.valrivik.api.java.clearing;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.clearing.ClearingBackloadTerms;

public class ClearingBackloadTermsImpl implements ClearingBackloadTerms, Messageable, Cloneable {

  /**
   * These constants serve as message field names and as toString labels, so changing a value
   * changes both the wire format and the printed text.
   */
  public static final String EB_CL_ENRICH_DEAL_DATA = "ebClEnrichDealData";
  public static final String CL_DCM_ENRICH_DEAL_DATA = "clDcmEnrichDealData";
  public static final String DCM_IA_ENRICH_DEAL_DATA = "dcmIaEnrichDealData";
  public static final String CL_IA_ENRICH_DEAL_DATA = "clIaEnrichDealData";

  //EndBuyer - Contra Party
  private EnrichDealData ebClEnrichDealData;

  //ContraParty - DeliveryCapMember
  private EnrichDealData clDcmEnrichDealData;

  //DeliveryCapMember - IntermediaryAgent
  private EnrichDealData dcmIaEnrichDealData;

  //ContraParty - IntermediaryAgent
  private EnrichDealData clIaEnrichDealData;

  public EnrichDealData getClIaEnrichDealData() {
    return clIaEnrichDealData;
  }

  public void setClIaEnrichDealData(EnrichDealData clIaEnrichDealData) {
    this.clIaEnrichDealData = clIaEnrichDealData;
  }

  public EnrichDealData getEbClEnrichDealData() {
    return ebClEnrichDealData;
  }

  public void setEbClEnrichDealData(EnrichDealData ebClEnrichDealData) {
    this.ebClEnrichDealData = ebClEnrichDealData;
  }

  public EnrichDealData getClDcmEnrichDealData() {
    return clDcmEnrichDealData;
  }

  public void setClDcmEnrichDealData(EnrichDealData clDcmEnrichDealData) {
    this.clDcmEnrichDealData = clDcmEnrichDealData;
  }

  public EnrichDealData getDcmIaEnrichDealData() {
    return dcmIaEnrichDealData;
  }

  public void setDcmIaEnrichDealData(EnrichDealData dcmIaEnrichDealData) {
    this.dcmIaEnrichDealData = dcmIaEnrichDealData;
  }

  @Override
  public void toMessageAdapter(MessageableWriter ma) {
    // Each field is written under the same constant that populate reads it from, which is what
    // keeps the round trip field-for-field.
    ma.setMessageable(EB_CL_ENRICH_DEAL_DATA, ebClEnrichDealData);
    ma.setMessageable(CL_DCM_ENRICH_DEAL_DATA, clDcmEnrichDealData);
    ma.setMessageable(DCM_IA_ENRICH_DEAL_DATA, dcmIaEnrichDealData);
    ma.setMessageable(CL_IA_ENRICH_DEAL_DATA, clIaEnrichDealData);
  }

  @Override
  public void populate(MessageableReader ma) {
    // Each cast assumes an EnrichDealData is stored under its key. Any other Messageable there
    // throws ClassCastException, and the fields assigned before it keep their new values.
    ebClEnrichDealData = (EnrichDealData) ma.getMessageable(EB_CL_ENRICH_DEAL_DATA);
    clDcmEnrichDealData = (EnrichDealData) ma.getMessageable(CL_DCM_ENRICH_DEAL_DATA);
    dcmIaEnrichDealData = (EnrichDealData) ma.getMessageable(DCM_IA_ENRICH_DEAL_DATA);
    clIaEnrichDealData = (EnrichDealData) ma.getMessageable(CL_IA_ENRICH_DEAL_DATA);
  }

  @Override
  public String toString() {
    // A null field prints as the text "null", because StringBuffer.append(Object) writes that for
    // null.
    StringBuffer result = new StringBuffer();
    result.append("\nClearingBackloadTerms:\n");
    result.append("----------\n");
    result.append(EB_CL_ENRICH_DEAL_DATA).append(": ").append(ebClEnrichDealData).append("\n");
    result.append(CL_DCM_ENRICH_DEAL_DATA).append(": ").append(clDcmEnrichDealData).append("\n");
    result.append(DCM_IA_ENRICH_DEAL_DATA).append(": ").append(dcmIaEnrichDealData).append("\n");
    result.append(CL_IA_ENRICH_DEAL_DATA).append(": ").append(clIaEnrichDealData).append("\n");
    result.append("\n");
    return result.toString();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies the four references, so the clone and the original share the same
    // EnrichDealData objects. Because the class implements Cloneable, the declared
    // CloneNotSupportedException is not thrown here.
    return super.clone();
  }

}
