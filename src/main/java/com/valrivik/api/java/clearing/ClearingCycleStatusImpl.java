/*
 * Carries a clearing house name and its clearing cycle status, and moves both to and from a
 * message under the STATUS and CLEARING_HOUSE keys.
 */
package com.valrivik.api.java.clearing;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.clearing.APIClearingCycleStatusEnum;
import com.valrivik.api.clearing.ClearingCycleStatus;

public class ClearingCycleStatusImpl implements ClearingCycleStatus, Messageable {

  private static final String STATUS = "STATUS";
  private static final String CLEARING_HOUSE = "CLEARING_HOUSE";

  private APIClearingCycleStatusEnum status;
  private String clearingHouse;


  @Override
  public void populate(MessageableReader ma) {
    // The status is read as a labeled enum of APIClearingCycleStatusEnum, the counterpart of the
    // setLabeledEnum call in toMessageAdapter.
    status = ma.getLabeledEnum(STATUS, APIClearingCycleStatusEnum.class);
    clearingHouse = ma.getString(CLEARING_HOUSE);
  }

  @Override
  public void toMessageAdapter(MessageableWriter ma) {
    ma.setLabeledEnum(STATUS, status);
    ma.setString(CLEARING_HOUSE, clearingHouse);
  }

  @Override
  public String getClearingHouse() {
    return clearingHouse;
  }

  public void setClearingHouse(String name) {
    clearingHouse = name;
  }

  @Override
  public APIClearingCycleStatusEnum getStatus() {
    return status;
  }

  public void setStatus(APIClearingCycleStatusEnum status) {
    this.status = status;
  }

}
