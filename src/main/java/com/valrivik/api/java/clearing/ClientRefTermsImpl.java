/*
 * Pairs a deal id with a legal entity and writes or reads both as strings under the keys myDealId
 * and myLegalEntity. toString prints the same two fields.
 */
package com.valrivik.api.java.clearing;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.clearing.ClientRefTerms;

import org.springframework.core.style.ToStringCreator;

public class ClientRefTermsImpl implements Messageable, ClientRefTerms {

  /**
   * These keys are camel case, unlike the upper-case keys of the clearing status and terms
   * classes. Changing them changes the message format.
   */
  private static final String MY_DEAL_ID = "myDealId";
  private static final String MY_LEGAL_ENTITY = "myLegalEntity";

  private String myDealId;
  private String myLegalEntity;

  public String getMyDealId() {
    return myDealId;
  }

  public void setMyDealId(String myDealId) {
    this.myDealId = myDealId;
  }

  public String getMyLegalEntity() {
    return myLegalEntity;
  }

  public void setMyLegalEntity(String myLegalEntity) {
    this.myLegalEntity = myLegalEntity;
  }

  @Override
  public void toMessageAdapter(MessageableWriter ma) {
    ma.setString(MY_DEAL_ID, myDealId);
    ma.setString(MY_LEGAL_ENTITY, myLegalEntity);
  }

  @Override
  public void populate(MessageableReader ma) {
    // Both fields are assigned directly from the reader, replacing any earlier values.
    myDealId = ma.getString(MY_DEAL_ID);
    myLegalEntity = ma.getString(MY_LEGAL_ENTITY);
  }

  @Override
  public String toString() {
    ToStringCreator buf = new ToStringCreator(this);
    buf.append("myDealId", myDealId);
    buf.append("myLegalEntity", myLegalEntity);
    return buf.toString();
  }

}
